/*
 * Builds a menu icon of three horizontal stroked lines on first read and stores it in a
 * file-private field. Later reads return that same ImageVector without rebuilding.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _Menu: ImageVector? = null

public val ChatImages.Menu: ImageVector
    get() {
        if (_Menu != null) {
            return _Menu!!
        }
        // The 24-unit viewport is scaled to 200 dp, so one unit is about 8.33 dp and a stroke
        // width of 2 draws about 16.7 dp thick.
        _Menu = ImageVector.Builder(
            name = "Menu",
            defaultWidth = 200.dp,
            defaultHeight = 200.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Each line is a separate path. A round cap adds half the width, 1 unit, past each
            // end, so a line from x = 3 to 21 covers x = 2 to 22.
            path(
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(3.0f, 12.0f)
                lineTo(21.0f, 12.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // This line and the one at y = 18 lie 6 units above and below the middle line at y
                // = 12, centring the three lines in the 24-unit viewport.
                moveTo(3.0f, 6.0f)
                lineTo(21.0f, 6.0f)
            }
            path(
                fill = null,
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(3.0f, 18.0f)
                lineTo(21.0f, 18.0f)
            }
        }.build()

        return _Menu!!
    }
