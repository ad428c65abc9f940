/*
 * Draws a 24 by 24 frame with a play triangle left unfilled and builds it once, on the first read
 * of ChatImages.video. Each later read returns the cached ImageVector.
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
 * Placeholder: a solid frame with a play triangle cut out.
 */
public val ChatImages.video: ImageVector
    get() {
        // After the first build the field is set, so every later read returns here.
        if (_video != null) {
            return _video!!
        }
        _video = Builder(name = "Video", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Both subpaths wind clockwise on screen, so NonZero would fill the triangle. EvenOdd
            // turns it into a hole.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(3.0f, 5.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(3.0f)
                close()
                // The triangle has corners (10,9), (15,12) and (10,15) and lies inside the frame,
                // which spans 3..21 by 5..19.
                moveTo(10.0f, 9.0f)
                lineTo(15.0f, 12.0f)
                lineTo(10.0f, 15.0f)
                close()
            }
        }
        .build()
        return _video!!
    }

/**
 * This field is the cache the getter fills. It stays null until the first read.
 */
private var _video: ImageVector? = null
