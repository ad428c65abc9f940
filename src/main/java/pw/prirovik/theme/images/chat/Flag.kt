/*
 * Builds a black stroked flag icon as an ImageVector once and keeps it in a file-private field.
 * Later reads return that same field. The single unfilled path draws a pole upward from the bottom
 * left, then a wavy banner to the right and back. The 150 by 176 viewport matches the default size
 * in dp, so one path unit is one dp.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until ChatImages.Flag is first read; after that, every read returns this instance.
 */
private var _Flag: ImageVector? = null

public val ChatImages.Flag: ImageVector
    get() {
        // Once the vector exists it is returned as is; otherwise the builder below runs and stores
        // its result before the final return.
        if (_Flag != null) {
            return _Flag!!
        }
        _Flag = ImageVector.Builder(
            name = "Flag",
            defaultWidth = 150.dp,
            defaultHeight = 176.dp,
            viewportWidth = 150f,
            viewportHeight = 176f
        ).apply {
            // Round caps put half of the 12.5 width, 6.25, on each side, so the pole at x = 6.25
            // reaches x = 0 and its bottom cap ends at 169.25 + 6.25 = 175.5, inside the 176-high
            // viewport.
            path(
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 12.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(6.25f, 169.25f)
                verticalLineTo(14.62f)
                arcToRelative(
                    a = 3.13f,
                    b = 3.13f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 1.56f,
                    dy1 = -2.69f
                )
                curveToRelative(
                    dx1 = 3.05f,
                    dy1 = -1.79f,
                    dx2 = 11.3f,
                    dy2 = -5.17f,
                    dx3 = 29.69f,
                    dy3 = -5.17f
                )
                // From (37.5, 6.76) this curve drops 18.75 to (112.5, 25.51), giving the banner's
                // top edge its wave.
                curveToRelative(
                    dx1 = 25.0f,
                    dy1 = 0.0f,
                    dx2 = 56.64f,
                    dy2 = 18.75f,
                    dx3 = 75.0f,
                    dy3 = 18.75f
                )
                arcToRelative(
                    a = 77.94f,
                    b = 77.94f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = 30.17f,
                    dy1 = -6.16f
                )
                arcToRelative(
                    a = 0.78f,
                    b = 0.78f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 1.08f,
                    dy1 = 0.72f
                )
                // The banner's right edge, from y = 20.07 down to y = 105.76.
                verticalLineToRelative(85.69f)
                arcToRelative(
                    a = 1.57f,
                    b = 1.57f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -0.93f,
                    dy1 = 1.43f
                )
                curveToRelative(
                    dx1 = -3.22f,
                    dy1 = 1.41f,
                    dx2 = -14.56f,
                    dy2 = 5.82f,
                    dx3 = -30.32f,
                    dy3 = 5.82f
                )
                curveToRelative(
                    dx1 = -18.75f,
                    dy1 = 0.0f,
                    dx2 = -50.0f,
                    dy2 = -12.5f,
                    dx3 = -75.0f,
                    dy3 = -12.5f
                )
                // The first control point mirrors the previous curve's second one, (62.5, 100.51),
                // about its end (37.5, 100.51), giving (12.5, 100.51). The path ends open at
                // (6.25, 106.76) on the pole line.
                reflectiveCurveToRelative(
                    dx1 = -31.25f,
                    dy1 = 6.25f,
                    dx2 = -31.25f,
                    dy2 = 6.25f
                )
            }
        }.build()

        return _Flag!!
    }
