package pw.prirovik.auth.data

import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post

internal suspend fun sendLogoutAllDevicesRequest(token: String) {
    try {
        // Posts without a body, with the token that names whose devices go; any failure is
        // silently ignored.
        AuthRepository.authClient.post("/logout-all") {
            bearerAuth(token)
        }
    } catch (e: Exception) {}
}
