/*
 * Serializable record of a user's emoji reaction to a message in a room.
 */
package pw.prirovik.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class Reaction(
    var messageId: String,
    val userId: Int,
    val emoji: String,
    val roomId: Int,
    val id: Long = 0
)
