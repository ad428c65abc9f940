/*
 * Builds a vector avatar image with Jetpack Compose and exposes it as an extension property on
 * CuteAvatars. On first read the getter creates an ImageVector from a fixed list of filled paths
 * on a 189.3 by 189.3 viewport and stores it in the private _Av5 field. Every later read returns
 * that same object without rebuilding it. Paths are appended in source order and each paints over
 * the ones before it, so the order of the path blocks decides what stays visible.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The receiver is never read; it only places Av5 under CuteAvatars at call sites, so the
 * unused-receiver warning is silenced.
 */
@Suppress("UnusedReceiverParameter")
public val CuteAvatars.Av5: ImageVector
    get() {
        // This is the cache check: once the vector is built, the same ImageVector is returned. The
        // !! is needed because _Av5 is a mutable top-level property, which Kotlin will not
        // smart-cast to non-null after the check.
        if (_Av5 != null) {
            return _Av5!!
        }
        // The default size and the viewport are both 189.3, so at the default size one path unit
        // is one dp. At any other size Compose scales every coordinate below by the same factor.
        _Av5 = ImageVector.Builder(
            name = "Av5",
            defaultWidth = 189.3.dp,
            defaultHeight = 189.3.dp,
            viewportWidth = 189.3f,
            viewportHeight = 189.3f,
        ).apply {
            // This path draws a backdrop disc that fills the whole viewport. Every path here has
            // stroke = null, so the stroke width, cap, join and miter values have no effect and
            // only the NonZero fill is drawn.
            path(
                fill = SolidColor(Color(0xFFCA9FD3)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A full circle is built from two half arcs: start at the centre (94.65, 94.65),
                // step out to a point on the rim, then arc to the opposite point and back.
                moveTo(94.65f, 94.65f)
                // The offset 66.93 is 94.65 × cos 45°, so the pen lands on the rim at (27.72,
                // 161.58), a distance of 94.65 from the centre.
                moveToRelative(-66.93f, 66.93f)
                // Moving by (133.86, −133.86) reaches (161.58, 27.72), the diametrically opposite
                // point. Because the radii are equal, the 90° rotation changes nothing, and the
                // large-arc flag only picks between two equal halves.
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, 133.86f, -133.86f)
                // This arc returns to the start point, so the disc closes without a close() call.
                // Its diameter of 189.3 matches the viewport, so the disc touches all four edges.
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, -133.86f, 133.86f)
            }
            path(
                fill = SolidColor(Color(0xFF73D3DD)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is an ellipse centred at (94.65, 83.29) with radii 64.87 by 61.0; it starts
                // at the left end of its horizontal axis, x = 29.78.
                moveTo(29.78f, 83.29f)
                // Moving 129.74 (twice 64.87) to the right reaches the right end at x = 159.52.
                // The next arc has the same flags but runs in the reverse direction, so it traces
                // the other half.
                arcToRelative(64.87f, 61.0f, 0.0f, true, false, 129.74f, 0.0f)
                arcToRelative(64.87f, 61.0f, 0.0f, true, false, -129.74f, 0.0f)
                // close() adds no visible edge, because the pen is already back at the start.
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is a circle of radius 8 centred at (60.95, 90.3), drawn the same way as the
                // backdrop: step 8 left to (52.95, 90.3), then arc 16 right and back.
                moveTo(60.95f, 90.3f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This small closed shape is drawn after the radius-8 circle, so it sits on top of
                // it. It starts at (56.32, 90.3), 4.63 left of that circle's centre and inside its
                // rim.
                moveTo(56.32f, 90.3f)
                // The outline is a chain of short relative steps, each beginning where the
                // previous one ended, so changing one delta shifts every point after it. Summed
                // through the line, the curve and the arc after it, the pen reaches about (58.50,
                // 87.47).
                arcToRelative(3.49f, 3.49f, 0.0f, false, true, -0.18f, -0.35f)
                arcToRelative(2.44f, 2.44f, 0.0f, false, true, -0.22f, -1.0f)
                arcToRelative(3.63f, 3.63f, 0.0f, false, true, 0.23f, -1.47f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.39f, -0.76f)
                arcToRelative(3.93f, 3.93f, 0.0f, false, true, 1.24f, -1.24f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.76f, -0.39f)
                arcToRelative(3.72f, 3.72f, 0.0f, false, true, 0.76f, -0.2f)
                arcToRelative(2.82f, 2.82f, 0.0f, false, true, 0.7f, 0.0f)
                arcToRelative(2.1f, 2.1f, 0.0f, false, true, 0.59f, 0.08f)
                arcToRelative(1.67f, 1.67f, 0.0f, false, true, 0.43f, 0.14f)
                arcToRelative(2.46f, 2.46f, 0.0f, false, true, 0.35f, 0.18f)
                lineToRelative(-0.33f, 0.21f)
                curveToRelative(-0.2f, 0.12f, -0.47f, 0.31f, -0.76f, 0.5f)
                arcToRelative(14.57f, 14.57f, 0.0f, false, false, -1.78f, 1.47f)
                // This step uses an absolute end point instead of a relative one. From (58.50,
                // 87.47) it moves by (−1.50, 1.74), close to the (−1.47, 1.78) step used in the
                // matching shape further down.
                arcTo(13.7f, 13.7f, 0.0f, false, false, 57.0f, 89.21f)
                curveToRelative(-0.2f, 0.3f, -0.38f, 0.53f, -0.5f, 0.76f)
                // The absolute end equals the start point (56.32, 90.3), so the outline closes
                // exactly, whatever rounding the relative steps carried.
                arcTo(3.49f, 3.49f, 0.0f, false, true, 56.32f, 90.3f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This second radius-8 circle is centred at (128.36, 90.3), 67.41 to the right of
                // the first, and is built the same way.
                moveTo(128.36f, 90.3f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is the earlier small outline shifted 67.41 to the right (56.32 + 67.41 =
                // 123.73). A few radii and deltas differ by hundredths, for example 3.46 against
                // 3.63.
                moveTo(123.73f, 90.3f)
                arcToRelative(3.49f, 3.49f, 0.0f, false, true, -0.18f, -0.35f)
                arcToRelative(2.44f, 2.44f, 0.0f, false, true, -0.22f, -1.0f)
                arcToRelative(3.46f, 3.46f, 0.0f, false, true, 0.23f, -1.47f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.39f, -0.76f)
                arcToRelative(3.93f, 3.93f, 0.0f, false, true, 1.24f, -1.24f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.76f, -0.39f)
                arcToRelative(3.72f, 3.72f, 0.0f, false, true, 0.76f, -0.2f)
                arcToRelative(2.8f, 2.8f, 0.0f, false, true, 0.7f, 0.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, true, 0.58f, 0.08f)
                arcToRelative(1.45f, 1.45f, 0.0f, false, true, 0.43f, 0.14f)
                arcToRelative(2.32f, 2.32f, 0.0f, false, true, 0.36f, 0.18f)
                lineToRelative(-0.33f, 0.21f)
                curveToRelative(-0.2f, 0.12f, -0.47f, 0.31f, -0.76f, 0.5f)
                arcToRelative(14.57f, 14.57f, 0.0f, false, false, -1.78f, 1.47f)
                arcToRelative(13.7f, 13.7f, 0.0f, false, false, -1.47f, 1.78f)
                curveToRelative(-0.2f, 0.3f, -0.38f, 0.53f, -0.5f, 0.76f)
                // The absolute end again returns exactly to the start at (123.73, 90.3), absorbing
                // those small differences.
                arcTo(3.49f, 3.49f, 0.0f, false, true, 123.73f, 90.3f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF86EFEF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is a circle of radius 16.35 centred at (93.76, 111.66): the offset (−13.16,
                // 9.7) has length √(173.2 + 94.1) ≈ 16.35. The 98.6 rotation has no effect because
                // both radii match.
                moveTo(93.76f, 111.66f)
                moveToRelative(-13.16f, 9.7f)
                arcToRelative(16.35f, 16.35f, 98.6f, true, true, 26.32f, -19.4f)
                arcToRelative(16.35f, 16.35f, 98.6f, true, true, -26.32f, 19.4f)
            }
            path(
                fill = SolidColor(Color(0xFF00B2B2)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A smaller circle is painted over the previous one with almost the same centre.
                // Its offset (−6.68, 6.68) has length ≈ 9.45, matching the 9.44 radius, which
                // leaves a ring of the earlier fill about 6.9 wide around it.
                moveTo(93.76f, 111.65f)
                moveToRelative(-6.68f, 6.68f)
                arcToRelative(9.44f, 9.44f, 90.0f, true, true, 13.35f, -13.35f)
                arcToRelative(9.44f, 9.44f, 90.0f, true, true, -13.35f, 13.35f)
            }
            path(
                fill = SolidColor(Color(0xFF86EFEF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The lighter-filled shapes from here on are painted before the darker ones that
                // follow, which cover parts of them. This one runs from (32.08, 125.09) to (57.64,
                // 148.6) along a radius-17.48 arc and comes back along a radius-75.68 arc.
                moveTo(32.08f, 125.09f)
                arcTo(17.48f, 17.48f, 0.0f, false, false, 57.64f, 148.6f)
                curveToRelative(0.0f, -0.65f, 0.11f, -1.3f, 0.21f, -1.94f)
                arcTo(75.68f, 75.68f, 0.0f, false, true, 32.08f, 125.09f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF86EFEF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This shape starts at (57.64, 148.6), the end point of the previous shape, so the
                // two share an edge.
                moveTo(57.64f, 148.6f)
                curveToRelative(0.0f, 0.33f, 0.0f, 0.65f, 0.0f, 1.0f)
                arcToRelative(18.7f, 18.7f, 0.0f, false, false, 36.46f, 5.89f)
                arcToRelative(80.28f, 80.28f, 0.0f, false, true, -35.0f, -8.22f)
                arcTo(16.25f, 16.25f, 0.0f, false, true, 57.64f, 148.6f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF86EFEF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is a tiny wedge that fills the gap left between (59.0, 147.25) and (57.64,
                // 148.6) by the neighbouring outlines.
                moveTo(59.0f, 147.25f)
                lineToRelative(-1.19f, -0.59f)
                curveToRelative(-0.1f, 0.64f, -0.17f, 1.29f, -0.21f, 1.94f)
                arcTo(16.25f, 16.25f, 0.0f, false, false, 59.0f, 147.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF86EFEF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This mirrors the shape starting at (32.08, 125.09) about x = 94.65: 189.3 −
                // 32.08 = 157.22 ≈ 157.23, and 189.3 − 57.64 = 131.66.
                moveTo(131.46f, 146.66f)
                arcToRelative(18.0f, 18.0f, 0.0f, false, true, 0.2f, 1.94f)
                arcToRelative(17.48f, 17.48f, 0.0f, false, false, 25.57f, -23.51f)
                arcTo(75.78f, 75.78f, 0.0f, false, true, 131.46f, 146.66f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF86EFEF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This mirrors the shape starting at (57.64, 148.6) but is traced in the opposite
                // order. It meets the left one near the centre at y = 155.47.
                moveTo(130.26f, 147.25f)
                arcToRelative(80.28f, 80.28f, 0.0f, false, true, -35.0f, 8.22f)
                arcToRelative(18.7f, 18.7f, 0.0f, false, false, 36.46f, -5.89f)
                curveToRelative(0.0f, -0.33f, 0.0f, -0.65f, -0.05f, -1.0f)
                arcTo(17.85f, 17.85f, 0.0f, false, true, 130.26f, 147.25f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF86EFEF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is the right-side counterpart of the small wedge at (59.0, 147.25), since
                // 189.3 − 59.0 = 130.3 ≈ 130.26.
                moveTo(130.26f, 147.25f)
                arcToRelative(17.85f, 17.85f, 0.0f, false, false, 1.4f, 1.35f)
                arcToRelative(18.0f, 18.0f, 0.0f, false, false, -0.2f, -1.94f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF86EFEF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This piece sits on the axis x = 94.65. Two 0.6 steps give a base from 94.05 to
                // 95.25 at y = 155.47, and the arcs meet at the apex (94.65, 153.23).
                moveTo(94.05f, 155.47f)
                lineToRelative(0.6f, 0.0f)
                lineToRelative(0.6f, 0.0f)
                arcToRelative(18.44f, 18.44f, 0.0f, false, true, -0.6f, -2.24f)
                arcTo(16.78f, 16.78f, 0.0f, false, true, 94.05f, 155.47f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B2B2)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The darker shapes start here and cover parts of the lighter set because they are
                // drawn later. This one runs (57.85, 146.66) → (63.71, 135.78) → (32.06, 125.09)
                // and back.
                moveTo(57.85f, 146.66f)
                arcToRelative(18.58f, 18.58f, 0.0f, false, true, 5.86f, -10.88f)
                curveToRelative(0.0f, -0.14f, 0.0f, -0.28f, 0.0f, -0.42f)
                arcToRelative(17.49f, 17.49f, 0.0f, false, false, -31.65f, -10.27f)
                arcTo(75.68f, 75.68f, 0.0f, false, false, 57.85f, 146.66f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B2B2)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Its corners (94.65, 145.93), (63.71, 135.78), (59.0, 147.25), (94.0, 155.47) and
                // (94.6, 153.23) are end points of neighbouring shapes, so the edges line up with
                // no gaps. Keep these points in step when editing any of those shapes.
                moveTo(94.29f, 149.58f)
                arcToRelative(19.06f, 19.06f, 0.0f, false, true, 0.36f, -3.65f)
                arcToRelative(18.67f, 18.67f, 0.0f, false, false, -30.94f, -10.15f)
                arcTo(17.44f, 17.44f, 0.0f, false, true, 59.0f, 147.25f)
                arcToRelative(80.28f, 80.28f, 0.0f, false, false, 35.0f, 8.22f)
                arcToRelative(16.78f, 16.78f, 0.0f, false, false, 0.6f, -2.24f)
                arcTo(19.06f, 19.06f, 0.0f, false, true, 94.29f, 149.58f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B2B2)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This fills the sliver between the two previous darker shapes, with corners at
                // (57.85, 146.66), (59.04, 147.25) and (63.71, 135.78).
                moveTo(57.85f, 146.66f)
                lineToRelative(1.19f, 0.59f)
                arcToRelative(17.44f, 17.44f, 0.0f, false, false, 4.67f, -11.47f)
                arcTo(18.58f, 18.58f, 0.0f, false, false, 57.85f, 146.66f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B2B2)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This mirrors the darker shape at (57.85, 146.66) about x = 94.65, traced from
                // its upper point (143.08, 117.86). The check: 143.08 − 17.5 = 125.58, which
                // matches 189.3 − 63.71 = 125.59.
                moveTo(143.08f, 117.86f)
                arcToRelative(17.49f, 17.49f, 0.0f, false, false, -17.5f, 17.5f)
                curveToRelative(0.0f, 0.14f, 0.0f, 0.28f, 0.0f, 0.42f)
                arcToRelative(18.69f, 18.69f, 0.0f, false, true, 5.86f, 10.88f)
                arcToRelative(75.78f, 75.78f, 0.0f, false, false, 25.77f, -21.57f)
                arcTo(17.48f, 17.48f, 0.0f, false, false, 143.08f, 117.86f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B2B2)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This mirrors the darker shape that starts at (94.29, 149.58). It passes through
                // (94.65, 145.93), (94.65, 153.23), (95.25, 155.47) and (130.25, 147.25) before
                // returning to (125.6, 135.78).
                moveTo(125.6f, 135.78f)
                arcToRelative(18.68f, 18.68f, 0.0f, false, false, -30.95f, 10.15f)
                arcToRelative(18.68f, 18.68f, 0.0f, false, true, 0.0f, 7.3f)
                arcToRelative(18.44f, 18.44f, 0.0f, false, false, 0.6f, 2.24f)
                arcToRelative(80.28f, 80.28f, 0.0f, false, false, 35.0f, -8.22f)
                arcTo(17.38f, 17.38f, 0.0f, false, true, 125.6f, 135.78f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B2B2)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is a lens over the vertical chord from (94.65, 153.23) to (94.65, 145.93).
                // Both arcs use radius 18.68 and the same flags but run in opposite directions, so
                // they bow to opposite sides of the chord.
                moveTo(94.65f, 153.23f)
                arcToRelative(18.68f, 18.68f, 0.0f, false, false, 0.0f, -7.3f)
                arcToRelative(18.68f, 18.68f, 0.0f, false, false, 0.0f, 7.3f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF00B2B2)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This is the right-hand counterpart of the sliver at (57.85, 146.66). It runs
                // from (125.6, 135.78) to (130.26, 147.25), then steps 1.2 right and 0.59 up to
                // (131.46, 146.66).
                moveTo(125.6f, 135.78f)
                arcToRelative(17.38f, 17.38f, 0.0f, false, false, 4.66f, 11.47f)
                lineToRelative(1.2f, -0.59f)
                arcTo(18.69f, 18.69f, 0.0f, false, false, 125.6f, 135.78f)
                close()
            }
        }.build()
        // The value is non-null here because the code above has just assigned it.
        return _Av5!!
    }

/**
 * This is the backing cache for Av5. It is null until the first read and is set only by the getter
 * above; after that it holds the built vector.
 */
private var _Av5: ImageVector? = null
