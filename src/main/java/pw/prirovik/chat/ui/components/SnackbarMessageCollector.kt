/*
 * Collects SnackbarMessage values and shows each one as a Material 3 snackbar on the given host
 * state, after mapping the app's own duration type onto the Material one.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.core.utils.SnackbarDuration
import pw.prirovik.core.utils.SnackbarMessage
import androidx.compose.material3.SnackbarDuration as M3SnackbarDuration

class SnackbarMessageCollector(
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<SnackbarMessage> {
    
    override suspend fun emit(value: SnackbarMessage) {
        val snackbarDuration = when (value.duration) {
            SnackbarDuration.Short -> M3SnackbarDuration.Short
            SnackbarDuration.Long -> M3SnackbarDuration.Long
            SnackbarDuration.Indefinite -> M3SnackbarDuration.Indefinite
        }
        // showSnackbar suspends until the snackbar is dismissed or its action is used, so a flow
        // collected through this class shows its messages one at a time. The close button is
        // always offered.
        snackbarHostState.showSnackbar(
            message = value.text,
            actionLabel = value.actionLabel,
            withDismissAction = true,
            duration = snackbarDuration
        )
    }
}
