/*
 * Draws a 24 by 24 camera outline as one filled shape and builds it once, on the first read of
 * ChatImages.SwitchCamera. Each later read returns the same ImageVector from the private field.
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
 * Placeholder: a solid photo camera body with its top hump.
 */
public val ChatImages.SwitchCamera: ImageVector
    get() {
        // After the first build the field is set, so every later read returns here.
        if (_SwitchCamera != null) {
            return _SwitchCamera!!
        }
        // The viewport matches the default size, so at 24 dp one path unit is one dp.
        _SwitchCamera = Builder(name = "SwitchCamera", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The outline runs from (2,7) over the hump, with its top between x 9 and 15 at y
                // 4, down to the body's bottom at y 20.
                moveTo(2.0f, 7.0f)
                horizontalLineTo(7.0f)
                lineTo(9.0f, 4.0f)
                horizontalLineTo(15.0f)
                lineTo(17.0f, 7.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(2.0f)
                close()
            }
        }
        .build()
        return _SwitchCamera!!
    }

/**
 * This field is the cache the getter fills. It stays null until the first read.
 */
private var _SwitchCamera: ImageVector? = null
