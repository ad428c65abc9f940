package pw.prirovik.chat.calls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView

/**
 * Keeps the screen on while this composable is in the composition.
 * Uses View.setKeepScreenOn on the Compose view with DisposableEffect,
 * resetting it when the effect is disposed.
 */
@Composable
fun KeepScreenOn() {
    val view = LocalView.current
    // Keyed on the view, so a new host view gets the flag set, and the old one has it cleared
    // first.
    DisposableEffect(view) {
        view.keepScreenOn = true
        onDispose { view.keepScreenOn = false }
    }
}
