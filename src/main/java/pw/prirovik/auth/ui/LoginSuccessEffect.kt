package pw.prirovik.auth.ui

import androidx.compose.runtime.State
import pw.prirovik.auth.model.LoginUiState

// Notifies the caller once a login success message appears, then clears it.
suspend fun loginSuccessEffect(
    onLoginSuccess: () -> Unit,
    viewModel: LoginViewModel,
    uiState: State<LoginUiState>
) {
    if (uiState.value.successMessage != null) {
        onLoginSuccess()
        // Clearing after the callback stops a later call from firing onLoginSuccess again for the
        // same message.
        viewModel.clearMessages()
    }
}
