package pw.prirovik.chat.model

import kotlinx.serialization.Serializable

/**
 * Types of attachments, serialized by their numeric [code].
 */
@Serializable(with = AttachmentCategorySerializer::class)
enum class AttachmentCategory(val code: Short) {
    /**
     * Codes are the serialized form; renumbering breaks previously stored values.
     */
    TEXT(0),
    IMAGES(1),
    DOCUMENTS(2),
    ARCHIVES(3),
    AUDIO(4),
    VIDEO(5);
}
