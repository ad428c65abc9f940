/*
 * Builds the play triangle on first read and returns the cached vector on later reads.
 */
package pw.prirovik.theme.images.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder: a solid triangle pointing right; pause is the two bars.
 */
public val ChatImages.play: ImageVector
    get() {
        if (_play != null) {
            return _play!!
        }
        _play = Builder(name = "Play", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // Three points: a back edge 16 high at x 7 from y 4 to 20 and the tip (20,12) on
                // the middle row, so the triangle is 13 wide.
                moveTo(7.0f, 4.0f)
                lineTo(20.0f, 12.0f)
                lineTo(7.0f, 20.0f)
                close()
            }
        }
        .build()
        return _play!!
    }

private var _play: ImageVector? = null
