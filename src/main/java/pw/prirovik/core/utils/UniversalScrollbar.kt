/*
 * Draws a draggable vertical scrollbar thumb for a ScrollState, placed at the top end of a box
 * sized by the given modifier. The thumb's size and position are derived in pixels from the
 * container height and the scroll state. Dragging the thumb turns its pixel movement back into
 * content scroll through a coroutine. Nothing is drawn while the content cannot scroll.
 */
package pw.prirovik.core.utils

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import pw.prirovik.chat.ui.components.ScrollbarState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * A universal scrollbar that can be attached to any scrollable container.
 * It's a thin, unobtrusive line that appears when the content can be scrolled and
 * can be dragged to scroll the content.
 */
@Composable
fun UniversalScrollbar(
    state: ScrollState,
    modifier: Modifier = Modifier,
    thumbColor: Color = Color.Gray.copy(alpha = 0.5f),
    thumbSelectedColor: Color = Color.Gray.copy(alpha = 0.8f),
) {
    BoxWithConstraints(modifier = modifier) {
        // This is the height in pixels, so every thumb size and offset below is in pixels and is
        // converted to dp only for the height modifier.
        val containerHeight = constraints.maxHeight.toFloat()
        val density = LocalDensity.current

        // Keyed on the container height so the derived state is rebuilt when the layout changes;
        // it reads value and maxValue, so it updates as the content scrolls.
        val scrollbarState by remember(containerHeight) {
            derivedStateOf {
                // A maxValue of zero means the content fits, and returning Hidden here also keeps
                // the offset calculation from dividing by zero.
                if (state.maxValue == 0) {
                    ScrollbarState.Hidden
                } else {
                    // Thumb is proportional to the visible fraction, but never smaller than 40px
                    val thumbHeight = max(40f, containerHeight / (state.maxValue + containerHeight) * containerHeight)
                    // For example, a height of 1000 and a maxValue of 3000 give a 250 px thumb,
                    // and at value 1500 the offset is 1500/3000 × 750 = 375.
                    val thumbOffset = state.value.toFloat() / state.maxValue * (containerHeight - thumbHeight)
                    ScrollbarState.Visible(thumbHeight, thumbOffset)
                }
            }
        }

        if (scrollbarState is ScrollbarState.Visible) {
            // A delegated property cannot be smart-cast, so it is cast explicitly.
            val visible = scrollbarState as ScrollbarState.Visible
            val scope = rememberCoroutineScope()
            var isDragging by remember { mutableStateOf(false) }
            val thumbAlpha by animateFloatAsState(targetValue = if (isDragging) 1f else 0f)
            val color = if (isDragging) thumbSelectedColor else thumbColor

            val draggableState = rememberDraggableState { delta ->
                val scrollableTrack = containerHeight - visible.thumbHeight
                // Because of the 40 px minimum, a container of 40 px or less leaves no track, so
                // drags are ignored instead of dividing by zero or a negative length.
                if (scrollableTrack > 0f) {
                    // Map thumb movement on the track to scroll distance in the content
                    val scrollAmount = delta / scrollableTrack * state.maxValue
                    // Each drag delta launches its own scroll, so in the example a 75 px drag
                    // scrolls 75/750 × 3000 = 300 px.
                    scope.launch { state.scrollBy(scrollAmount) }
                }
            }

            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 4.dp)
                    .width(6.dp)
                    .height(with(density) { visible.thumbHeight.toDp() })
                    .graphicsLayer { translationY = visible.thumbOffset }
                    .background(color, CircleShape)
                    .draggable(
                        state = draggableState,
                        orientation = Orientation.Vertical,
                        onDragStarted = { isDragging = true },
                        onDragStopped = { isDragging = false },
                    )
            )
        }
    }
}
