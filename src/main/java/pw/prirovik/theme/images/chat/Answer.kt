/*
 * Draws the answer bubble once, on the first read of ChatImages.answer, and hands back the cached
 * vector after that.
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
 * Placeholder: a solid square speech bubble (a support answer).
 */
public val ChatImages.answer: ImageVector
    get() {
        if (_answer != null) {
            return _answer!!
        }
        // One unit per dp: the 24 by 24 viewport equals the default size.
        _answer = Builder(name = "Answer", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The body is the 18 by 12 rectangle from (3,4) to (21,16); the outline then drops
                // from (10,16) to the tail point (5,21) and back up to (5,16), putting the tail at
                // the lower left.
                moveTo(3.0f, 4.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(10.0f)
                lineTo(5.0f, 21.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(3.0f)
                close()
            }
        }
        .build()
        return _answer!!
    }

private var _answer: ImageVector? = null
