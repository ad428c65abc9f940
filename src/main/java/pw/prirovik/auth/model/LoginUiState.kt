/*
 * Holds login UI state: a loading flag and optional success and error messages.
 */
package pw.prirovik.auth.model

data class LoginUiState(
    val loading: Boolean = false,
    val successMessage: String? = null,
    val errorMessage: String? = null
)
