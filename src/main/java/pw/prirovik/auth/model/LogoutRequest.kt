package pw.prirovik.auth.model

import kotlinx.serialization.Serializable

/**
 * This is the request that is used to logout a user
 * @property token The users token that is used for authentication
 * @property deviceId The devices id
 */
@Serializable
data class LogoutRequest(
    val token: String,
    val deviceId: String,
)
