/*
 * Clears focus on any tap inside the pointer-input area it is attached to. detectTapGestures
 * suspends and keeps listening for taps until that pointer input is cancelled.
 */
package pw.prirovik.chat.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapClearFocusHandler(
    private val focusManager: FocusManager
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
