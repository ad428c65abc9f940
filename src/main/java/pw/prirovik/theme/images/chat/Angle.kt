/*
 * Builds the chevron vector on first read and keeps it in a file-private variable, so every later
 * read returns that same ImageVector.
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
 * Placeholder: a solid chevron pointing left; callers rotate it for up and down.
 */
public val ChatImages.angle: ImageVector
    get() {
        if (_angle != null) {
            return _angle!!
        }
        // The 24-unit viewport matches the 24 dp default size, so one path unit is one dp.
        _angle = Builder(name = "Angle", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // The point sits at (6,12) and the arms end at x 15 to 17 above and below, leaving
                // a band 4 units wide along the middle row.
                moveTo(15.0f, 3.0f)
                lineTo(17.0f, 5.0f)
                lineTo(10.0f, 12.0f)
                lineTo(17.0f, 19.0f)
                lineTo(15.0f, 21.0f)
                lineTo(6.0f, 12.0f)
                close()
            }
        }
        .build()
        return _angle!!
    }

private var _angle: ImageVector? = null
