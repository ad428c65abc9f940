package pw.prirovik.chat.model

import kotlinx.serialization.Serializable

/**
 * The wire format is an integer code (0..2). Unknown codes decode
 * to [EVERYBODY].
 */
@Serializable(with = PrivacyScopeSerializer::class)
enum class PrivacyScope(val code: Short) {
    /**
     * Codes are the wire values; renumbering changes what stored data decodes to.
     */
    EVERYBODY(0),
    ONLY_CONTACTS(1),
    NO_ONE(2),
}
