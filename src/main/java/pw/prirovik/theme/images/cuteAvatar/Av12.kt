/*
 * Builds one 189.3 by 189.3 vector image and hands it out through the CuteAvatars.Av12 extension
 * property, keeping it in a private field after the first build. The getter puts twelve filled
 * paths into an ImageVector.Builder in a fixed order, and later paths paint over earlier ones. The
 * first path is a disk that fills the whole viewport, and every later shape is stacked on top of
 * it. Many shapes are mirrored about a vertical axis near x 94.88. The two paths that meet near y
 * 158 trace their shared edge in opposite directions.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built image once the getter has run; nothing in this file sets it back to null, so
 * every read after the first one returns this same instance.
 */
private var av12Cache: ImageVector? = null

/**
 * Each read goes through this getter. The work is a null check plus, on the first read only,
 * building about a dozen paths.
 */
public val CuteAvatars.Av12: ImageVector
    get() {
        // A non-null field means the image was built earlier, so the getter returns it at once and
        // allocates nothing.
        if (av12Cache != null) {
            return av12Cache!!
        }
        // The viewport equals the default size, so one path unit is one dp at default size. When
        // drawn at 94.65 dp, every unit scales to 0.5 dp.
        av12Cache = ImageVector.Builder(
            name = "Av12",
            defaultWidth = 189.3.dp,
            defaultHeight = 189.3.dp,
            viewportWidth = 189.3f,
            viewportHeight = 189.3f,
        ).apply {
            // Only a fill brush is passed, so each path here is filled and not outlined;
            // strokeLineWidth 0 and the cap, join and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF54D3D0)),
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // These two moves start the arc at (27.72, 161.58). That point is 66.93 times the
                // square root of 2, which is 94.65 units from the centre. So it lies on a circle
                // whose radius is half the viewport.
                moveTo(94.65f, 94.65f)
                moveToRelative(-66.93f, 66.93f)
                // The large-arc flag set with a radius of 94.65 ends at (161.58, 27.72), the point
                // opposite the start. The second arc comes back, so the two halves close into a
                // full disk touching all four viewport edges.
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, 133.86f, -133.86f)
                arcToRelative(94.65f, 94.65f, 90.0f, true, true, -133.86f, 133.86f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Traced clockwise from (148.05, 142.63). The right half runs through (158.46,
                // 84.81), (126.06, 59.42) and (102.77, 77.42) down to (94.88, 115.6). The left
                // half mirrors it through (87.0, 77.42) and (63.71, 59.42), so the outline is
                // symmetric about x 94.88.
                moveTo(148.05f, 142.63f)
                curveToRelative(11.51f, -14.74f, 16.0f, -39.75f, 10.41f, -57.82f)
                curveToRelative(-4.1f, -13.14f, -16.05f, -26.66f, -32.4f, -25.39f)
                curveToRelative(-11.36f, 0.87f, -18.64f, 9.0f, -23.29f, 18.0f)
                curveToRelative(-4.24f, 8.22f, -7.0f, 28.5f, -7.89f, 38.18f)
                curveToRelative(0.06f, 0.66f, 0.11f, 1.28f, 0.16f, 1.85f)
                // Two short curves around this 0.31-wide flat edge make a narrow tip at y 117.45.
                // The tip runs from (95.04, 117.45) back to (94.73, 117.45), where the two
                // mirrored halves meet.
                horizontalLineToRelative(-0.31f)
                curveToRelative(0.0f, -0.57f, 0.09f, -1.19f, 0.15f, -1.85f)
                curveToRelative(-0.86f, -9.68f, -3.64f, -30.0f, -7.88f, -38.18f)
                curveToRelative(-4.66f, -9.0f, -11.93f, -17.12f, -23.29f, -18.0f)
                curveTo(47.36f, 58.15f, 35.41f, 71.67f, 31.3f, 84.81f)
                curveToRelative(-5.64f, 18.07f, -1.09f, 43.08f, 10.41f, 57.82f)
                curveToRelative(7.17f, 9.18f, 17.25f, 15.62f, 28.73f, 19.93f)
                // The two shallow arcs pass through the lowest point, (94.88, 165.34), and end at
                // (119.33, 162.56). That point mirrors (70.44, 162.56) on the left.
                arcToRelative(101.0f, 101.0f, 0.0f, false, false, 24.44f, 2.78f)
                arcToRelative(101.12f, 101.12f, 0.0f, false, false, 24.45f, -2.78f)
                curveTo(130.81f, 158.25f, 140.88f, 151.81f, 148.05f, 142.63f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Outer edge first, clockwise from (165.79, 97.29) over the top to (27.0, 118.91)
                // and down to (44.31, 145.29). The inner edge then goes back up through (31.79,
                // 83.0) and (64.19, 58.45). The left end (44.31) and right end (145.44) average to
                // 94.875, the shared axis.
                moveTo(165.79f, 97.29f)
                arcToRelative(67.13f, 67.13f, 0.0f, false, false, -0.69f, -7.83f)
                curveToRelative(-3.53f, -23.58f, -17.84f, -46.11f, -38.8f, -53.92f)
                curveTo(116.87f, 32.0f, 106.39f, 29.14f, 95.37f, 29.0f)
                // The top of the outline is a flat edge one unit wide, from x 95.37 to 94.37 at y
                // 29.0.
                horizontalLineToRelative(-1.0f)
                curveToRelative(-11.0f, 0.16f, -21.5f, 3.05f, -30.93f, 6.56f)
                curveToRelative(-21.0f, 7.81f, -35.27f, 30.34f, -38.8f, 53.92f)
                arcTo(65.72f, 65.72f, 0.0f, false, false, 27.0f, 118.91f)
                curveToRelative(0.06f, 0.21f, 0.14f, 0.41f, 0.2f, 0.62f)
                arcToRelative(59.43f, 59.43f, 0.0f, false, false, 5.73f, 12.54f)
                arcToRelative(53.0f, 53.0f, 0.0f, false, false, 11.38f, 13.22f)
                lineToRelative(0.0f, 0.0f)
                curveTo(52.76f, 143.61f, 58.0f, 138.0f, 59.0f, 135.77f)
                curveTo(73.29f, 105.23f, 26.15f, 100.43f, 31.79f, 83.0f)
                curveToRelative(4.1f, -12.71f, 16.05f, -25.77f, 32.4f, -24.55f)
                curveToRelative(11.36f, 0.84f, 18.64f, 8.66f, 23.29f, 17.39f)
                arcTo(24.2f, 24.2f, 0.0f, false, true, 90.76f, 85.0f)
                curveToRelative(0.52f, 5.61f, -1.59f, 11.08f, -3.52f, 16.19f)
                curveToRelative(-1.73f, 4.57f, -4.0f, 8.86f, -5.35f, 13.4f)
                // A reflective curve mirrors the previous second control point through the current
                // point, so the joins stay smooth without a repeated control point. This one ends
                // at (82.52, 128.04).
                reflectiveCurveToRelative(-1.56f, 9.35f, 0.63f, 13.45f)
                reflectiveCurveToRelative(7.24f, 7.0f, 12.1f, 6.16f)
                // These two tiny curves meet the axis at (94.88, 132.49) and step back down to
                // (95.15, 134.2). This makes a small notch between the mirrored lower ends at
                // (94.62, 134.2) and (95.15, 134.2).
                curveToRelative(0.1f, -0.57f, 0.18f, -1.14f, 0.26f, -1.71f)
                curveToRelative(0.09f, 0.57f, 0.17f, 1.14f, 0.27f, 1.71f)
                curveToRelative(4.86f, 0.88f, 9.93f, -2.12f, 12.09f, -6.16f)
                reflectiveCurveToRelative(1.94f, -9.0f, 0.64f, -13.45f)
                reflectiveCurveToRelative(-3.63f, -8.83f, -5.35f, -13.4f)
                curveTo(100.6f, 96.09f, 98.49f, 90.62f, 99.0f, 85.0f)
                curveToRelative(0.35f, -3.79f, 2.07f, -6.94f, 3.27f, -9.21f)
                curveToRelative(4.66f, -8.73f, 11.94f, -16.55f, 23.29f, -17.39f)
                curveTo(141.92f, 57.19f, 153.88f, 70.25f, 158.0f, 83.0f)
                // Starts the right-hand counterpart of the curve ending at (59.0, 135.77). It ends
                // at (130.78, 135.81), then the next curve reaches (145.44, 145.29) before the
                // outer edge climbs back.
                curveToRelative(5.64f, 17.47f, -41.5f, 22.27f, -27.22f, 52.81f)
                curveToRelative(1.0f, 2.23f, 6.25f, 7.84f, 14.66f, 9.48f)
                lineToRelative(0.0f, 0.0f)
                arcToRelative(53.07f, 53.07f, 0.0f, false, false, 11.39f, -13.22f)
                arcToRelative(59.41f, 59.41f, 0.0f, false, false, 5.72f, -12.54f)
                curveToRelative(0.07f, -0.21f, 0.15f, -0.41f, 0.21f, -0.62f)
                arcTo(65.25f, 65.25f, 0.0f, false, false, 165.79f, 97.29f)
                close()
            }
            // This ellipse and the next one use the same fill colour and the same radii. They
            // differ only in where they start, so one is the other shifted 66.23 units left.
            path(
                fill = SolidColor(Color(0xFFFFE388)),
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(97.49f, 90.11f)
                // Starts at (97.49, 90.11) and ends 61.02 to the right, so the centre is (128.0,
                // 90.11). The horizontal radius is 30.51 and the vertical radius is 31.5. The
                // second arc returns to the start to complete the ellipse.
                arcToRelative(30.51f, 31.5f, 0.0f, true, false, 61.02f, 0.0f)
                arcToRelative(30.51f, 31.5f, 0.0f, true, false, -61.02f, 0.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFE388)),
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Centre at 31.26 plus 30.51, which is x 61.77, at the same height as the first
                // ellipse.
                moveTo(31.26f, 90.11f)
                arcToRelative(30.51f, 31.5f, 0.0f, true, false, 61.02f, 0.0f)
                arcToRelative(30.51f, 31.5f, 0.0f, true, false, -61.02f, 0.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // A closed rounded shape from x 74.38 to 115.38 and y 85.45 to 135.77. After the
                // first curve, each reflective curve takes its first control point from the
                // previous curve. That gives four smooth quarters that are symmetric about x
                // 94.88.
                moveTo(115.38f, 106.56f)
                curveToRelative(0.0f, 10.69f, -9.17f, 29.21f, -20.5f, 29.21f)
                reflectiveCurveToRelative(-20.5f, -18.52f, -20.5f, -29.21f)
                reflectiveCurveToRelative(9.18f, -21.11f, 20.5f, -21.11f)
                reflectiveCurveTo(115.38f, 95.87f, 115.38f, 106.56f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFFA81D)),
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Starts at (94.88, 108.77) and comes down the left side to (80.75, 158.06). It
                // then crosses three arcs through (84.96, 157.69), (95.37, 166.0) and (105.81,
                // 157.66), and climbs back up to close at the start.
                moveTo(94.88f, 108.77f)
                curveToRelative(-16.39f, 0.0f, -26.0f, -21.07f, -23.53f, 13.18f)
                curveToRelative(0.82f, 11.52f, 1.45f, 20.35f, 9.4f, 36.11f)
                arcToRelative(10.78f, 10.78f, 0.0f, false, true, 4.21f, -0.37f)
                // These arcs use sweep true. The next path traces nearly the same points with
                // sweep false in the opposite direction, so the two fills share this edge.
                arcTo(12.87f, 12.87f, 0.0f, false, true, 95.37f, 166.0f)
                arcToRelative(12.93f, 12.93f, 0.0f, false, true, 10.44f, -8.34f)
                arcToRelative(10.51f, 10.51f, 0.0f, false, true, 3.27f, 0.15f)
                curveToRelative(6.06f, -13.72f, 8.52f, -24.45f, 9.34f, -35.89f)
                curveTo(120.86f, 87.7f, 111.28f, 108.77f, 94.88f, 108.77f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Goes from (105.81, 157.69) through (95.37, 166.0) to (85.0, 157.69). It then
                // drops to a low point near (95.13, 179.06) and (95.63, 179.06) and returns along
                // a mirrored curve to (109.12, 157.85).
                moveTo(105.81f, 157.69f)
                arcTo(12.93f, 12.93f, 0.0f, false, false, 95.37f, 166.0f)
                arcTo(12.87f, 12.87f, 0.0f, false, false, 85.0f, 157.69f)
                arcToRelative(10.78f, 10.78f, 0.0f, false, false, -4.21f, 0.37f)
                curveToRelative(1.51f, 5.09f, 11.62f, 17.68f, 14.34f, 21.0f)
                curveToRelative(0.09f, 0.11f, 0.39f, 0.06f, 0.5f, 0.0f)
                curveToRelative(3.21f, -2.92f, 12.0f, -16.0f, 13.49f, -21.21f)
                arcTo(10.51f, 10.51f, 0.0f, false, false, 105.81f, 157.69f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Moving 8 units left of (60.72, 108.31) and making two large-arc half turns of
                // radius 8 draws a full circle around that point. The circle is not closed, but a
                // filled path still closes itself.
                moveTo(60.72f, 108.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Starts 4.63 units left of the circle centre above, at (56.09, 108.31). Short
                // arcs then trace a small curved shape inside that circle, ending with a
                // reflective curve back to the start.
                moveTo(56.09f, 108.31f)
                lineToRelative(-0.18f, -0.35f)
                arcToRelative(2.82f, 2.82f, 0.0f, false, true, -0.22f, -1.0f)
                arcToRelative(3.65f, 3.65f, 0.0f, false, true, 0.24f, -1.47f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.39f, -0.76f)
                arcToRelative(5.0f, 5.0f, 0.0f, false, true, 0.55f, -0.69f)
                arcToRelative(4.63f, 4.63f, 0.0f, false, true, 0.69f, -0.55f)
                arcToRelative(3.83f, 3.83f, 0.0f, false, true, 0.75f, -0.39f)
                arcToRelative(4.87f, 4.87f, 0.0f, false, true, 0.77f, -0.2f)
                arcToRelative(2.8f, 2.8f, 0.0f, false, true, 0.7f, 0.0f)
                arcToRelative(2.08f, 2.08f, 0.0f, false, true, 0.58f, 0.08f)
                arcToRelative(1.81f, 1.81f, 0.0f, false, true, 0.43f, 0.14f)
                arcToRelative(3.15f, 3.15f, 0.0f, false, true, 0.36f, 0.18f)
                lineToRelative(-0.33f, 0.22f)
                curveToRelative(-0.2f, 0.11f, -0.47f, 0.3f, -0.76f, 0.49f)
                // A single arc moves (-3.26, 3.25). The matching path further down splits this
                // into (-1.78, 1.48) and (-1.48, 1.77), which add up to the same offset.
                arcToRelative(12.8f, 12.8f, 0.0f, false, false, -3.26f, 3.25f)
                curveToRelative(-0.19f, 0.3f, -0.37f, 0.53f, -0.49f, 0.76f)
                reflectiveCurveTo(56.09f, 108.31f, 56.09f, 108.31f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // The same radius-8 circle as the earlier one, centred 67.41 units further right
                // at (128.13, 108.31).
                moveTo(128.13f, 108.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Starts at 128.13 minus 4.63, which is the same offset from its circle as the
                // earlier highlight. The first step here is a small arc where the earlier one used
                // a straight line of the same offset (-0.18, -0.35).
                moveTo(123.5f, 108.31f)
                arcToRelative(3.49f, 3.49f, 0.0f, false, true, -0.18f, -0.35f)
                arcToRelative(2.82f, 2.82f, 0.0f, false, true, -0.22f, -1.0f)
                arcToRelative(3.48f, 3.48f, 0.0f, false, true, 0.24f, -1.47f)
                arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.39f, -0.76f)
                arcToRelative(4.38f, 4.38f, 0.0f, false, true, 0.55f, -0.69f)
                arcToRelative(4.63f, 4.63f, 0.0f, false, true, 0.69f, -0.55f)
                arcToRelative(3.83f, 3.83f, 0.0f, false, true, 0.75f, -0.39f)
                arcToRelative(4.87f, 4.87f, 0.0f, false, true, 0.77f, -0.2f)
                arcToRelative(2.78f, 2.78f, 0.0f, false, true, 0.7f, 0.0f)
                arcToRelative(2.08f, 2.08f, 0.0f, false, true, 0.58f, 0.08f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, true, 0.43f, 0.14f)
                arcToRelative(2.46f, 2.46f, 0.0f, false, true, 0.35f, 0.18f)
                lineToRelative(-0.32f, 0.22f)
                curveToRelative(-0.2f, 0.11f, -0.47f, 0.3f, -0.76f, 0.49f)
                arcToRelative(13.3f, 13.3f, 0.0f, false, false, -1.78f, 1.48f)
                arcToRelative(13.89f, 13.89f, 0.0f, false, false, -1.48f, 1.77f)
                curveToRelative(-0.19f, 0.3f, -0.37f, 0.53f, -0.49f, 0.76f)
                reflectiveCurveTo(123.5f, 108.31f, 123.5f, 108.31f)
                close()
            }
        }.build()
        // The field was assigned on the line just above, and nothing in this file clears it, so
        // the assertion holds here.
        return av12Cache!!
    }
