/*
 * Serializable record of one emoji reaction and the id of the user who gave it.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class NetworkReaction(
    val userId: Int,
    val emoji: String,
)
