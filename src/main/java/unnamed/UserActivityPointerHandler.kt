/*
 * Reports every pointer event to the socket manager as user activity, reading it in the Initial
 * pass without consuming it, so children still receive it.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import pw.prirovik.chat.data.WebSocketManager

val userActivityPointerHandler: PointerInputEventHandler = PointerInputEventHandler {
    awaitPointerEventScope {
        while (true) {
            awaitPointerEvent(PointerEventPass.Initial)
            WebSocketManager.recordUserInteraction()
        }
    }
}
