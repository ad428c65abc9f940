/*
 * Draws a row of pill-shaped chips, one per chat filter, and reports taps through onFilterSelected
 * without keeping any selection of its own. The caller owns selectedFilter and must pass the new
 * value back for the highlight to move. On desktop the chips wrap over several lines in a FlowRow;
 * elsewhere they scroll sideways in a LazyRow. Each chip is drawn by FilterChipItem, which takes
 * its text from getLabel and its colors from whether it matches the selected filter.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pw.prirovik.chat.ui.ChatFilter
import pw.prirovik.core.utils.Platform
import pw.prirovik.localization.AppStrings
import pw.prirovik.localization.LocalStrings
import pw.prirovik.theme.colors.BrandColor
import pw.prirovik.theme.colors.SoftWhite

@Composable
fun ContactFilterBar(
    selectedFilter: ChatFilter,
    onFilterSelected: (ChatFilter) -> Unit,
    othersCount: Int = 0
) {
    val strings = LocalStrings.current
    val isDesktop = Platform.isDesktop()

    // The blacklist tab is only shown while it is the selected filter
    val filters = remember(selectedFilter) {
        // With ALL selected, BLACKLIST is dropped and the other entries stay in enum order; once
        // BLACKLIST is selected, every entry is kept. Keying remember on selectedFilter rebuilds
        // this list only when the selection changes.
        ChatFilter.entries.filter { it != ChatFilter.BLACKLIST || it == selectedFilter }
    }
    
    // Both branches pass the same arguments to FilterChipItem, so only wrapping versus scrolling
    // and the spacing differ.
    if (isDesktop) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(SoftWhite)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            filters.forEach { filter ->
                FilterChipItem(selectedFilter, onFilterSelected, strings, othersCount, filter)
            }
        }
    } else {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(SoftWhite)
                .padding(4.dp),
            contentPadding = PaddingValues(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            items(filters) { filter ->
                FilterChipItem(selectedFilter, onFilterSelected, strings, othersCount, filter)
            }
        }
    }
}

/**
 * Maps each filter to its localized tab text. Only OTHERS adds a count, so othersCount = 3 gives
 * the tabOthers text followed by " (3)". The when must cover every ChatFilter entry, so a new
 * entry needs a branch here.
 */
private fun getLabel(strings: AppStrings, othersCount: Int, filter: ChatFilter) = when (filter) {
    ChatFilter.ALL -> strings.tabAll
    ChatFilter.CONTACTS -> strings.tabContacts
    ChatFilter.GROUPS -> strings.tabGroups
    ChatFilter.CHANNELS -> strings.tabChannels
    ChatFilter.OTHERS -> "${strings.tabOthers} ($othersCount)"
    ChatFilter.BLACKLIST -> strings.blacklist
}

@Composable
private fun FilterChipItem(
    selectedFilter: ChatFilter,
    onFilterSelected: (ChatFilter) -> Unit,
    strings: AppStrings,
    othersCount: Int,
    filter: ChatFilter
) {
    // A selected chip is filled with BrandColor, has white text and an invisible border; an
    // unselected chip is transparent, with gray text and a light gray outline. Tapping the chip
    // that is already selected still calls onFilterSelected.
    val isSelected = filter == selectedFilter
    SuggestionChip(
        onClick = { onFilterSelected(filter) },
        label = {
            Text(
                text = getLabel(strings, othersCount, filter),
                style = MaterialTheme.typography.labelMedium
            )
        },
        shape = RoundedCornerShape(50),
        colors = SuggestionChipDefaults.suggestionChipColors(
            containerColor = if (isSelected) BrandColor else Color.Transparent,
            labelColor = if (isSelected) Color.White else Color.Gray
        ),
        border = BorderStroke(1.dp, if (isSelected) Color.Transparent else Color.LightGray)
    )
}
