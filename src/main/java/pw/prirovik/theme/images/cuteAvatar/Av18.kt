/*
 * Lazily builds a Compose ImageVector on the first read of the CuteAvatars.Av18 extension
 * property, then keeps it in a file-private variable so later reads get the same object. The
 * getter first checks that cache. On a miss it creates a builder whose dp size equals its
 * viewport, appends filled paths in order and stores the result before returning it. Each path is
 * painted over the ones added before it, so the order of the builder.path calls decides what
 * covers what. Most of the shapes come in left/right pairs that mirror each other about x =
 * 118.165, half the viewport width.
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
 * Stays null until the getter finishes its first build. Nothing in this file resets it, so the
 * same ImageVector is returned from then on.
 */
private var cachedAv18: ImageVector? = null

/**
 * The property has no backing field, so this getter runs on every read of CuteAvatars.Av18 and
 * relies on cachedAv18 to avoid rebuilding.
 */
public val CuteAvatars.Av18: ImageVector
    get() {
        // Returning the stored instance here skips all the path construction below; the cache is
        // only written on the last line of the getter.
        cachedAv18?.let {
            return it
        }
        // Width and height in dp match the viewport numbers, so one path unit draws as one dp at
        // default size. The first circle's radius of 94.65 gives a diameter of 189.3, exactly the
        // viewport height.
        val builder = ImageVector.Builder(
            name = "Av18",
            defaultWidth = 236.33f.dp,
            defaultHeight = 189.3f.dp,
            viewportWidth = 236.33f,
            viewportHeight = 189.3f,
        )
        builder.path(
            fill = SolidColor(Color(0xFFFFD16C)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Starts at the circle's centre (118.17, 94.65); 118.17 is about half of 236.33, so
            // the circle is centred horizontally.
            moveTo(118.17f, 94.65f)
            // Moves to a point on the circle down and to the left of the centre: 66.93 × √2 ≈
            // 94.65, the radius.
            moveToRelative(-66.93f, 66.93f)
            // A single arc whose start and end points are the same draws nothing, so the circle is
            // drawn as two arcs through the diametrically opposite point (+133.86, −133.86 = 2 ×
            // 66.93). The 90° rotation has no effect because both radii are equal.
            arcToRelative(94.65f, 94.65f, 90.0f, true, true, 133.86f, -133.86f)
            arcToRelative(94.65f, 94.65f, 90.0f, true, true, -133.86f, 133.86f)
        }
        builder.path(
            fill = SolidColor(Color(0xFFFF7171)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Mirrors the shape at 116 about the vertical centre line: 67.86 + 168.47 = 236.33.
            // The relative control offsets there are the same numbers with their x signs flipped.
            moveTo(67.86f, 154.89f)
            curveToRelative(0.59f, 5.31f, 5.0f, 10.59f, 10.34f, 10.07f)
            curveToRelative(5.83f, -0.57f, 8.88f, -7.06f, 10.79f, -12.6f)
            curveToRelative(2.76f, -8.0f, 5.0f, -19.43f, -6.0f, -18.31f)
            // Ends exactly on the start point (67.86, 154.89), so the following close() adds no
            // visible segment.
            curveTo(72.9f, 135.08f, 66.83f, 145.49f, 67.86f, 154.89f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFFFF7171)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Pairs with the shape at 99: 49.52 + 186.81 = 236.33. Mirroring reverses the winding,
            // which is why the arcs here use sweep false and the arcs there use sweep true.
            moveTo(49.52f, 135.73f)
            arcTo(14.56f, 14.56f, 0.0f, false, false, 48.0f, 144.6f)
            arcToRelative(8.35f, 8.35f, 0.0f, false, false, 5.62f, 6.62f)
            curveToRelative(4.0f, 1.09f, 8.0f, -1.67f, 10.78f, -4.77f)
            curveToRelative(3.46f, -3.9f, 13.0f, -18.86f, 6.53f, -23.39f)
            // The first control point is the reflection of the previous curve's second control
            // point, which keeps the join between the two curves smooth.
            reflectiveCurveTo(51.91f, 130.8f, 49.52f, 135.73f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFFFF7171)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Mirror partner of the shape at 132 (38.32 + 198.0 ≈ 236.33).
            moveTo(38.32f, 115.8f)
            curveToRelative(-0.18f, 2.34f, 1.55f, 4.49f, 3.65f, 5.55f)
            arcToRelative(17.9f, 17.9f, 0.0f, false, false, 6.85f, 1.42f)
            curveToRelative(6.29f, 0.46f, 27.68f, -1.0f, 16.77f, -11.0f)
            curveTo(61.0f, 107.6f, 39.0f, 107.12f, 38.32f, 115.8f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFFFF7171)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            moveTo(186.81f, 135.73f)
            arcToRelative(14.49f, 14.49f, 0.0f, false, true, 1.57f, 8.87f)
            arcToRelative(8.35f, 8.35f, 0.0f, false, true, -5.62f, 6.62f)
            curveToRelative(-4.0f, 1.09f, -8.0f, -1.67f, -10.78f, -4.77f)
            curveToRelative(-3.46f, -3.9f, -13.0f, -18.86f, -6.53f, -23.39f)
            reflectiveCurveTo(184.42f, 130.8f, 186.81f, 135.73f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFFFF7171)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            moveTo(168.47f, 154.89f)
            curveToRelative(-0.59f, 5.31f, -5.0f, 10.59f, -10.34f, 10.07f)
            curveToRelative(-5.83f, -0.57f, -8.87f, -7.06f, -10.79f, -12.6f)
            curveToRelative(-2.76f, -8.0f, -5.0f, -19.43f, 6.0f, -18.31f)
            curveTo(163.43f, 135.08f, 169.51f, 145.49f, 168.47f, 154.89f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFFFF7171)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            moveTo(198.0f, 115.8f)
            curveToRelative(0.17f, 2.34f, -1.56f, 4.49f, -3.65f, 5.55f)
            arcToRelative(18.0f, 18.0f, 0.0f, false, true, -6.86f, 1.42f)
            curveToRelative(-6.29f, 0.46f, -27.68f, -1.0f, -16.76f, -11.0f)
            curveTo(175.35f, 107.6f, 197.37f, 107.12f, 198.0f, 115.8f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFFFF7171)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Traced endpoints: (200.43, 90.32) → (234.92, 75.81) → (234.52, 68.25) → (207.88,
            // 53.68) → (174.53, 65.55), then an absolute curve back to the start.
            moveTo(200.43f, 90.32f)
            curveToRelative(12.47f, 1.39f, 26.45f, -4.71f, 34.49f, -14.51f)
            curveToRelative(2.0f, -2.48f, 1.85f, -5.73f, -0.4f, -7.56f)
            curveToRelative(-7.8f, -6.3f, -16.3f, -12.07f, -26.64f, -14.57f)
            curveToRelative(-10.79f, -2.61f, -31.55f, -1.59f, -33.35f, 11.87f)
            curveTo(172.89f, 77.76f, 188.87f, 89.0f, 200.43f, 90.32f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFFFF7171)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Mirror partner of the shape at 199 (194.19 + 42.14 = 236.33). Here the first two
            // arcs bend with sweep false, and there with sweep true.
            moveTo(194.19f, 37.7f)
            arcToRelative(3.6f, 3.6f, 0.0f, false, false, -4.38f, -4.58f)
            arcToRelative(42.69f, 42.69f, 0.0f, false, false, -9.66f, 3.71f)
            curveToRelative(-8.86f, 4.87f, -19.0f, 30.74f, -1.44f, 28.58f)
            curveToRelative(5.07f, -0.62f, 8.75f, -7.92f, 10.65f, -11.81f)
            curveTo(190.36f, 51.56f, 192.31f, 43.51f, 194.19f, 37.7f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFFFF7171)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            moveTo(35.91f, 90.32f)
            // Uses absolute coordinates where the mirrored shape at 148 uses relative ones. The
            // endpoints still match: 236.33 − 234.92 = 1.41 ≈ 1.42, and 236.33 − 174.53 = 61.8 ≈
            // 61.81 at 186.
            curveTo(23.44f, 91.71f, 9.45f, 85.61f, 1.42f, 75.81f)
            curveToRelative(-2.0f, -2.48f, -1.86f, -5.73f, 0.39f, -7.56f)
            curveToRelative(7.8f, -6.3f, 16.3f, -12.07f, 26.64f, -14.57f)
            curveTo(39.24f, 51.07f, 60.0f, 52.09f, 61.81f, 65.55f)
            curveTo(63.44f, 77.76f, 47.46f, 89.0f, 35.91f, 90.32f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFFFF7171)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            moveTo(42.14f, 37.7f)
            arcToRelative(3.6f, 3.6f, 0.0f, false, true, 4.38f, -4.58f)
            arcToRelative(42.51f, 42.51f, 0.0f, false, true, 9.66f, 3.71f)
            curveToRelative(8.86f, 4.87f, 19.0f, 30.74f, 1.44f, 28.58f)
            curveTo(52.55f, 64.79f, 48.87f, 57.49f, 47.0f, 53.6f)
            curveTo(46.0f, 51.56f, 44.0f, 43.51f, 42.14f, 37.7f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFFFFC0C0)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Encloses the band between two curves: from (118.17, 125.19) out to (52.92, 97.56),
            // down through (118.17, 146.0), over to (183.41, 97.52) and back. It is added before
            // the path at 223, whose lower edge runs along this band's upper edge.
            moveTo(118.17f, 125.19f)
            curveToRelative(-28.9f, 0.0f, -53.8f, -7.89f, -65.25f, -27.63f)
            curveTo(53.0f, 132.92f, 82.18f, 146.0f, 118.17f, 146.0f)
            // Relative endpoint: 118.17 + 65.24 = 183.41 and 146.0 − 48.48 = 97.52.
            reflectiveCurveToRelative(65.15f, -13.12f, 65.24f, -48.48f)
            curveTo(172.0f, 117.3f, 147.06f, 125.19f, 118.17f, 125.19f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFFFF7171)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Shares its starting point and first curve with the band at 216, so the two fills
            // meet without a gap along that edge.
            moveTo(118.17f, 125.19f)
            curveToRelative(28.89f, 0.0f, 53.79f, -7.89f, 65.24f, -27.63f)
            // An absolute move to y = 97.4 that nudges the edge up from 97.56 (125.19 − 27.63)
            // before the arc begins.
            verticalLineTo(97.4f)
            arcToRelative(63.06f, 63.06f, 0.0f, false, false, -5.69f, -26.23f)
            // Reaches the top of the dome at (177.72 − 59.55, 71.17 − 34.27) = (118.17, 36.9),
            // directly above the start point.
            curveToRelative(-10.19f, -22.4f, -33.0f, -34.27f, -59.55f, -34.27f)
            // An absolute end at x = 58.61 mirrors the previous end at x = 177.72 about 118.17 (2
            // × 118.17 − 177.72 ≈ 58.62). The reflected control point keeps the top of the dome
            // smooth.
            reflectiveCurveTo(68.8f, 48.77f, 58.61f, 71.17f)
            arcTo(63.06f, 63.06f, 0.0f, false, false, 52.92f, 97.4f)
            // Steps back down to 97.56, the same height where the band's left corner sits, so the
            // closing curve returns to (118.17, 125.19).
            verticalLineToRelative(0.16f)
            curveTo(64.37f, 117.3f, 89.27f, 125.19f, 118.17f, 125.19f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFF35190E)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Draws a radius-8 circle centred at (84.46, 99.61) by the same two-arc method as the
            // first circle: move to the leftmost point 76.46, arc to 92.46, then arc back.
            moveTo(84.46f, 99.61f)
            moveToRelative(-8.0f, 0.0f)
            arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
            arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
        }
        builder.path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Begins 4.63 left of the dark circle's centre and walks around it in small clockwise
            // arcs. The later arcs at 281 and 324 use sweep false, which bends that part of the
            // outline the other way.
            moveTo(79.83f, 99.61f)
            arcToRelative(3.49f, 3.49f, 0.0f, false, true, -0.18f, -0.35f)
            arcToRelative(2.63f, 2.63f, 0.0f, false, true, -0.22f, -1.0f)
            arcToRelative(3.58f, 3.58f, 0.0f, false, true, 0.23f, -1.46f)
            arcToRelative(5.0f, 5.0f, 0.0f, false, true, 0.39f, -0.76f)
            arcToRelative(5.2f, 5.2f, 0.0f, false, true, 0.55f, -0.69f)
            arcToRelative(5.0f, 5.0f, 0.0f, false, true, 0.69f, -0.55f)
            arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.76f, -0.39f)
            arcToRelative(3.24f, 3.24f, 0.0f, false, true, 0.77f, -0.2f)
            arcToRelative(2.8f, 2.8f, 0.0f, false, true, 0.7f, 0.0f)
            arcToRelative(2.54f, 2.54f, 0.0f, false, true, 0.58f, 0.08f)
            arcToRelative(2.0f, 2.0f, 0.0f, false, true, 0.43f, 0.14f)
            lineToRelative(0.35f, 0.18f)
            arcToRelative(2.79f, 2.79f, 0.0f, false, true, -0.32f, 0.22f)
            curveToRelative(-0.21f, 0.12f, -0.47f, 0.3f, -0.76f, 0.5f)
            arcToRelative(12.39f, 12.39f, 0.0f, false, false, -3.26f, 3.25f)
            curveToRelative(-0.19f, 0.29f, -0.37f, 0.53f, -0.49f, 0.76f)
            // Both points equal the start, so the outline returns exactly to (79.83, 99.61) before
            // close().
            reflectiveCurveTo(79.83f, 99.61f, 79.83f, 99.61f)
            close()
        }
        builder.path(
            fill = SolidColor(Color(0xFF35190E)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Centre 151.87 mirrors 84.46 (84.46 + 151.87 = 236.33), giving a matching circle on
            // the right.
            moveTo(151.87f, 99.61f)
            moveToRelative(-8.0f, 0.0f)
            arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
            arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
        }
        builder.path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = DefaultFillType,
        ) {
            // Starts at 151.87 − 4.63, the same offset as at 266. This highlight is therefore
            // shifted, not mirrored, and sits on the left side of its circle just like the other
            // one.
            moveTo(147.24f, 99.61f)
            arcToRelative(3.49f, 3.49f, 0.0f, false, true, -0.18f, -0.35f)
            arcToRelative(2.46f, 2.46f, 0.0f, false, true, -0.22f, -1.0f)
            arcToRelative(3.58f, 3.58f, 0.0f, false, true, 0.23f, -1.46f)
            arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.39f, -0.76f)
            arcToRelative(5.2f, 5.2f, 0.0f, false, true, 0.55f, -0.69f)
            arcToRelative(5.0f, 5.0f, 0.0f, false, true, 0.69f, -0.55f)
            arcToRelative(4.21f, 4.21f, 0.0f, false, true, 0.76f, -0.39f)
            arcToRelative(3.13f, 3.13f, 0.0f, false, true, 0.77f, -0.2f)
            arcToRelative(2.8f, 2.8f, 0.0f, false, true, 0.7f, 0.0f)
            arcToRelative(2.54f, 2.54f, 0.0f, false, true, 0.58f, 0.08f)
            arcToRelative(2.0f, 2.0f, 0.0f, false, true, 0.43f, 0.14f)
            lineToRelative(0.35f, 0.18f)
            arcToRelative(2.79f, 2.79f, 0.0f, false, true, -0.32f, 0.22f)
            curveToRelative(-0.21f, 0.12f, -0.48f, 0.3f, -0.77f, 0.5f)
            arcToRelative(13.78f, 13.78f, 0.0f, false, false, -1.77f, 1.47f)
            arcTo(13.17f, 13.17f, 0.0f, false, false, 148.0f, 98.52f)
            curveToRelative(-0.19f, 0.29f, -0.38f, 0.53f, -0.5f, 0.76f)
            // The absolute arc ends on the start point (147.24, 99.61), closing the outline
            // without a straight segment.
            arcTo(3.49f, 3.49f, 0.0f, false, true, 147.24f, 99.61f)
            close()
        }
        // also() stores the freshly built vector in the cache and still returns it, so the first
        // read and every later read hand out the same instance.
        return builder.build().also { cachedAv18 = it }
    }
