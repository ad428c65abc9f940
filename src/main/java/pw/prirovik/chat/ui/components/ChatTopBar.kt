/*
 * Draws the chat screen's top bar on the brand color: a white menu icon, a rounded white search
 * field and a bell icon for mute, in one row. The composable keeps no state of its own. The search
 * text and mute flag come in as parameters, and each user action goes out through a callback. The
 * field therefore shows new text only after the caller passes the updated query back in.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pw.prirovik.localization.LocalStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.chat.BellDefault
import pw.prirovik.theme.images.chat.BellMute
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.Close
import pw.prirovik.theme.images.chat.Menu

/**
 * The search and mute parameters default to an empty query and no-op callbacks, so a caller can
 * pass just onMenuClick; in that case typing changes nothing, because the query stays empty.
 */
@Composable
fun ChatTopBar(
    searchQuery: String = "",
    onSearchQueryChange: (String) -> Unit = {},
    onMenuClick: () -> Unit,
    isMuted: Boolean = false,
    onToggleMute: () -> Unit = {},
) {
    // Reads the current strings from the composition, which supply the localized placeholder shown
    // while the query is empty.
    val strings = LocalStrings.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(brandColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                imageVector = ChatImages.Menu,
                contentDescription = "Menu",
                modifier = Modifier
                    .size(26.dp)
                    .clickable(onClick = onMenuClick),
                tint = Color.White
            )

            Spacer(modifier = Modifier.width(16.dp))

            // The 1f weight gives the search field whatever width the fixed items leave; on a
            // 360dp screen that is 360 - 16 padding - 52 for the two icons - 32 for the two
            // spacers = 260dp.
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                shape = RoundedCornerShape(24.dp),
                color = Color.White
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The Box stacks its children, so the placeholder sits under the text field
                    // and shows through only while the field is empty; its weight leaves room for
                    // the clear icon beside it.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                        if (searchQuery.isEmpty()) {
                            Text(
                                text = strings.searchPlaceholder,
                                color = Color.Gray,
                                fontSize = 14.sp
                            )
                        }
                        // The value is the hoisted query and edits go straight to the caller, so
                        // the field never holds text the caller has not returned.
                        BasicTextField(
                            value = searchQuery,
                            onValueChange = onSearchQueryChange,
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = TextStyle(
                                color = Color.Black,
                                fontSize = 14.sp
                            ),
                            singleLine = true,
                            cursorBrush = SolidColor(brandColor)
                        )
                    }


                    // The clear icon appears only while there is text; sending "" through the same
                    // callback hides the icon and brings the placeholder back on the next
                    // recomposition.
                    if (searchQuery.isNotEmpty()) {
                        Icon(
                            imageVector = ChatImages.Close,
                            contentDescription = "Clear",
                            modifier = Modifier
                                .size(24.dp)
                                .clickable { onSearchQueryChange("") },
                            tint = Color.Gray
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            // The bell image follows isMuted as passed in, so it switches only when the caller
            // supplies a new value after onToggleMute.
            Icon(
                imageVector = if (isMuted) ChatImages.BellMute else ChatImages.BellDefault,
                contentDescription = "Toggle Mute",
                modifier = Modifier
                    .size(26.dp)
                    .clickable(onClick = onToggleMute),
                tint = Color.White
            )
        }
    }
}
