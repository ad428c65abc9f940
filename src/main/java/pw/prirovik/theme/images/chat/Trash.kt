/*
 * Draws a 24 by 24 bin as one filled outline and builds it once, on the first read of
 * ChatImages.Trash. Each later read returns the same ImageVector from the private field.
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
 * Placeholder: a solid bin with its lid.
 */
public val ChatImages.Trash: ImageVector
    get() {
        // After the first build the field is set, so every later read returns here.
        if (_Trash != null) {
            return _Trash!!
        }
        _Trash = Builder(name = "Trash", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The lid runs from y 3 to 6, across x 4 to 20, with a handle from x 9 to 15
                // raised to y 2.
                moveTo(4.0f, 3.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(2.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                // From y 6 the body narrows, from x 5 to 19 at the top to x 7 to 17 at the bottom,
                // y 22.
                horizontalLineTo(19.0f)
                lineTo(17.0f, 22.0f)
                horizontalLineTo(7.0f)
                lineTo(5.0f, 6.0f)
                horizontalLineTo(4.0f)
                close()
            }
        }
        .build()
        return _Trash!!
    }

/**
 * This field is the cache the getter fills. It stays null until the first read.
 */
private var _Trash: ImageVector? = null
