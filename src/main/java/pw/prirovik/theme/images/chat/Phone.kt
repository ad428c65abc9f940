/*
 * Builds the handset icon on first read and keeps it for every later read.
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
 * Placeholder: a solid handset.
 */
public val ChatImages.Phone: ImageVector
    get() {
        if (_Phone != null) {
            return _Phone!!
        }
        _Phone = Builder(name = "Phone", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Straight segments only: the earpiece is the upper left block from (3,3) to (10,8),
            // the mouthpiece the lower right from (16,14) to (21,21), the edge from (8,10) to
            // (14,16) is the inner side of the grip joining them, and (12,19) back to (5,12)
            // traces the outer side.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                moveTo(3.0f, 4.0f)
                lineTo(8.0f, 3.0f)
                lineTo(10.0f, 8.0f)
                lineTo(8.0f, 10.0f)
                lineTo(14.0f, 16.0f)
                lineTo(16.0f, 14.0f)
                lineTo(21.0f, 16.0f)
                lineTo(20.0f, 21.0f)
                lineTo(12.0f, 19.0f)
                lineTo(5.0f, 12.0f)
                close()
            }
        }
        .build()
        return _Phone!!
    }

private var _Phone: ImageVector? = null
