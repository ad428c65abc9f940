package pw.prirovik.chat.model

import pw.prirovik.core.utils.generateUUID

/**
 * A locally stored attachment waiting to be uploaded.
 * Equality and hash code depend on [id] only.
 *
 * @property id Internal UUID.
 * @property localPath Path to the local file.
 * @property mimeType MIME type (e.g. "image/jpeg").
 * @property name Human-readable file name.
 * @property category [AttachmentCategory] classification.
 * @property thumbBytes Thumbnail bytes, null if there is none.
 * @property width Width (0 if unknown).
 * @property height Height (0 if unknown).
 * @property duration Duration for audio/video (0 if unknown).
 */
data class PendingAttachment(
    val id: String = generateUUID(),
    val localPath: String,
    val mimeType: String,
    val name: String,
    val category: AttachmentCategory,
    val thumbBytes: ByteArray? = null,
    val width: Int = 0,
    val height: Int = 0,
    val duration: Int = 0,
) {
    /**
     * Identity is id alone; the generated equals would compare thumbBytes by reference, and copies
     * with changed fields still match here.
     */
    override fun equals(other: Any?) = other is PendingAttachment && id == other.id
    /**
     * Matches equals, so sets and maps key on id only.
     */
    override fun hashCode() = id.hashCode()
}
