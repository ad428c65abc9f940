/*
 * Builds the hollow monitor once on first read and caches it: the ScreenShare outline with a
 * smaller copy of that shape cut out of the screen area.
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
 * Placeholder: the monitor hollow (not sharing); ScreenShare is the solid one.
 */
public val ChatImages.ScreenShareOff: ImageVector
    get() {
        if (_ScreenShareOff != null) {
            return _ScreenShareOff!!
        }
        _ScreenShareOff = Builder(name = "ScreenShareOff", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Both outlines wind the same way, so EvenOdd rather than NonZero is what leaves the
            // inner one unpainted.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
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
                // The inner outline is the outer one scaled by 0.55 about x 12: screen 11 by 7.15
                // (20 by 13 times 0.55), neck 2.2 wide, foot 5.5 wide. It ends at y 16.27, above
                // the screen's bottom edge at 17, so the cutout stays inside the screen.
                moveTo(6.5f, 6.92f)
                horizontalLineTo(17.5f)
                verticalLineTo(14.07f)
                horizontalLineTo(13.1f)
                verticalLineTo(15.18f)
                horizontalLineTo(14.75f)
                verticalLineTo(16.27f)
                horizontalLineTo(9.25f)
                verticalLineTo(15.18f)
                horizontalLineTo(10.9f)
                verticalLineTo(14.07f)
                horizontalLineTo(6.5f)
                close()
            }
        }
        .build()
        return _ScreenShareOff!!
    }

private var _ScreenShareOff: ImageVector? = null
