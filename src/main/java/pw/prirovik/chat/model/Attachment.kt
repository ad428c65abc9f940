package pw.prirovik.chat.model

import kotlinx.serialization.Serializable

/**
 * Multiplatform-Darstellung eines Anhangs einer Chat-Nachricht.
 */
@Serializable
data class Attachment(
    val id: String,
    var messageId: String,
    @Serializable(AttachmentCategorySerializer::class)
    val category: AttachmentCategory,
    val mime: String,
    val width: Int,
    val height: Int,
    val duration: Int,
    val size: Int,
    val sortOrder: Short,
    val caption: String,
    val ogName: String,
    val name: String,
    val dir: String,
    val url: String = "",
    val thumb: String = "",
    val localPath: String? = null,
    val localThumbPath: String? = null,
)
