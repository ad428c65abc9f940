/*
 * Builds a 189.3 by 189.3 vector image from filled and stroked paths and keeps the first built
 * instance in a file-private variable, so later reads return it without building again. Every path
 * block is added to one ImageVector.Builder in turn, and each later path paints over the earlier
 * ones, so the order of the blocks decides which shapes cover which. Most shapes are circles or
 * ellipses drawn with the same two-arc pattern, and many shapes on the left have a partner on the
 * right placed around x = 94.65, the horizontal middle of the viewport.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built image after the first read of Av6 and stays null until then; nothing in this
 * file clears it, so the image is built at most once per cache fill.
 */
private var av6Cache: ImageVector? = null

/**
 * Extension property on CuteAvatars whose getter returns the cached image when one exists and
 * otherwise builds the image, stores it and returns it.
 */
val CuteAvatars.Av6: ImageVector
    get() {
        // Returns early on a cache hit, so the builder below runs only while av6Cache is still
        // null.
        av6Cache?.let { return it }
        // Default size and viewport are both 189.3, so at the default size one path unit equals
        // one dp; the finished image is written to av6Cache right after build().
        return ImageVector.Builder(
            name = "Av6",
            defaultWidth = 189.3.dp,
            defaultHeight = 189.3.dp,
            viewportWidth = 189.3f,
            viewportHeight = 189.3f,
        ).apply {
            // Painted first, so every later path covers this filled circle wherever they overlap.
            path(
                fill = SolidColor(Color(0xFFFFB8CB)),
            ) {
                // Starts at the viewport centre (94.65, 94.65) and then steps (-66.93, 66.93) to
                // (27.72, 161.58); that step is 66.93 × √2 ≈ 94.65 long, so the pen lands on the
                // edge of a radius-94.65 circle, whose diameter 189.3 fills the viewport exactly.
                moveTo(94.65f, 94.65f)
                moveToRelative(-66.93f, 66.93f)
                // One arc cannot return to its own starting point, so the circle is drawn as two
                // large-arc halves: the first goes to the opposite point (161.58, 27.72) and the
                // second comes back; with equal radii the 90-degree rotation has no effect on the
                // shape.
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, 133.86f, -133.86f)
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, -133.86f, 133.86f)
            }
            // Each block of this group fills and strokes with the same colour at width 4, so the
            // visible disc reaches 2 units beyond the arc radius, for example 13.5 + 2 = 15.5.
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(43.33f, 138.22f)
                // Same circle pattern on a horizontal diameter: centre (43.33, 138.22), step left
                // by the radius to x = 29.83, then two arcs of ±27 reach x = 56.83 and come back.
                moveToRelative(-13.5f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, 27.0f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, -27.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(59.93f, 151.57f)
                moveToRelative(-13.5f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, 27.0f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, -27.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                // A smaller radius of 11 is used here; the block at x = 107.18 mirrors it, since
                // (82.12 + 107.18) / 2 = 94.65.
                moveTo(82.12f, 159.0f)
                moveToRelative(-11.0f, 0.0f)
                arcToRelative(11.0f, 11.0f, 0.0f, true, true, 22.0f, 0.0f)
                arcToRelative(11.0f, 11.0f, 0.0f, true, true, -22.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(145.98f, 138.22f)
                moveToRelative(-13.5f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, 27.0f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, -27.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(129.37f, 151.57f)
                moveToRelative(-13.5f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, 27.0f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, -27.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(107.18f, 159.0f)
                moveToRelative(-11.0f, 0.0f)
                arcToRelative(11.0f, 11.0f, 0.0f, true, true, 22.0f, 0.0f)
                arcToRelative(11.0f, 11.0f, 0.0f, true, true, -22.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(60.26f, 43.06f)
                moveToRelative(-19.5f, 0.0f)
                arcToRelative(19.5f, 19.5f, 0.0f, true, true, 39.0f, 0.0f)
                arcToRelative(19.5f, 19.5f, 0.0f, true, true, -39.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                // The largest disc of the group: radius 23.56 centred on (95.42, 37.22), spanning
                // x from 71.86 to 118.98 before the stroke is added.
                moveTo(95.42f, 37.22f)
                moveToRelative(-23.56f, 0.0f)
                arcToRelative(23.56f, 23.56f, 0.0f, true, true, 47.12f, 0.0f)
                arcToRelative(23.56f, 23.56f, 0.0f, true, true, -47.12f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(35.16f, 62.0f)
                // The offset (-13.13, 7.72) has length √(172.4 + 59.6) ≈ 15.23, equal to the arc
                // radius, so the pen still starts on the circle even though the diameter is
                // tilted; the 104.54 rotation changes nothing for equal radii.
                moveToRelative(-13.13f, 7.72f)
                arcToRelative(15.23f, 15.23f, 104.54f, true, true, 26.26f, -15.44f)
                arcToRelative(15.23f, 15.23f, 104.54f, true, true, -26.26f, 15.44f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(22.79f, 103.67f)
                moveToRelative(-13.5f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, 27.0f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, -27.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                // Unlike the other circles, this shape starts on a 19.09-wide chord from (14.25,
                // 74.83) to (33.34, 74.83) instead of on a diameter.
                moveTo(14.25f, 74.83f)
                // A large arc of radius 13.5 over that chord, followed by a small arc of nearly
                // the same radius 13.48 back to the start, closes into an almost complete circle
                // about 13.5 in radius; the centre sits roughly √(182.25 − 91.1) ≈ 9.55 from the
                // chord.
                arcToRelative(13.5f, 13.5f, 0.0f, true, false, 19.09f, 0.0f)
                arcTo(13.48f, 13.48f, 0.0f, false, false, 14.25f, 74.83f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(30.2f, 123.49f)
                // The offset (-4.57, 10.94) has length ≈ 11.86, the arc radius, so the tilted
                // diameter again starts on the circle.
                moveToRelative(-4.57f, 10.94f)
                arcToRelative(11.86f, 11.86f, 67.67f, true, true, 9.14f, -21.89f)
                arcToRelative(11.86f, 11.86f, 67.67f, true, true, -9.14f, 21.89f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(129.05f, 43.06f)
                moveToRelative(-19.5f, 0.0f)
                arcToRelative(19.5f, 19.5f, 0.0f, true, true, 39.0f, 0.0f)
                arcToRelative(19.5f, 19.5f, 0.0f, true, true, -39.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(154.14f, 62.01f)
                moveToRelative(-14.83f, 3.48f)
                arcToRelative(15.23f, 15.23f, 121.81f, true, true, 29.66f, -6.95f)
                arcToRelative(15.23f, 15.23f, 121.81f, true, true, -29.66f, 6.95f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(166.51f, 103.67f)
                moveToRelative(-13.5f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, 27.0f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, -27.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                moveTo(165.51f, 84.37f)
                moveToRelative(-13.5f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, 27.0f, 0.0f)
                arcToRelative(13.5f, 13.5f, 0.0f, true, true, -27.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeLineWidth = 4.0f,
            ) {
                // Mirrors the tilted circle at (30.2, 123.49): the centres average to 94.65 and
                // the tilt angles 67.67 and 112.33 add to 180.
                moveTo(159.1f, 123.5f)
                moveToRelative(-10.94f, 4.57f)
                arcToRelative(11.86f, 11.86f, 112.33f, true, true, 21.89f, -9.14f)
                arcToRelative(11.86f, 11.86f, 112.33f, true, true, -21.89f, 9.14f)
            }
            // Four Bézier segments make an ellipse-like outline about 21.62 wide each side of x =
            // 38.9, through (38.9, 82.87), (17.28, 63.38) and (38.9, 42.94).
            path(
                fill = SolidColor(Color(0xFFFFD45C)),
            ) {
                moveTo(60.52f, 62.43f)
                curveToRelative(0.0f, 11.29f, -9.68f, 20.44f, -21.62f, 20.44f)
                // A reflective curve takes its first control point as the mirror of the previous
                // segment's second control point, which keeps the joins smooth without giving that
                // point again.
                reflectiveCurveToRelative(-21.62f, -8.2f, -21.62f, -19.49f)
                reflectiveCurveTo(27.0f, 42.94f, 38.9f, 42.94f)
                reflectiveCurveTo(60.52f, 51.15f, 60.52f, 62.43f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFF9F7D)),
            ) {
                moveTo(31.44f, 65.23f)
                // Two large arcs with radii 10.42 by 9.85 span x from 31.44 to 52.28 and draw a
                // full ellipse; being painted after the previous block, it covers part of it.
                arcToRelative(10.42f, 9.85f, 0.0f, true, false, 20.84f, 0.0f)
                arcToRelative(10.42f, 9.85f, 0.0f, true, false, -20.84f, 0.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFD45C)),
            ) {
                // Same 21.62 by 20.44 size as the curve-drawn shape on the left, but built from
                // two arcs, spanning x from 130.1 to 173.34.
                moveTo(130.1f, 62.43f)
                arcToRelative(21.62f, 20.44f, 0.0f, true, false, 43.24f, 0.0f)
                arcToRelative(21.62f, 20.44f, 0.0f, true, false, -43.24f, 0.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFF9F7D)),
            ) {
                moveTo(138.34f, 65.23f)
                arcToRelative(10.42f, 9.85f, 0.0f, true, false, 20.84f, 0.0f)
                arcToRelative(10.42f, 9.85f, 0.0f, true, false, -20.84f, 0.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFE388)),
            ) {
                moveTo(29.78f, 103.3f)
                // Ellipse 129.74 wide starting at x = 29.78, so its centre is 29.78 + 64.87 =
                // 94.65 on the middle line; it is painted after the stroked discs and covers them
                // wherever they overlap.
                arcToRelative(64.87f, 61.0f, 0.0f, true, false, 129.74f, 0.0f)
                arcToRelative(64.87f, 61.0f, 0.0f, true, false, -129.74f, 0.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFD45C)),
            ) {
                // Closed outline: a 12.36 bottom edge from (88.47, 134.75), a wide arc up to
                // (122.69, 48.56), two curves across the top through (94.69, 42.0) to (66.69,
                // 48.56), and a wide arc back down to the start.
                moveTo(88.47f, 134.75f)
                horizontalLineToRelative(12.36f)
                arcToRelative(149.0f, 149.0f, 0.0f, false, true, 21.86f, -86.19f)
                curveToRelative(-6.0f, -3.0f, -18.13f, -6.56f, -28.0f, -6.56f)
                reflectiveCurveToRelative(-22.1f, 3.31f, -28.0f, 6.56f)
                // An absolute arcTo ends exactly at the start point, so close() adds no visible
                // segment.
                arcTo(148.9f, 148.9f, 0.0f, false, true, 88.47f, 134.75f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFF9F3)),
            ) {
                // Outline runs from (94.0, 114.47) down the left to (67.18, 135.42), then two
                // small arcs of radius 13.93 dip to (94.62, 138.79) and rise to (122.07, 135.42),
                // and an absolute curve returns to the start.
                moveTo(94.0f, 114.47f)
                curveToRelative(-19.24f, 1.76f, -26.82f, 13.25f, -26.82f, 20.95f)
                arcToRelative(13.93f, 13.93f, 0.0f, false, false, 27.44f, 3.37f)
                arcToRelative(13.93f, 13.93f, 0.0f, false, false, 27.45f, -3.37f)
                curveTo(122.1f, 127.72f, 110.61f, 114.47f, 94.0f, 114.47f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
            ) {
                // Filled circle of radius 8 centred on (60.95, 110.31); its partner at x = 128.36
                // averages with it to 94.655.
                moveTo(60.95f, 110.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color.White),
            ) {
                // Chain of short relative arcs and curves tracing a small white shape inside the
                // upper left of the radius-8 circle, spanning about x 55.9 to 61.4 and y 104.9 to
                // 110.3; it must be painted after that circle to stay visible.
                moveTo(56.32f, 110.31f)
                arcToRelative(3.49f, 3.49f, 0.0f, false, true, -0.18f, -0.35f)
                arcToRelative(2.44f, 2.44f, 0.0f, false, true, -0.22f, -1.0f)
                arcToRelative(3.63f, 3.63f, 0.0f, false, true, 0.23f, -1.47f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.39f, -0.76f)
                arcToRelative(5.0f, 5.0f, 0.0f, false, true, 0.55f, -0.69f)
                arcToRelative(5.2f, 5.2f, 0.0f, false, true, 0.69f, -0.55f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.76f, -0.39f)
                arcToRelative(4.5f, 4.5f, 0.0f, false, true, 0.76f, -0.2f)
                arcToRelative(2.82f, 2.82f, 0.0f, false, true, 0.7f, 0.0f)
                arcToRelative(2.1f, 2.1f, 0.0f, false, true, 0.59f, 0.08f)
                arcToRelative(2.17f, 2.17f, 0.0f, false, true, 0.43f, 0.14f)
                arcToRelative(2.46f, 2.46f, 0.0f, false, true, 0.35f, 0.18f)
                lineToRelative(-0.33f, 0.22f)
                curveToRelative(-0.2f, 0.11f, -0.47f, 0.3f, -0.76f, 0.49f)
                arcToRelative(13.81f, 13.81f, 0.0f, false, false, -1.78f, 1.48f)
                // This absolute arcTo ends at (57.0, 109.22), about the same place the partner
                // shape reaches with the relative step (-1.47, 1.77).
                arcTo(13.0f, 13.0f, 0.0f, false, false, 57.0f, 109.22f)
                curveToRelative(-0.2f, 0.3f, -0.38f, 0.53f, -0.5f, 0.76f)
                arcTo(3.49f, 3.49f, 0.0f, false, true, 56.32f, 110.31f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
            ) {
                moveTo(128.36f, 110.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color.White),
            ) {
                // Same shape moved right by 67.41, the same distance that separates the two
                // radius-8 circles, so it sits at the same spot in the right circle.
                moveTo(123.73f, 110.31f)
                arcToRelative(3.49f, 3.49f, 0.0f, false, true, -0.18f, -0.35f)
                arcToRelative(2.44f, 2.44f, 0.0f, false, true, -0.22f, -1.0f)
                arcToRelative(3.46f, 3.46f, 0.0f, false, true, 0.23f, -1.47f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.39f, -0.76f)
                arcToRelative(5.0f, 5.0f, 0.0f, false, true, 0.55f, -0.69f)
                arcToRelative(5.2f, 5.2f, 0.0f, false, true, 0.69f, -0.55f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.76f, -0.39f)
                arcToRelative(4.5f, 4.5f, 0.0f, false, true, 0.76f, -0.2f)
                arcToRelative(2.8f, 2.8f, 0.0f, false, true, 0.7f, 0.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, true, 0.58f, 0.08f)
                arcToRelative(1.81f, 1.81f, 0.0f, false, true, 0.43f, 0.14f)
                arcToRelative(2.32f, 2.32f, 0.0f, false, true, 0.36f, 0.18f)
                lineToRelative(-0.33f, 0.22f)
                curveToRelative(-0.2f, 0.11f, -0.47f, 0.3f, -0.76f, 0.49f)
                arcToRelative(13.81f, 13.81f, 0.0f, false, false, -1.78f, 1.48f)
                arcToRelative(13.0f, 13.0f, 0.0f, false, false, -1.47f, 1.77f)
                curveToRelative(-0.2f, 0.3f, -0.38f, 0.53f, -0.5f, 0.76f)
                arcTo(3.49f, 3.49f, 0.0f, false, true, 123.73f, 110.31f)
                close()
            }
            // Stroke-only path with no fill, so the open curve is drawn as a 3-wide line with
            // round caps and joins rather than as an area.
            path(
                stroke = SolidColor(Color(0xFF564F4A)),
                strokeLineWidth = 3.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                moveTo(93.93f, 133.0f)
                // The first curve drops from (93.93, 133.0) to (93.93, 136.91); the reflective
                // curve then ends at (81.82, 140.91), and because the previous second control
                // point equals its end point, the mirrored first control point is that same point.
                curveToRelative(0.44f, 0.87f, 0.0f, 3.91f, 0.0f, 3.91f)
                reflectiveCurveToRelative(-3.16f, 7.11f, -12.11f, 4.0f)
            }
            path(
                stroke = SolidColor(Color(0xFF564F4A)),
                strokeLineWidth = 3.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            ) {
                // Mirror of the previous stroke: the start points 93.93 and 95.37 average to 94.65
                // and the x offsets flip sign.
                moveTo(95.37f, 133.0f)
                curveToRelative(-0.44f, 0.87f, 0.0f, 3.91f, 0.0f, 3.91f)
                reflectiveCurveToRelative(3.16f, 7.11f, 12.11f, 4.0f)
            }
            path(
                fill = SolidColor(Color(0xFFA57A5D)),
            ) {
                // Painted last so it covers everything beneath it: a top edge from x = 100.34 to
                // 88.81 at y = 124.32, then curves down to a tip near (94.57, 133.32), just above
                // where the two strokes start, and back up.
                moveTo(100.34f, 124.32f)
                horizontalLineTo(88.81f)
                curveToRelative(-1.59f, 0.0f, -2.56f, 1.42f, -1.74f, 2.53f)
                curveToRelative(2.0f, 2.66f, 5.17f, 6.47f, 7.5f, 6.47f)
                // Reflects the previous control point to form the right half, ending at (102.07,
                // 126.85) before the absolute curve returns to (100.34, 124.32).
                reflectiveCurveToRelative(5.54f, -3.81f, 7.5f, -6.47f)
                curveTo(102.9f, 125.74f, 101.92f, 124.32f, 100.34f, 124.32f)
                close()
            }
        }.build().also { av6Cache = it }
    }
