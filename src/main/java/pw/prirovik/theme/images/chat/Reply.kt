/*
 * Builds the reply arrow on first read and keeps it for later reads.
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
 * Placeholder: a solid arrow bent back to the left.
 */
public val ChatImages.Reply: ImageVector
    get() {
        if (_Reply != null) {
            return _Reply!!
        }
        _Reply = Builder(name = "Reply", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The head is the triangle with its tip at (2,11) and its base on x 10 from y 4 to
                // 18; the shaft runs right between y 9 and 14 to x 16, then bends down to the
                // lower right, ending in the edge from (21,19) up to (21,13).
                moveTo(10.0f, 4.0f)
                lineTo(2.0f, 11.0f)
                lineTo(10.0f, 18.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(16.0f)
                lineTo(21.0f, 19.0f)
                verticalLineTo(13.0f)
                lineTo(17.0f, 9.0f)
                horizontalLineTo(10.0f)
                close()
            }
        }
        .build()
        return _Reply!!
    }

private var _Reply: ImageVector? = null
