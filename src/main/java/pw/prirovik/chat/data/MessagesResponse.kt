/*
 * Serializable page of messages with room contacts; fields absent from the input default to empty
 * lists.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable
import pw.prirovik.chat.model.ShortContact

@Serializable
data class MessagesResponse(
  val messages: List<NetworkMessage> = emptyList(),
  val roomContacts: List<ShortContact> = emptyList(),
)
