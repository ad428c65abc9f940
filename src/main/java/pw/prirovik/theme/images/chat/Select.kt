/*
 * Lazily builds, then reuses, a 163 by 163 vector icon of a check mark inside a ring, exposed as
 * an extension property on ChatImages. The first read fills the private cachedSelect field, and
 * later reads return that same instance, so the paths are assembled only once per process. The
 * image uses four black paths: a filled check mark, a filled ring, and the same two contours again
 * as 1-unit strokes along their edges.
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

/**
 * Holds the built icon; it is null until the first read of select and is never reset afterwards.
 */
private var cachedSelect: ImageVector? = null

public val ChatImages.select: ImageVector
    get() {
        // Cache hit: skip the builder and hand back the instance made on the first call.
        if (cachedSelect != null) {
            return cachedSelect!!
        }
        // The viewport matches the default size, so one path unit is one dp at default size; the
        // outer circle, centred at 81.25 with radius 81.25, spans 0 to 162.5 and fits inside 163.
        cachedSelect = Builder(
            name = "Select",
            defaultWidth = 163.dp,
            defaultHeight = 163.dp,
            viewportWidth = 163f,
            viewportHeight = 163f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The first relative move is taken from the origin, so the outline starts at
                // 122.89, 56.6. It runs down the long arm to the corner at 66.17, 97.54, up the
                // short arm to 48.83, 80.19, around its rounded end, along the bottom through
                // 66.14, 113.48, and back to about 122.90, 56.6; a fill closes the contour on its
                // own.
                moveToRelative(122.89f, 56.6f)
                lineToRelative(-6.88f, -7.07f)
                curveToRelative(-0.27f, -0.31f, -0.7f, -0.47f, -1.09f, -0.47f)
                curveToRelative(-0.43f, 0.0f, -0.82f, 0.16f, -1.09f, 0.47f)
                lineTo(66.17f, 97.54f)
                lineTo(48.83f, 80.19f)
                arcToRelative(1.54f, 1.54f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -1.09f, -0.47f)
                curveToRelative(-0.39f, 0.0f, -0.78f, 0.16f, -1.09f, 0.47f)
                lineToRelative(-6.95f, 6.95f)
                arcToRelative(1.56f, 1.56f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 0.0f, 2.23f)
                lineToRelative(21.87f, 21.88f)
                curveToRelative(1.41f, 1.41f, 3.13f, 2.23f, 4.57f, 2.23f)
                curveToRelative(2.07f, 0.0f, 3.87f, -1.52f, 4.53f, -2.15f)
                horizontalLineToRelative(0.04f)
                lineToRelative(52.23f, -52.5f)
                curveToRelative(0.55f, -0.66f, 0.55f, -1.64f, -0.04f, -2.23f)
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Inner circle, drawn clockwise from the top at 81.25, 10.94; it spans y 10.94 to
                // 151.56, which gives a radius of 70.31.
                moveTo(81.25f, 10.94f)
                curveToRelative(18.79f, 0.0f, 36.44f, 7.3f, 49.73f, 20.58f)
                reflectiveCurveToRelative(20.58f, 30.94f, 20.58f, 49.73f)
                reflectiveCurveToRelative(-7.3f, 36.44f, -20.58f, 49.73f)
                reflectiveCurveToRelative(-30.94f, 20.58f, -49.73f, 20.58f)
                curveToRelative(-18.79f, 0.0f, -36.44f, -7.3f, -49.73f, -20.58f)
                curveToRelative(-13.28f, -13.28f, -20.58f, -30.94f, -20.58f, -49.73f)
                curveToRelative(0.0f, -18.79f, 7.3f, -36.44f, 20.58f, -49.73f)
                curveToRelative(13.28f, -13.28f, 30.94f, -20.58f, 49.73f, -20.58f)
                // Outer circle of radius 81.25, drawn counterclockwise from the top. The two
                // circles wind in opposite directions, so NonZero filling leaves the inner disc
                // empty and paints a ring 10.94 units thick.
                moveTo(81.25f, 0.0f)
                curveTo(36.37f, 0.0f, 0.0f, 36.37f, 0.0f, 81.25f)
                reflectiveCurveToRelative(36.37f, 81.25f, 81.25f, 81.25f)
                reflectiveCurveToRelative(81.25f, -36.37f, 81.25f, -81.25f)
                reflectiveCurveTo(126.13f, 0.0f, 81.25f, 0.0f)
            }
            // Stroked copy of the check-mark outline: a 1-unit stroke centred on the edge adds
            // about 0.5 units outside the filled shape.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveToRelative(122.89f, 56.6f)
                lineToRelative(-6.88f, -7.07f)
                curveToRelative(-0.27f, -0.31f, -0.7f, -0.47f, -1.09f, -0.47f)
                curveToRelative(-0.43f, 0.0f, -0.82f, 0.16f, -1.09f, 0.47f)
                lineTo(66.17f, 97.54f)
                lineTo(48.83f, 80.19f)
                arcToRelative(1.54f, 1.54f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -1.09f, -0.47f)
                curveToRelative(-0.39f, 0.0f, -0.78f, 0.16f, -1.09f, 0.47f)
                lineToRelative(-6.95f, 6.95f)
                arcToRelative(1.56f, 1.56f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 0.0f, 2.23f)
                lineToRelative(21.87f, 21.88f)
                curveToRelative(1.41f, 1.41f, 3.13f, 2.23f, 4.57f, 2.23f)
                curveToRelative(2.07f, 0.0f, 3.87f, -1.52f, 4.53f, -2.15f)
                horizontalLineToRelative(0.04f)
                lineToRelative(52.23f, -52.5f)
                curveToRelative(0.55f, -0.66f, 0.55f, -1.64f, -0.04f, -2.23f)
                // Unlike a fill, a stroke draws the last segment back to the start only with an
                // explicit close().
                close()
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(81.25f, 10.94f)
                curveToRelative(18.79f, 0.0f, 36.44f, 7.3f, 49.73f, 20.58f)
                reflectiveCurveToRelative(20.58f, 30.94f, 20.58f, 49.73f)
                reflectiveCurveToRelative(-7.3f, 36.44f, -20.58f, 49.73f)
                reflectiveCurveToRelative(-30.94f, 20.58f, -49.73f, 20.58f)
                curveToRelative(-18.79f, 0.0f, -36.44f, -7.3f, -49.73f, -20.58f)
                curveToRelative(-13.28f, -13.28f, -20.58f, -30.94f, -20.58f, -49.73f)
                curveToRelative(0.0f, -18.79f, 7.3f, -36.44f, 20.58f, -49.73f)
                curveToRelative(13.28f, -13.28f, 30.94f, -20.58f, 49.73f, -20.58f)
                // Closing here joins the stroke at the top before the next moveTo starts the outer
                // circle.
                close()
                moveTo(81.25f, 0.0f)
                curveTo(36.37f, 0.0f, 0.0f, 36.37f, 0.0f, 81.25f)
                reflectiveCurveToRelative(36.37f, 81.25f, 81.25f, 81.25f)
                reflectiveCurveToRelative(81.25f, -36.37f, 81.25f, -81.25f)
                reflectiveCurveTo(126.13f, 0.0f, 81.25f, 0.0f)
                close()
            }
        }.build()

        // Non-null at this point because the builder result was just stored.
        return cachedSelect!!
    }
