/*
 * Draws a 24 by 24 triangle with an exclamation bar and dot left unfilled and builds it once, on
 * the first read of ChatImages.warning. Each later read returns the cached ImageVector.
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
 * Placeholder: a solid triangle with an exclamation mark cut out.
 */
public val ChatImages.warning: ImageVector
    get() {
        // After the first build the field is set, so every later read returns here.
        if (_warning != null) {
            return _warning!!
        }
        _warning = Builder(name = "Warning", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The triangle and both rectangles all wind clockwise on screen, so EvenOdd is what
            // makes the bar and the dot holes.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(12.0f, 2.0f)
                lineTo(23.0f, 21.0f)
                horizontalLineTo(1.0f)
                close()
                // The bar spans x 11..13 and y 9..15. The dot below it spans y 17..19 and leaves a
                // gap of 2 units.
                moveTo(11.0f, 9.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(11.0f)
                close()
                moveTo(11.0f, 17.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(11.0f)
                close()
            }
        }
        .build()
        return _warning!!
    }

/**
 * This field is the cache the getter fills. It stays null until the first read.
 */
private var _warning: ImageVector? = null
