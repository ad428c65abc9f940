package pw.prirovik.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.chat.ui.components.ContactFilterBar
import pw.prirovik.chat.ui.components.SearchListItem
import pw.prirovik.core.utils.UniversalScrollbar
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.colors.softWhite

/*
 * Chat list area: shows search results while the query is at least two
 * characters long, otherwise the filter bar and the contact list.
 */
@Composable
fun ChatListArea(
    modifier: Modifier = Modifier,
    searchQuery: String,
    searchResults: List<ShortContact>,
    contacts: List<Contact>,
    myId: Int,
    activeEditId: String?,
    selectedFilter: ChatFilter,
    othersCount: Int,
    onFilterSelected: (ChatFilter) -> Unit,
    onEditContactClicked: (Contact) -> Unit,
    onContactSelected: (Contact) -> Unit,
    onSearchResultClicked: (ShortContact) -> Unit,
    onCreateRoomClick: (String) -> Unit,
    onRefreshContacts: () -> Unit,
) {
    if (searchQuery.length >= 2) {
        // This state lives only inside the search branch, so it is dropped once the query falls
        // below two characters and the next search starts at the top.
        val scrollState = rememberScrollState()
        Box(modifier = modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(bottom = 16.dp)
            ) {
                searchResults.forEach { contact ->
                    val onItemClicked = remember(onSearchResultClicked, contact) { { onSearchResultClicked(contact) } }
                    SearchListItem(contact = contact, onClick = onItemClicked)
                    HorizontalDivider(thickness = 0.5.dp, color = Color.LightGray)
                }
            }
            // Declared after the Column within the same Box so it draws over the results at the
            // right edge, driven by the same scroll state.
            UniversalScrollbar(
                state = scrollState,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .padding(vertical = 4.dp),
                thumbColor = Color.DarkGray.copy(alpha = 0.5f)
            )
        }
    } else {
        Column(modifier = modifier.fillMaxSize()) {
            ContactFilterBar(
                selectedFilter = selectedFilter,
                onFilterSelected = onFilterSelected,
                othersCount = othersCount
            )
            if (selectedFilter == ChatFilter.GROUPS || selectedFilter == ChatFilter.CHANNELS) {
                val strings = localStrings.current
                val label = if (selectedFilter == ChatFilter.GROUPS) strings.createGroup else strings.createChannel
                // Only the groups and channels filters reach this point, so onCreateRoomClick
                // receives either "group" or "channel".
                val kind = if (selectedFilter == ChatFilter.GROUPS) "group" else "channel"
                // The click lambda is remembered per kind, so switching between the group and
                // channel filters builds a new one while other recompositions reuse it.
                val onClick = remember(onCreateRoomClick, kind) { { onCreateRoomClick(kind) } }
                TextButton(
                    onClick = onClick,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.textButtonColors(containerColor = softWhite, contentColor = brandColor)
                ) { Text(label) }
            }
            // The weight gives the list whatever height is left below the filter bar and the
            // optional create button.
            ContactList(
                modifier = Modifier.weight(1f),
                contacts = contacts,
                myId = myId,
                activeEditId = activeEditId,
                onEditContactClicked = onEditContactClicked,
                onContactSelected = onContactSelected,
                onRefreshContacts = onRefreshContacts
            )
        }
    }
}
