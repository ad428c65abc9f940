package pw.prirovik.core.crypto

import com.ionspin.kotlin.crypto.SecretStreamXChaCha20Poly1305State
import com.ionspin.kotlin.crypto.aead.AeadCorrupedOrTamperedDataException
import com.ionspin.kotlin.crypto.aead.AuthenticatedEncryptionWithAssociatedData
import com.ionspin.kotlin.crypto.secretstream.SecretStream
import com.ionspin.kotlin.crypto.secretstream.crypto_secretstream_xchacha20poly1305_TAG_FINAL
import com.ionspin.kotlin.crypto.util.LibsodiumRandom

/**
 * One-shot XChaCha20-Poly1305 helpers plus stream classes built on libsodium's secretstream. Keys
 * are 32-byte values in unpadded URL-safe Base64.
 */
object Crypto {
    /**
     * 65536 bytes is 64 KiB.
     */
    const val CHUNK_SIZE = 65536

    // Size of the ChaCha20-Poly1305 Authentication Tag
    private const val TAG_SIZE = 16

    // Size of the XChaCha20 Nonce
    private const val NONCE_SIZE = 24

    /**
     * The header must be the one exposed by the StreamEncryptor that used the same key. Chunks
     * must be pulled in the order they were pushed, because each pull advances the state.
     */
    class StreamDecryptor(base64Key: String, headerBytes: ByteArray) {
        private val state: SecretStreamXChaCha20Poly1305State
        init {
            val key = decodeKey(base64Key)
            val result = SecretStream.xChaCha20Poly1305InitPull(
                header = headerBytes.toUByteArray(),
                key = key.toUByteArray()
            )
            // The state changes with every chunk, so one decryptor serves exactly one stream and
            // must not be shared.
            state = result.state
        }

        /**
         * True once the chunk pushed with isFinal has been pulled. A stream cut off at a chunk
         * boundary authenticates chunk by chunk but never sets it, so callers check it at the end.
         */
        var isComplete = false
            private set

        // Decrypts a single chunk of the file
        @Throws(CryptoException::class)
        fun pullChunk(encryptedChunk: ByteArray): ByteArray {
            try {
                // No additional data is bound to the chunk
                val result = SecretStream.xChaCha20Poly1305Pull(
                    state,
                    encryptedChunk.toUByteArray(),
                    ubyteArrayOf()
                )
                isComplete = result.tag == crypto_secretstream_xchacha20poly1305_TAG_FINAL.toUByte()
                return result.decryptedData.toByteArray()
            } catch (e: Exception) {
                // Reordered, truncated, altered or foreign chunks all fail authentication here and
                // surface only as CryptoException.
                throw CryptoException("Stream decryption failed, corrupted chunk: ${e.message}")
            }
        }
    }

    class StreamEncryptor(base64Key: String) {
        private val state: SecretStreamXChaCha20Poly1305State

        // Tags: MESSAGE = 0 -> Standard block
        //       FINAL   = 3 -> Last block (prevents truncation attacks)
        private var tagMessageUByte: UByte = 0u
        private val tagFinalUByte: UByte = 3u

        /**
         * The decryptor cannot start without this header, so it has to be stored or sent ahead of
         * the first chunk.
         */
        val header: ByteArray

        init {
            val key = decodeKey(base64Key)
            val result = SecretStream.xChaCha20Poly1305InitPush(key.toUByteArray())
            state = result.state
            // Each encryptor gets a fresh random header, so one key can safely start many streams.
            header = result.header.toByteArray()
        }

        // Encrypts a single chunk of the file
        fun pushChunk(chunk: ByteArray, isFinal: Boolean = false): ByteArray {
            // Each output is the input plus 17 bytes (1 tag byte and a 16-byte MAC), e.g. 65536
            // becomes 65553. Only the last chunk should be pushed with isFinal.
            val tag = if (isFinal) tagFinalUByte else tagMessageUByte
            val result = SecretStream.xChaCha20Poly1305Push(
                state,
                chunk.toUByteArray(),
                ubyteArrayOf(),
                tag
            )
            return result.toByteArray()
        }
    }

