/*
 * Serializable request pairing a message id with an emoji; userId falls back to null when absent.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class ReactionRequest(
    val messageId: String,
    val emoji: String,
    val userId: Int? = null
)
