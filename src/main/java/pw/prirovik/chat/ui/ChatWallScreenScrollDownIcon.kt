/*
 * Shows a 24 dp chevron vector tinted white, labelled "Scroll Down" for accessibility.
 */
package pw.prirovik.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.angle

@Composable
private fun ChatWallScreenScrollDownIcon() {
    // The tint filter recolours the whole vector white, whatever colours it defines itself.
    Image(
        imageVector = ChatImages.angle,
        contentDescription = "Scroll Down",
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(Color.White),
    )
}
