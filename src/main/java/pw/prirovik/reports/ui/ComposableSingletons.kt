/*
 * Holds one composable lambda that draws the chat close icon at 16 dp with no content description;
 * being a property of an object, `lambda-1` is the same instance on every access.
 */
package pw.prirovik.reports.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.close

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = ChatImages.close,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}
