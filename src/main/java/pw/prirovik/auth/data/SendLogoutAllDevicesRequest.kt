package pw.prirovik.auth.data

import io.ktor.client.request.post

internal suspend fun sendLogoutAllDevicesRequest() {
    try {
        // Posts without a body, and any failure is silently ignored.
        AuthRepository.authClient.post("/logout-all") {
        }
    } catch (e: Exception) {}
}
