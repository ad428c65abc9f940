/*
 * Builds the Eye image on first read and keeps it in the file-private eyeCache, so later reads
 * return that stored ImageVector. One black-filled path holds three closed contours in a 16 by 16
 * viewport.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ChatImages.Eye: ImageVector
    get() {
        if (eyeCache != null) {
            return eyeCache!!
        }
        // The 16-unit viewport is stretched to 200 dp, so each unit is 12.5 dp. For example, x 8
        // lands at 100 dp, the horizontal centre.
        eyeCache = Builder(name = "Eye", defaultWidth = 200.0.dp, defaultHeight = 200.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color.Black)) {
                // The outer contour curves from (8, 3) to (0, 8), down to (8, 13), across to (16,
                // 8) and back to the start.
                moveTo(8.0f, 3.0f)
                curveToRelative(-3.489f, 0.0f, -6.514f, 2.032f, -8.0f, 5.0f)
                curveToRelative(1.486f, 2.968f, 4.511f, 5.0f, 8.0f, 5.0f)
                // A reflective curve mirrors the previous second control point to get its first
                // one, so only the second control point and end are given.
                reflectiveCurveToRelative(6.514f, -2.032f, 8.0f, -5.0f)
                curveToRelative(-1.486f, -2.968f, -4.511f, -5.0f, -8.0f, -5.0f)
                close()
                moveTo(11.945f, 5.652f)
                curveToRelative(0.94f, 0.6f, 1.737f, 1.403f, 2.335f, 2.348f)
                curveToRelative(-0.598f, 0.946f, -1.395f, 1.749f, -2.335f, 2.348f)
                curveToRelative(-1.181f, 0.753f, -2.545f, 1.152f, -3.944f, 1.152f)
                reflectiveCurveToRelative(-2.763f, -0.398f, -3.945f, -1.152f)
                curveToRelative(-0.94f, -0.6f, -1.737f, -1.403f, -2.335f, -2.348f)
                curveToRelative(0.598f, -0.946f, 1.395f, -1.749f, 2.335f, -2.348f)
                curveToRelative(0.061f, -0.039f, 0.123f, -0.077f, 0.185f, -0.114f)
                curveToRelative(-0.156f, 0.427f, -0.241f, 0.888f, -0.241f, 1.369f)
                curveToRelative(0.0f, 2.209f, 1.791f, 4.0f, 4.0f, 4.0f)
                reflectiveCurveToRelative(4.0f, -1.791f, 4.0f, -4.0f)
                curveToRelative(0.0f, -0.481f, -0.085f, -0.942f, -0.241f, -1.369f)
                curveToRelative(0.062f, 0.037f, 0.124f, 0.075f, 0.185f, 0.114f)
                verticalLineToRelative(0.0f)
                close()
                // This contour passes through (6.5, 8), (5, 6.5) and (6.5, 5) and returns to (8,
                // 6.5), tracing a round shape of radius 1.5 around (6.5, 6.5).
                moveTo(8.0f, 6.5f)
                curveToRelative(0.0f, 0.828f, -0.672f, 1.5f, -1.5f, 1.5f)
                reflectiveCurveToRelative(-1.5f, -0.672f, -1.5f, -1.5f)
                reflectiveCurveToRelative(0.672f, -1.5f, 1.5f, -1.5f)
                reflectiveCurveToRelative(1.5f, 0.672f, 1.5f, 1.5f)
                close()
            }
        }
        .build()

        return eyeCache!!
    }

private var eyeCache: ImageVector? = null
