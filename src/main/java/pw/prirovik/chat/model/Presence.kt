package pw.prirovik.chat.model

import kotlinx.serialization.Serializable

/**
 * Sent over the wire as its integer code (0..3). Unknown codes decode to [OFFLINE].
 */
@Serializable(with = PresenceSerializer::class)
enum class Presence(val code: Short) {
    /**
     * Code 0 decodes to UNKNOWN; only codes matching no entry become OFFLINE.
     */
    UNKNOWN(0),
    ONLINE(1),
    IDLE(2),
    OFFLINE(3),
}
