/*
 * Serializable payload listing message ids and whether to delete them for everyone.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class DeleteMessagesRequest(
    val messageIds: List<String>,
    val deleteForAll: Boolean
)
