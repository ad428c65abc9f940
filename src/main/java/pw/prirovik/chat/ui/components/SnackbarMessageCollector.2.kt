package pw.prirovik.chat.ui.components

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.core.utils.SnackbarDuration
import pw.prirovik.core.utils.SnackbarMessage
import androidx.compose.material3.SnackbarDuration as MaterialSnackbarDuration

private class SnackbarMessageCollector(private val snackbarHostState: SnackbarHostState) : FlowCollector<SnackbarMessage> {
    /**
     * showSnackbar suspends until this snackbar closes, so the next message is collected only
     * after the current one is gone.
     */
    override suspend fun emit(value: SnackbarMessage) {
       snackbarHostState.showSnackbar(
           message = value.text,
           actionLabel = value.actionLabel,
           withDismissAction = true,
           duration = when (value.duration) {
               // The exhaustive when stops compiling if a new duration is added without a mapping.
               SnackbarDuration.Short -> MaterialSnackbarDuration.Short
               SnackbarDuration.Long -> MaterialSnackbarDuration.Long
               SnackbarDuration.Indefinite -> MaterialSnackbarDuration.Indefinite
           }
       )
    }
}
