/*
 * Streams a local file into the writer channel in encrypted form. It writes the encryptor header,
 * then reads exactly originalSize bytes in CHUNK_SIZE blocks and pushes each through the stream
 * encryptor.
 */
package pw.prirovik.chat.data

import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.writeFully
import kotlin.math.min
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer
import pw.prirovik.core.crypto.Crypto

suspend fun WriterScope.writeEncrypted(
    rawMsgDEKString: String,
    fs: FileSystem,
    localPath: String,
    originalSize: Long,
) {
    val encryptor = Crypto.StreamEncryptor(rawMsgDEKString)
    channel.writeFully(encryptor.header)

    fs.source(localPath.toPath()).buffer().use { plainSource ->
        var unencryptedRemaining = originalSize
        // With originalSize 0 only the header is written and no chunk is pushed. A file shorter
        // than originalSize makes readByteArray throw.
        while (unencryptedRemaining > 0) {
            val blockSize = min(Crypto.CHUNK_SIZE.toLong(), unencryptedRemaining)
            val chunk = plainSource.readByteArray(blockSize)
            unencryptedRemaining -= blockSize
            val isLast = unencryptedRemaining == 0L
            channel.writeFully(encryptor.pushChunk(chunk, isLast))
        }
    }
}
