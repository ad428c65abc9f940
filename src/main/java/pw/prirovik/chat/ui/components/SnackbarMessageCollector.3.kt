package pw.prirovik.chat.ui.components

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.core.utils.SnackbarDuration
import pw.prirovik.core.utils.SnackbarMessage
import androidx.compose.material3.SnackbarDuration as AndroidSnackbarDuration

private class SnackbarMessageCollector(
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<SnackbarMessage> {
    /**
     * Suspends until the snackbar is dismissed or its action is taken, so collected messages
     * appear one at a time, in order.
     */
    override suspend fun emit(value: SnackbarMessage) {
        // The dismiss button lets users close Indefinite snackbars that have no action label.
        snackbarHostState.showSnackbar(
            message = value.text,
            actionLabel = value.actionLabel,
            withDismissAction = true,
            duration = when (value.duration) {
                SnackbarDuration.Short -> AndroidSnackbarDuration.Short
                SnackbarDuration.Long -> AndroidSnackbarDuration.Long
                SnackbarDuration.Indefinite -> AndroidSnackbarDuration.Indefinite
            },
        )
    }
}
