/*
 * Moves a picture-in-picture window by adding each drag delta to two shared offset states, which
 * the caller reads back to place the window.
 */
package pw.prirovik.chat.calls

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Custom PointerInputEventHandler for PiP drag gestures.
 */
internal class PipDragHandler(
    private val pipOffsetX: MutableState<Float>,
    private val pipOffsetY: MutableState<Float>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDrag = { change, dragAmount ->
                change.consume()
                pipOffsetX.value = pipOffsetX.value + dragAmount.x
                pipOffsetY.value = pipOffsetY.value + dragAmount.y
            },
        )
    }
}
