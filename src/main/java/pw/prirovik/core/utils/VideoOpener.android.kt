/*
 * Gives composables a VideoOpener that holds the missing-player text and is rebuilt only when the
 * Android context or the active strings set changes.
 */
package pw.prirovik.core.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import pw.prirovik.localization.LocalStrings

@Composable
fun rememberVideoOpener(): VideoOpener {
    val context = LocalContext.current
    val strings = LocalStrings.current
    return remember(context, strings) { AndroidVideoOpener(context, strings.noVideoPlayer) }
}
