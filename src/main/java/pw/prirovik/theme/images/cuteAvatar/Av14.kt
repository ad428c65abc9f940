/*
 * Defines a cute-avatar icon as a Compose ImageVector, exposed as an extension property on
 * CuteAvatars and built on first read, then cached in a file-level variable. The builder stacks
 * filled and stroked paths in drawing order, so each later path paints over the earlier ones. The
 * order is: pink background disc, ears, white face, black eye patches, eye rings and highlights,
 * mouth strokes, and last the nose. Most left and right features mirror each other about x = 94.28
 * in the 189.3-unit viewport.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built vector. It is null until the getter first runs, and from then on every later
 * read returns that same instance.
 */
private var _Av14: ImageVector? = null

public val CuteAvatars.Av14: ImageVector
    get() {
        if (_Av14 != null) {
            // The !! holds because the check just above saw a non-null value.
            return _Av14!!
        }
        // The default size equals the viewport, so at default size one path unit maps to one dp.
        // Changing only one of the two rescales every coordinate below.
        _Av14 = Builder(
            name = "Av14", defaultWidth = 189.3.dp, defaultHeight = 189.3.dp,
            viewportWidth = 189.3f, viewportHeight = 189.3f
        ).apply {
            path(
                fill = SolidColor(Color(0xFFFFB8CB)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(94.65f, 94.65f)
                // Moves to (27.72, 161.58), a point on the circle. The chord (133.86, -133.86) has
                // length 133.86·√2 ≈ 189.3, exactly the diameter, so each large arc is a
                // half-circle to the opposite point and the second one returns to the start.
                moveToRelative(-66.93f, 66.93f)
                // The 90-degree rotation has no effect because both radii are equal.
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, 133.86f, -133.86f)
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, -133.86f, 133.86f)
            }
            // Black outer ear, both filled and stroked 3 wide, so its visible edge reaches 1.5
            // units beyond the 21.62 radius.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 3.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                moveTo(37.87f, 47.33f)
                // Circle idiom used throughout: move to the centre, step left by the radius to
                // (16.25, 47.33), then two half-circle arcs of +2r and -2r along x complete the
                // ring.
                moveToRelative(-21.62f, 0.0f)
                arcToRelative(21.62f, 21.62f, 0.0f, true, true, 43.24f, 0.0f)
                arcToRelative(21.62f, 21.62f, 0.0f, true, true, -43.24f, 0.0f)
            }
            // Inner ear disc, drawn after the outer ear so it sits on top.
            path(
                fill = SolidColor(Color(0xFFFFC5AE)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(40.82f, 50.29f)
                // The offset (-2.4, 10.14) has length 10.42, and the chord (4.81, -20.28) has
                // length 20.84 ≈ 2·10.42. So this is a circle of radius 10.42 centred on (40.82,
                // 50.29), and the tilt only picks where on the circle the arcs start.
                moveToRelative(-2.4f, 10.14f)
                arcToRelative(10.42f, 10.42f, 58.34f, true, true, 4.81f, -20.28f)
                arcToRelative(10.42f, 10.42f, 58.34f, true, true, -4.81f, 20.28f)
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 3.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                // Right outer ear, centred at (150.69, 47.33), which mirrors the left ear about x
                // = 94.28.
                moveTo(150.69f, 47.33f)
                moveToRelative(-21.62f, 0.0f)
                arcToRelative(21.62f, 21.62f, 0.0f, true, true, 43.24f, 0.0f)
                arcToRelative(21.62f, 21.62f, 0.0f, true, true, -43.24f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFC5AE)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(147.73f, 50.28f)
                // The offset (-6.91, 7.8) also has length 10.42, giving the same radius around
                // (147.73, 50.28).
                moveToRelative(-6.91f, 7.8f)
                arcToRelative(10.42f, 10.42f, 86.51f, true, true, 13.81f, -15.61f)
                arcToRelative(10.42f, 10.42f, 86.51f, true, true, -13.81f, 15.61f)
            }
            // This path and the next three repeat the four ear paths above with identical geometry
            // and paint. An ear change has to be made in both copies, or the later copy will paint
            // over it.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 3.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                moveTo(37.87f, 47.33f)
                moveToRelative(-21.62f, 0.0f)
                arcToRelative(21.62f, 21.62f, 0.0f, true, true, 43.24f, 0.0f)
                arcToRelative(21.62f, 21.62f, 0.0f, true, true, -43.24f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFC5AE)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(40.82f, 50.29f)
                moveToRelative(-2.4f, 10.14f)
                arcToRelative(10.42f, 10.42f, 58.34f, true, true, 4.81f, -20.28f)
                arcToRelative(10.42f, 10.42f, 58.34f, true, true, -4.81f, 20.28f)
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 3.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                strokeLineMiter = 4.0f, pathFillType = NonZero
            ) {
                moveTo(150.69f, 47.33f)
                moveToRelative(-21.62f, 0.0f)
                arcToRelative(21.62f, 21.62f, 0.0f, true, true, 43.24f, 0.0f)
                arcToRelative(21.62f, 21.62f, 0.0f, true, true, -43.24f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFC5AE)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(147.73f, 50.28f)
                moveToRelative(-6.91f, 7.8f)
                arcToRelative(10.42f, 10.42f, 86.51f, true, true, 13.81f, -15.61f)
                arcToRelative(10.42f, 10.42f, 86.51f, true, true, -13.81f, 15.61f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(123.51f, 36.09f)
                // Arcs from the start to (94.28, 30.59), the top of the face on the mirror axis.
                arcToRelative(79.69f, 79.69f, 0.0f, false, false, -29.23f, -5.5f)
                curveToRelative(-40.67f, 0.0f, -73.64f, 30.0f, -73.64f, 67.0f)
                // The reflective curve mirrors the previous second control point (20.64, 60.59)
                // about the current point (20.64, 97.59), giving (20.64, 134.59). This keeps the
                // left side smooth through its widest point.
                reflectiveCurveToRelative(33.0f, 67.0f, 73.64f, 67.0f)
                curveToRelative(31.42f, 0.0f, 58.23f, -17.91f, 68.8f, -43.12f)
                arcToRelative(61.37f, 61.37f, 0.0f, false, false, 4.84f, -23.88f)
                // Returns from (167.92, 97.59) to the start point (123.51, 36.09) before closing.
                curveTo(167.92f, 70.0f, 149.63f, 46.38f, 123.51f, 36.09f)
                close()
            }
            // Left eye patch, filled black and drawn over the white face.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(82.29f, 93.42f)
                curveToRelative(0.0f, 14.71f, -11.85f, 28.91f, -27.47f, 30.94f)
                curveTo(38.0f, 126.56f, 25.07f, 113.76f, 27.14f, 96.8f)
                curveTo(29.05f, 81.0f, 43.24f, 69.0f, 58.0f, 69.0f)
                // The arc returns to the start. Its sweep flag is true here but false on the right
                // patch, because the mirrored outline runs the opposite way.
                arcTo(23.93f, 23.93f, 0.0f, false, true, 82.29f, 93.42f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(106.27f, 93.42f)
                // Mirror of the left patch: (133.73, 124.36) and (161.42, 96.8) reflect (54.82,
                // 124.36) and (27.14, 96.8) about x = 94.28. The second segment here is relative
                // where the left patch uses an absolute one.
                curveToRelative(0.0f, 14.71f, 11.84f, 28.91f, 27.46f, 30.94f)
                curveToRelative(16.86f, 2.2f, 29.75f, -10.6f, 27.69f, -27.56f)
                curveTo(159.5f, 81.0f, 145.31f, 69.0f, 130.57f, 69.0f)
                arcTo(23.92f, 23.92f, 0.0f, false, false, 106.27f, 93.42f)
                close()
            }
            // Eye ring, stroke only and 2 wide, of radius 8 around (60.57, 102.28), drawn over the
            // black patch.
            path(
                fill = null, stroke = SolidColor(Color(0xFFFFFFFF)), strokeLineWidth = 2.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(60.57f, 102.28f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The highlight starts 4.63 left of the ring centre. The right highlight uses the
                // same offset rather than a mirrored one, so both eyes catch light from the same
                // side.
                moveTo(55.94f, 102.28f)
                arcToRelative(3.82f, 3.82f, 0.0f, false, true, 5.06f, -5.0f)
                curveToRelative(-0.66f, 0.42f, -1.18f, 0.75f, -1.64f, 1.11f)
                arcToRelative(13.18f, 13.18f, 0.0f, false, false, -1.23f, 1.08f)
                arcToRelative(10.91f, 10.91f, 0.0f, false, false, -1.08f, 1.23f)
                curveTo(56.69f, 101.11f, 56.36f, 101.63f, 55.94f, 102.28f)
                close()
            }
            path(
                fill = null, stroke = SolidColor(Color(0xFFFFFFFF)), strokeLineWidth = 2.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(127.98f, 102.28f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(123.35f, 102.28f)
                arcToRelative(3.81f, 3.81f, 0.0f, false, true, 5.05f, -5.0f)
                curveToRelative(-0.65f, 0.42f, -1.17f, 0.75f, -1.63f, 1.11f)
                arcToRelative(13.18f, 13.18f, 0.0f, false, false, -1.23f, 1.08f)
                arcToRelative(10.91f, 10.91f, 0.0f, false, false, -1.08f, 1.23f)
                curveTo(124.1f, 101.11f, 123.77f, 101.63f, 123.35f, 102.28f)
                close()
            }
            // Round caps and joins matter here because the ends of this open, unfilled stroke are
            // visible.
            path(
                fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 3.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(93.56f, 122.79f)
                curveToRelative(0.44f, 0.87f, 0.0f, 3.91f, 0.0f, 3.91f)
                // Ends at (81.45, 130.7): the curve reaches (93.56, 126.7), and the reflective
                // segment adds (-12.11, 4.0).
                reflectiveCurveToRelative(-3.16f, 7.11f, -12.11f, 4.0f)
            }
            path(
                fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 3.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The right half of the mouth starts 1.44 further right and negates the x offsets,
                // so the two strokes mirror each other about x = 94.28.
                moveTo(95.0f, 122.79f)
                curveToRelative(-0.44f, 0.87f, 0.0f, 3.91f, 0.0f, 3.91f)
                reflectiveCurveToRelative(3.16f, 7.11f, 12.11f, 4.0f)
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The nose is drawn last, so it covers the tops of the mouth strokes that start
                // near y = 122.79. Its top edge runs from x = 102.36 to x = 86.0 at y = 110.23.
                moveTo(102.36f, 110.23f)
                horizontalLineTo(86.0f)
                curveToRelative(-2.24f, 0.0f, -3.62f, 4.0f, -2.46f, 5.59f)
                curveTo(86.35f, 119.59f, 90.9f, 125.0f, 94.2f, 125.0f)
                reflectiveCurveToRelative(7.84f, -5.39f, 10.62f, -9.16f)
                curveTo(106.0f, 114.25f, 104.6f, 110.23f, 102.36f, 110.23f)
                close()
            }
        }.build()
        // The builder result was just stored, so this !! cannot fail.
        return _Av14!!
    }
