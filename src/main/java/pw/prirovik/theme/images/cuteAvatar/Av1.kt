/*
 * Builds the CuteAvatars.Av1 image as an ImageVector and caches it, so the Builder runs only on
 * the first read. The getter returns the cached value if there is one. Otherwise it creates a
 * Builder with a 187.85 square viewport and adds filled and stroked paths in order, then builds
 * and stores the result. Later paths paint over earlier ones, so the order of the path blocks sets
 * what is on top. That order runs: a full-viewport circle, a large rounded shape, two pairs of
 * side lobes, a large dark shape, two dark circles with white highlights, two round-capped
 * strokes, a small filled shape and six thin lines.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built vector. It is null until the first read of Av1 and is only ever assigned
 * non-null values afterwards.
 */
private var _Av1: ImageVector? = null

/**
 * Each read after the first returns the same ImageVector instance, so its path data is not
 * rebuilt.
 */
val CuteAvatars.Av1: ImageVector
    get() {
        if (_Av1 != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after the
            // null check. It cannot throw here, since the value was just seen as non-null and is
            // never set back to null.
            return _Av1!!
        }
        // The default size in dp equals the viewport size, so one path unit maps to 1 dp at the
        // natural size. Drawing at any other size scales all coordinates by the same factor.
        _Av1 = Builder(
            name = "Av1",
            defaultWidth = 187.85.dp,
            defaultHeight = 187.85.dp,
            viewportWidth = 187.85f,
            viewportHeight = 187.85f
        ).apply {
            // This is the first path, so it is the bottom layer. It has a fill and stroke = null,
            // so the stroke width, cap, join and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFFFFD16C)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This draws a circle of radius 93.93 centred on (93.93, 93.93), which fills the
                // viewport. The move of (-66.42, 66.42) lands on the circle, since 66.42 × √2 ≈
                // 93.93. The first arc runs to the opposite point (160.35, 27.51) and the second
                // runs back. Two half arcs are needed because one arc cannot end where it starts.
                // The 90° rotation changes nothing because both radii are equal.
                moveTo(93.93f, 93.93f)
                moveToRelative(-66.42f, 66.42f)
                arcToRelative(93.93f, 93.93f, 90.0f, true, true, 132.84f, -132.84f)
                arcToRelative(93.93f, 93.93f, 90.0f, true, true, -132.84f, 132.84f)
            }
            path(
                fill = SolidColor(Color(0xFFEDE4F7)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(162.76f, 104.8f)
                // The reflective commands mirror the previous control point. This keeps the
                // outline smooth through the points (93.76, 166.14), (24.76, 104.8) and (92.38,
                // 66.36) before it returns to (162.76, 104.8).
                curveToRelative(0.0f, 33.87f, -22.11f, 61.34f, -69.0f, 61.34f)
                reflectiveCurveToRelative(-69.0f, -27.47f, -69.0f, -61.34f)
                reflectiveCurveToRelative(23.0f, -38.44f, 67.62f, -38.44f)
                reflectiveCurveTo(162.76f, 70.93f, 162.76f, 104.8f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF686A9D)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Here a reflectiveCurveTo follows a moveTo rather than a curve. In that case its
                // first control point is the current point (28.12, 87.0) itself.
                moveTo(28.12f, 87.0f)
                reflectiveCurveTo(11.2f, 48.06f, 19.8f, 31.0f)
                reflectiveCurveTo(70.0f, 53.46f, 70.0f, 53.46f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFBC5B2)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This lighter lobe sits inside the darker one just drawn. It has to come after
                // that lobe to stay visible.
                moveTo(32.44f, 78.29f)
                reflectiveCurveTo(21.9f, 45.0f, 32.44f, 43.47f)
                reflectiveCurveToRelative(27.18f, 11.0f, 27.18f, 11.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF686A9D)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // These points mirror the left outer lobe about x = 93.3. For example, 28.12 +
                // 158.48 = 186.6 and 70.0 + 116.6 = 186.6.
                moveTo(158.48f, 87.0f)
                reflectiveCurveTo(175.4f, 48.06f, 166.8f, 31.0f)
                reflectiveCurveToRelative(-50.2f, 22.42f, -50.2f, 22.42f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFFBC5B2)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // These points mirror the left inner lobe about x ≈ 93.3, since 32.44 + 154.17 =
                // 186.61.
                moveTo(154.17f, 78.29f)
                reflectiveCurveToRelative(10.54f, -33.31f, 0.0f, -34.82f)
                reflectiveCurveToRelative(-27.19f, 11.0f, -27.19f, 11.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF686A9D)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The outline starts at (26, 121), rises to a peak near (93.71, 74.09) and runs
                // out to (161.41, 121.41). The absolute curveTo then brings it back to its start.
                // It is drawn after the large rounded shape, so it covers that shape's upper part.
                moveTo(26.0f, 121.0f)
                reflectiveCurveToRelative(22.51f, 4.62f, 45.81f, -13.12f)
                curveToRelative(16.46f, -12.54f, 21.9f, -33.79f, 21.9f, -33.79f)
                reflectiveCurveToRelative(0.0f, 14.42f, 21.93f, 33.79f)
                curveToRelative(21.43f, 19.0f, 45.77f, 13.52f, 45.77f, 13.52f)
                reflectiveCurveToRelative(16.69f, -78.0f, -67.66f, -78.0f)
                curveTo(9.69f, 43.47f, 26.0f, 121.0f, 26.0f, 121.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This uses the same two-arc circle method with radius 7.98 around (59.83,
                // 111.07). The path moves left by the radius, arcs across the 15.96-unit diameter
                // and then arcs back.
                moveTo(59.83f, 111.07f)
                moveToRelative(-7.98f, 0.0f)
                arcToRelative(7.98f, 7.98f, 0.0f, true, true, 15.96f, 0.0f)
                arcToRelative(7.98f, 7.98f, 0.0f, true, true, -15.96f, 0.0f)
            }
            path(
                fill = SolidColor(Color.White),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // The arc from (55.21, 111.07) to (60.21, 106.07) has a chord of about 7.07. That
                // fits within the 7.6 diameter, so radius 3.8 is used as given and not enlarged.
                // The curve and the two small arcs then close the highlight back to its start.
                moveTo(55.21f, 111.07f)
                arcToRelative(3.8f, 3.8f, 0.0f, false, true, 5.0f, -5.0f)
                curveToRelative(-0.66f, 0.42f, -1.17f, 0.75f, -1.63f, 1.11f)
                arcToRelative(14.52f, 14.52f, 0.0f, false, false, -1.23f, 1.07f)
                arcToRelative(13.11f, 13.11f, 0.0f, false, false, -1.07f, 1.23f)
                curveTo(56.0f, 109.9f, 55.63f, 110.41f, 55.21f, 111.07f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF35190E)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This circle uses the same construction with its centre shifted right by 67.25,
                // to (127.08, 111.07).
                moveTo(127.08f, 111.07f)
                moveToRelative(-7.98f, 0.0f)
                arcToRelative(7.98f, 7.98f, 0.0f, true, true, 15.96f, 0.0f)
                arcToRelative(7.98f, 7.98f, 0.0f, true, true, -15.96f, 0.0f)
            }
            path(
                fill = SolidColor(Color.White),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This is the earlier highlight moved by the same 67.25 in x, so it stays in the
                // same spot on the second circle.
                moveTo(122.46f, 111.07f)
                arcToRelative(3.8f, 3.8f, 0.0f, false, true, 5.0f, -5.0f)
                curveToRelative(-0.66f, 0.42f, -1.17f, 0.75f, -1.63f, 1.11f)
                arcToRelative(14.52f, 14.52f, 0.0f, false, false, -1.23f, 1.07f)
                arcToRelative(13.11f, 13.11f, 0.0f, false, false, -1.07f, 1.23f)
                curveTo(123.21f, 109.9f, 122.88f, 110.41f, 122.46f, 111.07f)
                close()
            }
            // The path is stroked rather than filled, with round caps and joins at width 3. It
            // runs straight down 10 units from (92.5, 125) and then curves out to (80.26, 139).
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF998271)),
                strokeLineWidth = 3.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(92.5f, 125.0f)
                curveToRelative(0.44f, 0.89f, 0.0f, 10.0f, 0.0f, 10.0f)
                reflectiveCurveToRelative(-3.19f, 7.19f, -12.24f, 4.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF998271)),
                strokeLineWidth = 3.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This stroke starts 1.5 units to the right and bends the other way, ending at
                // (106.25, 139).
                moveTo(94.0f, 125.0f)
                curveToRelative(-0.44f, 0.89f, 0.0f, 10.0f, 0.0f, 10.0f)
                reflectiveCurveToRelative(3.2f, 7.19f, 12.25f, 4.0f)
            }
            // This filled shape spans y ≈ 123.3 to 132.16. It is drawn after the two strokes, so
            // it covers their top ends at y = 125.
            path(
                fill = SolidColor(Color(0xFFEEA085)),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(85.0f, 125.49f)
                lineToRelative(7.91f, 6.67f)
                lineToRelative(8.32f, -6.67f)
                arcToRelative(2.06f, 2.06f, 0.0f, false, false, 0.0f, -2.17f)
                curveToRelative(-0.7f, -1.15f, -15.25f, -1.71f, -16.23f, 0.0f)
                reflectiveCurveTo(85.0f, 125.49f, 85.0f, 125.49f)
                close()
            }
            // Six gray 1-unit lines follow, three reaching left from x ≈ 78–82 and three reaching
            // right from x ≈ 106–110.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF555555)),
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(79.52f, 126.8f)
                lineTo(64.98f, 126.22f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF555555)),
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(81.52f, 131.61f)
                lineTo(55.36f, 131.61f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF555555)),
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(77.78f, 135.09f)
                lineTo(62.5f, 139.16f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF555555)),
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(110.14f, 134.81f)
                lineTo(124.02f, 138.88f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF555555)),
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(106.27f, 131.33f)
                lineTo(130.68f, 131.33f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF555555)),
                strokeLineWidth = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(108.14f, 126.52f)
                lineTo(121.71f, 125.94f)
            }
        }.build()
        // This runs right after the assignment above, so the cached value is non-null and the same
        // instance is returned on every later read.
        return _Av1!!
    }
