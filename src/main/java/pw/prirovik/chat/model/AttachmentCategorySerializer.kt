/*
 * Maps AttachmentCategory to and from a plain integer holding its code, so the serialized form is
 * a number rather than the enum name, and an unknown code decodes to TEXT instead of failing.
 */
package pw.prirovik.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AttachmentCategorySerializer : KSerializer<AttachmentCategory> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AttachmentCategory", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: AttachmentCategory) {
        encoder.encodeInt(value.code.toInt())
    }

    override fun deserialize(decoder: Decoder): AttachmentCategory {
        val code = decoder.decodeInt().toShort()
        // toShort keeps only the low 16 bits, so 65537 becomes 1 and decodes as IMAGES, while 7
        // matches no entry and gives TEXT.
        return AttachmentCategory.entries.find { it.code == code } ?: AttachmentCategory.TEXT
    }
}
