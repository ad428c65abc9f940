/*
 * Builds and caches a stroked vector image with a 24-unit viewport drawn at 200 dp, returning the
 * same instance on later reads through the ChatImages extension. The path has no fill, so only
 * outlines appear: two open arcs and one closed body outline, all drawn with round caps and joins.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read, and shared by every ChatImages receiver.
 */
private var _Speaker: ImageVector? = null

val ChatImages.Speaker: ImageVector
    get() {
        if (_Speaker != null) {
            return _Speaker!!
        }

        // A 24-unit viewport drawn at 200 dp scales each unit by about 8.33. At default size, the
        // 1.5-unit stroke therefore draws about 12.5 dp wide.
        _Speaker = ImageVector.Builder(
            name = "Speaker",
            defaultWidth = 200.dp,
            defaultHeight = 200.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // Both arcs span 90 degrees: their chords of 12.728 and 7.424 equal radius times
                // the square root of two for radii 9 and 5.25. Both are centred on (12.75, 12),
                // the x of the body's vertical edge. Each moveTo starts an open subpath, so
                // nothing joins the arcs.
                moveTo(19.114f, 5.636f)
                arcToRelative(9f, 9f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 12.728f)
                moveTo(16.463f, 8.288f)
                arcToRelative(5.25f, 5.25f, 0f, isMoreThanHalf = false, isPositiveArc = true, 0f, 7.424f)
                // Body outline from (6.75, 8.25) up to (11.47, 3.53), then down the edge at x
                // 12.75 to y 19.94. From there it returns to (6.75, 15.75), runs left to x 4.51
                // and rounds the left side back to the start.
                moveTo(6.75f, 8.25f)
                lineToRelative(4.72f, -4.72f)
                arcToRelative(0.75f, 0.75f, 0f, isMoreThanHalf = false, isPositiveArc = true, 1.28f, 0.53f)
                verticalLineToRelative(15.88f)
                arcToRelative(0.75f, 0.75f, 0f, isMoreThanHalf = false, isPositiveArc = true, -1.28f, 0.53f)
                lineToRelative(-4.72f, -4.72f)
                horizontalLineTo(4.51f)
                curveToRelative(-0.88f, 0f, -1.704f, -0.507f, -1.938f, -1.354f)
                arcTo(9.009f, 9.009f, 0f, isMoreThanHalf = false, isPositiveArc = true, 2.25f, 12f)
                curveToRelative(0f, -0.83f, 0.112f, -1.633f, 0.322f, -2.396f)
                curveTo(2.806f, 8.756f, 3.63f, 8.25f, 4.51f, 8.25f)
                horizontalLineTo(6.75f)
                close()
            }
        }
            .build()

        return _Speaker!!
    }
