package pw.prirovik.signup.model

/**
 * UI state for the sign-up screen.
 */
data class SignUpUiState(
    val loading: Boolean = false,
    val success: Boolean = false,
    val errorMessage: String? = null
)
