/*
 * Builds the EyeClosed image once and caches it in the file-private eyeClosedCache, returning the
 * stored ImageVector on later reads. It uses the same 16-unit viewport at 200 dp as Eye. The
 * drawing is split into three black-filled path calls that are drawn in order, each with its own
 * fill.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ChatImages.EyeClosed: ImageVector
    get() {
        if (eyeClosedCache != null) {
            return eyeClosedCache!!
        }
        eyeClosedCache = Builder(name = "EyeClosed", defaultWidth = 200.0.dp, defaultHeight =
                200.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color.Black)) {
                // Traced from (14.78, 0.22), the first contour passes the left curves to (0.218,
                // 13.721) and rounds off near (1.278, 14.782). The diagonal then brings it to
                // (14.778, 1.282) before it closes.
                moveTo(14.78f, 0.22f)
                curveToRelative(-0.293f, -0.293f, -0.768f, -0.293f, -1.061f, 0.0f)
                lineToRelative(-3.159f, 3.159f)
                curveToRelative(-0.812f, -0.246f, -1.671f, -0.378f, -2.561f, -0.378f)
                curveToRelative(-3.489f, 0.0f, -6.514f, 2.032f, -8.0f, 5.0f)
                curveToRelative(0.643f, 1.283f, 1.573f, 2.391f, 2.703f, 3.236f)
                lineToRelative(-2.484f, 2.484f)
                curveToRelative(-0.293f, 0.293f, -0.293f, 0.768f, 0.0f, 1.061f)
                curveToRelative(0.146f, 0.146f, 0.338f, 0.22f, 0.53f, 0.22f)
                reflectiveCurveToRelative(0.384f, -0.073f, 0.53f, -0.22f)
                // This diagonal spans 13.5 units both ways, about 169 dp at the 12.5 dp per unit
                // scale.
                lineToRelative(13.5f, -13.5f)
                curveToRelative(0.293f, -0.293f, 0.293f, -0.768f, 0.0f, -1.061f)
                close()
                // Each later moveTo in this path adds a separate closed piece that shares the
                // first path's fill.
                moveTo(6.5f, 5.0f)
                curveToRelative(0.66f, 0.0f, 1.22f, 0.426f, 1.421f, 1.019f)
                lineToRelative(-1.902f, 1.902f)
                curveToRelative(-0.592f, -0.201f, -1.019f, -0.761f, -1.019f, -1.421f)
                curveToRelative(0.0f, -0.828f, 0.672f, -1.5f, 1.5f, -1.5f)
                close()
                moveTo(1.721f, 8.0f)
                curveToRelative(0.598f, -0.946f, 1.395f, -1.749f, 2.335f, -2.348f)
                curveToRelative(0.061f, -0.039f, 0.123f, -0.077f, 0.185f, -0.114f)
                curveToRelative(-0.156f, 0.427f, -0.241f, 0.888f, -0.241f, 1.369f)
                curveToRelative(0.0f, 0.858f, 0.27f, 1.652f, 0.73f, 2.303f)
                lineToRelative(-0.952f, 0.952f)
                curveToRelative(-0.819f, -0.576f, -1.519f, -1.311f, -2.057f, -2.162f)
                close()
            }
            // The second path runs from (12, 6.906) to (11.811, 5.689) and cuts straight to
            // (6.783, 10.717). It then curves back exactly to (12, 6.906).
            path(fill = SolidColor(Color.Black)) {
                moveTo(12.0f, 6.906f)
                curveToRelative(0.0f, -0.424f, -0.066f, -0.833f, -0.189f, -1.217f)
                lineToRelative(-5.028f, 5.028f)
                curveToRelative(0.384f, 0.123f, 0.793f, 0.189f, 1.217f, 0.189f)
                curveToRelative(2.209f, 0.0f, 4.0f, -1.791f, 4.0f, -4.0f)
                close()
            }
            // The third path's segments end at (11.885, 5.615), (14.279, 8.0), (8.0, 11.5),
            // (5.018, 12.482) and (16, 8) before curving back to (12.969, 4.531).
            path(fill = SolidColor(Color.Black)) {
                moveTo(12.969f, 4.531f)
                lineToRelative(-1.084f, 1.084f)
                curveToRelative(0.02f, 0.012f, 0.04f, 0.024f, 0.059f, 0.037f)
                curveToRelative(0.94f, 0.6f, 1.737f, 1.403f, 2.335f, 2.348f)
                curveToRelative(-0.598f, 0.946f, -1.395f, 1.749f, -2.335f, 2.348f)
                curveToRelative(-1.181f, 0.753f, -2.545f, 1.152f, -3.944f, 1.152f)
                curveToRelative(-0.604f, 0.0f, -1.202f, -0.074f, -1.781f, -0.219f)
                lineToRelative(-1.201f, 1.201f)
                curveToRelative(0.933f, 0.335f, 1.937f, 0.518f, 2.982f, 0.518f)
                curveToRelative(3.489f, 0.0f, 6.514f, -2.032f, 8.0f, -5.0f)
                curveToRelative(-0.703f, -1.405f, -1.752f, -2.6f, -3.031f, -3.469f)
                close()
            }
        }
        .build()

        return eyeClosedCache!!
    }

/**
 * Null until the getter's first call. Nothing here resets it, so the built image stays stored for
 * as long as this file-level property lives.
 */
private var eyeClosedCache: ImageVector? = null
