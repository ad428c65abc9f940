/*
 * Streams a successful attachment download to a file, decrypting it on the way. It reads a 24-byte
 * header from the response body, uses it with the message key string to build a stream decryptor,
 * then decrypts the rest chunk by chunk and writes the plaintext to the path. Progress is
 * published per attachment id in the repository's downloadProgressFlow map, and that entry is
 * removed once writing stops, even if it throws. Non-2xx statuses and bodies that end early are
 * logged and return false.
 */
package pw.prirovik.chat.data

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.readFully
import io.ktor.utils.io.readPacket
import io.ktor.utils.io.core.remaining
import kotlinx.coroutines.flow.update
import kotlinx.io.readByteArray
import okio.FileSystem
import okio.Path
import okio.buffer
import pw.prirovik.chat.model.Attachment
import pw.prirovik.core.crypto.Crypto
import pw.prirovik.core.utils.DevLogger
import kotlin.math.min

internal class DownloadAttachmentSuccess(
    private val fullUrl: String,
    private val msgDEKString: String,
    private val att: Attachment,
    private val repository: ChatRepository,
    private val fs: FileSystem,
    private val path: Path,
) : suspend (HttpResponse) -> Boolean {
    override suspend fun invoke(response: HttpResponse): Boolean {
        if (response.status.value in 200..299) {
            val channel = response.bodyAsChannel()
            // The encrypted body starts with a 24-byte stream header.
            val headerBytes = ByteArray(24)
            channel.readFully(headerBytes)

            val decryptor = Crypto.StreamDecryptor(msgDEKString, headerBytes)

            // att.size counts the header, so only the remainder is read as chunks; for example, a
            // size of 1024 leaves 1000 bytes.
            val targetSize = att.size - 24L
            var totalReadEncryptedBytes: Long = 0

            fun updateProgress(progress: Float) {
                // Adding the pair replaces any earlier value for this id, so the map holds one
                // entry per download.
                repository.downloadProgressFlow.update { current ->
                    current + (att.id to progress.coerceIn(0f, 1f))
                }
            }

            var lastReportedProgress = 0f
            updateProgress(0f)

            try {
                fs.sink(path).buffer().use { sink ->
                    val chunkSize = 65553
                    while (totalReadEncryptedBytes < targetSize && !channel.isClosedForRead) {
                        // Each read is at most chunkSize bytes and is passed whole to pullChunk.
                        // For example, 70000 remaining bytes are read as 65553 and then 4447.
                        val toRead = min(chunkSize.toLong(), targetSize - totalReadEncryptedBytes).toInt()
                        val packet = channel.readPacket(toRead)

                        // An empty packet ends the loop early, and the length check after the loop
                        // then reports the short body.
                        if (packet.remaining == 0L) break

                        val plainText = decryptor.pullChunk(packet.readByteArray())
                        sink.write(plainText)

                        totalReadEncryptedBytes += toRead

                        // This guard skips the division when nothing follows the header.
                        if (targetSize > 0) {
                            val progress = (totalReadEncryptedBytes.toFloat() / targetSize.toFloat()).coerceIn(0f, 1f)

                            // Publish progress only in steps of at least 2%, or on completion.
                            if (progress - lastReportedProgress >= 0.02f || progress >= 1f) {
                                lastReportedProgress = progress
                                updateProgress(progress)
                            }
                        }
                    }
                }
            } finally {
                // Removing the entry in finally clears the progress even when decryption or a
                // write throws.
                repository.downloadProgressFlow.update { current ->
                    current - att.id
                }
            }

            if (totalReadEncryptedBytes < targetSize) {
                DevLogger.log("DOWNLOAD ERROR: Body ended after $totalReadEncryptedBytes of $targetSize bytes for $fullUrl")
                return false
            }
            return true
        } else {
            DevLogger.log("DOWNLOAD ERROR: Server returned ${response.status} for $fullUrl")
            return false
        }
    }
}
