package pw.prirovik.auth.model

import kotlinx.serialization.Serializable

/**
 * This is the response that is sent when a users token is refreshed
 * @property token The users new token
 * @property ref The users new ref token
 * @property expire The time that this token will expire
 */
@Serializable
data class RefreshResponse(
    val token: String,
    val ref: String,
    val expire: Long,
)
