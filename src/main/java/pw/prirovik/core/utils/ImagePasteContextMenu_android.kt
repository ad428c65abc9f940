package pw.prirovik.core.utils

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import pw.prirovik.chat.model.PendingAttachment

/**
 * On Android, image pasting is handled by the [receiveImagePaste]
 * content receiver, so this wrapper only renders [content].
 */
@Composable
fun WithImagePasteContextMenu(
    scope: CoroutineScope,
    onAddAttachments: (List<PendingAttachment>) -> Unit,
    translatedString: String,
    content: @Composable () -> Unit
) {
    // Content is rendered unchanged. The callers pass the other parameters, so they stay.
    content()
}
