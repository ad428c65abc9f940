/*
 * Logs out through AuthRepository; the callback runs only after logout returns normally.
 */
package pw.prirovik.chat.ui

import pw.prirovik.auth.data.AuthRepository

internal class LogoutTask(private val onLogoutComplete: () -> Unit) {
    suspend fun run() {
        AuthRepository.logout()
        onLogoutComplete()
    }
}
