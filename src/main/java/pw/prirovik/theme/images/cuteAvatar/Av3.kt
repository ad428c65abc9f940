/*
 * Builds a 189.3 by 189.3 dp vector image and returns it from the Av3 extension property. The
 * first read builds it and stores it in a private file-level cache, and every later read returns
 * that same instance. The builder adds fourteen filled paths in paint order, so each later path
 * covers the ones before it. The first path is a background disc filling the whole viewport. Most
 * of the rest come in left and right pairs placed about the vertical centre line x = 94.65, whose
 * relative moves differ mainly in the sign of x.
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
 * Holds the built image once the getter has run; null means nothing has been built yet. Only the
 * getter below assigns it, and nothing in this file sets it back to null.
 */
private var _Av3: ImageVector? = null

public val CuteAvatars.Av3: ImageVector
    get() {
        // Takes the cached image when there is one; the !! is still needed because Kotlin cannot
        // smart-cast a mutable top-level var after a null check.
        if (_Av3 != null) {
            return _Av3!!
        }
        // The viewport matches the default size, so one path unit is one dp, and changing only the
        // dp size would scale every coordinate below uniformly.
        _Av3 = ImageVector.Builder(name = "Av3", defaultWidth = 189.3.dp, defaultHeight = 189.3.dp,
                viewportWidth = 189.3f, viewportHeight = 189.3f).apply {
            // stroke = null here and in every later path, so only the solid fills are drawn and
            // the stroke width, cap, join and miter values have no visible effect.
            path(fill = SolidColor(Color(0xFF489ED3)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(94.65f, 94.65f)
                moveToRelative(-94.65f, 0.0f)
                // Circle idiom: start at the centre, step left by the radius to (0, 94.65), then
                // draw two large half-circle arcs to (189.3, 94.65) and back. Two arcs are used
                // because an arc whose end equals its start draws nothing.
                arcToRelative(94.65f, 94.65f, 0.0f, true, true, 189.3f, 0.0f)
                arcToRelative(94.65f, 94.65f, 0.0f, true, true, -189.3f, 0.0f)
            }
            path(fill = SolidColor(Color(0xFFC17474)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Traced end points: (33.86, 67.09), then the curve to (38.25, 33.49), the arc to
                // (46.25, 30.49) and the curve to (67.89, 57.87). close() then adds the straight
                // edge back to the start.
                moveTo(33.86f, 67.09f)
                curveToRelative(-0.82f, -10.69f, -0.55f, -22.0f, 4.39f, -33.6f)
                arcToRelative(5.62f, 5.62f, 0.0f, false, true, 8.0f, -3.0f)
                curveToRelative(10.05f, 6.0f, 16.7f, 15.65f, 21.64f, 27.38f)
                close()
            }
            path(fill = SolidColor(Color(0xFFC17474)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(155.7f, 67.09f)
                curveToRelative(0.82f, -10.69f, 0.56f, -22.0f, -4.38f, -33.6f)
                // Mirror of the previous shape: the relative x offsets change sign and the sweep
                // flag flips from true to false. Mirroring reverses the turning direction, so
                // without the flip the arc would bulge the wrong way.
                arcToRelative(5.63f, 5.63f, 0.0f,false, false, -8.0f, -3.0f)
                curveToRelative(-10.05f, 6.0f, -16.7f, 15.65f, -21.63f, 27.38f)
                close()
            }
            path(fill = SolidColor(Color(0xFFC17474)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(162.09f, 80.48f)
                curveTo(153.84f, 47.22f, 126.32f, 32.0f, 94.65f, 32.0f)
                // The reflected first control point is the previous curve's second control point
                // mirrored through the current point. For (126.32, 32.0) about (94.65, 32.0) that
                // gives (62.98, 32.0), which keeps the join at the top smooth.
                reflectiveCurveTo(35.46f, 47.22f, 27.22f, 80.48f)
                // Relative arc that ends at (27.22 − 1.0, 80.48 + 31.06) = (26.22, 111.54).
                arcToRelative(73.75f, 73.75f, 0.0f, false, false, -1.0f, 31.06f)
                curveToRelative(0.0f, 0.23f, 0.1f, 0.45f, 0.14f, 0.68f)
                curveToRelative(6.2f, 32.18f, 31.75f, 52.12f, 68.26f, 52.12f)
                reflectiveCurveToRelative(62.06f, -19.94f, 68.26f, -52.12f)
                curveToRelative(0.05f, -0.23f, 0.1f, -0.45f, 0.14f, -0.68f)
                // Absolute arc that ends exactly at the subpath start (162.09, 80.48), so close()
                // adds no visible edge.
                arcTo(73.59f, 73.59f,0.0f, false, false, 162.09f, 80.48f)
                close()
                // A second subpath in the same path, opened by moveTo after close(). It uses the
                // same fill colour and fill type as the outer contour. The next path, in a lighter
                // colour, retraces a similar outline with the same radii in the reverse sweep
                // direction and is painted over this one.
                moveTo(94.65f, 158.06f)
                curveToRelative(-34.74f, 0.0f, -63.46f, -21.2f, -68.23f, -48.77f)
                arcToRelative(51.77f, 51.77f, 0.0f, false, true, 2.3f, -13.89f)
                curveToRelative(0.38f, -1.2f, 0.81f, -2.38f, 1.28f, -3.55f)
                arcToRelative(43.08f, 43.08f, 0.0f, false, true, 4.52f, -8.36f)
                curveToRelative(0.5f, -0.71f, 1.0f, -1.4f, 1.55f, -2.08f)
                arcToRelative(41.28f, 41.28f, 0.0f, false, true, 3.53f, -3.84f)
                curveToRelative(0.95f, -0.91f, 1.95f, -1.78f, 3.0f, -2.59f)
                reflectiveCurveToRelative(2.12f, -1.59f, 3.23f, -2.31f)
                arcToRelative(40.48f, 40.48f, 0.0f, false, true, 12.11f, -5.28f)
                arcToRelative(36.94f, 36.94f, 0.0f, false, true, 3.91f, -0.75f)
                arcToRelative(34.84f, 34.84f, 0.0f, false, true, 4.0f, -0.32f)
                arcToRelative(34.1f, 34.1f, 0.0f, false, true, 5.33f, 0.3f)
                arcToRelative(28.47f, 28.47f, 0.0f, false, true, 3.86f, 0.81f)
                arcToRelative(30.64f, 30.64f, 0.0f, false, true, 5.48f, 2.13f)
                arcToRelative(31.45f, 31.45f, 0.0f, false, true, 3.37f, 2.0f)
                arcToRelative(32.48f, 32.48f, 0.0f, false, true, 3.08f, 2.35f)
                // These two 28.19-radius arcs step 7.74 right each, first +10.55 and then −10.55
                // in y. Together they form a notch symmetric about its middle point, which lies
                // 10.55 units lower (greater y) than its two ends.
                arcToRelative(28.19f, 28.19f, 0.0f, false, true, 7.74f, 10.55f)
                arcToRelative(28.19f, 28.19f, 0.0f, false, true, 7.74f, -10.55f)
                arcToRelative(32.48f, 32.48f, 0.0f, false, true, 3.08f, -2.35f)
                arcToRelative(31.65f, 31.65f, 0.0f, false, true, 8.86f, -4.09f)
                arcToRelative(27.85f, 27.85f, 0.0f, false, true, 3.86f, -0.81f)
                curveToRelative(14.19f, -2.0f, 28.74f, 5.57f, 36.59f, 16.87f)
                arcToRelative(41.65f, 41.65f, 0.0f, false, true, 2.94f, 4.91f)
                curveToRelative(0.36f, 0.71f, 0.7f, 1.42f, 1.0f, 2.14f)
                arcToRelative(46.47f, 46.47f, 0.0f, false, true, 2.36f, 6.68f)
                arcToRelative(49.6f, 49.6f, 0.0f, false, true, 1.18f, 5.54f)
                curveToRelative(0.19f, 1.25f, 0.34f, 2.51f, 0.44f, 3.77f)
                curveToRelative(0.08f, 0.92f, 0.12f, 1.84f, 0.15f, 2.76f)
                // Closes the subpath at its own start and mirrors the opening relative curve about
                // x = 94.65. The opening controls (59.91, 158.06) and (31.19, 136.86) reflect to
                // 94.65 + 34.74 = 129.39 and 94.65 + 63.46 = 158.11.
                curveTo(158.11f, 136.86f, 129.39f, 158.06f, 94.65f, 158.06f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFF9F3)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Starts 7 units lower than the subpath above (165.06 against 158.06). It runs the
                // outline in the opposite direction, so its arcs use sweep false where that
                // outline used true.
                moveTo(94.65f, 165.06f)
                curveToRelative(34.74f, 0.0f, 63.46f, -20.19f, 68.23f, -47.76f)
                curveToRelative(0.0f, -0.92f, -0.07f, -9.85f, -0.15f, -10.77f)
                curveToRelative(-0.1f, -1.26f, -0.25f, -2.52f, -0.44f, -3.77f)
                arcToRelative(49.6f, 49.6f, 0.0f, false, false, -1.18f, -5.54f)
                arcToRelative(44.75f, 44.75f, 0.0f, false, false, -3.39f, -8.82f)
                arcToRelative(41.65f, 41.65f, 0.0f, false, false, -2.94f, -4.91f)
                curveToRelative(-7.85f, -11.3f, -22.4f, -18.83f, -36.59f, -16.87f)
                arcToRelative(27.85f, 27.85f, 0.0f, false, false, -3.86f, 0.81f)
                arcToRelative(31.65f, 31.65f, 0.0f, false, false, -8.86f, 4.09f)
                arcToRelative(32.48f, 32.48f, 0.0f, false, false, -3.08f, 2.35f)
                arcToRelative(28.19f, 28.19f, 0.0f, false, false, -7.74f, 10.55f)
                arcToRelative(28.19f, 28.19f, 0.0f, false, false, -7.74f, -10.55f)
                arcToRelative(32.48f, 32.48f, 0.0f, false, false, -3.08f, -2.35f)
                arcToRelative(31.45f, 31.45f, 0.0f, false, false, -3.37f, -2.0f)
                // Absolute arc that pins the contour to (75.0, 67.43) partway through the run of
                // relative moves.
                arcTo(30.64f, 30.64f, 0.0f, false, false, 75.0f, 67.43f)
                arcToRelative(28.47f, 28.47f, 0.0f, false, false, -3.86f, -0.81f)
                arcToRelative(34.1f, 34.1f, 0.0f, false, false, -5.33f, -0.3f)
                arcToRelative(36.11f, 36.11f, 0.0f, false, false, -7.87f, 1.07f)
                arcToRelative(40.48f, 40.48f, 0.0f, false, false, -12.11f, 5.28f)
                arcToRelative(41.22f, 41.22f, 0.0f, false, false, -9.74f, 8.74f)
                curveToRelative(-0.54f, 0.68f, -1.0f, 1.37f, -1.55f, 2.08f)
                // Absolute arc to (30.0, 91.85); the remaining curves then reach the left side and
                // return to (94.65, 165.06).
                arcTo(43.08f, 43.08f, 0.0f, false, false, 30.0f, 91.85f)
                curveToRelative(-0.47f, 1.17f, -0.9f, 2.35f, -1.28f, 3.55f)
                curveToRelative(-1.41f, 4.48f, -2.15f, 17.18f, -2.3f, 21.9f)
                curveTo(31.19f, 144.87f, 59.91f, 165.06f, 94.65f, 165.06f)
                close()
            }
            path(fill = SolidColor(Color(0xFFF2DAC0)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Disc of radius 24 centred at (60.03, 102.64), spanning x 36.03 to 84.03. Its
                // partner in the next path sits at x = 129.28, so the two centres are 34.62 and
                // 34.63 units from the centre line.
                moveTo(60.03f, 102.64f)
                moveToRelative(-24.0f, 0.0f)
                arcToRelative(24.0f, 24.0f, 0.0f, true, true, 48.0f, 0.0f)
                arcToRelative(24.0f, 24.0f, 0.0f, true, true, -48.0f, 0.0f)
            }
            path(fill = SolidColor(Color(0xFFF2DAC0)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(129.28f, 102.64f)
                moveToRelative(-24.0f, 0.0f)
                arcToRelative(24.0f, 24.0f, 0.0f, true, true, 48.0f, 0.0f)
                arcToRelative(24.0f, 24.0f, 0.0f, true, true, -48.0f, 0.0f)
            }
            path(fill = SolidColor(Color(0xFF35190E)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Disc of radius 8 at (60.72, 104.31). It is painted after the radius-24 disc so
                // it lies on top of it, and its partner is at x = 128.13.
                moveTo(60.72f, 104.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Small closed shape painted over the radius-8 disc. It starts 4.63 left of that
                // disc's centre, arcs to (61.15, 99.31) and curves back to (56.09, 104.31). The
                // last curve already ends at the start, so close() only finishes the contour.
                moveTo(56.09f, 104.31f)
                arcToRelative(3.82f, 3.82f, 0.0f, false, true, 5.06f, -5.0f)
                curveToRelative(-0.66f, 0.42f, -1.18f, 0.75f, -1.64f, 1.11f)
                arcToRelative(14.52f, 14.52f, 0.0f, false, false, -1.23f, 1.07f)
                arcToRelative(12.0f, 12.0f, 0.0f, false, false, -1.08f, 1.24f)
                curveTo(56.84f, 103.14f, 56.51f, 103.65f, 56.09f, 104.31f)
                close()
            }
            path(fill = SolidColor(Color(0xFF35190E)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(128.13f, 104.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
            }
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Same shape placed on the right disc: 123.5 is again 4.63 left of its centre
                // 128.13, and only the radii differ by about a hundredth.
                moveTo(123.5f, 104.31f)
                arcToRelative(3.81f, 3.81f, 0.0f, false, true, 5.05f, -5.0f)
                curveToRelative(-0.65f, 0.42f, -1.17f, 0.75f, -1.63f, 1.11f)
                arcToRelative(13.11f, 13.11f, 0.0f, false, false, -1.23f, 1.07f)
                arcToRelative(12.0f, 12.0f, 0.0f, false, false, -1.08f, 1.24f)
                curveTo(124.25f, 103.14f, 123.92f, 103.65f, 123.5f, 104.31f)
                close()
            }
            path(fill = SolidColor(Color(0xFFFFD16C)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Traced end points: (106.08, 132.51) down to (94.65, 150.13), across to (83.23,
                // 132.51), up to (94.65, 119.13) and back. This gives a shape 22.85 wide, centred
                // near x = 94.65 and bounded by y 119.13 and 150.13.
                moveTo(106.08f, 132.51f)
                curveToRelative(0.0f, 7.39f, -5.12f, 17.62f, -11.43f, 17.62f)
                reflectiveCurveTo(83.23f, 139.9f, 83.23f, 132.51f)
                reflectiveCurveToRelative(5.11f, -13.38f, 11.42f, -13.38f)
                reflectiveCurveTo(106.08f, 125.12f, 106.08f, 132.51f)
                close()
            }
            path(fill = SolidColor(Color(0xFF8E4F4F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // Traced end points: the arc to (47.3, 76.73), then (29.48, 83.07), then (11.34,
                // 80.67) at the far left, then (35.65, 72.82) and (62.12, 61.26). The last curve
                // returns to the start (95.0, 84.58).
                moveTo(95.0f, 84.58f)
                arcTo(54.64f, 54.64f, 0.0f, false, false, 47.3f, 76.73f)
                curveToRelative(-6.0f, 1.89f, -11.69f, 4.83f, -17.82f, 6.34f)
                reflectiveCurveToRelative(-13.1f, 1.39f, -18.14f, -2.4f)
                curveToRelative(9.61f, 1.43f, 16.0f, -2.89f, 24.31f, -7.85f)
                reflectiveCurveToRelative(16.81f, -10.6f, 26.47f, -11.56f)
                curveTo(76.7f, 59.8f, 92.6f, 70.14f, 95.0f, 84.58f)
                close()
            }
            path(fill = SolidColor(Color(0xFF8E4F4F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                moveTo(94.27f, 84.58f)
                // Mirrors the left shape from a start 0.73 units to its left. The sweep flag is
                // true here against false there, so the arc bulges the same way relative to the
                // centre line.
                arcTo(54.67f, 54.67f, 0.0f, false, true, 142.0f, 76.73f)
                curveToRelative(6.0f, 1.89f, 11.69f, 4.83f, 17.81f, 6.34f)
                reflectiveCurveToRelative(13.1f, 1.39f, 18.14f, -2.4f)
                curveToRelative(-9.6f, 1.43f, -16.0f, -2.89f, -24.31f, -7.85f)
                reflectiveCurveToRelative(-16.8f, -10.6f, -26.47f, -11.56f)
                curveTo(112.61f, 59.8f, 96.7f, 70.14f, 94.27f, 84.58f)
                close()
            }
        }
        .build()
        // The builder's result was stored just above, so this read returns the new image, and
        // later reads take the cached branch.
        return _Av3!!
    }
