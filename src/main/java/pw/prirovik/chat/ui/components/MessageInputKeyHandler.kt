/*
 * Key listener for the message field that works on desktop only. A plain Enter key-down sends or
 * edits the message, and Shift or Ctrl with Enter inserts a newline. Returning true consumes the
 * event, and false lets the field handle it normally.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.core.utils.Platform

/**
 * Handles "Enter to send" on desktop; Shift/Ctrl + Enter inserts a newline.
 */
internal class MessageInputKeyHandler(
    private val textState: TextFieldState,
    private val pendingAttachments: List<PendingAttachment>,
    private val isEditing: Boolean,
    private val onEdit: (String) -> Unit,
    private val onSend: (String) -> Unit,
    private val hasAutoCapitalized: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (!Platform.isDesktop()) return false
        if (event.type != KeyEventType.KeyDown) return false
        if (event.key != Key.Enter && event.key != Key.NumPadEnter) return false
        // shift / ctrl + enter -> insert newline instead
        if (event.isShiftPressed || event.isCtrlPressed) {
            textState.edit {
                // Replaces any selected text with the newline, or inserts it at the cursor when
                // the selection is collapsed.
                replace(selection.start, selection.end, "\n")
            }
            return true
        }
        val content = textState.text.toString()
        // Blank text with no attachments sends nothing, yet the Enter is still consumed below, so
        // no newline is typed.
        if (content.isNotBlank() || pendingAttachments.isNotEmpty()) {
            if (isEditing) {
                onEdit(content)
            } else {
                onSend(content)
            }
            // The field is cleared and the shared auto-capitalize flag is reset only after a send
            // or edit has actually fired.
            textState.setTextAndPlaceCursorAtEnd("")
            hasAutoCapitalized.value = false
        }
        return true
    }
}
