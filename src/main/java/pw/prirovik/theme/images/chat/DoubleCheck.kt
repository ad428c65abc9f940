/*
 * Builds two filled check marks in one opaque colour on a 256 by 256 viewport and exposes them as
 * the DoubleCheck property on ChatImages. The default size is 200 by 200 dp, so one viewport unit
 * is 200 / 256 = 0.78125 dp. The first read builds the vector and stores it in cachedDoubleCheck,
 * and later reads return that instance.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@Suppress("ObjectPropertyName")
private var cachedDoubleCheck: ImageVector? = null

val ChatImages.DoubleCheck: ImageVector
    get() {
        return cachedDoubleCheck ?: ImageVector.Builder(
            name =           "DoubleCheck",
            defaultWidth =   200.dp,
            defaultHeight =  200.dp,
            viewportWidth =  256f,
            viewportHeight = 256f
        ).apply {
            // Both marks share one path and one fill, and every bend and end is rounded by an arc
            // of radius 8.
            path(fill = SolidColor(Color(0xFF5299EE))) {
                // First mark: the long arm runs from about (149.6, 85.7) down to the tip near
                // (54.4, 173.7), and the short arm rises from there to about (10.4, 136).
                moveTo(149.61f, 85.71f)
                lineToRelative(-89.6f, 88f)
                arcToRelative(8f, 8f, 0f, false, true, -11.22f, 0f)
                lineTo(10.39f, 136f)
                arcToRelative(8f, 8f, 0f, true, true, 11.22f, -11.41f)
                lineTo(54.4f, 156.79f)
                lineToRelative(84f, -82.5f)
                arcToRelative(8f, 8f, 0f, true, true, 11.22f, 11.42f)
                close()
                // Second mark, about 96 units to the right: its short arm ends near (126, 144), so
                // it is shorter than the first mark's.
                moveTo(245.71f, 74.39f)
                arcToRelative(8f, 8f, 0f, false, false, -11.32f, -0.1f)
                lineToRelative(-84f, 82.5f)
                lineToRelative(-18.83f, -18.5f)
                arcToRelative(8f, 8f, 0f, false, false, -11.21f, 11.42f)
                lineToRelative(24.43f, 24f)
                arcToRelative(8f, 8f, 0f, false, false, 11.22f, 0f)
                lineToRelative(89.6f, -88f)
                arcTo(8f, 8f, 0f, false, false, 245.71f, 74.39f)
                close()
            }
        }.build().also { cachedDoubleCheck = it }
    }
