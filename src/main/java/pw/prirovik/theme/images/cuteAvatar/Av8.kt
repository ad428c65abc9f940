/*
 * Builds a vector image on a 189.3-unit square canvas and hands back one shared instance from a
 * lazily filled top-level cache. The getter returns the cached image if one exists; otherwise it
 * runs a single builder chain that adds filled and stroked paths in a fixed order and stores the
 * result. Compose paints paths in the order they are added, so each later path covers the earlier
 * ones where they overlap. Reordering the `path` blocks therefore changes the picture, even though
 * no path's geometry changes.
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
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read of `Av8`, then holds the built image for every later read in the
 * process.
 */
private var cachedAv8: ImageVector? = null

/**
 * Extension property on `CuteAvatars`: the builder work runs only on the first read, and every
 * later read costs one null check.
 */
val CuteAvatars.Av8: ImageVector
    get() {
        // Returns early on a cache hit, so the builder below runs only while the field is still
        // null.
        cachedAv8?.let { return it }

        // Default size and viewport are both 189.3, so one viewport unit draws as exactly 1 dp at
        // default size; drawing at another size scales every coordinate below by the same factor.
        cachedAv8 = ImageVector.Builder(
            name = "Av8",
            defaultWidth = 189.3f.dp,
            defaultHeight = 189.3f.dp,
            viewportWidth = 189.3f,
            viewportHeight = 189.3f
        ).apply {
            // First and lowest layer: a disc whose diameter (2 × 94.65 = 189.3) equals the
            // viewport, so it touches all four edges and everything later is painted over it.
            path(
                fill = SolidColor(Color(0xFFCA9FD3)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Starts at the viewport centre so that the next relative move can be measured
                // from it.
                moveTo(94.65f, 94.65f)
                // Steps to a point on the circle: √(66.93² + 66.93²) ≈ 94.65, which is the radius,
                // landing at (27.72, 161.58).
                moveToRelative(-66.93f, 66.93f)
                // Large-arc half turn to the diametrically opposite point (161.58, 27.72); a
                // single arc cannot close a full circle, so two halves are needed.
                arcToRelative(94.65f, 94.65f, 90f, true, true, 133.86f, -133.86f)
                // Second half returns to the start point, completing the circle without a
                // `close()`.
                arcToRelative(94.65f, 94.65f, 90f, true, true, -133.86f, 133.86f)
            }
            // Closed curved shape spanning x ≈ 27.38 to 162.32 and y ≈ 35.31 to 159.0, painted
            // over the disc.
            path(
                fill = SolidColor(Color(0xFFFFBD5C)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(155.1f, 73.1f)
                // Ends at the top point (94.85, 35.31); its second control point is (121.57,
                // 35.31).
                curveToRelative(-11.19f, -26.65f, -33.53f, -37.79f, -60.25f, -37.79f)
                // Reflecting that control about (94.85, 35.31) gives a first control of (68.13,
                // 35.31), so the top stays horizontal and smooth where the two curves meet.
                reflectiveCurveTo(45.79f, 46.45f, 34.6f, 73.1f)
                curveToRelative(-3.77f, 9.0f, -7.54f, 23.59f, -7.22f, 33.27f)
                curveTo(28.49f, 140.3f, 54.05f, 159.0f, 94.85f, 159.0f)
                // The previous control (54.05, 159.0) is reflected to (135.65, 159.0), keeping the
                // bottom smooth; this ends at (162.32, 106.37), ready for the curve back to the
                // start.
                reflectiveCurveToRelative(66.36f, -18.7f, 67.47f, -52.63f)
                curveTo(162.64f, 96.69f, 158.88f, 82.1f, 155.1f, 73.1f)
                close()
            }
            // Dark disc of radius 8 centred at (61.15, 103.31), built from two half arcs in the
            // same way as the background disc.
            path(
                fill = SolidColor(Color(0xFF35190E)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(61.15f, 103.31f)
                // Moves to the leftmost point (53.15, 103.31); the arcs then span 16 units,
                // exactly one diameter.
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0f, true, true, -16.0f, 0.0f)
            }
            // Small white patch inside the dark disc above; it shows only because it is added
            // after that disc.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(56.52f, 103.31f)
                // Goes from (56.52, 103.31) to (61.52, 98.31); the next three short arcs step back
                // through (59.89, 99.42), (58.65, 100.49) and (57.57, 101.72).
                arcToRelative(3.81f, 3.81f, 0f, false, true, 5.0f, -5.0f)
                arcToRelative(18.79f, 18.79f, 0f, false, false, -1.63f, 1.11f)
                arcToRelative(13.27f, 13.27f, 0f, false, false, -1.24f, 1.07f)
                arcToRelative(14.6f, 14.6f, 0f, false, false, -1.08f, 1.23f)
                // Absolute arc back to the exact start point, so `close()` adds no visible edge.
                arcTo(18.51f, 18.51f, 0f, false, false, 56.52f, 103.31f)
                close()
            }
            // Same radius-8 disc as the first one, centred further right at (128.56, 103.31).
            path(
                fill = SolidColor(Color(0xFF35190E)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(128.56f, 103.31f)
                moveToRelative(-8.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0f, true, true, 16.0f, 0.0f)
                arcToRelative(8.0f, 8.0f, 0f, true, true, -16.0f, 0.0f)
            }
            // White patch for the right disc. It mixes curves and arcs instead of using only arcs,
            // but it passes through similar points: (128.98, 98.31), (127.34, 99.42) and (125.03,
            // 101.72).
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(123.92f, 103.31f)
                arcToRelative(3.82f, 3.82f, 0f, false, true, 5.06f, -5.0f)
                curveToRelative(-0.66f, 0.42f, -1.18f, 0.75f, -1.64f, 1.11f)
                arcToRelative(12.17f, 12.17f, 0f, false, false, -2.31f, 2.3f)
                curveTo(124.67f, 102.13f, 124.34f, 102.65f, 123.92f, 103.31f)
                close()
            }
            // Closed shape through (26.17, 57.64), (10.0, 51.2), (23.08, 73.91) and (39.52,
            // 76.23); the next path reuses several of these points and is painted over it.
            path(
                fill = SolidColor(Color(0xFFFFC5AE)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(26.17f, 57.64f)
                arcTo(36.58f, 36.58f, 0f, false, false, 10.0f, 51.2f)
                arcTo(29.0f, 29.0f, 0f, false, false, 23.08f, 73.91f)
                curveToRelative(3.81f, 2.38f, 10.78f, 3.52f, 16.44f, 2.32f)
                arcTo(36.72f, 36.72f, 0f, false, false, 26.17f, 57.64f)
                close()
            }
            // Shares the edge (10.0, 51.2) → (26.2, 57.64) → (39.52, 76.23) with the previous
            // shape, but bulges up to y ≈ 40. Because it is added later, it covers the previous
            // shape wherever the two overlap.
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(47.94f, 64.35f)
                curveTo(48.29f, 37.7f, 16.62f, 39.0f, 13.72f, 40.07f)
                curveToRelative(-2.23f, 0.8f, -3.17f, 3.42f, -3.52f, 5.77f)
                arcTo(26.0f, 26.0f, 0f, false, false, 10.0f, 51.2f)
                arcToRelative(36.58f, 36.58f, 0f, false, true, 16.2f, 6.44f)
                arcTo(36.72f, 36.72f, 0f, false, true, 39.52f, 76.23f)
                curveTo(45.22f, 75.0f, 47.85f, 71.62f, 47.94f, 64.35f)
                close()
            }
            // Counterpart of the earlier pale shape, placed on the right through (179.74, 51.2),
            // (166.62, 73.91) and (150.19, 76.23), mostly with relative commands.
            path(
                fill = SolidColor(Color(0xFFFFC5AE)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(163.53f, 57.64f)
                arcToRelative(36.58f, 36.58f, 0f, false, true, 16.21f, -6.44f)
                arcToRelative(29.0f, 29.0f, 0f, false, true, -13.12f, 22.71f)
                curveToRelative(-3.8f, 2.38f, -10.78f, 3.52f, -16.43f, 2.32f)
                arcTo(36.64f, 36.64f, 0f, false, true, 163.53f, 57.64f)
                close()
            }
            // Right-hand counterpart of the dark shape at 151. Tracing it gives (176.0, 40.07),
            // (179.51, 45.84), (179.75, 51.2) and (150.2, 76.2) before it curves back to its
            // start.
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(141.76f, 64.35f)
                curveTo(141.41f, 37.7f, 173.08f, 39.0f, 176.0f, 40.07f)
                curveToRelative(2.23f, 0.8f, 3.16f, 3.42f, 3.51f, 5.77f)
                arcToRelative(26.72f, 26.72f, 0f, false, true, 0.24f, 5.36f)
                arcToRelative(35.87f, 35.87f, 0f, false, false, -29.55f, 25.0f)
                curveTo(144.48f, 75.0f, 141.85f, 71.62f, 141.76f, 64.35f)
                close()
            }
            // Filled and stroked in the same colour: the 4-unit stroke is centred on the outline,
            // so the shape grows 2 units past its fill edge. Its first four commands repeat those
            // of the shape at 44 exactly, so the two outlines match along the top.
            path(
                fill = SolidColor(Color(0xFFDD6E00)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFFDD6E00)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 4.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(155.1f, 73.1f)
                curveToRelative(-11.19f, -26.65f, -33.53f, -37.79f, -60.25f, -37.79f)
                reflectiveCurveTo(45.79f, 46.45f, 34.6f, 73.1f)
                curveToRelative(-3.77f, 9.0f, -7.54f, 23.59f, -7.22f, 33.27f)
                // After the shared outline, this part turns inward and upward, passing (57.18,
                // 70.32), (79.05, 69.2) and (87.05, 85.8).
                curveToRelative(0.0f, 0.79f, 0.08f, 1.57f, 0.13f, 2.35f)
                curveToRelative(2.83f, -17.35f, 14.06f, -30.25f, 29.67f, -38.4f)
                curveTo(64.0f, 66.76f, 72.76f, 64.78f, 79.05f, 69.2f)
                curveToRelative(5.16f, 3.63f, 7.0f, 10.38f, 8.0f, 16.6f)
                // A very flat arc (radius 145.71) that runs down to (89.27, 121.36).
                arcToRelative(145.71f, 145.71f, 0f, false, true, 2.22f, 35.56f)
                curveToRelative(-0.1f, 1.7f, -0.49f, 1.0f, -0.48f, 2.67f)
                // Two short arcs meet in a notch at (94.79, 121.97) and leave at (100.79, 124.03);
                // the left and right halves have matching, sign-flipped offsets.
                arcToRelative(7.48f, 7.48f, 0f, false, false, 6.0f, -2.06f)
                arcToRelative(7.49f, 7.49f, 0f, false, false, 6.0f, 2.06f)
                curveToRelative(0.0f, -1.7f, -0.38f, -1.0f, -0.48f, -2.67f)
                // Mirror of the flat arc at 227, rising to (102.53, 85.8) and heading back out
                // through (132.39, 70.32) to the shared outline.
                arcToRelative(145.71f, 145.71f, 0f, false, true, 2.22f, -35.56f)
                curveToRelative(1.08f, -6.22f, 2.87f, -13.0f, 8.0f, -16.6f)
                curveToRelative(6.28f, -4.42f, 15.0f, -2.44f, 21.86f, 1.12f)
                curveToRelative(15.62f, 8.15f, 26.84f, 21.05f, 29.67f, 38.4f)
                curveToRelative(0.06f, -0.78f, 0.11f, -1.56f, 0.13f, -2.35f)
                curveTo(162.64f, 96.69f, 158.88f, 82.1f, 155.1f, 73.1f)
                close()
            }
            // Light shape passing (138.07, 108.93), (94.82, 144.0), (51.6, 108.93) and (23.85,
            // 117.14), then bulging down to (96.66, 162.94) and (165.85, 116.14) before it returns
            // to (156.0, 103.75).
            path(
                fill = SolidColor(Color(0xFFFFFAF0)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(156.0f, 103.75f)
                curveToRelative(-5.26f, -1.53f, -12.2f, -0.32f, -17.93f, 5.18f)
                curveToRelative(-4.0f, 3.82f, -30.7f, 35.07f, -43.25f, 35.07f)
                reflectiveCurveTo(55.67f, 112.66f, 51.6f, 108.93f)
                arcToRelative(19.75f, 19.75f, 0f, false, false, -17.93f, -4.18f)
                curveToRelative(-5.27f, 1.53f, -9.82f, 6.57f, -9.82f, 12.39f)
                curveToRelative(0.0f, 30.09f, 51.11f, 45.89f, 72.81f, 45.8f)
                curveToRelative(20.49f, -0.09f, 69.19f, -15.24f, 69.19f, -46.8f)
                curveTo(165.85f, 110.32f, 161.3f, 105.28f, 156.0f, 103.75f)
                close()
            }
            // Ellipse centred at (94.85, 130.89) with radii 18.89 × 14.76, drawn as two large arcs
            // between its left and right ends.
            path(
                fill = SolidColor(Color(0xFFFFFAF0)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(75.96f, 130.89f)
                arcToRelative(18.89f, 14.76f, 0f, true, false, 37.78f, 0.0f)
                arcToRelative(18.89f, 14.76f, 0f, true, false, -37.78f, 0.0f)
                close()
            }
            // Fill is null and the path is open, so only a 3-unit line is drawn, with round caps
            // at both ends: from (94.13, 123.81) down to (94.13, 127.72), then out to (82.02,
            // 131.72).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF998271)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 3.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(94.13f, 123.81f)
                curveToRelative(0.44f, 0.88f, 0.0f, 3.91f, 0.0f, 3.91f)
                reflectiveCurveToRelative(-3.16f, 7.11f, -12.11f, 4.0f)
            }
            // Counterpart of the previous line, with the x offsets negated: it starts at (95.57,
            // 123.81) and ends at (107.68, 131.72).
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF998271)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 3.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(95.57f, 123.81f)
                curveToRelative(-0.44f, 0.88f, 0.0f, 3.91f, 0.0f, 3.91f)
                reflectiveCurveToRelative(3.16f, 7.11f, 12.11f, 4.0f)
            }
            // Top layer. It runs from y 115.13 down to 124.13, so it covers the starting points of
            // both lines (y 123.81) and hides where they begin.
            path(
                fill = SolidColor(Color(0xFF8C6042)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(100.54f, 115.13f)
                // The flat top edge runs leftward from x 100.54 to 89.0; the curves then drop to
                // the lowest point (94.77, 124.13) and come back up.
                horizontalLineTo(89.0f)
                curveToRelative(-1.58f, 0.0f, -2.55f, 1.42f, -1.73f, 2.53f)
                curveToRelative(2.0f, 2.67f, 5.17f, 6.47f, 7.5f, 6.47f)
                reflectiveCurveToRelative(5.54f, -3.8f, 7.5f, -6.47f)
                curveTo(103.09f, 116.55f, 102.12f, 115.13f, 100.54f, 115.13f)
                close()
            }
        }.build()

        // The field was assigned just above, so this returns the instance that was just built, and
        // every later call gets that same instance.
        return cachedAv8!!
    }
