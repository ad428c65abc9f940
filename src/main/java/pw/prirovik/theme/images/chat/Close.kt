/*
 * Builds an X-shaped vector image as one filled twelve-vertex polygon and caches it in a private
 * file-level variable, so the builder runs only on the first read and later reads return the same
 * instance.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ChatImages.Close: ImageVector
    get() {
        if (cachedClose != null) {
            return cachedClose!!
        }
        // 512 units at 200 dp is 0.390625 dp per unit; the X spans 107 to 405 on both axes,
        // leaving a 107-unit margin on every side.
        cachedClose =
            ImageVector.Builder(
                    name = "Close",
                    defaultWidth = 200.dp,
                    defaultHeight = 200.dp,
                    viewportWidth = 512.0f,
                    viewportHeight = 512.0f,
                )
                .apply {
                    path(
                        fill = SolidColor(Color.Black),
                        stroke = null,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = DefaultFillType,
                    ) {
                        // The outline alternates outer tips and inner notches around the centre
                        // (256, 256); each notch sits 29.8 units from the centre along an axis, as
                        // (256, 226.2) does. One arm lies between y = x − 29.8 and y = x + 29.8,
                        // and the other between their mirror images, so each arm is about 42.1
                        // units wide.
                        moveTo(405.0f, 136.8f)
                        lineTo(375.2f, 107.0f)
                        lineTo(256.0f, 226.2f)
                        lineTo(136.8f, 107.0f)
                        lineTo(107.0f, 136.8f)
                        lineTo(226.2f, 256.0f)
                        lineTo(107.0f, 375.2f)
                        lineTo(136.8f, 405.0f)
                        lineTo(256.0f, 285.8f)
                        lineTo(375.2f, 405.0f)
                        lineTo(405.0f, 375.2f)
                        lineTo(285.8f, 256.0f)
                        // The outline is a single subpath that never crosses itself, so the choice
                        // of fill type does not change what is filled.
                        close()
                    }
                }
                .build()
        return cachedClose!!
    }

// Built once on first access and reused afterwards.
private var cachedClose: ImageVector? = null
