/*
 * Builds one vector image from 12 filled paths on a 187.7-unit square canvas and exposes it as an
 * extension property on CuteAvatars. The getter builds the ImageVector on the first read, stores
 * it in the file-private _Av9, and returns that same instance on every later read. Paths are
 * painted in the order they are added, so each covers the ones before it. The canvas-filling
 * circle goes first, then two mirrored pairs of shapes, a large central outline, a lower region
 * and a small outline drawn over it, and last two dark circles, each topped by a small white
 * shape.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * An extension property on the CuteAvatars object, read as CuteAvatars.Av9; because an extension
 * property cannot hold state, the cache lives in the top-level _Av9.
 */
val CuteAvatars.Av9: ImageVector
    get() {
        // Once the image is built, the same instance is returned without rebuilding. The !! is
        // needed because _Av9 is a mutable top-level var, which Kotlin will not smart-cast after a
        // null check.
        if (_Av9 != null) {
            return _Av9!!
        }
        // The default size equals the viewport (187.7 dp for 187.7 units), so at default size one
        // path unit maps to one dp, and all coordinates below lie in the 0 to 187.7 range.
        _Av9 = Builder(name = "Av9", defaultWidth = 187.7.dp, defaultHeight =
                187.7.dp, viewportWidth = 187.7f, viewportHeight = 187.7f).apply {
            // Every path here has stroke = null, so the stroke width, cap, join and miter
            // arguments have no visible effect and only the fill is painted.
            path(fill = SolidColor(Color(0xFFD6EE91)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                // Draws a full circle: start at the centre (93.85, 93.85) and shift left by the
                // radius to (0, 93.85). Two large-arc halves of radius 93.85 then run to (187.7,
                // 93.85) and back, so the circle touches all four viewport edges.
                moveTo(93.85f, 93.85f)
                moveToRelative(-93.85f, 0.0f)
                arcToRelative(93.85f, 93.85f, 0.0f, true, true, 187.7f, 0.0f)
                arcToRelative(93.85f, 93.85f, 0.0f, true, true, -187.7f, 0.0f)
            }
            path(fill = SolidColor(Color(0xFFFFC5B1)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                moveTo(39.61f, 60.74f)
                // No curve comes before this one, so the reflected first control point is just the
                // current point (39.61, 60.74); each later reflective segment mirrors the previous
                // segment's second control point.
                reflectiveCurveToRelative(-3.13f, -15.84f, 1.0f, -22.1f)
                reflectiveCurveToRelative(7.51f, -9.0f, 10.0f, -9.0f)
                reflectiveCurveToRelative(1.87f, 6.46f, 1.87f, 11.0f)
                reflectiveCurveToRelative(-2.91f, 13.34f, -2.91f, 13.34f)
                close()
            }
            path(fill = SolidColor(Color(0xFFD7864F)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                moveTo(49.62f, 54.07f)
                // From (49.62, 54.07) this relative line ends at (60.73, 45.21). The right-hand
                // copy uses the absolute point (127.1, 45.56), and 60.73 + 127.1 = 187.83, the
                // same sum as 49.62 + 138.22, so the two shapes mirror about x ≈ 93.9.
                lineToRelative(11.11f, -8.86f)
                // An absolute arc to (61.93, 35.0) sits among relative commands; the next relative
                // arc then ends at (54.76, 29.0).
                arcTo(14.14f, 14.14f, 0.0f, false, false, 61.93f, 35.0f)
                arcToRelative(7.6f, 7.6f, 0.0f, false, false, -7.17f, -6.0f)
                curveToRelative(-4.1f, -0.14f, -5.14f, 0.67f, -5.14f, 0.67f)
                reflectiveCurveToRelative(4.37f, -0.66f, 3.0f, 9.26f)
                // The last control point equals the endpoint, which is also the start point, so
                // close() adds no visible segment.
                curveTo(51.58f, 46.24f, 49.62f, 54.07f, 49.62f, 54.07f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFC5B1)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                // Mirror of the shape that starts at (39.61, 60.74): the x offsets change sign,
                // and 39.61 + 148.22 = 187.83, close to the viewport width.
                moveTo(148.22f, 61.09f)
                reflectiveCurveToRelative(3.13f, -15.84f, -1.0f, -22.09f)
                reflectiveCurveToRelative(-7.5f, -9.0f, -10.0f, -9.0f)
                reflectiveCurveToRelative(-1.88f, 6.46f, -1.88f, 11.0f)
                reflectiveCurveToRelative(2.92f, 13.34f, 2.92f, 13.34f)
                close()
            }
            path(fill = SolidColor(Color(0xFFD7864F)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                moveTo(138.22f, 54.42f)
                lineTo(127.1f, 45.56f)
                // The sweep flags are true here, where the left-hand copy uses false, because a
                // horizontal mirror reverses the direction of each arc.
                arcToRelative(14.14f, 14.14f, 0.0f, false, true, -1.19f, -10.22f)
                arcToRelative(7.6f, 7.6f, 0.0f, false, true, 7.17f, -6.0f)
                curveToRelative(4.09f, -0.13f, 5.14f, 0.68f, 5.14f, 0.68f)
                reflectiveCurveToRelative(-4.38f, -0.67f, -3.0f, 9.26f)
                curveTo(136.25f, 46.6f, 138.22f, 54.42f, 138.22f, 54.42f)
                close()
            }
            path(fill = SolidColor(Color(0xFFD7864F)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                moveTo(163.0f, 97.43f)
                // A closed loop through four points. This curve ends at (94.0, 157.24), since
                // 97.43 + 59.81 = 157.24, and the reflective curves then reach (25.0, 97.43),
                // (94.0, 37.61) and back to (163.0, 97.43), spanning about 138 by 120 units.
                curveToRelative(4.58f, 40.0f, -30.89f, 59.81f, -69.0f, 59.81f)
                reflectiveCurveTo(20.0f, 137.45f, 25.0f, 97.43f)
                reflectiveCurveTo(55.91f, 37.61f, 94.0f, 37.61f)
                reflectiveCurveTo(158.41f, 57.41f, 163.0f, 97.43f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFEF9F2)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                // Painted after the large outline, so this region covers the outline's lower part
                // wherever the two overlap.
                moveTo(94.52f, 158.63f)
                curveToRelative(23.55f, -1.63f, 31.79f, -3.79f, 46.52f, -10.48f)
                reflectiveCurveToRelative(20.79f, -14.13f, 22.08f, -19.61f)
                curveToRelative(1.65f, -6.94f, 2.8f, -14.34f, -13.61f, -18.95f)
                curveToRelative(-13.62f, -3.83f, -33.35f, 20.0f, -55.24f, 21.49f)
                curveTo(73.92f, 132.47f, 40.1f, 93.62f, 25.9f, 116.4f)
                reflectiveCurveTo(69.4f, 160.36f, 94.52f, 158.63f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFCBF9E)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                // A single closed outline, roughly x 79 to 106 and y 123 to 141, painted over the
                // two previous shapes.
                moveTo(81.24f, 137.0f)
                curveToRelative(1.52f, -0.05f, 2.87f, 1.61f, 6.31f, 0.26f)
                reflectiveCurveToRelative(4.36f, -2.63f, 4.46f, -4.53f)
                curveToRelative(0.21f, -3.85f, -8.79f, -6.1f, -7.0f, -9.64f)
                curveToRelative(1.6f, -3.12f, 8.93f, 5.83f, 8.93f, 5.83f)
                reflectiveCurveToRelative(5.8f, -7.27f, 7.74f, -6.1f)
                curveToRelative(3.55f, 2.14f, -5.94f, 6.83f, -5.94f, 9.44f)
                curveToRelative(0.0f, 4.07f, 4.0f, 5.46f, 5.52f, 5.49f)
                arcToRelative(31.48f, 31.48f, 0.0f, false, false, 6.47f, -0.49f)
                curveToRelative(1.06f, -0.22f, 1.0f, 1.25f, 0.2f, 2.29f)
                reflectiveCurveToRelative(-3.07f, 1.2f, -6.3f, 1.2f)
                reflectiveCurveToRelative(-4.22f, -0.47f, -5.68f, -1.51f)
                reflectiveCurveToRelative(-2.0f, -3.75f, -2.0f, -3.75f)
                arcToRelative(4.83f, 4.83f, 0.0f, false, true, -1.85f, 3.23f)
                curveToRelative(-1.56f, 0.94f, -3.33f, 2.71f, -7.19f, 2.29f)
                reflectiveCurveToRelative(-4.32f, -0.68f, -4.74f, -1.82f)
                reflectiveCurveTo(79.73f, 137.0f, 81.24f, 137.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF35190E)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                // A filled circle of radius 7.97 centred at (60.15, 104.99), built in the same way
                // as the background circle.
                moveTo(60.15f, 104.99f)
                moveToRelative(-7.97f, 0.0f)
                arcToRelative(7.97f, 7.97f, 0.0f, true, true, 15.94f, 0.0f)
                arcToRelative(7.97f, 7.97f, 0.0f, true, true, -15.94f, 0.0f)
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                // This point lies 4.61 units left of the dark circle's centre, so the white shape
                // sits inside the circle and is drawn on top of it. The arc's chord from (55.54,
                // 105.0) to (60.54, 100.0) is about 7.07, under the 7.6 diameter for radius 3.8,
                // so the radius is used unscaled.
                moveTo(55.54f, 105.0f)
                arcToRelative(3.8f, 3.8f, 0.0f, false, true, 5.0f, -5.0f)
                curveToRelative(-0.66f, 0.43f, -1.17f, 0.76f, -1.63f, 1.11f)
                arcToRelative(11.73f, 11.73f, 0.0f, false, false, -1.22f, 1.08f)
                arcToRelative(10.79f, 10.79f, 0.0f, false, false, -1.08f, 1.22f)
                curveTo(56.29f, 103.82f, 56.0f, 104.33f, 55.54f, 105.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFF35190E)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                // The same circle moved right by 67.11 units (127.26 − 60.15); its white shape
                // below is moved by the same 67.11.
                moveTo(127.26f, 104.99f)
                moveToRelative(-7.97f, 0.0f)
                arcToRelative(7.97f, 7.97f, 0.0f, true, true, 15.94f, 0.0f)
                arcToRelative(7.97f, 7.97f, 0.0f, true, true, -15.94f, 0.0f)
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter =
                    4.0f, pathFillType = DefaultFillType) {
                moveTo(122.65f, 105.0f)
                arcToRelative(3.8f, 3.8f, 0.0f, false, true, 5.0f, -5.0f)
                curveToRelative(-0.65f, 0.43f, -1.16f, 0.76f, -1.62f, 1.11f)
                // One arc of radius 12.52 takes the place of the two arcs of radii 11.73 and 10.79
                // used in the left copy, so the two white shapes are not exact translations of
                // each other.
                arcToRelative(12.52f, 12.52f, 0.0f, false, false, -2.3f, 2.3f)
                curveTo(123.4f, 103.82f, 123.07f, 104.33f, 122.65f, 105.0f)
                close()
            }
        }
        .build()
        // The value is non-null here because the built image was just assigned.
        return _Av9!!
    }

/**
 * A file-private cache for Av9; it stays null until the first read of the property builds the
 * image.
 */
private var _Av9: ImageVector? = null
