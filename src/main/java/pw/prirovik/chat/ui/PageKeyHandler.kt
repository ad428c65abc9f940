/*
 * Turns key presses into scrolls of a LazyListState. Each key-down for PageUp, PageDown or the
 * up/down arrows launches a scrollBy in the given scope and returns true. Other keys and
 * non-key-down events return false. The scroll runs asynchronously, so invoke returns before it
 * finishes.
 */
package pw.prirovik.chat.ui

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls the chat list on page and arrow key presses. */
internal class PageKeyHandler(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Without this check, the key-up of the same press would scroll a second time.
        if (event.type != KeyEventType.KeyDown) return false
        // A page is the current viewport height in pixels; a 1200 px viewport makes PageUp scroll
        // by 1200 and PageDown by -1200.
        val height = listState.layoutInfo.viewportSize.height.toFloat()
        return when (event.key) {
            Key.PageUp -> {
                scope.launch { listState.scrollBy(height) }
                true
            }

            Key.PageDown -> {
                scope.launch { listState.scrollBy(-height) }
                true
            }

            Key.DirectionUp -> {
                // Arrow keys scroll a fixed 100 pixels per press, whatever the viewport size.
                scope.launch { listState.scrollBy(100f) }
                true
            }

            Key.DirectionDown -> {
                scope.launch { listState.scrollBy(-100f) }
                true
            }

            else -> false
        }
    }
}
