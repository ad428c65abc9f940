/*
 * Asks the server to end one device's session by posting the token and device ID in the request
 * body.
 */
package pw.prirovik.auth.data

import io.ktor.client.request.post
import io.ktor.client.request.setBody
import pw.prirovik.auth.model.LogoutRequest

internal suspend fun sendLogoutRequest(token: String, deviceId: String) {
    try {
        AuthRepository.authClient.post("/logout") {
            setBody(LogoutRequest(token, deviceId))
        }
    } catch (e: Exception) {
        // Игнорируем ошибку выхода на сервере
    }
}
