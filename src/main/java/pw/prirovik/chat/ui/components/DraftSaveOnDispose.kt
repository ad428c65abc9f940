/*
 * Disposal hook that saves the field's current text as the draft when the effect leaves
 * composition, but only when no message is being edited.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.DisposableEffectResult

import pw.prirovik.chat.data.MessageWithRelations

class DraftSaveOnDispose(
    private val editingMessage: MessageWithRelations?,
    private val onDraftChanged: (String) -> Unit,
    private val textState: TextFieldState,
) : DisposableEffectResult {
    override fun dispose() {
        if (editingMessage == null) {
            onDraftChanged(textState.text.toString())
        }
    }
}
