/*
 * Builds a picture icon on first read and caches it in a file-private field. The picture is a
 * rounded 200 by 175 frame with a round dot near the top left and a jagged edge across its lower
 * part. The four paths form two pairs with the same geometry: the first two are filled, and the
 * last two stroke those edges again at width 1. The stroke widens each edge by 0.5 on both sides.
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

private var _Image: ImageVector? = null

public val ChatImages.Image: ImageVector
    get() {
        if (_Image != null) {
            return _Image!!
        }
        _Image = ImageVector.Builder(
            name = "Image",
            defaultWidth = 200.dp,
            defaultHeight = 175.dp,
            viewportWidth = 200f,
            viewportHeight = 175f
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
                // The dot is a circle centred at (56.25, 56.25) with radius 18.75. It is drawn as
                // two half arcs because an arc whose start and end coincide draws nothing.
                moveTo(75.0f, 56.25f)
                // Positional arguments follow the order of Flag's named ones: both radii,
                // rotation, isMoreThanHalf, isPositiveArc, then the end offset.
                arcToRelative(18.75f, 18.75f, 0.0f, true, true, -37.5f, 0.0f)
                arcToRelative(
                    18.75f, 18.75f, 0.0f, false, true, 37.5f,
                    0.0f
                )
            }
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outer contour is a 200 by 175 rectangle with corner radius 25, traced down
                // the left side first.
                moveTo(25.0f, 0.0f)
                arcTo(25.0f, 25.0f, 0.0f, false, false, 0.0f, 25.0f)
                verticalLineToRelative(125.0f)
                arcToRelative(25.0f, 25.0f, 0.0f, false, false, 25.0f, 25.0f)
                horizontalLineToRelative(150.0f)
                // The bottom-right corner starts with this cubic, to (192.68, 167.68), and arcTo
                // finishes it at (200, 150).
                curveToRelative(6.63f, 0.0f, 12.99f, -2.63f, 17.68f, -7.32f)
                arcTo(25.0f, 25.0f, 0.0f, false, false, 200.0f, 150.0f)
                lineTo(200.0f, 25.0f)
                arcToRelative(25.0f, 25.0f, 0.0f, false, false, -25.0f, -25.0f)
                close()
                // The inner contour is inset 12.5 with 12.5 corners and runs the opposite way.
                // Under nonzero fill it empties the area above its jagged lower edge, while the
                // frame band and the area below that edge stay filled.
                moveTo(175.0f, 12.5f)
                arcTo(12.5f, 12.5f, 0.0f, false, true, 187.5f, 25.0f)
                verticalLineToRelative(81.25f)
                // The jagged edge climbs from (187.5, 106.25) to (140.29, 81.91), rounds a corner
                // and drops to (86.7, 129.45). It rises to (53.45, 107.3), rounds another corner
                // and drops to (12.5, 137.5).
                lineToRelative(-47.21f, -24.34f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, -7.21f, 1.16f)
                lineTo(86.7f, 129.45f)
                lineTo(53.45f, 107.3f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, -7.88f, 0.77f)
                lineTo(12.5f, 137.5f)
                lineTo(12.5f, 25.0f)
                arcTo(12.5f, 12.5f, 0.0f, false, true, 25.0f, 12.5f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Unlike the filled copy, this ends with close(), which only changes the stroke,
                // since a fill treats an open contour as closed.
                moveTo(75.0f, 56.25f)
                arcToRelative(18.75f, 18.75f, 0.0f, true, true, -37.5f, 0.0f)
                arcToRelative(18.75f, 18.75f, 0.0f, false, true, 37.5f, 0.0f)
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(25.0f, 0.0f)
                arcTo(25.0f, 25.0f, 0.0f, false, false, 0.0f, 25.0f)
                verticalLineToRelative(125.0f)
                arcToRelative(25.0f, 25.0f, 0.0f, false, false, 25.0f, 25.0f)
                horizontalLineToRelative(150.0f)
                curveToRelative(6.63f, 0.0f, 12.99f, -2.63f, 17.68f, -7.32f)
                arcTo(25.0f, 25.0f, 0.0f, false, false, 200.0f, 150.0f)
                lineTo(200.0f, 25.0f)
                arcToRelative(25.0f, 25.0f, 0.0f, false, false, -25.0f, -25.0f)
                close()
                moveTo(175.0f, 12.5f)
                arcTo(12.5f, 12.5f, 0.0f, false, true, 187.5f, 25.0f)
                verticalLineToRelative(81.25f)
                lineToRelative(-47.21f, -24.34f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, -7.21f, 1.16f)
                lineTo(86.7f, 129.45f)
                lineTo(53.45f, 107.3f)
                arcToRelative(6.25f, 6.25f, 0.0f, false, false, -7.88f, 0.77f)
                lineTo(12.5f, 137.5f)
                lineTo(12.5f, 25.0f)
                arcTo(12.5f, 12.5f, 0.0f, false, true, 25.0f, 12.5f)
                close()
            }
        }.build()

        return _Image!!
    }
