/*
 * Builds a heart outline icon on first read and caches it in a file-private field, handing back
 * the same ImageVector afterwards. One filled path holds two heart-shaped contours, the outer and
 * a smaller inner one. They wind in opposite directions, so the default nonzero fill paints only
 * the band between them.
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

private var _Heart: ImageVector? = null

public val ChatImages.Heart: ImageVector
    get() {
        if (_Heart != null) {
            return _Heart!!
        }
        _Heart = ImageVector.Builder(
            name = "Heart",
            defaultWidth = 512.dp,
            defaultHeight = 512.dp,
            viewportWidth = 512f,
            viewportHeight = 512f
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
                // The outer contour is symmetric about x = 256. The lobes reach x = 6 and x = 506,
                // each 250 from the centre. The top dip is at (256, 78) and the bottom point at
                // (256, 486.8).
                moveTo(368.5f, 25.2f)
                curveToRelative(-43.8f, 0.0f, -85.0f, 20.1f, -112.5f, 52.8f)
                curveToRelative(-27.5f, -32.7f, -68.8f, -52.8f, -112.5f, -52.8f)
                curveTo(66.0f, 25.2f, 6.0f, 85.6f, 6.0f, 163.6f)
                curveToRelative(0.0f, 95.6f, 85.0f, 172.2f, 213.7f, 290.5f)
                lineToRelative(36.3f, 32.7f)
                lineToRelative(36.3f, -32.7f)
                curveTo(421.0f, 335.8f, 506.0f, 259.1f, 506.0f, 163.6f)
                curveTo(506.0f, 85.6f, 446.0f, 25.2f, 368.5f, 25.2f)
                close()
                // The inner contour's bottom point, (256.1, 435.1), sits 51.7 above the outer one.
                // Its top V, (256.1, 137.8), sits about 60 below the outer dip, which sets the
                // wall thickness at both places.
                moveTo(271.4f, 421.0f)
                lineToRelative(-5.0f, 4.7f)
                lineToRelative(-10.3f, 9.4f)
                lineToRelative(-10.3f, -9.4f)
                lineToRelative(-5.0f, -4.7f)
                curveToRelative(-60.6f, -55.6f, -113.0f, -103.7f, -147.5f, -146.6f)
                curveToRelative(-33.7f, -41.7f, -48.6f, -75.8f, -48.6f, -110.8f)
                curveToRelative(0.0f, -27.5f, 10.1f, -52.8f, 28.5f, -71.3f)
                curveToRelative(18.3f, -18.5f, 43.3f, -28.6f, 70.4f, -28.6f)
                curveToRelative(31.4f, 0.0f, 62.5f, 14.7f, 83.1f, 39.1f)
                lineToRelative(29.4f, 35.0f)
                lineToRelative(29.4f, -35.0f)
                curveToRelative(20.6f, -24.5f, 51.7f, -39.1f, 83.1f, -39.1f)
                curveToRelative(27.2f, 0.0f, 52.2f, 10.1f, 70.6f, 28.6f)
                // The first control point mirrors the previous curve's second one, so the right
                // lobe's inner edge continues without a kink.
                reflectiveCurveToRelative(28.5f, 43.9f, 28.5f, 71.3f)
                curveToRelative(0.0f, 34.9f, -15.0f, 69.1f, -48.6f, 110.8f)
                curveTo(384.4f, 317.3f, 332.1f, 365.4f, 271.4f, 421.0f)
                close()
            }
        }.build()

        return _Heart!!
    }
