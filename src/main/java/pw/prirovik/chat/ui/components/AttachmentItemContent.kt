/*
 * Renders the pending attachment at a given index of a lazy list, with a remove action bound to
 * its id.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import pw.prirovik.chat.model.PendingAttachment

class AttachmentItemContent(
    private val items: List<Any?>,
    private val onRemoveAttachment: (String) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Every entry reached here must be a PendingAttachment, or the cast throws.
        val attachment = items[index] as PendingAttachment
        val onRemove = remember(onRemoveAttachment, attachment) {
            { onRemoveAttachment(attachment.id) }
        }
        AttachmentPreviewItem(attachment, onRemove)
    }
}
