/*
 * Builds the magnifier on first read and caches it, drawing the ring as two circles and the handle
 * as a separate block in one even-odd path.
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
 * Placeholder: a magnifier, a ring with a solid handle.
 */
public val ChatImages.search: ImageVector
    get() {
        if (_search != null) {
            return _search!!
        }
        _search = Builder(name = "Search", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(3.0f, 10.0f)
                // Each full circle is two half arcs, since an arc whose end equals its start draws
                // nothing; both circles centre on (10,10) with radius 7 and 4.5, leaving a ring
                // 2.5 wide.
                arcTo(7.0f, 7.0f, 0.0f, true, true, 17.0f, 10.0f)
                arcTo(7.0f, 7.0f, 0.0f, true, true, 3.0f, 10.0f)
                close()
                moveTo(5.5f, 10.0f)
                arcTo(4.5f, 4.5f, 0.0f, true, true, 14.5f, 10.0f)
                arcTo(4.5f, 4.5f, 0.0f, true, true, 5.5f, 10.0f)
                close()
                // The handle is a 3 by 7.5 rectangle on the 45-degree line out from the centre and
                // clear of the outer circle, so even-odd filling leaves it solid.
                moveTo(16.36f, 14.24f)
                lineTo(21.67f, 19.55f)
                lineTo(19.55f, 21.67f)
                lineTo(14.24f, 16.36f)
                close()
            }
        }
        .build()
        return _search!!
    }

private var _search: ImageVector? = null
