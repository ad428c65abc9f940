/*
 * Downloads and caches thumbnails for the image and video attachments of one conversation. Each
 * matching attachment gets its own coroutine, limited by the repository's thumbnail semaphore.
 * That coroutine finds the attachment's raw message, decrypts the epoch key and then the message
 * key, and fetches the thumbnail into the cache directory unless a file is already there. It then
 * records the file path through the message DAO, and an exception in one download is logged
 * without stopping the others.
 */
package pw.prirovik.chat.data

import io.ktor.http.encodeURLPathPart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withPermit
import okio.FileSystem
import okio.Path.Companion.toPath
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Contact
import pw.prirovik.core.crypto.Crypto
import pw.prirovik.core.crypto.decodeBase64Url
import pw.prirovik.core.crypto.encodeBase64Url
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.core.utils.getCacheDir

/**
 * rawMessages supplies the epoch and the encrypted keys, matched to each attachment by its
 * messageId.
 */
class DownloadAttachmentsAction(
    private val attachments: List<Attachment>,
    private val repository: ChatRepository,
    private val rawMessages: List<NetworkMessage>,
    private val contact: Contact,
    private val userMasterKey: String
) {
    /**
     * Downloads are launched as children of the receiver scope, so whether the caller waits for
     * them depends on that scope.
     */
    suspend fun CoroutineScope.downloadAll() {
        val fileSystem = FileSystem.SYSTEM
        val cacheDir = getCacheDir()
        // Decrypted epoch keys are shared by all launched downloads so each epoch is decrypted once
        val epochKeyCache = mutableMapOf<Int, String>()

        // Attachments of any other category are skipped and never downloaded.
        attachments.filter { it.category == AttachmentCategory.IMAGES || it.category == AttachmentCategory.VIDEO }.forEach { attachment ->
            launch {
                // The permit count is set by the repository and caps how many thumbnails are
                // processed at once.
                repository.thumbnailSemaphore.withPermit {
                    try {
                        // If no raw message has this id, the attachment is skipped without a log
                        // entry.
                        val msg = rawMessages.find { it.id == attachment.messageId }
                        if (msg != null) {
                            val epoch = msg.epoch
                            val epochKeyB64 = epochKeyCache.getOrPut(epoch) {
                                // A failed key decryption is cached as blank, so later attachments
                                // of the same epoch are skipped without trying again.
                                repository.decryptConversationKey(contact, userMasterKey, epoch)?.let { encodeBase64Url(it) } ?: ""
                            }
                            if (epochKeyB64.isNotBlank()) {
                                // Forwarded messages prefer the original message's DEK when present
                                val dekB64 = if (msg.forward != null) msg.ogMsgDEK.ifBlank { msg.msgDEK } else msg.msgDEK
                                if (dekB64.isNotBlank()) {
                                    val dekBytes = decodeBase64Url(dekB64)
                                    if (dekBytes != null) {
                                        // The message key is stored encrypted under the epoch key;
                                        // after decryption it is encoded back to Base64Url text
                                        // for fetchAndSaveFile.
                                        val dekBytesClear = Crypto.xChaDecrypt(epochKeyB64, dekBytes)
                                        val dekB64Clear = encodeBase64Url(dekBytesClear)

                                        var thumbUrl = attachment.thumb
                                        if (thumbUrl.isBlank()) {
                                            // The fallback URL is built from the category
                                            // directory, the attachment directory, "small" and the
                                            // URL-encoded name.
                                            thumbUrl = "https://messenger.example/static/uploads/${repository.getCategoryDir(attachment.category.code)}/${attachment.dir}/small/${attachment.name.encodeURLPathPart()}"
                                        }

                                        val baseName = if (attachment.id.contains("_")) {
                                            // Only text after the first underscore is kept, so
                                            // "12_abc" gives "abc" and "1_a_b" gives "a_b".
                                            attachment.id.substringAfter("_")
                                        } else {
                                            attachment.id
                                        }
                                        val cacheFileName = "thumb_${baseName}_${attachment.name}"
                                        // A failed require is caught and logged below, so a name
                                        // with path separators is skipped instead of written.
                                        require(!cacheFileName.contains('/') && !cacheFileName.contains('\\')) {
                                            "Invalid attachment file name"
                                        }
                                        val cacheFilePath = "$cacheDir/$cacheFileName".toPath()

                                        // An existing cache file is reused without downloading;
                                        // either way, the attachment's localPath is passed on
                                        // unchanged.
                                        if (!fileSystem.exists(cacheFilePath)) {
                                            val savedFile = repository.fetchAndSaveFile(thumbUrl, dekB64Clear, cacheFileName, cacheDir, fileSystem)
                                            repository.messageDao.updateAttachmentPaths(attachment.id, savedFile, attachment.localPath)
                                        } else {
                                            repository.messageDao.updateAttachmentPaths(attachment.id, cacheFilePath.toString(), attachment.localPath)
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        DevLogger.log("Failed downloading attachment ${attachment.id}: ${e.message}")
                    }
                }
            }
        }
    }
}
