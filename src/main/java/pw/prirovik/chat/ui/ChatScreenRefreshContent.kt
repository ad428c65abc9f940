/*
 * Draws a white refresh icon followed by the localized refresh label, meant to sit inside a
 * clickable row or button.
 */
package pw.prirovik.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.reset

@Composable
private fun RowScope.ChatScreenRefreshContent() {
    Icon(
        imageVector = ChatImages.reset,
        contentDescription = localStrings.current.refresh,
        modifier = Modifier.size(18.dp),
        tint = Color.White,
    )

    // The 8 dp gap separates the 18 dp icon from the label.
    Spacer(
        modifier = Modifier
            .width(8.dp)
    )

    Text(
        text = localStrings.current.refresh,
        color = Color.White,
    )
}
