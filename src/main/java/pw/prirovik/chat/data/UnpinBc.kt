/*
 * A serializable message id and room id, whose explicit serial name fixes its type name in encoded
 * form.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pw.prirovik.chat.data.ChatRepository.handleMessageUnpinned.UnpinBc")
data class UnpinBc(val messageId: String, val roomId: Int)
