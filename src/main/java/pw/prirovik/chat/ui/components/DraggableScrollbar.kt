/*
 * Draws a vertical scrollbar thumb beside a lazy list and lets the user drag it to scroll that
 * list. A derived state reads the list's layout info and turns it into either a hidden state or a
 * thumb height and offset in pixels, using the average size of the visible items to estimate the
 * full content height. Only the visible state is drawn, as a rounded box placed at the container's
 * top end and shifted down by the offset. Drag deltas on the thumb are scaled into list pixels and
 * applied through scrollBy in a coroutine.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlinx.coroutines.launch

/**
 * Scrollbar that supports dragging to scroll a [LazyColumn]
 *
 * - Scrollbar thumb is never shorter than 40 px
 * - Only renders when the list has visible items
 * - Scrollbar thumb resizes to indicate % height of list rendered
 */
@Composable
fun DraggableScrollbar(
        state: LazyListState,
        modifier: Modifier = Modifier,
        thumbColor: Color = Color.Gray.copy(alpha = 0.5f),
        thumbSelectedColor: Color = Color.Gray.copy(0.8f),
) {
    // the container comprising the scrollbar. It's aligned to the side of the parent LazyColumn
    BoxWithConstraints(modifier) {
        // Height is in pixels, the same unit as the item sizes and offsets from the layout info.
        val containerMaxHeightPx = constraints.maxHeight.toFloat()
        val density = LocalDensity.current

        // The key is needed because derivedStateOf only tracks state reads, and the container
        // height is a plain captured value; without it a resized container would keep the old
        // thumb math.
        val scrollbarState by remember(containerMaxHeightPx) {
            derivedStateOf {
                val layoutInfo = state.layoutInfo

                val items = layoutInfo.totalItemsCount
                val itemsVisible = layoutInfo.visibleItemsInfo.size

                if (items == 0 || itemsVisible == 0) ScrollbarState.Hidden
                else {
                    val viewportHeight = layoutInfo.viewportSize.height

                    // Integer division truncates, so visible sizes 101 and 100 average to 100.
                    val averageItemSize =
                        if (itemsVisible > 0) {
                            // average size of the items visible partially or fully
                            layoutInfo.visibleItemsInfo.fold(0) { acc, item -> acc + item.size } /
                                    itemsVisible
                        } else 0

                    // Taking the max keeps the viewport-to-content ratio at or below 1, so the
                    // thumb is never taller than the container.
                    val listContentHeight =
                        max(viewportHeight.toFloat(), (items * averageItemSize).toFloat())

                    val thumbHeight =
                        ((viewportHeight / listContentHeight) * containerMaxHeightPx)

                    // An estimate of the pixels scrolled past, e.g. first index 10 with offset 30
                    // and average 100 gives 1030.
                    val scrollValue =
                        state.firstVisibleItemIndex * averageItemSize +
                                state.firstVisibleItemScrollOffset

                    // thumb stays at the top while the content fits in the viewport
                    val thumbOffset =
                        if (listContentHeight > viewportHeight) {
                            // Offset is 1 minus the scrolled fraction, so a scroll value of 0 puts
                            // the thumb at the bottom. With content 5000, viewport 400 and
                            // container 800, the thumb is 64 px, the domain is 736 and a scroll
                            // value of 1030 gives an offset of about 571.
                            val maxScrollValue = listContentHeight - viewportHeight

                            // designates the interval of values where the thumb will be above ground
                            val thumbMovementDomain = containerMaxHeightPx - thumbHeight

                            // remaining percentage of the list, times thumbMovementDomain
                            (-((scrollValue / maxScrollValue) - 1) * thumbMovementDomain).coerceIn(
                                0f,
                                thumbMovementDomain
                            )
                        } else 0f

                    // The 40 px floor applies only to the reported height, not to the movement
                    // domain above.
                    ScrollbarState.Visible(
                        thumbHeight = max(40f, thumbHeight),
                        thumbOffset = thumbOffset
                    )
                }
            }
        }

        // Only render the scrollbar if there's content for it
        if (scrollbarState is ScrollbarState.Visible) {
            // The explicit cast is required because Kotlin cannot smart cast a delegated property.
            val data = scrollbarState as ScrollbarState.Visible
            val coroutineScope = rememberCoroutineScope()
            var isScrollbarDragging by remember { mutableStateOf(false) }
            val interpolatedThumbAlpha by
            animateFloatAsState(if (isScrollbarDragging) 1f else 0f)

            val interpolatedColor = if (isScrollbarDragging) thumbSelectedColor else thumbColor

            val draggableState = rememberDraggableState { delta ->
                val listInfo: LazyListLayoutInfo = state.layoutInfo
                val itemCount = listInfo.totalItemsCount
                // Uses the floored thumb height; the guard below avoids dividing by zero when the
                // thumb fills the container.
                val maxThumbDistance = containerMaxHeightPx - data.thumbHeight
                if (maxThumbDistance > 0){
                    // Example: a 10 px drag over 736 px of travel with 50 items of 100 px scrolls
                    // the list by about -68 px, so dragging down gives a negative scroll.
                    val percent = (delta / maxThumbDistance)
                    // Not the best way to calculate item size
                    val itemSize = (listInfo.visibleItemsInfo.firstOrNull())?.size ?: 100
                    // scrollBy suspends, while the drag callback does not, so each delta is
                    // launched as its own coroutine.
                    coroutineScope.launch { state.scrollBy(-(percent * (itemCount * itemSize))) }
                }
            }

            val alignmentModifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 4.dp)

            // Height is converted from pixels to dp because the size modifiers take Dp.
            Box(modifier = alignmentModifier
                .width(6.dp)
                .height(with(density) { data.thumbHeight.toDp() })
                .graphicsLayer {
                    // Translating in the graphics layer moves the thumb down from its top
                    // alignment without changing its measured layout.
                    this.translationY = data.thumbOffset
                }
                .background(interpolatedColor, CircleShape)
                .draggable(
                    orientation = Orientation.Vertical,
                    state = draggableState,
                    onDragStarted = { isScrollbarDragging = true },
                    onDragStopped = { isScrollbarDragging = false }
                ))
        }

    }
}
