package pw.prirovik.core.utils

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import pw.prirovik.chat.model.PendingAttachment

// No-op on Android: the modifier is returned unchanged.
fun Modifier.receiveFileDrop(
    scope: CoroutineScope,
    onAddAttachments: (List<PendingAttachment>) -> Unit
): Modifier = this
