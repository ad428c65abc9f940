package pw.prirovik.chat.ui.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pw.prirovik.core.utils.resizeHorizontalCursor

/**
 * A master/detail layout: a left panel resizable by drag beside a weighted right
 * content pane, separated by a [VerticalDivider] the user drags to resize. The
 * sidebar width is kept between [minSidebarWidth] and [maxSidebarWidth].
 *
 * [sidebar] and [content] receive a role-appropriate [Modifier] already applied
 * ([sidebar] gets a fixed [Modifier.width] at the current drag width, [content] gets
 * `Modifier.weight(1f)`) - don't reapply width/weight on top of these.
 */
@Composable
fun ResizableSplitLayout(
    sidebarWidthInitial: Dp = 300.dp,
    minSidebarWidth: Dp = 200.dp,
    maxSidebarWidth: Dp = 600.dp,
    sidebar: @Composable (Modifier) -> Unit,
    content: @Composable (Modifier) -> Unit,
) {
    val density = LocalDensity.current
    // Seeded only on first composition; a later sidebarWidthInitial value is ignored.
    var sidebarWidth by remember { mutableStateOf(sidebarWidthInitial) }

    Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {
        sidebar(Modifier.width(sidebarWidth).fillMaxHeight())

        // Drag deltas arrive in pixels and are converted to dp before clamping. For example, at
        // density 2 a 10px drag adds 5dp, so 598dp would become 603dp and be clamped to 600dp.
        // Keyed on density and the bounds so that changes to them rebuild the lambda.
        val onDelta = remember(density, minSidebarWidth, maxSidebarWidth) {
            { delta: Float ->
                sidebarWidth = (sidebarWidth + with(density) { delta.toDp() })
                    .coerceIn(minSidebarWidth, maxSidebarWidth)
            }
        }
        // The 4dp divider is the only drag target, and it tracks horizontal movement only.
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .width(4.dp)
                .pointerHoverIcon(resizeHorizontalCursor())
                .draggable(
                    state = rememberDraggableState(onDelta),
                    orientation = Orientation.Horizontal,
                ),
        )

        // Takes whatever width remains after the sidebar and divider.
        content(Modifier.weight(1f).fillMaxHeight())
    }
}
