/*
 * Builds one lazy-grid cell by casting the item at the given index to an Attachment and showing it
 * with MediaGridItem, whose click is sent to the image or the video callback.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory

class AttachmentGridItem(
    private val items: List<*>,
    private val onImageClick: (Attachment) -> Unit,
    private val onVideoClick: (Attachment) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Every element of items must be an Attachment, or this cast throws ClassCastException.
        val attachment = items[index] as Attachment
        MediaGridItem(
            attachment = attachment,
            onClick = {
                when (attachment.category) {
                    // Only IMAGES goes to onImageClick; every other category goes to onVideoClick.
                    AttachmentCategory.IMAGES -> onImageClick(attachment)

                    else -> onVideoClick(attachment)
                }
            }
        )
    }
}
