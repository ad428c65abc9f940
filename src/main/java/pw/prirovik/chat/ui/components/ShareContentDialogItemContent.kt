/*
 * Draws one attachment tile for a lazy list. Each tile is a 60 dp light-gray square with rounded
 * corners that shows a cropped preview for images and video, and a centered document icon for
 * every other category.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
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
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.document

/**
 * Keeps the attachment list so that row content inside a lazy list can look up its item by
 * position.
 */
class ShareContentDialogItemContent(
    private val items: List<PendingAttachment>,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        Box(
            modifier = Modifier.size(60.dp).clip(RoundedCornerShape(8.dp)).background(Color.LightGray),
            contentAlignment = Alignment.Center,
        ) {
            if (item.category == AttachmentCategory.IMAGES || item.category == AttachmentCategory.VIDEO) {
                // Uses the in-memory thumbnail bytes first and falls back to the local path when
                // they are null.
                AsyncImage(
                    model = item.thumbBytes ?: item.localPath,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Every category other than images and video ends up here as a 24 dp dark-gray
                // icon.
                Icon(
                    ChatImages.document,
                    null,
                    Modifier.size(24.dp),
                    Color.DarkGray,
                )
            }
        }
    }
}
