/*
 * Lazily builds and caches a 200 by 200 filled send arrow, and later reads of send return the same
 * instance. One path holds two contours that form an outlined arrowhead with a horizontal bar
 * across its middle. NonZero filling cuts the inner contour out because it winds the other way.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var cachedSend: ImageVector? = null

public val ChatImages.send: ImageVector
    get() {
        if (cachedSend != null) return cachedSend!!
        cachedSend = Builder(
            name = "Send",
            defaultWidth = 200.dp,
            defaultHeight = 200.dp,
            viewportWidth = 200f,
            viewportHeight = 200f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer contour, clockwise: from the upper left to the tip at x 187.5, which spans
                // y 93.11 to 105, back to the lower left, then in to the notch at 32.29, 100.
                moveToRelative(12.5f, 23.88f)
                lineToRelative(9.75f, -5.13f)
                lineTo(187.5f, 93.11f)
                lineTo(187.5f, 105.0f)
                lineTo(22.25f, 179.13f)
                lineToRelative(-9.75f, -5.25f)
                lineTo(32.29f, 100.0f)
                close()
                // The inner contour runs counterclockwise, so it stays unfilled. It goes around a
                // band from x 45.15 to 112.5, and that band stays painted as the bar.
                moveTo(45.15f, 106.25f)
                lineTo(29.13f, 164.12f)
                lineToRelative(139.62f, -65.37f)
                lineTo(29.13f, 35.48f)
                lineToRelative(16.02f, 57.5f)
                lineToRelative(67.35f, 0.77f)
                // Steps down 12.5 to y 106.25, which sets the bar's thickness; close() then
                // returns to 45.15, 106.25.
                verticalLineToRelative(12.5f)
                close()
            }
        }.build()
        return cachedSend!!
    }
