/*
 * Builds a 200 by 200 black-filled vector image on the first read and stores it in a file-level
 * variable, so every later read of the ChatImages extension returns that same ImageVector. One
 * path holds four closed subpaths: two small circles, a wide curved band, and a lower ribbon that
 * loops back on itself near the bottom.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built image. It stays null until SmileyMelt is first read, and it is kept at file
 * level rather than on the receiver, so every ChatImages receiver shares one instance.
 */
private var _SmileyMelt: ImageVector? = null

val ChatImages.SmileyMelt: ImageVector
    get() {
        if (_SmileyMelt != null) {
            // The !! is needed because Kotlin will not smart-cast a mutable top-level var after a
            // null check.
            return _SmileyMelt!!
        }

        // Viewport and default size are both 200, so one path unit maps to one dp at default size.
        _SmileyMelt = ImageVector.Builder(
            name = "SmileyMelt",
            defaultWidth = 200.dp,
            defaultHeight = 200.dp,
            viewportWidth = 200f,
            viewportHeight = 200f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
            ) {
                // Traces a circle of radius 10.4 centred at (131, 103.2). The segments end at
                // (131, 113.6), (120.6, 103.2) and (131, 92.8), then return to the start. Each
                // reflective segment mirrors the previous control point, which keeps the joins
                // smooth.
                moveTo(141.400f, 103.200f)
                curveToRelative(0f, 5.7f, -4.7f, 10.4f, -10.4f, 10.4f)
                curveToRelative(-5.7f, 0f, -10.4f, -4.7f, -10.4f, -10.4f)
                reflectiveCurveToRelative(4.7f, -10.4f, 10.4f, -10.4f)
                curveTo(136.800f, 92.800f, 141.400f, 97.500f, 141.400f, 103.200f)
                close()
                // Traces a second circle of the same 10.4 radius, centred at (89.4, 61.6). It
                // passes through (89.4, 51.2), (79, 61.6) and (89.4, 72) before returning to
                // (99.8, 61.6).
                moveTo(99.800f, 61.600f)
                curveToRelative(0f, -5.7f, -4.7f, -10.4f, -10.4f, -10.4f)
                reflectiveCurveTo(79.000f, 55.900f, 79.000f, 61.600f)
                reflectiveCurveTo(83.600f, 72.000f, 89.400f, 72.000f)
                reflectiveCurveTo(99.800f, 67.300f, 99.800f, 61.600f)
                close()
                // Outlines a wide band that starts at (163.1, 28.6) and sweeps round the left
                // side. The short relative curves near its two lower ends turn the outline back on
                // itself. The final curveTo ends exactly at the start point, so close adds no
                // visible edge.
                moveTo(163.100f, 28.600f)
                curveTo(127.400f, -6.100f, 70.300f, -5.300f, 35.600f, 30.400f)
                curveToRelative(-32.800f, 33.800f, -34.100f, 87.100f, -3f, 122.5f)
                curveToRelative(2.5f, 2.900f, 6.9f, 3.200f, 9.800f, 0.700f)
                curveToRelative(2.9f, -2.5f, 3.200f, -6.900f, 0.7f, -9.8f)
                curveToRelative(0f, -0.1f, -0.1f, -0.1f, -0.1f, -0.2f)
                curveToRelative(-28.1f, -31.4f, -25.4f, -79.7f, 6f, -107.8f)
                reflectiveCurveToRelative(79.7f, -25.4f, 107.8f, 6f)
                curveToRelative(25.9f, 29f, 25.9f, 72.8f, 0f, 101.7f)
                curveToRelative(-2.6f, 2.900f, -2.3f, 7.200f, 0.5f, 9.8f)
                curveToRelative(2.9f, 2.600f, 7.2f, 2.300f, 9.8f, -0.5f)
                curveTo(199f, 117.1f, 197.3f, 62.4f, 163.1f, 28.6f)
                close()
                // Outlines a ribbon that starts at (120.6, 127.5) and ends back there through the
                // reflective curveTo. Its paired horizontal runs sit about 13.9 units apart: y
                // 127.5 against 141.3, and y 155.1 against 169.2. The 20.8-unit turns near x 51
                // wrap it into a loop around y 183.
                moveTo(120.600f, 127.5f)
                horizontalLineToRelative(-13.9f)
                curveToRelative(-18.9f, 0f, -41.6f, -15.5f, -41.6f, -34.7f)
                curveToRelative(0f, -1.9f, 0.200f, -3.9f, 0.500f, -5.8f)
                curveToRelative(0.7f, -3.8f, -1.900f, -7.4f, -5.6f, -8f)
                reflectiveCurveToRelative(-7.4f, 1.900f, -8f, 5.6f)
                curveToRelative(0f, 0f, 0f, 0.1f, 0f, 0.1f)
                curveToRelative(-0.4f, 2.7f, -0.7f, 5.4f, -0.7f, 8.1f)
                curveToRelative(0f, 12.9f, 6.5f, 25.3f, 18.2f, 34.8f)
                curveToRelative(10.8f, 8.7f, 24.3f, 13.7f, 37.3f, 13.7f)
                horizontalLineToRelative(13.9f)
                curveToRelative(3.8f, 0f, 6.9f, 3.1f, 6.9f, 6.9f)
                curveToRelative(0f, 3.8f, -3.1f, 6.9f, -6.9f, 6.9f)
                horizontalLineTo(72f)
                curveToRelative(-11.5f, 0f, -20.8f, 9.3f, -20.8f, 20.8f)
                reflectiveCurveToRelative(9.3f, 20.8f, 20.8f, 20.8f)
                curveToRelative(3.8f, 0f, 6.9f, -3.1f, 6.9f, -6.9f)
                reflectiveCurveTo(75.9f, 183f, 72f, 183f)
                curveToRelative(-3.8f, 0f, -6.9f, -3.1f, -6.9f, -6.9f)
                curveToRelative(0f, -3.8f, 3.1f, -6.9f, 6.9f, -6.9f)
                horizontalLineToRelative(48.6f)
                curveToRelative(11.5f, 0f, 20.8f, -9.3f, 20.8f, -20.8f)
                reflectiveCurveTo(132.1f, 127.5f, 120.6f, 127.5f)
                close()
            }
        }
            .build()

        // Returns the instance just stored. Every later read takes the early return above.
        return _SmileyMelt!!
    }
