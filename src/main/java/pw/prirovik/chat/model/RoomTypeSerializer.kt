/*
 * Converts RoomType to and from a plain integer holding its code, so renaming entries does not
 * change the encoded form. Decoding maps any unmatched code to UNDEFINED instead of throwing.
 */
package pw.prirovik.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RoomTypeSerializer : KSerializer<RoomType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("RoomType", PrimitiveKind.INT)

    override fun serialize(
        encoder: Encoder,
        value: RoomType
    ) {
        encoder.encodeInt(value.code.toInt())
    }

    override fun deserialize(decoder: Decoder): RoomType {
        // toShort keeps only the low 16 bits, so an input of 65537 becomes 1 and decodes as
        // PRIVATE_GROUP.
        val code = decoder.decodeInt().toShort()

        return RoomType.entries.find { it.code == code } ?: RoomType.UNDEFINED
    }
}
