package pw.prirovik.core.utils

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.content.MediaType
import androidx.compose.foundation.content.contentReceiver
import androidx.compose.foundation.content.hasMediaType
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pw.prirovik.chat.model.PendingAttachment

/**
 * Receives image content inserted into the modified element and
 * adds it as attachments; other content is passed on unchanged.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.receiveImagePaste(
    scope: CoroutineScope,
    onAddAttachments: (List<PendingAttachment>) -> Unit
): Modifier =
    this.contentReceiver { transferableContent ->
        if (transferableContent.hasMediaType(MediaType.Image)) {
            // Resolved in a coroutine because the receiver callback must return at once.
            scope.launch {
                val attachments = resolveClipEntry(transferableContent.clipEntry)
                // If the entry yields no attachments, nothing is added, but the paste is still
                // consumed.
                if (attachments.isNotEmpty()) {
                    onAddAttachments(attachments)
                }
            }
            // Consume the image so the default text field doesn't also paste it
            null
        } else {
            // Non-image content goes on to the default handling.
            transferableContent
        }
    }
