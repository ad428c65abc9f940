/*
 * Pairs a pin with its message, which may be null.
 */
package pw.prirovik.chat.data

import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.PinnedMessage

data class PinnedMessageWithDetails(
    val pin: PinnedMessage,
    val message: Message?,
)
