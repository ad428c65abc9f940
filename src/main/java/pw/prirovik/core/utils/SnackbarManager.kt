package pw.prirovik.core.utils

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

enum class SnackbarDuration { Short, Long, Indefinite }

data class SnackbarMessage(
    val text: String,
    val actionLabel: String? = null,
    val duration: SnackbarDuration = SnackbarDuration.Short
)

/**
 * One app-wide channel for snackbars: every active collector (the app's host, an open dialog's host)
 * gets each message. show() does not suspend, so plain code and lambdas can call it.
 */
object SnackbarManager {
    private val _messages = MutableSharedFlow<SnackbarMessage>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val messages: SharedFlow<SnackbarMessage> = _messages.asSharedFlow()

    fun show(text: String, duration: SnackbarDuration = SnackbarDuration.Short) {
        _messages.tryEmit(SnackbarMessage(text, duration = duration))
    }
}
