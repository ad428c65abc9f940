/*
 * Builds the solid monitor on first read and caches it; ScreenShareOff repeats this outline as its
 * outer edge, so the two must change together.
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
 * Placeholder: a solid monitor (sharing). ScreenShareOff is the same monitor hollow.
 */
public val ChatImages.ScreenShare: ImageVector
    get() {
        if (_ScreenShare != null) {
            return _ScreenShare!!
        }
        _ScreenShare = Builder(name = "ScreenShare", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                // One outline mirrored about x 12: the screen is 20 by 13 from (2,4) to (22,17),
                // the neck 4 wide down to y 19, and the foot 10 wide from x 7 to 17 down to y 21.
                moveTo(2.0f, 4.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(2.0f)
                close()
            }
        }
        .build()
        return _ScreenShare!!
    }

private var _ScreenShare: ImageVector? = null
