package pw.prirovik.core.utils

import androidx.compose.ui.input.pointer.PointerIcon

// Uses the default pointer icon on Android
fun resizeHorizontalCursor(): PointerIcon {
    // No resize feedback is shown on this platform.
    return PointerIcon.Default
}
