/*
 * Encodes MessageStatus as its integer code and decodes it back, so -1 round-trips as FAILED and
 * any code with no entry becomes NONE.
 */
package pw.prirovik.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageStatusSerializer : KSerializer<MessageStatus> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MessageStatus", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MessageStatus) {
        encoder.encodeInt(value.code.toInt())
    }

    override fun deserialize(decoder: Decoder): MessageStatus {
        val code = decoder.decodeInt().toShort()
        // Reading 3 matches nothing and yields NONE, not FAILED.
        return MessageStatus.entries.find { it.code == code } ?: MessageStatus.NONE
    }
}
