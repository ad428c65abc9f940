/*
 * Builds a clock-face vector image from two filled paths and caches it in a private file-level
 * variable, so the builder runs only on the first read and later reads return the same instance.
 * The first path is a one-unit-wide bent bar starting near the top centre. The second is a
 * one-unit-thick ring filling the 16-unit viewport.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ChatImages.Clock: ImageVector
    get() {
        if (cachedClock != null) {
            return cachedClock!!
        }
        // Sixteen units at 200 dp is 12.5 dp per unit, so the ring and the bar are each 12.5 dp
        // wide at the default size.
        cachedClock =
            ImageVector.Builder(
                    name = "Clock",
                    defaultWidth = 200.dp,
                    defaultHeight = 200.dp,
                    viewportWidth = 16.0f,
                    viewportHeight = 16.0f,
                )
                .apply {
                    path(
                        fill = SolidColor(Color.Black),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = DefaultFillType,
                    ) {
                        // The bar runs between x 7 and 8 from y 3.5 down to y 9, then turns down
                        // and right by 3.5 by 2 units to about (10.75, 11.43) before returning to
                        // (8, 8.71). The radius-0.5 arcs with a chord of 1 make half-round caps at
                        // both ends, and the shorter arc rounds the bend.
                        moveTo(8.0f, 3.5f)
                        arcToRelative(0.5f, 0.5f, 0.0f, false, false, -1.0f, 0.0f)
                        verticalLineTo(9.0f)
                        arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.252f, 0.434f)
                        lineToRelative(3.5f, 2.0f)
                        arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.496f, -0.868f)
                        lineTo(8.0f, 8.71f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color.Black),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = DefaultFillType,
                    ) {
                        // A full circle of radius 8 around (8, 8) is drawn as two half-circle
                        // arcs, because a single arc whose end point equals its start point draws
                        // nothing.
                        moveTo(8.0f, 16.0f)
                        arcTo(8.0f, 8.0f, 0.0f, true, false, 8.0f, 0.0f)
                        arcToRelative(8.0f, 8.0f, 0.0f, false, false, 0.0f, 16.0f)
                        // After the second arc the pen is back at (8, 16), so this relative move
                        // lands on (15, 8), the right edge of the inner circle.
                        moveToRelative(7.0f, -8.0f)
                        // The inner circle of radius 7 uses sweep true where the outer circle used
                        // false, so it turns the other way. The non-zero fill therefore leaves it
                        // empty, giving a ring 8 - 7 = 1 unit thick.
                        arcTo(7.0f, 7.0f, 0.0f, true, true, 1.0f, 8.0f)
                        arcToRelative(7.0f, 7.0f, 0.0f, false, true, 14.0f, 0.0f)
                    }
                }
                .build()
        return cachedClock!!
    }

// Built once on first access and reused afterwards.
private var cachedClock: ImageVector? = null
