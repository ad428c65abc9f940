/*
 * Builds one avatar picture as a Compose ImageVector and exposes it as an extension property on
 * CuteAvatars. The first read of the property assembles nine filled paths on a 192.37 by 189.3
 * viewport and stores the result in a file-private variable. Every later read returns that same
 * stored instance. Paths are painted in the order they are declared, so each later shape covers
 * earlier ones where they overlap.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built vector once the getter has run; it is null before the first read and nothing in
 * this file resets it.
 */
private var _Av16: ImageVector? = null

public val CuteAvatars.Av16: ImageVector
    get() {
        // A non-null cache means the Builder work below has already run, so it is skipped
        // entirely.
        if (_Av16 != null) {
            return _Av16!!
        }
        // The default size in dp equals the viewport size, so at default size one viewport unit is
        // drawn as one dp.
        _Av16 = ImageVector.Builder(
            name = "Av16",
            defaultWidth = 192.37.dp,
            defaultHeight = 189.3.dp,
            viewportWidth = 192.37f,
            viewportHeight = 189.3f,
        ).apply {
            // Every path in this vector is fill-only: stroke is null, so the stroke width, cap,
            // join and miter arguments have no visible effect.
            path(
                fill = SolidColor(Color(0xFFD8EF91)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Background disc traced from its center: the relative move goes to (29.59,
                // 161.58), and each arc then moves 133.86 along both axes, a distance of about
                // 189.3. That is twice the 94.65 radius, so the two arcs are half circles that
                // meet to form a full circle spanning the whole viewport height.
                moveTo(96.52f, 94.65f)
                moveToRelative(-66.93f, 66.93f)
                // The 90 degree x-axis rotation changes nothing here because both radii are equal.
                arcToRelative(94.65f, 94.65f, 90.0f, isMoreThanHalf = true, isPositiveArc = true, 133.86f, -133.86f)
                arcToRelative(94.65f, 94.65f, 90.0f, isMoreThanHalf = true, isPositiveArc = true, -133.86f, 133.86f)
            }
            path(
                fill = SolidColor(Color(0xFF53B3C9)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(58.12f, 91.69f)
                curveToRelative(1.88f, 20.47f, -6.4f, 35.63f, -18.34f, 35.63f)
                // reflectiveCurveTo mirrors the previous segment's second control point through
                // the current point to get its first control point, which keeps the join smooth.
                reflectiveCurveTo(5.0f, 112.16f, 0.78f, 91.69f)
                // This curve's first control point has x = -3.92, just left of the viewport's left
                // edge.
                curveTo(-3.92f, 69.0f, 13.58f, 48.63f, 28.0f, 48.63f)
                reflectiveCurveTo(56.0f, 69.0f, 58.12f, 91.69f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF53B3C9)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Mirror of the left blue shape about x = 96.19: the start x of 58.12 becomes
                // 134.26, and the x offsets of the relative segments change sign.
                moveTo(134.26f, 91.69f)
                curveToRelative(-1.89f, 20.47f, 6.39f, 35.63f, 18.34f, 35.63f)
                reflectiveCurveToRelative(34.76f, -15.16f, 39.0f, -35.63f)
                curveToRelative(4.7f, -22.72f, -12.8f, -43.06f, -27.23f, -43.06f)
                reflectiveCurveTo(136.35f, 69.0f, 134.26f, 91.69f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF63C6E0)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The arc runs from (33.66, 98.3) to (157.4, 98.3). The x radius of 61.87 is
                // exactly half of the 123.74 span, so each arc is half of an ellipse centered at
                // (95.53, 98.3) with a y radius of 61.
                moveTo(33.66f, 98.3f)
                arcToRelative(61.87f, 61.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 123.74f, 0.0f)
                arcToRelative(61.87f, 61.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, -123.74f, 0.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Uses the same two-arc circle method as the background: from the center (61.83,
                // 105.31) it moves 8 left to (53.83, 105.31), and two 16-unit arcs trace a circle
                // of radius 8.
                moveTo(61.83f, 105.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -16.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // A small white shape painted over the dark circle. It starts 4.63 units left of
                // that circle's center, and an absolute arc brings it back to the start point.
                moveTo(57.2f, 105.31f)
                arcToRelative(3.81f, 3.81f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 5.0f, -5.0f)
                arcToRelative(18.79f, 18.79f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -1.63f, 1.11f)
                arcToRelative(11.54f, 11.54f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -2.32f, 2.31f)
                arcTo(16.87f, 16.87f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 57.2f, 105.31f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Another circle of radius 8, centered at (129.24, 105.31), which is 67.41 units
                // to the right of the first one.
                moveTo(129.24f, 105.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -16.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The white shape for the right circle. Unlike its left counterpart, it includes a
                // cubic segment and one extra arc, so the two shapes are not exact mirror images.
                moveTo(124.6f, 105.31f)
                arcToRelative(3.82f, 3.82f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 5.06f, -5.0f)
                curveToRelative(-0.66f, 0.42f, -1.18f, 0.75f, -1.64f, 1.11f)
                arcToRelative(14.52f, 14.52f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -1.23f, 1.07f)
                arcToRelative(13.34f, 13.34f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -1.08f, 1.24f)
                arcTo(18.79f, 18.79f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 124.6f, 105.31f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF6BDBF9)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The shape starts at (119.32, 122.3) and takes a large radius-22 arc left to
                // (77.32, 131.58). It then runs down through smaller arcs and curves, and its
                // final absolute curve lands back on the start point, so close() adds no further
                // segment.
                moveTo(119.32f, 122.3f)
                arcToRelative(22.0f, 22.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, -42.0f, 9.28f)
                arcToRelative(72.84f, 72.84f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 2.45f, 10.76f)
                arcToRelative(42.43f, 42.43f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.26f, 4.5f)
                arcToRelative(47.34f, 47.34f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -0.56f, 4.83f)
                curveToRelative(-1.7f, 7.67f, -8.7f, 11.67f, -9.7f, 19.67f)
                curveToRelative(0.0f, 3.0f, 2.24f, 7.33f, 6.0f, 5.81f)
                curveToRelative(0.0f, 4.87f, 5.88f, 4.44f, 7.47f, 4.1f)
                curveTo(94.06f, 178.51f, 119.32f, 163.24f, 119.32f, 122.3f)
                close()
            }
        }.build()
        // Returns the stored instance, which is the same object on every read after the first.
        return _Av16!!
    }
