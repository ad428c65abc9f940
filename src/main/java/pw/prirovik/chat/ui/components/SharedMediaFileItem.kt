/*
 * Renders one file entry of a shared-media list as a file attachment row, followed by a thin
 * light-gray divider. The in-progress flag is true while the attachment's id is in
 * downloadingAttachments. The download and save callbacks are passed on unchanged.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import pw.prirovik.chat.model.Attachment

@Composable
fun LazyItemScope.SharedMediaFileItem(
    item: Attachment,
    downloadingAttachments: Set<String>,
    onDownloadRequest: (Attachment, String) -> Unit,
    saveAttachment: (Attachment) -> Unit
) {
    FileAttachmentItem(
        item,
        item.messageId,
        item.id in downloadingAttachments,
        onDownloadRequest,
        saveAttachment
    )
    // Drawn after every item, including the last one in the list.
    HorizontalDivider(
        modifier = Modifier.padding(top = 8.dp),
        thickness = 0.5.dp,
        color = Color(0xFFEEEEEE)
    )
}
