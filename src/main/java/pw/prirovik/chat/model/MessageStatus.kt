package pw.prirovik.chat.model

import kotlinx.serialization.Serializable

@Serializable(with = MessageStatusSerializer::class)
enum class MessageStatus(val code: Short) {
    /**
     * FAILED is the only negative code; it is written as Int -1.
     */
    FAILED(-1),
    NONE(0),
    SENT(1),
    READ(2);
}
