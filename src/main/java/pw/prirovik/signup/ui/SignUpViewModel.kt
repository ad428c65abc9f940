/*
 * Checks the sign-up form on the calling thread, then registers through SignUpRepository in a
 * coroutine and publishes each outcome on uiState. Every state is built fresh, so any field not
 * passed takes the class default rather than carrying over from an earlier attempt.
 */
package pw.prirovik.signup.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pw.prirovik.signup.data.SignUpRepository
import pw.prirovik.signup.model.RegisterRequest
import pw.prirovik.signup.model.SignUpUiState

class SignUpViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(SignUpUiState())
    val uiState: StateFlow<SignUpUiState> = _uiState.asStateFlow()

    /**
     * The error codes set here are the ones that signUpError names; the repeated password never
     * leaves the device, so only here can the two be compared.
     */
    fun register(
        firstName: String,
        email: String,
        countryId: Int?,
        phone: String,
        lang: String,
        password: String,
        repeatPassword: String
    ) {
        // Whitespace-only input counts as empty, so "  " fails here; lang and repeatPassword are
        // not checked.
        if (firstName.isBlank() || email.isBlank() || countryId == null || phone.isBlank() || password.isBlank()) {
            _uiState.value = SignUpUiState(errorMessage = "fill_all")
            return
        }
        // Compared before any trimming, so "abc" and "abc " count as a mismatch.
        if (password != repeatPassword) {
            _uiState.value = SignUpUiState(errorMessage = "password_mismatch")
            return
        }

        viewModelScope.launch {
            _uiState.value = SignUpUiState(loading = true)
            // Name, email and phone are sent trimmed; on failure the exception's message becomes
            // errorMessage, falling back to "reg_failed" when that message is null.
            SignUpRepository.register(
                RegisterRequest(firstName.trim(), email.trim(), countryId, phone.trim(), lang, password)
            ).onSuccess {
                _uiState.value = SignUpUiState(success = true)
            }.onFailure { e ->
                _uiState.value = SignUpUiState(errorMessage = e.message ?: "reg_failed")
            }
        }
    }
}
