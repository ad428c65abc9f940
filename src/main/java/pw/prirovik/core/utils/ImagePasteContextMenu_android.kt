package pw.prirovik.core.utils

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import pw.prirovik.chat.model.PendingAttachment

/**
 * On Android, image pasting is handled by the [receiveImagePaste]
 * content receiver, so this wrapper only renders [content].
 */
@Composable
actual fun WithImagePasteContextMenu(
    scope: CoroutineScope,
    onAddAttachments: (List<PendingAttachment>) -> Unit,
    translatedString: String,
    content: @Composable () -> Unit
) {
    // Content is rendered unchanged. An actual must match the expect signature, so the other
    // parameters stay.
    content()
}
