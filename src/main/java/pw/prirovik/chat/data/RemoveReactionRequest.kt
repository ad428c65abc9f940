/*
 * Serializable request naming only the message, by string id, whose reaction is removed.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class RemoveReactionRequest(
    val messageId: String
)