    class CryptoException(message: String) : Exception(message)

    /**
     * Encrypts the [plaintext] using XChaCha20Poly1305 (IETF).
     *
     * @param base64Key The encryption key as a Base64-encoded string.
     * @param plaintext The raw data to encrypt.
     * @return A ByteArray containing the 24-byte Nonce followed by the Ciphertext and 16-byte Tag.
     */
    fun xChaEncrypt(base64Key: String, plaintext: ByteArray): ByteArray {
        // 1. DECODE KEY
        val key = decodeKey(base64Key)

        // 2. GENERATE NONCE
        // We generate this manually using Libsodium's random buffer.
        // This ensures cryptographic uniqueness for every encryption call.
        val nonce = LibsodiumRandom.buf(NONCE_SIZE)

        // 3. ENCRYPT
        // associatedData is empty.
        val ciphertext = AuthenticatedEncryptionWithAssociatedData.xChaCha20Poly1305IetfEncrypt(
            plaintext.toUByteArray(),
            ubyteArrayOf(),
            nonce,
            key.toUByteArray()
        )

        // 4. BUNDLE
        // Output = [ Nonce (24) ] + [ Ciphertext (Variable) ] + [ Tag (16) ]
        // The tag is automatically appended to ciphertext by Libsodium.
        return nonce.toByteArray() + ciphertext.toByteArray()
    }

    /**
     * Decrypts the [ciphertextWithNonce] using XChaCha20Poly1305 (IETF).
     *
     * @param base64Key The encryption key as a Base64-encoded string.
     * @param ciphertextWithNonce The data to decrypt (Nonce + Ciphertext + Tag).
     * @return The raw decrypted data.
     * @throws CryptoException if the payload is too short, the MAC is invalid, or the key is wrong.
     */
    fun xChaDecrypt(base64Key: String, ciphertextWithNonce: ByteArray): ByteArray {
        // 1. DECODE KEY
        val key = decodeKey(base64Key)

        // 2. VALIDATE LENGTH
        // Must be at least Nonce (24) + Tag (16).
        if (ciphertextWithNonce.size < NONCE_SIZE + TAG_SIZE) {
            // The key is decoded first, so a bad key is reported before a short payload. 40 bytes
            // is the size of an encrypted empty plaintext.
            throw CryptoException("Payload too short")
        }

        // 3. SPLIT NONCE & BODY
        val nonce = ciphertextWithNonce.copyOfRange(0, NONCE_SIZE)
        // This body still ends with the 16-byte tag that libsodium verifies.
        val ciphertext = ciphertextWithNonce.copyOfRange(NONCE_SIZE, ciphertextWithNonce.size)

        return try {
            // 4. DECRYPT
            val plaintext = AuthenticatedEncryptionWithAssociatedData.xChaCha20Poly1305IetfDecrypt(
                ciphertext.toUByteArray(),
                ubyteArrayOf(), // Must be empty to match encryption
                nonce.toUByteArray(),
                key.toUByteArray()
            )
            plaintext.toByteArray()
        } catch (e: AeadCorrupedOrTamperedDataException) {
            // With AEAD a wrong key and tampered data give the same failure, so the two cannot be
            // told apart.
            throw CryptoException("Decryption failed: wrong key or corrupted/tampered data")
        } catch (e: Exception) {
            // Catch-all for other Libsodium errors (e.g. invalid buffer sizes)
            throw CryptoException("Decryption failed: ${e.message}")
        }
    }

    /**
     * Only Base64 validity is checked here, not the key length.
     */
    private fun decodeKey(base64Key: String): ByteArray {
        return decodeBase64Url(base64Key) ?: throw CryptoException("Invalid Base64 key")
    }
}
