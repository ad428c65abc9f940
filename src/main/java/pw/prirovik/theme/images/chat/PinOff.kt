/*
 * Builds the hollow pin once on first read and caches it. An outer outline identical to Pin is
 * followed by a smaller pin outline inside it, and even-odd filling turns the inner one into a
 * hole.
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
 * Placeholder: the push pin hollow (unpin); Pin is the solid one.
 */
public val ChatImages.PinOff: ImageVector
    get() {
        if (_PinOff != null) {
            return _PinOff!!
        }
        _PinOff = Builder(name = "PinOff", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The two outlines wind the same way, so NonZero would fill the hole; EvenOdd leaves
            // the area covered by both unpainted.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(8.0f, 2.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(4.0f)
                lineTo(15.0f, 5.0f)
                verticalLineTo(10.0f)
                lineTo(19.0f, 14.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(21.0f)
                lineTo(12.0f, 23.0f)
                lineTo(11.0f, 21.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(14.0f)
                lineTo(9.0f, 10.0f)
                verticalLineTo(5.0f)
                lineTo(8.0f, 4.0f)
                close()
                // The inner outline also mirrors about x 12 and stays inside the outer: head x 10
                // to 14 from y 6, shaft x 10.5 to 13.5 down to y 10, plate x 8.5 to 15.5 at y 12
                // to 13, tail x 11.5 to 12.5 ending at (12,16.5). At y 12, for example, the outer
                // flare edge is at x 17, beyond the inner 15.5.
                moveTo(10.0f, 6.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(7.0f)
                lineTo(13.5f, 7.5f)
                verticalLineTo(10.0f)
                lineTo(15.5f, 12.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(12.5f)
                verticalLineTo(15.5f)
                lineTo(12.0f, 16.5f)
                lineTo(11.5f, 15.5f)
                verticalLineTo(13.0f)
                horizontalLineTo(8.5f)
                verticalLineTo(12.0f)
                lineTo(10.5f, 10.0f)
                verticalLineTo(7.5f)
                lineTo(10.0f, 7.0f)
                close()
            }
        }
        .build()
        return _PinOff!!
    }

private var _PinOff: ImageVector? = null
