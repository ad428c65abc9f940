/*
 * Draws the same camera outline as Videocamera with a smaller copy of it left unfilled. It is
 * built once, on the first read of ChatImages.VideocameraOff, and each later read returns the
 * cached ImageVector.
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
 * Placeholder: the video camera hollow (video off); Videocamera is the solid one.
 */
public val ChatImages.VideocameraOff: ImageVector
    get() {
        // After the first build the field is set, so every later read returns here.
        if (_VideocameraOff != null) {
            return _VideocameraOff!!
        }
        _VideocameraOff = Builder(name = "VideocameraOff", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The inner copy winds the same way as the outer one, so only EvenOdd leaves it empty.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(2.0f, 6.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(10.0f)
                lineTo(22.0f, 6.0f)
                verticalLineTo(18.0f)
                lineTo(16.0f, 14.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(2.0f)
                close()
                // The inner shape repeats the outer one within x 6.5..15 and y 9..15. This leaves
                // a rim 3 units thick at the top and at the bottom, 6 to 9 and 15 to 18.
                moveTo(6.5f, 9.0f)
                horizontalLineTo(13.5f)
                verticalLineTo(11.0f)
                lineTo(15.0f, 10.0f)
                verticalLineTo(14.0f)
                lineTo(13.5f, 13.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(6.5f)
                close()
            }
        }
        .build()
        return _VideocameraOff!!
    }

/**
 * This field is the cache the getter fills. It stays null until the first read.
 */
private var _VideocameraOff: ImageVector? = null
