/*
 * Immutable state holding a loading flag and optional success or error messages.
 */
package pw.prirovik.auth.model

data class ForgotPasswordUiState(
    val loading: Boolean = false,
    val successMessage: String? = null,
    val errorMessage: String? = null,
)
