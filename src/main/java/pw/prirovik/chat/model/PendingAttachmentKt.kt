/*
 * Picks an AttachmentCategory from a MIME string: media prefixes first, then archive substrings,
 * else DOCUMENTS; TEXT is never returned.
 */
@file:JvmName("PendingAttachmentKt")

package pw.prirovik.chat.model

fun getCategoryFromMime(mime: String): AttachmentCategory = when {
    mime.startsWith("image/") -> AttachmentCategory.IMAGES
    mime.startsWith("video/") -> AttachmentCategory.VIDEO
    mime.startsWith("audio/") -> AttachmentCategory.AUDIO
    // These are case-sensitive substring checks, so application/zip and application/x-tar land
    // here.
    mime.contains("zip") || mime.contains("rar") ||
            mime.contains("tar") || mime.contains("gzip") -> AttachmentCategory.ARCHIVES
    else -> AttachmentCategory.DOCUMENTS
}
