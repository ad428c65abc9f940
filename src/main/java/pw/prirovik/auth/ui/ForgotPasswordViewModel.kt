/*
 * Drives the forgot-password screen: sendRecoveryCode checks the first address, then asks
 * AuthRepository for a recovery code in viewModelScope, publishing loading, success or error
 * through one state flow that the UI collects and resets with clearMessages.
 */
package pw.prirovik.auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.auth.model.ForgotPasswordUiState

class ForgotPasswordViewModel : ViewModel() {

        /**
         * Only this class writes the state; the UI sees the read-only view.
         */
        private val _uiState = MutableStateFlow(ForgotPasswordUiState())
        val uiState: StateFlow<ForgotPasswordUiState> = _uiState.asStateFlow()

        fun sendRecoveryCode(email1: String, email2: String) {
            if (email1.isBlank()) {
                // Blank means empty or whitespace only, so no request is made and loading stays
                // false.
                _uiState.value = ForgotPasswordUiState(errorMessage = "no-email-provided")
                return
            }

            viewModelScope.launch {
                // Each update builds a fresh state, so loading replaces any earlier message and
                // vice versa.
                _uiState.value = ForgotPasswordUiState(loading = true)

                AuthRepository.sendRecoveryCode(email1.trim(), email2.trim())
                    .onSuccess {
                        _uiState.value = ForgotPasswordUiState(successMessage = "success")
                    }
                    .onFailure { e ->
                        _uiState.value = ForgotPasswordUiState(
                            errorMessage = e.message ?: "Unknown error"
                        )
                    }
            }
        }

        fun clearMessages() {
            // copy keeps loading, so clearing messages mid-request leaves the loading flag as it
            // was.
            _uiState.value = _uiState.value.copy(successMessage = null, errorMessage = null)
        }
}
