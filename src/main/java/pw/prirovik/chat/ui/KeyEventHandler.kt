/*
 * Handles key events and acts only on an Escape key press. It reads the selection, search, editing
 * and reply flags from Compose State holders at the moment of each call. Because of this it sees
 * the current values without being rebuilt when they change.
 */
package pw.prirovik.chat.ui

import androidx.compose.runtime.State
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key

import pw.prirovik.chat.data.MessageWithRelations

class KeyEventHandler(
    private val viewModel: ChatWallViewModel,
    private val onBack: () -> Unit,
    private val isSelectionModeState: State<Boolean>,
    private val isSearchModeState: State<Boolean>,
    private val editingMessageState: State<MessageWithRelations?>,
    private val replyingToMessageState: State<MessageWithRelations?>
) : Function1<KeyEvent, Boolean> {

    override fun invoke(event: KeyEvent): Boolean {
        // Key-up events and every other key return false, so the event keeps propagating to other
        // handlers.
        if (event.type != KeyEventType.KeyDown || event.key != Key.Escape) return false

        // Escape closes the innermost active mode first, and leaves the screen only when none is active
        when {
            isSelectionModeState.value -> viewModel.exitSelectionMode()
            isSearchModeState.value -> viewModel.toggleSearchMode()
            editingMessageState.value != null -> viewModel.setEditingMessage(null)
            replyingToMessageState.value != null -> viewModel.setReplyingToMessage(null)
            else -> onBack()
        }
        // Every Escape key-down that reaches this point is consumed, including one that only
        // called onBack.
        return true
    }
}
