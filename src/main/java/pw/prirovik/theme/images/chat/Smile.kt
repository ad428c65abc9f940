/*
 * Lazily builds and caches a 150 by 150 vector image in the private smileImage field, returning
 * the stored instance on every read after the first. Its single filled black path holds a ring,
 * two round dots and a curved band, all drawn with cubic curves.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built on first access and cached afterwards.
private var smileImage: ImageVector? = null

val ChatImages.Smile: ImageVector
    get() {
        // Cached fast path. The !! is required because the mutable top-level property cannot be
        // smart-cast.
        if (smileImage != null) return smileImage!!
        smileImage = ImageVector.Builder(
            name = "Smile",
            defaultWidth = 150.dp,
            defaultHeight = 150.dp,
            viewportWidth = 150f,
            viewportHeight = 150f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer circle of radius 75 centred at (75, 75), built from four quarter curves.
                // Each reflective curve mirrors the previous second control point, so only one
                // control point is given per quarter.
                moveTo(75f, 0f)
                curveTo(33.64f, 0f, 0f, 33.64f, 0f, 75f)
                reflectiveCurveToRelative(33.64f, 75f, 75f, 75f)
                reflectiveCurveToRelative(75f, -33.64f, 75f, -75f)
                reflectiveCurveTo(116.36f, 0f, 75f, 0f)
                // Moves to (75, 12.5) to draw an inner circle of radius 62.5. This circle heads
                // right where the outer one headed left, so it winds the opposite way. NonZero
                // therefore leaves its interior unfilled, giving a ring 12.5 wide.
                moveToRelative(0f, 12.5f)
                curveToRelative(34.6f, 0f, 62.5f, 27.91f, 62.5f, 62.5f)
                reflectiveCurveToRelative(-27.91f, 62.5f, -62.5f, 62.5f)
                reflectiveCurveTo(12.5f, 109.6f, 12.5f, 75f)
                reflectiveCurveTo(40.4f, 12.5f, 75f, 12.5f)
                // Dot of radius 9.38 centred at (46.88, 59.38). The offset 5.18 is about 0.552 of
                // 9.38, the usual control distance for approximating a quarter circle with a cubic
                // curve. It winds like the outer circle, so it is filled inside the ring.
                moveTo(46.88f, 50f)
                curveToRelative(-5.18f, 0f, -9.38f, 4.2f, -9.38f, 9.38f)
                curveToRelative(0f, 5.18f, 4.2f, 9.38f, 9.38f, 9.38f)
                curveToRelative(5.18f, 0f, 9.38f, -4.2f, 9.38f, -9.38f)
                curveToRelative(0f, -5.18f, -4.2f, -9.38f, -9.38f, -9.38f)
                // Second dot, 56.25 units to the right and centred at (103.13, 59.38).
                moveToRelative(56.25f, 0f)
                curveToRelative(-5.18f, 0f, -9.38f, 4.2f, -9.38f, 9.38f)
                curveToRelative(0f, 5.18f, 4.2f, 9.38f, 9.38f, 9.38f)
                curveToRelative(5.18f, 0f, 9.38f, -4.2f, 9.38f, -9.38f)
                curveToRelative(0f, -5.18f, -4.2f, -9.38f, -9.38f, -9.38f)
                // Closed band. The outer edge runs from (31.84, 100) through (75, 125) to (118.16,
                // 100), then steps 10.74 by 6.25 inward to (107.42, 93.75). The inner edge runs
                // back through (75, 112.5) to the start.
                moveTo(42.58f, 93.75f)
                lineTo(31.84f, 100f)
                curveToRelative(8.64f, 14.92f, 24.71f, 25f, 43.16f, 25f)
                reflectiveCurveToRelative(34.52f, -10.08f, 43.16f, -25f)
                lineToRelative(-10.74f, -6.25f)
                curveTo(100.93f, 104.96f, 88.92f, 112.5f, 75f, 112.5f)
                reflectiveCurveToRelative(-25.93f, -7.54f, -32.42f, -18.75f)
            }

        }.build()

        return smileImage!!
    }
