/*
 * Builds a 200 by 200 black-filled vector image once, caches it in a file-level variable and
 * returns the same instance on later reads through the ChatImages extension. Its single path holds
 * five closed subpaths. Under the path's default non-zero fill rule, the ring is left hollow while
 * the shapes inside it stay filled.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read. It is shared by every ChatImages receiver, because it is not stored
 * on the receiver.
 */
private var _SmileyWink: ImageVector? = null

val ChatImages.SmileyWink: ImageVector
    get() {
        if (_SmileyWink != null) {
            return _SmileyWink!!
        }

        _SmileyWink = ImageVector.Builder(
            name = "SmileyWink",
            defaultWidth = 200.dp,
            defaultHeight = 200.dp,
            viewportWidth = 200f,
            viewportHeight = 200f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
            ) {
                // Outer circle of radius 97.5 about (100, 100). It is visited top, left, bottom,
                // right, which turns counter-clockwise on screen.
                moveTo(100f, 2.500f)
                curveTo(46.200f, 2.500f, 2.500f, 46.200f, 2.500f, 100f)
                reflectiveCurveToRelative(43.700f, 97.500f, 97.500f, 97.500f)
                reflectiveCurveToRelative(97.500f, -43.7f, 97.500f, -97.5f)
                curveTo(197.400f, 46.200f, 153.800f, 2.600f, 100f, 2.500f)
                close()
                // Inner circle of radius 82.5, visited bottom, left, top, right, which is the
                // opposite turn to the outer circle. Points between the two circles get a winding
                // of 1 and are filled. Points inside both cancel to 0, which leaves a ring 15
                // units thick.
                moveTo(100f, 182.500f)
                curveToRelative(-45.6f, 0f, -82.5f, -36.9f, -82.5f, -82.500f)
                reflectiveCurveTo(54.400f, 17.500f, 100f, 17.500f)
                reflectiveCurveToRelative(82.5f, 36.9f, 82.5f, 82.500f)
                curveTo(182.400f, 145.500f, 145.500f, 182.400f, 100f, 182.5f)
                close()
                // Circle of radius 11.3 centred at (66.3, 81.3). It lies in the unfilled hole, so
                // its own winding alone makes it filled.
                moveTo(55f, 81.300f)
                curveTo(55f, 75f, 60f, 70f, 66.300f, 70f)
                reflectiveCurveToRelative(11.3f, 5f, 11.3f, 11.300f)
                reflectiveCurveToRelative(-5f, 11.3f, -11.3f, 11.3f)
                reflectiveCurveTo(55f, 87.500f, 55f, 81.300f)
                close()
                // Closed shape spanning about x 115 to 152.5 and y 70 to 88.8. Its segments end at
                // (145.2, 86), (133.8, 84.7), (122.5, 88.8), (115, 81.3) and (133.8, 70), then
                // return to the start.
                moveTo(152.500f, 81.300f)
                curveToRelative(0f, 2.4f, -4f, 4f, -7.3f, 4.700f)
                curveToRelative(-3.4f, 0.7f, -3.9f, -1.3f, -11.4f, -1.3f)
                curveToRelative(-7.5f, 0f, -6.4f, 4.1f, -11.3f, 4.1f)
                reflectiveCurveToRelative(-7.5f, -2.6f, -7.5f, -7.5f)
                reflectiveCurveTo(122.300f, 70f, 133.800f, 70f)
                reflectiveCurveTo(152.500f, 78.900f, 152.500f, 81.300f)
                close()
                // Band from (144, 126.3) to (56, 126.3). It dips to y 152.6 on its outer edge and
                // 137.6 on its inner edge, so it is 15 units thick like the ring. Short curves at
                // each end join the two edges.
                moveTo(144f, 126.300f)
                curveToRelative(-9.600f, 16.700f, -25.7f, 26.300f, -44f, 26.300f)
                reflectiveCurveToRelative(-34.300f, -9.6f, -44f, -26.300f)
                curveToRelative(-2.100f, -3.6f, -0.800f, -8.2f, 2.700f, -10.2f)
                curveToRelative(3.6f, -2.100f, 8.2f, -0.8f, 10.2f, 2.7f)
                curveToRelative(7f, 12.100f, 18f, 18.800f, 31f, 18.800f)
                reflectiveCurveToRelative(24f, -6.700f, 31f, -18.800f)
                curveToRelative(1.9f, -3.7f, 6.5f, -5.1f, 10.1f, -3.200f)
                reflectiveCurveToRelative(5.1f, 6.5f, 3.2f, 10.1f)
                curveTo(144.200f, 125.900f, 144.100f, 126.100f, 144f, 126.300f)
                close()
            }
        }
            .build()

        return _SmileyWink!!
    }
