/*
 * Serializable body pairing a token with a device id; both are required.
 */
package pw.prirovik.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class FcmTokenRequest(
    val token: String,
    val deviceId: String,
)
