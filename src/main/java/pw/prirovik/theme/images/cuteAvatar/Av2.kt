/*
 * Builds one vector avatar image and hands it out through a cached extension property on
 * CuteAvatars. On first read, the getter assembles the image with the Compose ImageVector builder.
 * It adds filled paths in paint order, so each later path covers earlier ones where they overlap:
 * a circle filling the viewport, a rounded five-point star, two pupils each followed by a
 * highlight crescent, then small blobs mirrored across left and right, plus one near the top and
 * one near the bottom. The finished vector is stored in a file-private field and returned on every
 * later read instead of being rebuilt.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Cache for the built image. It is null until the first read of Av2, then holds the vector that
 * each later read returns. Only the getter below writes it.
 */
private var _Av2: ImageVector? = null

/**
 * The CuteAvatars receiver only scopes the name; the getter never reads it, so the result is the
 * same whichever instance it is called on.
 */
public val CuteAvatars.Av2: ImageVector
    get() {
        // Fast path: once a vector has been stored, it is returned without touching the builder
        // again.
        if (_Av2 != null) return _Av2!!

        // Viewport and default size are both 189.3, so one path unit maps to one dp at default
        // size. Changing one without the other rescales every coordinate below.
        _Av2 = Builder(
            name = "Av2", defaultWidth = 189.3.dp, defaultHeight = 189.3.dp,
            viewportWidth = 189.3f, viewportHeight = 189.3f
        ).apply {
            // Background circle
            path(
                fill = SolidColor(Color(0xFF54D3D0)),
                fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Starts at the circle centre; the relative move that follows steps out to the
                // rim. The radius of 94.65 is half of 189.3, so the disc touches all four viewport
                // edges.
                moveTo(94.65f, 94.65f)
                // 66.93 is 94.65 divided by the square root of two, so this lands on the rim at
                // (27.72, 161.58), the lower-left point at 45 degrees.
                moveToRelative(-66.93f, 66.93f)
                // An arc whose end equals its start draws nothing under SVG-style arc rules, so
                // the full circle is two half-turns. This one goes to the opposite rim point
                // (161.58, 27.72), and the next comes back. The 90 rotation has no effect because
                // both radii are equal.
                arcToRelative(94.65f, 94.65f, 90f, true, true, 133.86f, -133.86f)
                // Second half-turn, back to (27.72, 161.58); filling treats the outline as closed,
                // so no close() follows.
                arcToRelative(94.65f, 94.65f, 90f, true, true, -133.86f, 133.86f)
            }

            // Star
            path(
                fill = SolidColor(Color(0xFFFFD4E1)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // The outline starts at the right foot of the top point and runs clockwise: ten
                // straight edges alternate with ten radius-12 arcs. Arcs with the sweep flag true
                // round the five outer tips, and arcs with it false round the five inner corners
                // between them.
                moveTo(105.93f, 15.3f)
                lineToRelative(16.34f, 33.09f)
                // Example: the edge above ends at (122.27, 48.39), and this inner-corner arc moves
                // by (9, 6.57) to (131.27, 54.96), where the edge toward the right tip begins.
                arcToRelative(12f, 12f, 0f, false, false, 9f, 6.57f)
                lineToRelative(36.53f, 5.31f)
                arcToRelative(12f, 12f, 0f, false, true, 6.66f, 20.49f)
                lineToRelative(-26.43f, 25.76f)
                arcToRelative(12f, 12f, 0f, false, false, -3.46f, 10.63f)
                lineToRelative(6.24f, 36.38f)
                arcToRelative(12f, 12f, 0f, false, true, -17.43f, 12.66f)
                // Absolute and relative commands are mixed here. Moving one point shifts
                // everything after it that is given relatively, up to the next absolute command.
                lineTo(100.75f, 149f)
                arcToRelative(12f, 12f, 0f, false, false, -11.18f, 0f)
                lineTo(56.9f, 166.19f)
                arcToRelative(12f, 12f, 0f, false, true, -17.42f, -12.66f)
                lineToRelative(6.24f, -36.38f)
                arcToRelative(12f, 12f, 0f, false, false, -3.46f, -10.63f)
                lineTo(15.83f, 80.76f)
                arcToRelative(12f, 12f, 0f, false, true, 6.66f, -20.49f)
                lineTo(59f, 55f)
                arcToRelative(12f, 12f, 0f, false, false, 9.05f, -6.57f)
                lineTo(84.39f, 15.3f)
                // This absolute arc back to the start rounds the top tip. The chord is 21.54 wide,
                // so with radius 12 it bulges up to about y 8.6. Its midpoint, x 95.16, is also
                // where the two pupil centres average.
                arcTo(12f, 12f, 0f, false, true, 105.93f, 15.3f)
                // The outline already ends on its start point, so close() only seals the contour
                // with a zero-length edge.
                close()
            }

            // Eyes
            path(
                fill = SolidColor(Color(0xFF35190E)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Left pupil: a radius-8 disc centred at (61.46, 91.16). It uses the same two-arc
                // method as the background, starting from its left edge at x 53.46.
                moveTo(61.46f, 91.16f)
                moveToRelative(-8f, 0f)
                arcToRelative(8f, 8f, 0f, true, true, 16f, 0f)
                arcToRelative(8f, 8f, 0f, true, true, -16f, 0f)
            }

            // Eye highlights
            path(
                fill = SolidColor(Color.White), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // The highlight starts 4.63 left of the pupil centre, on its horizontal midline. A
                // chain of small arcs runs up and to the right, tracing the outer edge of a
                // crescent in the upper-left of the pupil. Its top reaches y 85.74, inside the
                // pupil's top at 83.16.
                moveTo(56.83f, 91.16f)
                arcToRelative(2.75f, 2.75f, 0f, false, true, -0.4f, -1.36f)
                arcToRelative(3.65f, 3.65f, 0f, false, true, 0.23f, -1.47f)
                arcToRelative(3.83f, 3.83f, 0f, false, true, 0.39f, -0.75f)
                arcToRelative(5.29f, 5.29f, 0f, false, true, 0.55f, -0.7f)
                arcToRelative(5.2f, 5.2f, 0f, false, true, 0.69f, -0.55f)
                arcToRelative(4.21f, 4.21f, 0f, false, true, 0.76f, -0.39f)
                arcToRelative(4.5f, 4.5f, 0f, false, true, 0.76f, -0.2f)
                arcToRelative(2.82f, 2.82f, 0f, false, true, 0.7f, 0f)
                arcToRelative(2.55f, 2.55f, 0f, false, true, 0.59f, 0.08f)
                arcToRelative(2f, 2f, 0f, false, true, 0.43f, 0.14f)
                arcToRelative(2.46f, 2.46f, 0f, false, true, 0.35f, 0.18f)
                // Turns back to trace the crescent's inner edge down toward the start. After this
                // step and the curve, the pen is at (60.79, 86.85).
                lineToRelative(-0.33f, 0.22f)
                curveToRelative(-0.2f, 0.11f, -0.47f, 0.3f, -0.76f, 0.49f)
                // The absolute points in this stretch pin the crescent to this pupil, so moving
                // the eye means shifting them along with the moveTo.
                arcTo(14.68f, 14.68f, 0f, false, false, 59f, 88.3f)
                arcToRelative(13.2f, 13.2f, 0f, false, false, -1.47f, 1.78f)
                curveToRelative(-0.19f, 0.29f, -0.38f, 0.52f, -0.5f, 0.75f)
                // Ends exactly on the start point (56.83, 91.16), so close() adds no visible edge.
                arcTo(3.49f, 3.49f, 0f, false, true, 56.83f, 91.16f)
                close()
            }

            // Right pupil: the same radius-8 disc, centred at (128.87, 91.16), 67.41 right of the
            // left one.
            path(
                fill = SolidColor(Color(0xFF35190E)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // The relative move lands on the left rim at x 120.87, where the two half-turn
                // arcs begin.
                moveTo(128.87f, 91.16f)
                moveToRelative(-8f, 0f)
                arcToRelative(8f, 8f, 0f, true, true, 16f, 0f)
                arcToRelative(8f, 8f, 0f, true, true, -16f, 0f)
            }

            path(
                fill = SolidColor(Color.White), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Same crescent as the left highlight, starting 4.63 left of this pupil's centre.
                // Each traced point sits within a few hundredths of the matching left point
                // shifted by 67.41, though some arc radii and the closing steps are written
                // differently.
                moveTo(124.24f, 91.16f)
                arcToRelative(2.75f, 2.75f, 0f, false, true, -0.4f, -1.36f)
                arcToRelative(3.65f, 3.65f, 0f, false, true, 0.23f, -1.47f)
                arcToRelative(3.83f, 3.83f, 0f, false, true, 0.39f, -0.75f)
                arcToRelative(4.58f, 4.58f, 0f, false, true, 0.55f, -0.7f)
                arcToRelative(5.2f, 5.2f, 0f, false, true, 0.69f, -0.55f)
                arcToRelative(4.21f, 4.21f, 0f, false, true, 0.76f, -0.39f)
                arcToRelative(4.5f, 4.5f, 0f, false, true, 0.76f, -0.2f)
                arcToRelative(2.82f, 2.82f, 0f, false, true, 0.7f, 0f)
                arcToRelative(2.55f, 2.55f, 0f, false, true, 0.59f, 0.08f)
                arcToRelative(2.17f, 2.17f, 0f, false, true, 0.43f, 0.14f)
                arcToRelative(2.46f, 2.46f, 0f, false, true, 0.35f, 0.18f)
                lineToRelative(-0.33f, 0.22f)
                curveToRelative(-0.2f, 0.11f, -0.47f, 0.3f, -0.76f, 0.49f)
                // These two steps land at (126.42, 88.33) and (125, 90.08), roughly the left
                // path's (59, 88.3) and (57.53, 90.08) shifted by about 67.4.
                arcToRelative(14.68f, 14.68f, 0f, false, false, -1.78f, 1.48f)
                arcTo(12.49f, 12.49f, 0f, false, false, 125f, 90.08f)
                arcToRelative(8.09f, 8.09f, 0f, false, false, -0.5f, 0.75f)
                arcTo(3.49f, 3.49f, 0f, false, true, 124.24f, 91.16f)
                close()
            }

            // Spots on the left side
            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Each spot is two cubic curves forming a blob about 10 units tall: a relative
                // curve bowing out to the left and down, then a reflective curve bowing out to the
                // right and back up. Here the first curve ends at (31.71, 78).
                moveTo(30.8f, 68f)
                curveToRelative(-6.43f, 0f, -5.5f, 10f, 0.91f, 10f)
                // reflectiveCurveTo takes its first control point by mirroring the previous
                // curve's second control point (25.3, 78) about the current point (31.71, 78),
                // giving (38.12, 78), so the blob's bottom is smooth. It must directly follow the
                // curveToRelative; the listed control (37.2, 68) and end (30.8, 68) bring it back
                // to the start.
                reflectiveCurveTo(37.2f, 68f, 30.8f, 68f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Same two-curve pattern; only the start point and offsets change. Here the first
                // curve ends 0.19 left of the start, at (50.15, 73.87).
                moveTo(50.34f, 63.87f)
                curveToRelative(-6.44f, 0f, -6.64f, 10f, -0.19f, 10f)
                reflectiveCurveTo(56.79f, 63.87f, 50.34f, 63.87f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(73.25f, 54.16f)
                // A slightly shorter blob, 9.91 tall, whose first curve ends at (71.95, 64.07).
                curveToRelative(-6.34f, 0f, -7.73f, 9.91f, -1.3f, 9.91f)
                reflectiveCurveTo(79.68f, 54.16f, 73.25f, 54.16f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(81.64f, 35.53f)
                curveToRelative(-6.42f, 0f, -5.5f, 10f, 0.91f, 10f)
                reflectiveCurveTo(88.05f, 35.53f, 81.64f, 35.53f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(41.72f, 87f)
                curveToRelative(-6.43f, 0f, -5.65f, 10f, 0.77f, 10f)
                reflectiveCurveTo(48.14f, 87f, 41.72f, 87f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(56.94f, 106f)
                curveToRelative(-6.36f, 0f, -7.61f, 9.93f, -1.18f, 9.93f)
                reflectiveCurveTo(63.37f, 106f, 56.94f, 106f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(53.33f, 129f)
                curveToRelative(-6.41f, 0f, -7.18f, 10f, -0.74f, 10f)
                reflectiveCurveTo(59.77f, 129f, 53.33f, 129f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(50f, 150.71f)
                curveToRelative(-6.45f, 0f, -5.93f, 10f, 0.49f, 10f)
                reflectiveCurveTo(56.42f, 150.71f, 50f, 150.71f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(71.65f, 141.92f)
                curveToRelative(-6.44f, 0f, -5.88f, 10f, 0.54f, 10f)
                reflectiveCurveTo(78.07f, 141.92f, 71.65f, 141.92f)
                close()
            }

            // Repeat pattern on the right side
            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Mirror of the first left spot: x is 191.3 minus the left x (160.5 = 191.3 −
                // 30.8), and every relative x offset flips sign. As a result, each right spot
                // reflects its left partner about x 95.65, with pairs listed in the same order.
                moveTo(160.5f, 68f)
                curveToRelative(6.43f, 0f, 5.5f, 10f, -0.91f, 10f)
                // Absolute points follow the same rule, for example 154.1 = 191.3 − 37.2. Across
                // all nine pairs, the x values sum to 191.3 within 0.04.
                reflectiveCurveTo(154.1f, 68f, 160.5f, 68f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(141f, 63.87f)
                curveToRelative(6.44f, 0f, 6.64f, 10f, 0.19f, 10f)
                reflectiveCurveTo(134.51f, 63.87f, 141f, 63.87f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(118.05f, 54.16f)
                curveToRelative(6.34f, 0f, 7.73f, 9.91f, 1.31f, 9.91f)
                reflectiveCurveTo(111.62f, 54.16f, 118.05f, 54.16f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(109.66f, 35.53f)
                curveToRelative(6.42f, 0f, 5.5f, 10f, -0.91f, 10f)
                reflectiveCurveTo(103.25f, 35.53f, 109.66f, 35.53f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(149.58f, 87f)
                curveToRelative(6.43f, 0f, 5.65f, 10f, -0.77f, 10f)
                reflectiveCurveTo(143.16f, 87f, 149.58f, 87f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(134.36f, 106f)
                curveToRelative(6.36f, 0f, 7.61f, 9.93f, 1.18f, 9.93f)
                reflectiveCurveTo(127.93f, 106f, 134.36f, 106f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(138f, 129f)
                curveToRelative(6.41f, 0f, 7.18f, 10f, 0.74f, 10f)
                reflectiveCurveTo(131.53f, 129f, 138f, 129f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(141.3f, 150.71f)
                curveToRelative(6.45f, 0f, 5.93f, 10f, -0.49f, 10f)
                reflectiveCurveTo(134.88f, 150.71f, 141.3f, 150.71f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                moveTo(119.65f, 141.92f)
                curveToRelative(6.44f, 0f, 5.88f, 10f, -0.54f, 10f)
                reflectiveCurveTo(113.23f, 141.92f, 119.65f, 141.92f)
                close()
            }

            // Spots at the bottom and top centre
            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // This spot and the next sit near x 94, off the 95.65 mirror line. This one spans
                // y 132.42 to 142.34, just above the star's lower inner corner at y 149.
                moveTo(93.7f, 132.42f)
                curveToRelative(-6.41f, 0f, -5.09f, 9.92f, 1.28f, 9.92f)
                reflectiveCurveTo(100.07f, 132.42f, 93.7f, 132.42f)
                close()
            }

            path(
                fill = SolidColor(Color(0xFFFFB8CB)), fillAlpha = 1.0f, stroke = null,
                strokeAlpha = 1.0f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType
            ) {
                // Spans y 13.28 to 23.28, over the star's rounded top point. Because spots are
                // added after the star, this one paints over it.
                moveTo(94.9f, 13.28f)
                curveToRelative(-6.45f, 0f, -6.2f, 10f, 0.24f, 10f)
                reflectiveCurveTo(101.34f, 13.28f, 94.9f, 13.28f)
                close()
            }
        }.build()

        // The field was just assigned above, so the non-null assertion holds on this path.
        return _Av2!!
    }
