/*
 * TURN login serialized with kotlinx.serialization; property names are the serial keys.
 */
package pw.prirovik.chat.calls

import kotlinx.serialization.Serializable

@Serializable
data class TurnCredentials(
    val username: String,
    val password: String,
    val ttl: Long
)
