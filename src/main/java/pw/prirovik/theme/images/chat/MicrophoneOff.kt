/*
 * Builds the hollow microphone once on first read and caches it: an outer capsule matching
 * Microphone with a smaller capsule cut out of it.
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
 * Placeholder: the microphone capsule hollow (muted); Microphone is the solid one.
 */
public val ChatImages.MicrophoneOff: ImageVector
    get() {
        if (_MicrophoneOff != null) {
            return _MicrophoneOff!!
        }
        _MicrophoneOff = Builder(name = "MicrophoneOff", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Both capsules are traced in the same direction, so NonZero would fill the inner one;
            // EvenOdd leaves the doubly covered inner area unpainted.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(9.0f, 6.0f)
                arcTo(3.0f, 3.0f, 0.0f, false, true, 15.0f, 6.0f)
                verticalLineTo(14.0f)
                arcTo(3.0f, 3.0f, 0.0f, false, true, 9.0f, 14.0f)
                close()
                // The inner capsule is 3 wide from y 6.5 to 13.5, leaving walls of 1.5 at the
                // sides and 3.5 at top and bottom against the outer 6 by 14.
                moveTo(10.5f, 8.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 13.5f, 8.0f)
                verticalLineTo(12.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 10.5f, 12.0f)
                close()
            }
        }
        .build()
        return _MicrophoneOff!!
    }

private var _MicrophoneOff: ImageVector? = null
