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
        // The header goes out before any ciphertext. An empty file sends only the header.
        scope.channel.writeFully(encryptor.header)
        val okA = att.localPath.toPath()
        fs.source(okA).buffer().use { s ->
            val buf = ByteArray(65536)
            while (!s.exhausted()) {
                val rd = s.read(buf)
                if (rd == -1) break
                // Checked after the read so the last chunk is flagged final. A 100000-byte file
                // gives chunks of 65536 and 34464, and only the second is final.
                val isFinal = s.exhausted()
                // Short reads are trimmed so padding bytes are never encrypted.
                val fBuf = if (rd == buf.size) buf else buf.copyOf(rd)
                val enc = encryptor.pushChunk(fBuf, isFinal)
                scope.channel.writeFully(enc)
            }
        }
    }
}
