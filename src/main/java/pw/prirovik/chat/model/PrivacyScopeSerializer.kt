package pw.prirovik.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes [PrivacyScope] as an `Int` and resolves incoming codes back to the
 * enum, **defaulting to [PrivacyScope.EVERYBODY]** for unknown values.
 */
object PrivacyScopeSerializer : KSerializer<PrivacyScope> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("PrivacyScope", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: PrivacyScope) {
        encoder.encodeInt(value.code.toInt())
    }

    override fun deserialize(decoder: Decoder): PrivacyScope {
        // Narrowing to Short wraps large values: 65538 becomes 2, which decodes as NO_ONE.
        val raw = decoder.decodeInt().toShort()
        // Any code matching no entry, such as 3 or -1, decodes to EVERYBODY.
        return PrivacyScope.entries.firstOrNull { it.code == raw } ?: PrivacyScope.EVERYBODY
    }
}
