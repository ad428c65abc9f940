/*
 * Filters newly picked attachments, with images compressed first, against a size limit before
 * adding them to the view model's pending list. Files over the limit are dropped and reported in a
 * snackbar in the saved language, or English if none is saved.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.firstOrNull
import okio.FileSystem
import okio.Path.Companion.toPath
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.ImageCompressor
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.getLocalizedStrings

internal class AddPendingAttachmentsTask(
    private val maxMegabytesLimit: Int,
    private val newAttachments: List<PendingAttachment>,
    private val model: ChatWallViewModel
) {
    suspend fun run() {
        val accepted = mutableListOf<PendingAttachment>()
        // Only the last multiplication is in Long, so a limit of 25 gives 26214400 bytes.
        val maxBytes = maxMegabytesLimit * 1024 * 1024L
        for (attachment in newAttachments) {
            // Images are recompressed to JPEG; the original is kept if compression yields nothing
            val processedAttachment = if (attachment.category == AttachmentCategory.IMAGES) {
                val compressedPath = ImageCompressor.compressImage(attachment.localPath)
                if (compressedPath != null) {
                    attachment.copy(localPath = compressedPath, mimeType = "image/jpeg", name = "${attachment.id}.jpg")
                } else attachment
            } else attachment

            // Size is measured after compression, and a file reporting no size counts as 0 bytes
            // and is accepted.
            val fileSize = FileSystem.SYSTEM.metadata(processedAttachment.localPath.toPath()).size ?: 0L
            if (fileSize > maxBytes) {
                val lang = getAppPreferences().getString("lang").firstOrNull() ?: "en"
                SnackbarManager.show(
                    getLocalizedStrings(lang).attachmentMaxSize(processedAttachment.name, maxMegabytesLimit)
                )
            } else {
                accepted.add(processedAttachment)
            }
        }
        // Existing attachments stay first, so 8 existing plus 4 accepted keeps only the first 2
        // new ones.
        model._pendingAttachments.value = (model._pendingAttachments.value + accepted).take(10)
    }
}
