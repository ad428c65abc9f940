/*
 * Writes a MemberLevel as its integer code and reads it back, turning any unmatched code into
 * UNDEFINED rather than throwing.
 */
package pw.prirovik.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MemberLevelSerializer : KSerializer<MemberLevel> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MemberLevel", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: MemberLevel) {
        encoder.encodeInt(value.code.toInt())
    }

    override fun deserialize(decoder: Decoder): MemberLevel {
        val code = decoder.decodeInt().toShort()
        // This uses the same fallback as MemberLevel.fromCode, so reading 8 gives MODERATOR and
        // reading 7 or 10 gives UNDEFINED.
        return MemberLevel.entries.find { it.code == code } ?: MemberLevel.UNDEFINED
    }
}
