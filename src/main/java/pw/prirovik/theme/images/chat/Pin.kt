/*
 * Builds the solid pin on first read and caches it; PinOff reuses this outline point for point, so
 * any change here must be repeated there.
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
 * Placeholder: a solid push pin. PinOff is the same pin hollow.
 */
public val ChatImages.Pin: ImageVector
    get() {
        if (_Pin != null) {
            return _Pin!!
        }
        _Pin = Builder(name = "Pin", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The outline mirrors about x 12: a head 8 wide from y 2 to 4, a shaft 6 wide down
                // to y 10, a flare out to the plate spanning x 5 to 19 at y 14 to 16, then a
                // needle 2 wide ending in the point (12,23).
                moveTo(8.0f, 2.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(4.0f)
                lineTo(15.0f, 5.0f)
                verticalLineTo(10.0f)
                lineTo(19.0f, 14.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(21.0f)
                lineTo(12.0f, 23.0f)
                lineTo(11.0f, 21.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(14.0f)
                lineTo(9.0f, 10.0f)
                verticalLineTo(5.0f)
                lineTo(8.0f, 4.0f)
                close()
            }
        }
        .build()
        return _Pin!!
    }

private var _Pin: ImageVector? = null
