/*
 * Streams a pending attachment's file into an upload channel as encrypted data. The encryptor
 * header goes first, then each 64 KiB block is encrypted in order, and the last block is marked
 * final.
 */
package pw.prirovik.chat.data

import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.writeFully
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.core.crypto.Crypto

internal class MessageUploadWriter(
    private val rawMsgDEKString: String,
    private val fs: FileSystem,
    private val att: PendingAttachment
) {
    suspend fun write(scope: WriterScope) {
        val encryptor = Crypto.StreamEncryptor(rawMsgDEKString)
        scope.channel.writeFully(encryptor.header)
        val okA = att.localPath.toPath()
        fs.source(okA).buffer().use { s ->
            val buf = ByteArray(65536)
            while (!s.exhausted()) {
                // One read gives at most one buffered segment (8 KiB), but the download reads
                // 64 KiB chunks (65553 bytes encrypted), so the block is filled first.
                var rd = 0
                while (rd < buf.size) {
                    val n = s.read(buf, rd, buf.size - rd)
                    if (n == -1) break
                    rd += n
                }
                if (rd == 0) break
                // Example: a 150000-byte file gives blocks of 65536, 65536 and 18928 bytes, and
                // only the last one is final.
                val isFinal = s.exhausted()
                // The last partial block is trimmed so that only bytes actually read get
                // encrypted.
                val fBuf = if (rd == buf.size) buf else buf.copyOf(rd)
                val enc = encryptor.pushChunk(fBuf, isFinal)
                scope.channel.writeFully(enc)
            }
        }
    }
}
