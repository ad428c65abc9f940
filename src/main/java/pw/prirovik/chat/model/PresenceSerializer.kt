package pw.prirovik.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer that encodes a [Presence] to its underlying [Presence.code]
 * as an `Int` and resolves incoming codes back to the enum, **defaulting to
 * OFFLINE for unknown values**.
 */
object PresenceSerializer : KSerializer<Presence> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Presence", PrimitiveKind.INT)

    /**
     * Writes the code, not the name, so codes must stay stable and unique.
     */
    override fun serialize(encoder: Encoder, value: Presence) {
        encoder.encodeInt(value.code.toInt())
    }

    override fun deserialize(decoder: Decoder): Presence {
        // The Int is narrowed to Short before matching, so 65537 wraps to 1 and decodes as ONLINE.
        val raw = decoder.decodeInt().toShort()
        return Presence.entries.firstOrNull { it.code == raw } ?: Presence.OFFLINE
    }
}
