/*
 * Builds a filled forward-arrow icon as an ImageVector on first read and caches it in a
 * file-private field, returning the same instance afterwards. One filled path holds two contours.
 * The outer one traces the arrow's outside and the inner one runs the opposite way round. Under
 * the default nonzero fill their middle cancels, so only a band in the arrow's shape is painted.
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

private var _Forward: ImageVector? = null

public val ChatImages.Forward: ImageVector
    get() {
        if (_Forward != null) {
            return _Forward!!
        }
        _Forward = ImageVector.Builder(
            name = "Forward",
            defaultWidth = 220.dp,
            defaultHeight = 179.dp,
            viewportWidth = 220f,
            viewportHeight = 179f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outer contour starts near the tip on the right and runs up-left along the
                // head's upper edge to (135.9, 5.9).
                moveTo(212.1f, 82.1f)
                lineTo(135.9f, 5.9f)
                curveToRelative(-2.2f, -2.2f, -5.9f, -2.2f, -8.1f, 0.0f)
                curveToRelative(-1.1f, 1.1f, -1.7f, 2.5f, -1.7f, 4.0f)
                verticalLineToRelative(40.2f)
                // Sweeps the tail's long upper edge down to its lower-left end at (4.4, 165.1).
                curveTo(74.3f, 53.6f, 11.5f, 102.5f, 4.4f, 165.1f)
                curveToRelative(-0.6f, 5.2f, 3.1f, 10.0f, 8.4f, 10.6f)
                curveToRelative(3.0f, 0.4f, 6.0f, -0.7f, 8.1f, -2.9f)
                lineToRelative(0.0f, 0.0f)
                curveToRelative(10.7f, -11.4f, 49.2f, -47.9f, 105.4f, -50.2f)
                verticalLineToRelative(39.9f)
                curveToRelative(0.0f, 3.2f, 2.6f, 5.7f, 5.7f, 5.7f)
                curveToRelative(1.5f, 0.0f, 3.0f, -0.6f, 4.0f, -1.7f)
                // The head's lower edge runs from (136, 166.5) up to (212.2, 90.3), then curves
                // back to the start at (212.1, 82.1).
                lineToRelative(76.2f, -76.2f)
                curveTo(214.4f, 87.9f, 214.4f, 84.3f, 212.1f, 82.1f)
                close()
                // The inner contour's head is a triangle from (137.6, 23.8) to the tip (200, 86.1)
                // to (137.6, 148.5). Each edge spans 62.4 across and about 62.3 down, so both lie
                // near 45 degrees.
                moveTo(137.6f, 148.5f)
                verticalLineToRelative(-31.9f)
                curveToRelative(0.0f, -3.2f, -2.6f, -5.7f, -5.7f, -5.7f)
                curveToRelative(-26.4f, 0.0f, -52.2f, 6.9f, -76.5f, 20.5f)
                curveToRelative(-14.2f, 8.0f, -27.3f, 17.8f, -38.9f, 29.2f)
                curveToRelative(4.5f, -25.3f, 19.2f, -49.5f, 41.9f, -68.8f)
                curveToRelative(22.5f, -19.0f, 49.9f, -30.4f, 73.5f, -30.4f)
                curveToRelative(3.2f, 0.0f, 5.7f, -2.6f, 5.7f, -5.7f)
                verticalLineTo(23.8f)
                lineTo(200.0f, 86.1f)
                lineTo(137.6f, 148.5f)
                close()
            }
        }.build()

        return _Forward!!
    }
