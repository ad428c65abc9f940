/*
 * Builds, on first read, a Compose vector image exposed as an extension property on CuteAvatars,
 * then returns the same instance on every later read. The image is a blue circular backdrop, a
 * white and teal figure, dark round eyes with white highlights, a dark-and-orange centre shape,
 * two yellow side patches and three teal shapes along the top. The getter checks a file-private
 * cache and runs ImageVector.Builder only when the cache is empty. The builder adds fourteen
 * filled paths in order, then stores and returns the result. Paths paint in the order they are
 * added, so each later path covers earlier ones where they overlap, and reordering the blocks
 * changes the picture.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built vector once the getter has run, and null means not built yet. Only the getter
 * below writes it, so after the first read, reads return this instance instead of rebuilding
 * fourteen paths.
 */
private var _Av11: ImageVector? = null

public val CuteAvatars.Av11: ImageVector
    get() {
        // When the cache is filled, return it at once and skip the whole builder block.
        _Av11?.let { return it }

        // The default size equals the viewport size, so at natural size one viewport unit is one
        // dp, and any rescale moves every coordinate below alike. The 189.3 by 212.54 frame is
        // taller than wide.
        val vector = ImageVector.Builder(
            name = "Av11",
            defaultWidth = 189.3.dp,
            defaultHeight = 212.54.dp,
            viewportWidth = 189.3f,
            viewportHeight = 212.54f
        ).apply {
            // Path 1 (background circle)
            path(
                fill = SolidColor(Color(0xFF489ED3)),
            ) {
                // Draws a full circle as two half-circle arcs. It starts at the centre
                // (94.65,117.89), steps to (27.72,184.82), then arcs by (133.86,-133.86) to
                // (161.58,50.96). That chord is 133.86·√2 ≈ 189.3, twice the 94.65 radius, so the
                // two points are ends of a diameter and the second arc closes the ring. The circle
                // spans x 0–189.3 and y 23.24–212.54, touching both sides and the bottom of the
                // viewport.
                moveTo(94.65f, 117.89f)
                moveToRelative(-66.93f, 66.93f)
                // The 90 rotation has no visible effect because both radii are equal.
                arcToRelative(94.65f, 94.65f, 90f,true,true, 133.86f, -133.86f)
                arcToRelative(94.65f, 94.65f, 90f,true,true, -133.86f, 133.86f)
            }
            // Path 2 (white fill)
            path(
                fill = SolidColor(Color.White),
            ) {
                // The outline runs from the right side around and back to this exact start point,
                // so close() spans no gap.
                moveTo(149.66f, 167.6f)
                curveToRelative(10.31f, -16.46f, 12.18f, -42.64f, 5f, -60.34f)
                curveTo(149.72f, 95f, 137.79f, 82.85f, 123f, 84f)
                curveToRelative(-10.3f, 0.77f, -16.79f, 8f, -21f, 16.32f)
                // This curve ends at (94.65,138), on the circle's centre x.
                curveTo(98.1f, 108f, 95.49f, 128f, 94.65f, 138f)
                // These three steps go to (94.8,139.94), across to (94.5,139.94) and back to
                // (94.65,138), adding a point 0.3 wide and 1.94 deep before the left half starts.
                curveToRelative(0.06f, 0.7f, 0.11f, 1.35f, 0.15f, 1.94f)
                horizontalLineToRelative(-0.3f)
                curveToRelative(0f, -0.59f, 0.09f, -1.24f, 0.15f, -1.94f)
                // The left half follows, with offsets roughly mirroring the right half's curves.
                curveToRelative(-0.84f, -10f, -3.44f, -30f, -7.36f, -37.71f)
                curveTo(83.1f, 92f, 76.61f, 84.74f, 66.3f, 84f)
                curveToRelative(-14.78f, -1.12f, -26.71f, 11f, -31.68f, 23.29f)
                curveToRelative(-7.16f, 17.7f, -5.28f, 43.88f, 5f, 60.34f)
                curveToRelative(6.69f, 10.66f, 16.86f, 18.34f, 28.86f, 23.56f)
                arcToRelative(94.43f, 94.43f, 0f,false,false, 26.15f, 3.43f)
                arcToRelative(94.5f, 94.5f, 0f,false,false, 26.16f, -3.43f)
                curveTo(132.81f, 185.94f, 143f, 178.26f, 149.66f, 167.6f)
                close()
            }
            // Path 3
            path(
                fill = SolidColor(Color(0xFF82D9DB)),
            ) {
                moveTo(163.6f, 121.7f)
                arcToRelative(75.55f, 75.55f, 0f,false,false, -1.51f, -8f)
                curveToRelative(-5.67f, -22.86f, -20.44f, -43.22f, -39.4f, -50f)
                curveToRelative(-8.63f, -3.07f, -18.13f, -5.56f, -28f, -5.56f)
                reflectiveCurveToRelative(-19.4f, 2.49f, -28f, 5.56f)
                curveToRelative(-19f, 6.74f, -33.73f, 27.1f, -39.39f, 50f)
                arcToRelative(73.72f, 73.72f, 0f,false,false, -1f, 31.05f)
                curveToRelative(0f, 0.23f, 0.1f, 0.46f, 0.14f, 0.69f)
                arcToRelative(65.61f, 65.61f, 0f,false,false, 4.4f, 14.2f)
                curveTo(37.84f, 175.5f, 51f, 186.11f, 68.5f, 191.16f)
                curveToRelative(-12f, -5.22f, -22.17f, -12.9f, -28.86f, -23.56f)
                curveToRelative(-10.3f, -16.46f, -12.18f, -42.64f, -5f, -60.34f)
                curveTo(39.59f, 95f, 51.52f, 82.85f, 66.3f, 84f)
                curveToRelative(10.31f, 0.77f, 16.8f, 8f, 21f, 16.32f)
                arcToRelative(23.86f, 23.86f, 0f,false,true, 3f, 9f)
                curveToRelative(0.46f, 5.61f, -1.6f, 11.18f, -3.53f, 16.47f)
                curveToRelative(-1.75f, 4.8f, -4.08f, 9.38f, -5.48f, 14.29f)
                reflectiveCurveToRelative(-1.79f, 10.35f, 0.33f, 15f)
                reflectiveCurveToRelative(7.29f, 8.13f, 12.29f, 7.1f)
                // This step and the next go up 5.63 and back down 5.63, forming a spike 1.53 wide
                // at the middle of the lower edge.
                curveToRelative(0.28f, -1.88f, 0.52f, -3.76f, 0.76f, -5.63f)
                curveToRelative(0.24f, 1.87f, 0.49f, 3.75f, 0.77f, 5.63f)
                curveToRelative(5f, 1f, 10.15f, -2.46f, 12.28f, -7.1f)
                reflectiveCurveToRelative(1.74f, -10.08f, 0.34f, -15f)
                reflectiveCurveToRelative(-3.74f, -9.49f, -5.48f, -14.29f)
                curveToRelative(-1.93f, -5.29f, -4f, -10.86f, -3.54f, -16.47f)
                arcToRelative(23.86f, 23.86f, 0f,false,true, 3f, -9f)
                curveTo(106.21f, 92f, 112.7f, 84.74f, 123f, 84f)
                curveToRelative(14.79f, -1.12f, 26.72f, 11f, 31.68f, 23.29f)
                curveToRelative(7.16f, 17.7f, 5.29f, 43.88f, -5f, 60.34f)
                curveToRelative(-6.68f, 10.66f, -16.85f, 18.34f, -28.85f, 23.56f)
                curveToRelative(17.54f, -5f, 30.65f, -15.66f, 37.7f, -31.49f)
                arcToRelative(65.06f, 65.06f, 0f,false,false, 4.4f, -14.2f)
                curveToRelative(0.05f, -0.23f, 0.1f, -0.46f, 0.14f, -0.69f)
                arcTo(73.48f, 73.48f, 0f,false,false, 163.6f, 121.7f)
                close()
            }
            // Path 4
            path(
                fill = SolidColor(Color(0xFF35190E)),
            ) {
                // The dark shape spans x 77–112.34 and y 121.61–176.61. Each reflective step
                // mirrors the previous second control point, so it needs only one control point of
                // its own.
                moveTo(112.34f, 144.68f)
                curveToRelative(0f, 11.68f, -7.92f, 31.93f, -17.69f, 31.93f)
                reflectiveCurveTo(77f, 156.36f, 77f, 144.68f)
                reflectiveCurveToRelative(7.92f, -23.07f, 17.69f, -23.07f)
                reflectiveCurveTo(112.34f, 133f, 112.34f, 144.68f)
                close()
            }
            // Path 5
            path(
                fill = SolidColor(Color(0xFFFFA81D)),
            ) {
                // The orange shape has the same x range and is painted over the dark one. Its top
                // reaches 134.74 (151.46 − 16.72), so a dark band from 121.61 to 134.74 stays
                // visible above it. Its bottom edge crosses from (101.79,173.79) to
                // (87.51,173.79), above the dark shape's lowest point at 176.61.
                moveTo(112.34f, 151.46f)
                curveToRelative(0f, 6.46f, -5.64f, 15.6f, -10.55f, 22.33f)
                arcToRelative(8.84f, 8.84f, 0f,false,true, -14.28f, 0f)
                curveTo(82.6f, 167.06f, 77f, 157.92f, 77f, 151.46f)
                curveToRelative(0f, -11.44f, 7.92f, -16.72f, 17.69f, -16.72f)
                reflectiveCurveTo(112.34f, 140f, 112.34f, 151.46f)
                close()
            }
            // Path 6 (left eye)
            path(
                fill = SolidColor(Color(0xFF35190E)),
            ) {
                // Draws a radius-8 circle around (60.72,137.56) as two half arcs between x 52.72
                // and 68.72. A filled path is closed implicitly, so no close() is needed.
                moveTo(60.72f, 137.56f)
                moveToRelative(-8f, 0f)
                arcToRelative(8f, 8f, 0f,true,true, 16f, 0f)
                arcToRelative(8f, 8f, 0f,true,true, -16f, 0f)
            }
            // Path 7 (left eye shine)
            path(
                fill = SolidColor(Color.White),
            ) {
                // The highlight starts 4.63 left of the eye centre (60.72 − 56.09). The right
                // highlight starts the same distance from 128.13, so both highlights sit at the
                // same spot within their eyes. Small arcs with the sweep flag set carry the
                // outline up and around before the curves lead back.
                moveTo(56.09f, 137.56f)
                lineToRelative(-0.18f, -0.35f)
                arcToRelative(2.7f, 2.7f, 0f,false,true, -0.21f, -1f)
                arcToRelative(3.49f, 3.49f, 0f,false,true, 0.23f, -1.47f)
                arcToRelative(3.83f, 3.83f, 0f,false,true, 0.39f, -0.75f)
                arcToRelative(4.07f, 4.07f, 0f,false,true, 0.55f, -0.69f)
                arcToRelative(3.63f, 3.63f, 0f,false,true, 0.69f, -0.55f)
                arcToRelative(3.87f, 3.87f, 0f,false,true, 0.75f, -0.4f)
                arcToRelative(3.93f, 3.93f, 0f,false,true, 0.77f, -0.19f)
                arcToRelative(2.82f, 2.82f, 0f,false,true, 0.7f, 0f)
                arcToRelative(2.54f, 2.54f, 0f,false,true, 0.58f, 0.08f)
                arcToRelative(1.81f, 1.81f, 0f,false,true, 0.43f, 0.14f)
                arcToRelative(3.15f, 3.15f, 0f,false,true, 0.36f, 0.18f)
                lineToRelative(-0.33f, 0.22f)
                curveToRelative(-0.2f, 0.12f, -0.47f, 0.3f, -0.76f, 0.5f)
                arcToRelative(13.07f, 13.07f, 0f,false,false, -1.78f, 1.47f)
                arcToRelative(13.3f, 13.3f, 0f,false,false, -1.48f, 1.78f)
                arcToRelative(8.56f, 8.56f, 0f,false,false, -0.49f, 0.76f)
                curveTo(56.18f, 137.44f, 56.09f, 137.56f, 56.09f, 137.56f)
                close()
            }
            // Path 8 (right eye)
            path(
                fill = SolidColor(Color(0xFF35190E)),
            ) {
                // This is the same radius-8 circle, centred 67.41 to the right of the left eye.
                moveTo(128.13f, 137.56f)
                moveToRelative(-8f, 0f)
                arcToRelative(8f, 8f, 0f,true,true, 16f, 0f)
                arcToRelative(8f, 8f, 0f,true,true, -16f, 0f)
            }
            // Path 9 (right eye shine)
            path(
                fill = SolidColor(Color.White),
            ) {
                moveTo(123.5f, 137.56f)
                // Where the left highlight uses a straight step, this one uses a tiny arc to the
                // same offset (-0.18,-0.35).
                arcToRelative(3.49f, 3.49f, 0f,false,true, -0.18f, -0.35f)
                arcToRelative(2.88f, 2.88f, 0f,false,true, -0.22f, -1f)
                arcToRelative(3.51f, 3.51f, 0f,false,true, 0.24f, -1.47f)
                arcToRelative(3.83f, 3.83f, 0f,false,true, 0.39f, -0.75f)
                arcToRelative(3.93f, 3.93f, 0f,false,true, 1.24f, -1.24f)
                arcToRelative(3.87f, 3.87f, 0f,false,true, 0.75f, -0.4f)
                arcToRelative(3.93f, 3.93f, 0f,false,true, 0.77f, -0.19f)
                arcToRelative(2.8f, 2.8f, 0f,false,true, 0.7f, 0f)
                arcToRelative(2.54f, 2.54f, 0f,false,true, 0.58f, 0.08f)
                arcToRelative(2f, 2f, 0f,false,true, 0.43f, 0.14f)
                arcToRelative(2.46f, 2.46f, 0f,false,true, 0.35f, 0.18f)
                lineToRelative(-0.32f, 0.22f)
                curveToRelative(-0.2f, 0.12f, -0.47f, 0.3f, -0.76f, 0.5f)
                arcToRelative(12.49f, 12.49f, 0f,false,false, -1.78f, 1.47f)
                arcToRelative(13.3f, 13.3f, 0f,false,false, -1.48f, 1.78f)
                arcToRelative(8.56f, 8.56f, 0f,false,false, -0.49f, 0.76f)
                curveTo(123.59f, 137.44f, 123.5f, 137.56f, 123.5f, 137.56f)
                close()
            }
            // Path 10
            path(
                fill = SolidColor(Color(0xFFFFE388)),
            ) {
                // The yellow patch on the left follows the lower-left curve of the figure. Its
                // closing arcTo returns absolutely to the start (45.16,152.39).
                moveTo(45.16f, 152.39f)
                curveToRelative(-1.41f, -5.12f, -2.2f, -10.53f, -4.89f, -15.11f)
                reflectiveCurveToRelative(-8.05f, -8.19f, -13.18f, -6.79f)
                arcToRelative(8.82f, 8.82f, 0f,false,false, -3f, 1.52f)
                arcToRelative(73.81f, 73.81f, 0f,false,false, 1.19f, 12.77f)
                curveToRelative(0f, 0.23f, 0.1f, 0.46f, 0.14f, 0.69f)
                arcToRelative(65.61f, 65.61f, 0f,false,false, 4.4f, 14.2f)
                curveTo(36.84f, 175.5f, 50f, 186.11f, 67.5f, 191.16f)
                arcToRelative(87.84f, 87.84f, 0f,false,false, 17.68f, 3.09f)
                arcTo(62.57f, 62.57f, 0f,false,true, 45.16f, 152.39f)
                close()
            }
            // Path 11
            path(
                fill = SolidColor(Color(0xFFFFE388)),
            ) {
                moveTo(144.27f, 152.39f)
                curveToRelative(1.42f, -5.12f, 2.21f, -10.53f, 4.9f, -15.11f)
                reflectiveCurveToRelative(8f, -8.19f, 13.17f, -6.79f)
                arcToRelative(8.73f, 8.73f, 0f,false,true, 3f, 1.52f)
                arcToRelative(73.81f, 73.81f, 0f,false,true, -1.19f, 12.77f)
                curveToRelative(0f, 0.23f, -0.09f, 0.46f, -0.14f, 0.69f)
                arcToRelative(65.61f, 65.61f, 0f,false,true, -4.4f, 14.2f)
                curveToRelative(-7f, 15.83f, -20.16f, 26.44f, -37.7f, 31.49f)
                arcToRelative(88.07f, 88.07f, 0f,false,true, -17.69f, 3.09f)
                arcTo(62.55f, 62.55f, 0f,false,false, 144.27f, 152.39f)
                close()
            }
            // Path 12
            path(
                fill = SolidColor(Color(0xFF82D9DB)),
            ) {
                moveTo(84.1f, 16.66f)
                curveToRelative(-1.33f, -4.43f, -2.82f, -9.57f, -0.16f, -13.36f)
                curveTo(86.37f, -0.17f, 91.56f, -0.8f, 95.44f, 0.93f)
                reflectiveCurveToRelative(6.66f, 5.24f, 8.88f, 8.86f)
                arcToRelative(60.76f, 60.76f, 0f,false,true, 5.08f, 52.26f)
                curveTo(104.57f, 75f, 88.07f, 87.21f, 88.56f, 65.8f)
                curveTo(89f, 48.82f, 89.08f, 33.17f, 84.1f, 16.66f)
                close()
            }
            // Path 13
            path(
                fill = SolidColor(Color(0xFF82D9DB)),
            ) {
                // This teal shape ends with an absolute arcTo back to its start at (57.72,39.59).
                moveTo(57.72f, 39.59f)
                curveToRelative(-2.44f, -1.94f, -5.24f, -4.12f, -5.44f, -7.23f)
                reflectiveCurveToRelative(2.48f, -5.77f, 5.47f, -6.5f)
                reflectiveCurveToRelative(6.14f, 0.1f, 9f, 1.27f)
                arcToRelative(38.26f, 38.26f, 0f,false,true, 23.1f, 32.78f)
                curveToRelative(0.18f, 3.7f, -0.24f, 11.31f, -3.48f, 14f)
                curveToRelative(-5.71f, 4.68f, -5.48f, -1.62f, -7.83f, -7f)
                arcTo(71.58f, 71.58f, 0f,false,false, 57.72f, 39.59f)
                close()
            }
            // Path 14
            path(
                fill = SolidColor(Color(0xFF82D9DB)),
            ) {
                // The smallest teal shape ends with an absolute curveTo back to its start, so
                // close() joins no gap.
                moveTo(46.21f, 59.05f)
                curveToRelative(-2.26f, -0.23f, -5.17f, -0.79f, -5.5f, -3f)
                curveToRelative(-0.29f, -2f, 1.94f, -3.47f, 3.91f, -4.06f)
                arcToRelative(22.26f, 22.26f, 0f,false,true, 21.05f, 4.9f)
                curveToRelative(3.78f, 3.5f, 6.93f, 9.11f, 6.55f, 14.31f)
                curveTo(63.51f, 69.62f, 56.78f, 60.1f, 46.21f, 59.05f)
                close()
            }
        }.build()

        // The vector is stored before returning, so every later read takes the early return at the
        // top of the getter.
        _Av11 = vector
        return vector
    }
