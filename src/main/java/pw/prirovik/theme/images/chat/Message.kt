/*
 * Builds the message bubble the first time it is read and returns the stored vector on later
 * reads.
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
 * Placeholder: a solid eight-sided speech bubble (write a message).
 */
public val ChatImages.message: ImageVector
    get() {
        if (_message != null) {
            return _message!!
        }
        // Viewport and default size are both 24, so one unit is one dp.
        _message = Builder(name = "Message", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The body spans (2,3) to (22,18) with each corner bevelled over 3 units
                // vertically; the tail runs from (9,18) down to (4,22) and back up to (4,18).
                moveTo(2.0f, 6.0f)
                lineTo(6.0f, 3.0f)
                horizontalLineTo(18.0f)
                lineTo(22.0f, 6.0f)
                verticalLineTo(15.0f)
                lineTo(18.0f, 18.0f)
                horizontalLineTo(9.0f)
                lineTo(4.0f, 22.0f)
                verticalLineTo(18.0f)
                lineTo(2.0f, 15.0f)
                close()
            }
        }
        .build()
        return _message!!
    }

private var _message: ImageVector? = null
