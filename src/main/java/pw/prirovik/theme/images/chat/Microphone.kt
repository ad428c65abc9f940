/*
 * Builds the solid microphone on first read and caches it; MicrophoneOff repeats this outline, so
 * a change to the capsule here needs the same change there to keep the pair matched.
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
 * Placeholder: a solid microphone capsule. MicrophoneOff is the same capsule hollow, so
 * the muted state reads apart from the live one.
 */
public val ChatImages.Microphone: ImageVector
    get() {
        if (_Microphone != null) {
            return _Microphone!!
        }
        _Microphone = Builder(name = "Microphone", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.NonZero) {
                moveTo(9.0f, 6.0f)
                // Each chord of 6 equals the arc's diameter, so each arc is an exact half circle
                // centred on (12,6) or (12,14); with the sweep flag set it bulges outward, making
                // the capsule 6 wide from y 3 to y 17.
                arcTo(3.0f, 3.0f, 0.0f, false, true, 15.0f, 6.0f)
                verticalLineTo(14.0f)
                arcTo(3.0f, 3.0f, 0.0f, false, true, 9.0f, 14.0f)
                close()
            }
        }
        .build()
        return _Microphone!!
    }

private var _Microphone: ImageVector? = null
