/*
 * Builds a 189.3-unit square vector image the first time it is read, stores it in a file-level
 * variable, and returns that same instance on later reads. The getter checks the cache first,
 * otherwise adds filled and stroked paths in order and builds the image. Later paths paint over
 * earlier ones, so the order of the path calls sets what stays visible. Most shapes come in pairs
 * mirrored about the vertical centre line x = 94.65.
 */
package pw.prirovik.theme.images.cuteAvatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built on first access and reused afterwards.
private var av15Cache: ImageVector? = null

val CuteAvatars.Av15: ImageVector
    get() {
        // A non-null cache ends the getter here, so the builder below runs only while the cache is
        // still null.
        av15Cache?.let { return it }

        // The viewport equals the default size, so one viewport unit maps to one dp.
        val vector =
            ImageVector.Builder(
                name = "Av15",
                defaultWidth = 189.3.dp,
                defaultHeight = 189.3.dp,
                viewportWidth = 189.3f,
                viewportHeight = 189.3f,
            ).apply {
                // Full circle: from the centre (94.65, 94.65), the relative move lands at (27.72,
                // 161.58), a point on the radius-94.65 circle at 45 degrees (94.65 / √2 ≈ 66.93).
                // Two large-arc sweeps of ±133.86 reach the opposite point and come back, so the
                // disc fills the whole viewport.
                path(
                    fill = SolidColor(Color(0xFFFFD16C)),
                ) {
                    moveTo(94.65f, 94.65f)
                    moveToRelative(-66.93f, 66.93f)
                    arcToRelative(94.65f, 94.65f, 90.0f, true, true, 133.86f, -133.86f)
                    arcToRelative(94.65f, 94.65f, 90.0f, true, true, -133.86f, 133.86f)
                }
                // Same circle pattern: move to the centre, step left by the radius, then make two
                // half-turn arcs across the diameter and back. Here the centre is (24.23, 79.78)
                // and the radius is 21.62.
                path(
                    fill = SolidColor(Color(0xFFC96E31)),
                ) {
                    moveTo(24.23f, 79.78f)
                    moveToRelative(-21.62f, 0.0f)
                    arcToRelative(21.62f, 21.62f, 0.0f, true, true, 43.24f, 0.0f)
                    arcToRelative(21.62f, 21.62f, 0.0f, true, true, -43.24f, 0.0f)
                }
                // Smaller circle drawn over the previous one, centre (27.19, 82.74) and radius
                // 12.5.
                path(
                    fill = SolidColor(Color(0xFFFFC5AE)),
                ) {
                    moveTo(27.19f, 82.74f)
                    moveToRelative(-12.5f, 0.0f)
                    arcToRelative(12.5f, 12.5f, 0.0f, true, true, 25.0f, 0.0f)
                    arcToRelative(12.5f, 12.5f, 0.0f, true, true, -25.0f, 0.0f)
                }
                // Mirror of the first side circle: 189.3 − 24.23 = 165.07.
                path(
                    fill = SolidColor(Color(0xFFC96E31)),
                ) {
                    moveTo(165.07f, 79.78f)
                    moveToRelative(-21.62f, 0.0f)
                    arcToRelative(21.62f, 21.62f, 0.0f, true, true, 43.24f, 0.0f)
                    arcToRelative(21.62f, 21.62f, 0.0f, true, true, -43.24f, 0.0f)
                }
                // Mirror of the inner circle: 189.3 − 27.19 = 162.11.
                path(
                    fill = SolidColor(Color(0xFFFFC5AE)),
                ) {
                    moveTo(162.11f, 82.74f)
                    moveToRelative(-12.5f, 0.0f)
                    arcToRelative(12.5f, 12.5f, 0.0f, true, true, 25.0f, 0.0f)
                    arcToRelative(12.5f, 12.5f, 0.0f, true, true, -25.0f, 0.0f)
                }
                // Closed shape symmetric about x = 94.65. The first curve ends at the notch
                // (94.65, 84.42), and the second comes back up to (71.12, 66.62).
                path(
                    fill = SolidColor(Color(0xFFFFE4CC)),
                ) {
                    moveTo(118.19f, 66.62f)
                    curveToRelative(-10.45f, 1.45f, -19.83f, 8.71f, -23.54f, 17.8f)
                    curveTo(91.0f, 75.33f, 81.56f, 68.07f, 71.12f, 66.62f)
                    curveToRelative(-14.19f, -2.0f, -28.74f, 5.57f, -36.6f, 16.87f)
                    curveToRelative(-5.86f, 8.43f, -8.31f, 18.59f, -8.13f, 28.73f)
                    // Starts at (26.39, 112.22) and reaches the lowest point (94.65, 164.34). The
                    // reflected curve then ends at the mirror point (162.91, 112.22).
                    curveToRelative(6.2f, 32.18f, 31.75f, 52.12f, 68.26f, 52.12f)
                    reflectiveCurveToRelative(62.06f, -19.94f, 68.26f, -52.12f)
                    curveToRelative(0.19f, -10.14f, -2.27f, -20.3f, -8.13f, -28.73f)
                    curveTo(146.93f, 72.19f, 132.38f, 64.66f, 118.19f, 66.62f)
                    close()
                }
                // Painted after the previous shape, with a lower edge that retraces that shape's
                // top curves in reverse. The two regions meet along the notch instead of
                // overlapping.
                path(
                    fill = SolidColor(Color(0xFFC96E31)),
                ) {
                    moveTo(162.09f, 80.48f)
                    // Top edge: it rises to (94.65, 32.0), and the reflected curve mirrors it down
                    // to (27.22, 80.48).
                    curveTo(153.84f, 47.22f, 126.32f, 32.0f, 94.65f, 32.0f)
                    reflectiveCurveTo(35.46f, 47.22f, 27.22f, 80.48f)
                    arcToRelative(73.75f, 73.75f, 0.0f, false, false, -1.0f, 31.06f)
                    curveToRelative(0.0f, 0.23f, 0.1f, 0.45f, 0.14f, 0.68f)
                    curveToRelative(-0.18f, -10.14f, 2.27f, -20.3f, 8.13f, -28.73f)
                    curveToRelative(7.86f, -11.3f, 22.41f, -18.83f, 36.6f, -16.87f)
                    curveTo(81.56f, 68.07f, 91.0f, 75.33f, 94.65f, 84.42f)
                    curveToRelative(3.71f, -9.09f, 13.09f, -16.35f, 23.54f, -17.8f)
                    curveToRelative(14.19f, -2.0f, 28.74f, 5.57f, 36.59f, 16.87f)
                    curveToRelative(5.86f, 8.43f, 8.32f, 18.59f, 8.13f, 28.73f)
                    // Ends near (163.05, 111.54), roughly the mirror of the point reached at the
                    // left arc. The closing arc then returns to the start (162.09, 80.48).
                    curveToRelative(0.05f, -0.23f, 0.1f, -0.45f, 0.14f, -0.68f)
                    arcTo(73.59f, 73.59f, 0.0f, false, false, 162.09f, 80.48f)
                    close()
                }
                // Dark circle with centre (60.95, 104.31) and radius 8, made with the same
                // move-and-two-arcs pattern.
                path(
                    fill = SolidColor(Color(0xFF35190E)),
                ) {
                    moveTo(60.95f, 104.31f)
                    moveToRelative(-8.0f, 0.0f)
                    arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                    arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
                }
                // White closed shape drawn inside that circle, running from (56.32, 104.31) up to
                // (61.32, 99.31) and curving back.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                ) {
                    moveTo(56.32f, 104.31f)
                    arcToRelative(3.81f, 3.81f, 0.0f, false, true, 5.0f, -5.0f)
                    curveToRelative(-0.66f, 0.42f, -1.17f, 0.75f, -1.63f, 1.11f)
                    arcToRelative(11.16f, 11.16f, 0.0f, false, false, -2.31f, 2.31f)
                    curveTo(57.07f, 103.14f, 56.74f, 103.65f, 56.32f, 104.31f)
                    close()
                }
                // Mirrored dark circle, centred at 128.36, which is about 189.3 − 60.95.
                path(
                    fill = SolidColor(Color(0xFF35190E)),
                ) {
                    moveTo(128.36f, 104.31f)
                    moveToRelative(-8.0f, 0.0f)
                    arcToRelative(8.0f, 8.0f, 0.0f, true, true, 16.0f, 0.0f)
                    arcToRelative(8.0f, 8.0f, 0.0f, true, true, -16.0f, 0.0f)
                }
                // Shifted 67.41 to the right of the first white shape rather than mirrored. It has
                // the same start and end, but its middle segments are arcs where the first uses a
                // curve.
                path(
                    fill = SolidColor(Color(0xFFFFFFFF)),
                ) {
                    moveTo(123.73f, 104.31f)
                    arcToRelative(3.81f, 3.81f, 0.0f, false, true, 5.0f, -5.0f)
                    arcToRelative(18.79f, 18.79f, 0.0f, false, false, -1.63f, 1.11f)
                    arcToRelative(11.54f, 11.54f, 0.0f, false, false, -2.32f, 2.31f)
                    curveTo(124.47f, 103.14f, 124.15f, 103.65f, 123.73f, 104.31f)
                    close()
                }
                path(
                    stroke = SolidColor(Color(0xFF998271)),
                    strokeLineWidth = 3.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                ) {
                    // Open stroke that goes straight down to (93.93, 138.73), then curves out to
                    // (81.82, 142.73). Round caps soften both ends.
                    moveTo(93.93f, 128.82f)
                    curveToRelative(0.44f, 0.87f, 0.0f, 9.91f, 0.0f, 9.91f)
                    reflectiveCurveToRelative(-3.16f, 7.11f, -12.11f, 4.0f)
                }
                path(
                    stroke = SolidColor(Color(0xFF998271)),
                    strokeLineWidth = 3.0f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                ) {
                    // Mirror stroke, starting 0.72 to the right of the centre line, as the first
                    // starts 0.72 to the left. It ends at (107.48, 142.73).
                    moveTo(95.37f, 128.82f)
                    curveToRelative(-0.44f, 0.87f, 0.0f, 9.91f, 0.0f, 9.91f)
                    reflectiveCurveToRelative(3.16f, 7.11f, 12.11f, 4.0f)
                }
                path(
                    fill = SolidColor(Color(0xFF998271)),
                ) {
                    // Circle with centre (94.65, 125.57) and radius 5.5, reaching down to y =
                    // 131.07. Drawn last, it covers where both strokes begin at y = 128.82.
                    moveTo(94.65f, 125.57f)
                    moveToRelative(-5.5f, 0.0f)
                    arcToRelative(5.5f, 5.5f, 0.0f, true, true, 11.0f, 0.0f)
                    arcToRelative(5.5f, 5.5f, 0.0f, true, true, -11.0f, 0.0f)
                }
            }.build()

        // Stored before returning so that every later read takes the early return above.
        av15Cache = vector
        return vector
    }
