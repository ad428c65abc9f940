/*
 * Builds an opaque black line drawing on a 180 by 208 viewport and exposes it as the Document
 * extension property on ChatImages. The getter puts every shape into one ImageVector path and
 * stores the result in the private cachedDocument field. Later reads return that stored instance
 * without rebuilding it. Each visible line is drawn as a filled band 12.5 units wide, not as a
 * stroke. A bend is therefore its own filled piece between two bands, and an open end is a half
 * disk of radius 6.25. The viewport matches the default 180 by 208 dp size, so one viewport unit
 * maps to one dp.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the getter first runs, then holds the built vector for every later read.
 */
@Suppress("ObjectPropertyName")
private var cachedDocument: ImageVector? = null

/**
 * Each read checks the cache first, so the builder runs only while cachedDocument is still null.
 */
val ChatImages.Document: ImageVector
    get() {
        return cachedDocument ?: ImageVector.Builder(
            name =           "Document",
            defaultWidth =   180.dp,
            defaultHeight =  208.dp,
            viewportWidth =  180f,
            viewportHeight = 208f
        ).apply {
            // All pieces share one path and one fill, so bands, bends and end caps overlap into a
            // single filled shape; coordinates below are viewport units.
            path(fill = SolidColor(Color(0xFF000000))) {
                // Half disk centred at (68.88, 20.18): the arc runs from the top edge to the
                // bottom edge of the short horizontal band built further down and bulges left,
                // rounding that band's left end.
                moveTo(68.88f, 13.93f)
                arcToRelative(6.25f, 6.25f, 0f, true, false, 0f, 12.5f)
                verticalLineToRelative(-12.5f)
                moveToRelative(29.03f, 6.25f)
                verticalLineToRelative(-6.25f)
                close()
                moveTo(107.74f, 24.26f)
                lineTo(112.16f, 19.84f)
                lineTo(112.16f, 19.84f)
                close()
                moveTo(169.17f, 85.74f)
                lineTo(173.6f, 81.33f)
                horizontalLineToRelative(-0f)
                close()
                moveTo(173.25f, 95.59f)
                horizontalLineToRelative(6.25f)
                verticalLineToRelative(-0f)
                close()
                moveTo(173.25f, 180.36f)
                horizontalLineToRelative(6.25f)
                close()
                moveTo(152.37f, 201.25f)
                verticalLineToRelative(6.25f)
                close()
                moveTo(61.92f, 201.25f)
                verticalLineToRelative(6.25f)
                close()
                // Half disk centred at (41.04, 124.64) that bulges upward, rounding the top end of
                // the lower-left vertical band at x 34.79 to 47.29.
                moveTo(47.29f, 124.64f)
                arcToRelative(6.25f, 6.25f, 0f, true, false, -12.5f, 0f)
                horizontalLineToRelative(12.5f)
                // The previous piece ended at (47.29, 124.64), so this relative move lands at
                // (109.92, 23.66); the arc caps the top of the band at x 97.42 to 109.92.
                moveToRelative(62.63f, -100.98f)
                arcToRelative(6.25f, 6.25f, 0f, false, false, -12.5f, 0f)
                horizontalLineToRelative(12.5f)
                // From (109.92, 23.66) the move reaches (169.77, 96.07), and the arc bulges right
                // to round the end of the horizontal band at y 83.57 to 96.07.
                moveToRelative(59.85f, 72.41f)
                arcToRelative(6.25f, 6.25f, 0f, true, false, 0f, -12.5f)
                verticalLineToRelative(12.5f)
                // Upward cap for the inner vertical band at x 41.75 to 54.25.
                moveTo(54.25f, 27.14f)
                arcToRelative(6.25f, 6.25f, 0f, true, false, -12.5f, 0f)
                horizontalLineToRelative(12.5f)
                moveTo(48f, 93.3f)
                horizontalLineToRelative(-6.25f)
                verticalLineToRelative(0.08f)
                close()
                moveTo(37.56f, 103.75f)
                lineToRelative(0.08f, -6.25f)
                horizontalLineToRelative(-0.08f)
                close()
                // The absolute arcTo ends at (0, 55), capping the top of the leftmost band at x 0
                // to 12.5.
                moveTo(12.5f, 55f)
                arcTo(6.25f, 6.25f, 0f, true, false, 0f, 55f)
                horizontalLineToRelative(12.5f)
                // Moves from (12.5, 55) to (68.88, 20.18) and fills the short band from x 68.88 to
                // 97.91, y 13.93 to 26.43.
                moveToRelative(56.38f, -34.82f)
                verticalLineToRelative(6.25f)
                horizontalLineToRelative(29.03f)
                verticalLineToRelative(-12.5f)
                horizontalLineToRelative(-29.03f)
                close()
                // Bend joining that band to the diagonal: the inner edge curves from (97.9, 26.43)
                // to about (103.32, 28.68), and the outer arc has radius 20.16.
                moveTo(97.9f, 20.18f)
                lineTo(97.9f, 26.43f)
                curveToRelative(2.03f, 0f, 3.98f, 0.81f, 5.42f, 2.25f)
                lineToRelative(4.42f, -4.42f)
                lineToRelative(4.42f, -4.42f)
                arcToRelative(20.16f, 20.16f, 0f, false, false, -14.26f, -5.91f)
                close()
                // Diagonal band from about (103, 28) to (165, 90); its edges are offset by (8.84,
                // -8.84), which is 12.5 units apart, the same width as the straight bands.
                moveTo(107.74f, 24.26f)
                lineTo(103.32f, 28.67f)
                lineTo(164.75f, 90.16f)
                lineTo(169.18f, 85.74f)
                lineTo(173.6f, 81.32f)
                lineTo(112.16f, 19.84f)
                close()
                // Bend from the diagonal into the right edge, with inner radius 7.68 and outer
                // radius 20.2.
                moveTo(169.17f, 85.74f)
                lineTo(164.75f, 90.16f)
                arcTo(7.68f, 7.68f, 0f, false, true, 167f, 95.59f)
                lineToRelative(6.25f, -0f)
                lineToRelative(6.25f, -0f)
                arcToRelative(20.2f, 20.2f, 0f, false, false, -5.9f, -14.26f)
                close()
                // Right edge band, x 167 to 179.5, from y 95.59 down to 180.36.
                moveTo(173.25f, 95.59f)
                lineTo(167f, 95.59f)
                verticalLineToRelative(84.77f)
                horizontalLineToRelative(12.5f)
                lineTo(179.5f, 95.59f)
                close()
                // Bottom-right corner in two pieces: the outer arcs have radius about 27 and the
                // inner ones about 14.6, so the corner stays 12.5 thick.
                moveTo(173.25f, 180.36f)
                lineTo(167f, 180.36f)
                curveToRelative(0f, 3.88f, -1.54f, 7.61f, -4.28f, 10.36f)
                lineToRelative(4.42f, 4.42f)
                lineToRelative(4.42f, 4.42f)
                arcToRelative(27.15f, 27.15f, 0f, false, false, 7.94f, -19.19f)
                close()
                moveTo(167.14f, 195.13f)
                lineTo(162.71f, 190.71f)
                arcToRelative(14.62f, 14.62f, 0f, false, true, -10.34f, 4.29f)
                verticalLineToRelative(12.5f)
                arcToRelative(27.11f, 27.11f, 0f, false, false, 19.18f, -7.95f)
                close()
                // Bottom band, y 195 to 207.5, from x 61.92 to 152.37.
                moveTo(152.37f, 201.25f)
                lineTo(152.37f, 195f)
                lineTo(61.92f, 195f)
                verticalLineToRelative(12.5f)
                horizontalLineToRelative(90.46f)
                close()
                // Bottom-left corner, mirroring the bottom-right one, turning up into the
                // lower-left vertical band.
                moveTo(61.92f, 201.25f)
                lineTo(61.92f, 195f)
                arcToRelative(14.61f, 14.61f, 0f, false, true, -10.34f, -4.29f)
                lineToRelative(-4.42f, 4.42f)
                lineToRelative(-4.42f, 4.42f)
                arcToRelative(27.12f, 27.12f, 0f, false, false, 19.18f, 7.95f)
                close()
                moveTo(47.16f, 195.13f)
                lineTo(51.58f, 190.71f)
                arcToRelative(14.65f, 14.65f, 0f, false, true, -4.28f, -10.36f)
                horizontalLineToRelative(-12.5f)
                curveToRelative(0f, 7.2f, 2.86f, 14.1f, 7.94f, 19.19f)
                close()
                // Lower-left band from y 124.64 down to 180.36; its top is the half disk drawn
                // near the start of the path.
                moveTo(41.04f, 180.36f)
                horizontalLineToRelative(6.25f)
                verticalLineToRelative(-55.71f)
                horizontalLineToRelative(-12.5f)
                verticalLineToRelative(55.71f)
                close()
                // Vertical band at x 97.42 to 109.92, from the capped top at y 23.66 down to
                // 75.89.
                moveTo(103.67f, 23.66f)
                horizontalLineToRelative(-6.25f)
                verticalLineToRelative(52.23f)
                horizontalLineToRelative(12.5f)
                lineTo(109.92f, 23.66f)
                close()
                // Two bends turn the foot of that band to the right, toward the horizontal band
                // that starts at x 117.58.
                moveTo(103.67f, 75.89f)
                horizontalLineToRelative(-6.25f)
                curveToRelative(0f, 5.35f, 2.12f, 10.48f, 5.9f, 14.27f)
                lineToRelative(4.42f, -4.42f)
                lineToRelative(4.42f, -4.42f)
                arcToRelative(7.69f, 7.69f, 0f, false, true, -2.25f, -5.43f)
                close()
                moveTo(107.74f, 85.74f)
                lineTo(103.32f, 90.16f)
                arcToRelative(20.16f, 20.16f, 0f, false, false, 14.26f, 5.91f)
                verticalLineToRelative(-12.5f)
                arcToRelative(7.66f, 7.66f, 0f, false, true, -5.42f, -2.25f)
                close()
                // Horizontal band at y 83.57 to 96.07; its right end is the cap at x 169.77.
                moveTo(117.58f, 89.82f)
                verticalLineToRelative(6.25f)
                horizontalLineToRelative(52.19f)
                verticalLineToRelative(-12.5f)
                horizontalLineToRelative(-52.19f)
                close()
                // Inner vertical band, x 41.75 to 54.25, from y 27.14 to 93.3.
                moveTo(48f, 27.14f)
                horizontalLineToRelative(-6.25f)
                verticalLineToRelative(66.16f)
                horizontalLineToRelative(12.5f)
                lineTo(54.25f, 27.14f)
                close()
                // Four short pieces, with inner radius about 4.1 and outer radius about 16.6, turn
                // the foot of that band through a tight U toward the band at x 20.88 to 33.38.
                moveTo(48f, 93.3f)
                lineTo(41.75f, 93.39f)
                arcToRelative(4.1f, 4.1f, 0f, false, true, -0.3f, 1.59f)
                lineToRelative(5.79f, 2.35f)
                lineToRelative(5.79f, 2.35f)
                arcToRelative(16.6f, 16.6f, 0f, false, false, 1.22f, -6.45f)
                close()
                moveTo(47.24f, 97.32f)
                lineTo(41.45f, 94.97f)
                curveToRelative(-0.2f, 0.5f, -0.51f, 0.96f, -0.89f, 1.34f)
                lineToRelative(4.42f, 4.42f)
                lineToRelative(4.42f, 4.42f)
                arcToRelative(16.6f, 16.6f, 0f, false, false, 3.63f, -5.47f)
                close()
                moveTo(44.98f, 100.73f)
                lineTo(40.56f, 96.31f)
                arcToRelative(4.1f, 4.1f, 0f, false, true, -1.34f, 0.89f)
                lineToRelative(2.36f, 5.79f)
                lineToRelative(2.36f, 5.79f)
                arcToRelative(16.55f, 16.55f, 0f, false, false, 5.47f, -3.63f)
                close()
                moveTo(41.58f, 102.99f)
                lineTo(39.22f, 97.2f)
                arcToRelative(4f, 4f, 0f, false, true, -1.58f, 0.3f)
                lineToRelative(-0.08f, 6.25f)
                lineToRelative(-0.08f, 6.25f)
                curveToRelative(2.21f, 0.03f, 4.41f, -0.38f, 6.45f, -1.22f)
                close()
                // This last piece of the U meets the foot of the next band at y 93.3, between x
                // 20.88 and 33.38.
                moveTo(37.56f, 103.75f)
                lineTo(37.56f, 97.5f)
                arcToRelative(4.43f, 4.43f, 0f, false, true, -2.94f, -1.14f)
                curveToRelative(-0.7f, -0.65f, -1.24f, -1.61f, -1.24f, -3.06f)
                horizontalLineToRelative(-12.5f)
                curveToRelative(0f, 10.42f, 8.52f, 16.7f, 16.69f, 16.7f)
                close()
                // Vertical band, x 20.88 to 33.38, from y 30.63 to 93.3.
                moveTo(27.13f, 93.3f)
                horizontalLineToRelative(6.25f)
                lineTo(33.38f, 30.63f)
                horizontalLineToRelative(-12.5f)
                verticalLineToRelative(62.68f)
                close()
                // Left half of an arch rising from that band's top at y 30.63: the outer edge
                // peaks at (48, 0) and the inner edge at (48, 12.5).
                moveTo(27.13f, 30.63f)
                horizontalLineToRelative(6.25f)
                curveToRelative(0f, -5.61f, 1.52f, -10.23f, 3.96f, -13.3f)
                curveTo(39.64f, 14.42f, 43.04f, 12.5f, 48f, 12.5f)
                lineTo(48f, 0f)
                curveToRelative(-8.71f, 0f, -15.75f, 3.61f, -20.46f, 9.56f)
                curveToRelative(-4.58f, 5.78f, -6.66f, 13.35f, -6.66f, 21.06f)
                close()
                // Right half of the arch, coming back down to x 62.62 to 75.12 near y 30.36, where
                // the next band begins.
                moveTo(48f, 6.25f)
                verticalLineToRelative(6.25f)
                curveToRelative(5.01f, 0f, 8.41f, 1.89f, 10.69f, 4.73f)
                curveToRelative(2.41f, 2.99f, 3.93f, 7.53f, 3.93f, 13.13f)
                horizontalLineToRelative(12.5f)
                curveToRelative(0f, -7.71f, -2.08f, -15.23f, -6.69f, -20.96f)
                curveTo(63.69f, 3.5f, 56.66f, 0f, 48f, 0f)
                close()
                // Band from x 62.63 to 75.13, running from y 30.35 to 90.75.
                moveTo(68.88f, 30.35f)
                horizontalLineToRelative(-6.25f)
                lineTo(62.63f, 90.75f)
                horizontalLineToRelative(12.5f)
                lineTo(75.13f, 30.35f)
                close()
                // Curve from the foot of that band down and left to its lowest point at x 37.56,
                // between y 118.39 and 130.89.
                moveTo(68.88f, 90.75f)
                horizontalLineToRelative(-6.25f)
                curveToRelative(0f, 16.01f, -10f, 27.64f, -25.06f, 27.64f)
                verticalLineToRelative(12.5f)
                curveToRelative(23.36f, 0f, 37.56f, -18.72f, 37.56f, -40.14f)
                close()
                // Mirror curve from that low point up to x 0 to 12.5 at y 90.75, joining the
                // leftmost band.
                moveTo(37.56f, 124.64f)
                verticalLineToRelative(-6.25f)
                curveToRelative(-15.06f, 0f, -25.06f, -11.63f, -25.06f, -27.64f)
                lineTo(0f, 90.75f)
                curveToRelative(0f, 21.43f, 14.2f, 40.14f, 37.56f, 40.14f)
                close()
                // Leftmost band, y 55 to 90.75, capped at its top by the earlier arcTo.
                moveTo(6.25f, 90.75f)
                horizontalLineToRelative(6.25f)
                lineTo(12.5f, 55f)
                lineTo(0f, 55f)
                verticalLineToRelative(35.75f)
                close()
            }
        }.build().also { cachedDocument = it }
    }
