package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import pw.prirovik.chat.model.Emojis
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.cornflowerBlue

/**
 * Emoji grid in a dialog. Reactions pass the recent emojis and a room's allowed list (null or
 * empty = the whole catalogue by category); the room editor passes its current picks in
 * reactionsList, which are highlighted. A tap only reports the emoji; the caller closes the picker.
 */
@Composable
fun EmojiPicker(
    recentEmojis: List<String> = emptyList(),
    allowedEmojis: List<String>? = null,
    reactionsList: Set<String> = emptySet(),
    onEmojiSelected: (String) -> Unit = {},
    onEmojiClick: (String) -> Unit = onEmojiSelected,
    onDismiss: () -> Unit,
) {
    val strings = localStrings.current
    // A restricted room shows its own list as one section; recent emojis are kept only where the
    // room allows them.
    val sections = remember(recentEmojis, allowedEmojis) {
        val allowed = allowedEmojis?.distinct()?.takeIf { it.isNotEmpty() }
        val recent = (if (allowed == null) recentEmojis else recentEmojis.filter { it in allowed }).distinct()
        val rest = if (allowed == null) Emojis.categories else listOf("" to allowed)
        (if (recent.isEmpty()) rest else listOf("recent" to recent) + rest)
    }

    Dialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.fillMaxWidth().heightIn(max = 480.dp).clip(RoundedCornerShape(12.dp)),
            color = Color.White
        ) {
            LazyVerticalGrid(
                columns = GridCells.Adaptive(44.dp),
                modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(8.dp)
            ) {
                sections.forEach { (key, emojis) ->
                    if (key.isNotEmpty()) {
                        item(key = "header_$key", span = { GridItemSpan(maxLineSpan) }) {
                            Text(
                                text = if (key == "recent") strings.recent else strings.emojiCategory(key),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color.Gray,
                                modifier = Modifier.padding(start = 4.dp, top = 8.dp, bottom = 4.dp)
                            )
                        }
                    }
                    // The same emoji may stand in recent and in its category, so keys carry the
                    // section.
                    items(emojis, key = { "${key}_$it" }) { emoji ->
                        val isPicked = emoji in reactionsList
                        Box(
                            modifier = Modifier
                                .size(44.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(if (isPicked) cornflowerBlue.copy(alpha = 0.2f) else Color.Transparent)
                                .clickable { onEmojiClick(emoji) },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(emoji, fontSize = 24.sp)
                        }
                    }
                }
            }
        }
    }
}
