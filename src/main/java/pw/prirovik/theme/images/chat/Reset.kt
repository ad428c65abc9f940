/*
 * Builds the refresh ring with its arrow head on first read and caches it.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder: a solid three-quarter ring ending in an arrow head (refresh, retry).
 */
public val ChatImages.reset: ImageVector
    get() {
        if (_reset != null) {
            return _reset!!
        }
        _reset = Builder(name = "Reset", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                moveTo(12.0f, 4.0f)
                // Both arcs centre on (12,12): the outer, radius 8, sweeps counterclockwise from
                // the top (12,4) round to (20,12), and the inner, radius 5, returns from (17,12)
                // to (12,7), leaving a band 3 wide with the upper right quarter open.
                arcTo(8.0f, 8.0f, 0.0f, true, false, 20.0f, 12.0f)
                horizontalLineTo(17.0f)
                arcTo(5.0f, 5.0f, 0.0f, true, true, 12.0f, 7.0f)
                // The head spans y 1.5 to 9.5, wider than the band at y 4 to 7, and points right
                // at (16.5,5.5).
                lineTo(12.0f, 9.5f)
                lineTo(16.5f, 5.5f)
                lineTo(12.0f, 1.5f)
                close()
            }
        }
        .build()
        return _reset!!
    }

private var _reset: ImageVector? = null
