/*
 * Draws a 24 by 24 video camera as one filled outline and builds it once, on the first read of
 * ChatImages.Videocamera. Each later read returns the same ImageVector from the private field.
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
 * Placeholder: a solid video camera (video on). VideocameraOff is the same camera hollow.
 */
public val ChatImages.Videocamera: ImageVector
    get() {
        // After the first build the field is set, so every later read returns here.
        if (_Videocamera != null) {
            return _Videocamera!!
        }
        _Videocamera = Builder(name = "Videocamera", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The body spans x 2 to 16 and y 6 to 18. To its right, the lens widens from y
                // 10..14 at x 16 to y 6..18 at x 22.
                moveTo(2.0f, 6.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(10.0f)
                lineTo(22.0f, 6.0f)
                verticalLineTo(18.0f)
                lineTo(16.0f, 14.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(2.0f)
                close()
            }
        }
        .build()
        return _Videocamera!!
    }

/**
 * This field is the cache the getter fills. It stays null until the first read.
 */
private var _Videocamera: ImageVector? = null
