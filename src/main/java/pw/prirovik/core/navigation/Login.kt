/*
 * Login destination that can carry a username and password to prefill.
 */
package pw.prirovik.core.navigation

data class Login(
    val prefillUsername: String = "",
    val prefillPassword: String = ""
) : Screen
