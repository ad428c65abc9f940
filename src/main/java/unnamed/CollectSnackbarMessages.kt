/*
 * Shows each queued snackbar message on the given host, mapping the app's duration values onto
 * Material3's.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState
import pw.prirovik.core.utils.SnackbarManager

suspend fun collectSnackbarMessages(snackbarHostState: SnackbarHostState) {
    // showSnackbar suspends until the snackbar is dismissed or acted on, so messages are shown one
    // after another.
    SnackbarManager.messages.collect { message ->
        snackbarHostState.showSnackbar(
            message = message.text,
            actionLabel = message.actionLabel,
            withDismissAction = true,
            duration = when (message.duration) {
                pw.prirovik.core.utils.SnackbarDuration.Short -> androidx.compose.material3.SnackbarDuration.Short
                pw.prirovik.core.utils.SnackbarDuration.Long -> androidx.compose.material3.SnackbarDuration.Long
                pw.prirovik.core.utils.SnackbarDuration.Indefinite -> androidx.compose.material3.SnackbarDuration.Indefinite
            }
        )
    }
}
