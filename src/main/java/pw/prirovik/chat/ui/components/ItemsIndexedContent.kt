/*
 * Draws one attached image as a rounded 60dp thumbnail with a small remove button in its top-right
 * corner. An instance holds the attached images as raw byte arrays plus a removal callback. The
 * lazy list calls it with an index, which picks the bytes to show and is handed back to the
 * callback on tap. The class never changes the list itself, so removal depends entirely on the
 * callback.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.trash

/**
 * Every index passed to invoke must be below items.size, or items[i] throws.
 */
class ItemsIndexedContent(private val items: List<ByteArray>, private val onRemoveImage: (Int) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val imageBytes = items[i]
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp))
        ) {
            // Coil takes the byte array directly as the image model. Crop fills the square and
            // trims the overflow, and the parent clip rounds the corners.
            AsyncImage(
                model = imageBytes,
                contentDescription = "Attached Image $i",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            
            // Remove Button
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(20.dp)
                    .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(bottomStart = 8.dp))
                    .clickable { onRemoveImage(i) },
                contentAlignment = Alignment.Center
            ) {
                // The 12dp icon is centred in the 20dp tinted button, so the tap area stays larger
                // than the glyph.
                Icon(
                    imageVector = ChatImages.trash,
                    contentDescription = "Remove",
                    modifier = Modifier.size(12.dp),
                    tint = Color.White
                )
            }
        }
    }
}
