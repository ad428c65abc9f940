/*
 * Checks the Crypto helpers: single-message AEAD sealing, chunked stream encryption and base64url
 * decoding that accepts both alphabets. Libsodium is initialised once for the class, before any
 * Crypto call runs.
 */
package pw.prirovik.core.crypto

import com.ionspin.kotlin.crypto.LibsodiumInitializer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test

class CryptoTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun initSodium() = runBlocking { LibsodiumInitializer.initialize() }
    }

    @Test
    fun aeadRoundTripAndWrongKey() {
        val key = create32byteB64Key()
        // A 32-byte key is 256 bits, and at 6 bits per unpadded base64 character that rounds up to
        // 43 characters.
        assertEquals(43, key.length)
        val sealed = Crypto.xChaEncrypt(key, "hello".encodeToByteArray())
        // The sealed size is 24 + 5 + 16 = 45: the 5 plaintext bytes plus the 24-byte nonce and
        // 16-byte tag of XChaCha20-Poly1305.
        assertEquals(24 + 5 + 16, sealed.size)
        assertEquals("hello", Crypto.xChaDecrypt(key, sealed).decodeToString())
        assertThrows(Crypto.CryptoException::class.java) { Crypto.xChaDecrypt(create32byteB64Key(), sealed) }
        // Keeping 39 of the 45 bytes cuts into the tag, so decryption must throw CryptoException
        // instead of returning bytes.
        assertThrows(Crypto.CryptoException::class.java) { Crypto.xChaDecrypt(key, sealed.copyOf(39)) }
    }

    @Test
    fun streamChunksRoundTripInOrderOnly() {
        val key = create32byteB64Key()
        val enc = Crypto.StreamEncryptor(key)
        val parts = listOf(ByteArray(Crypto.CHUNK_SIZE) { it.toByte() }, "tail".encodeToByteArray())
        val sealed = parts.mapIndexed { i, p -> enc.pushChunk(p, isFinal = i == parts.lastIndex) }
        // A full CHUNK_SIZE chunk grows by 17 bytes, the per-message overhead of libsodium's
        // secretstream.
        assertEquals(Crypto.CHUNK_SIZE + 17, sealed[0].size)
        val dec = Crypto.StreamDecryptor(key, enc.header)
        sealed.zip(parts).forEach { (s, p) -> assertArrayEquals(p, dec.pullChunk(s)) }
        val outOfOrder = Crypto.StreamDecryptor(key, enc.header)
        // A fresh decryptor given the second chunk first must reject it, because the stream state
        // binds each chunk to its position.
        assertThrows(Crypto.CryptoException::class.java) { outOfOrder.pullChunk(sealed[1]) }
    }

    @Test
    fun base64UrlAcceptsBothAlphabetsAndRejectsBadLength() {
        val bytes = byteArrayOf(-5, -1, 62, 63)
        val url = encodeBase64Url(bytes)
        assertArrayEquals(bytes, decodeBase64Url(url))
        // These bytes encode to the characters for 62 and 63, which base64url writes as '-' and
        // '_'. Swapping in '+' and '/' gives the standard alphabet, and both forms must decode to
        // the same bytes.
        assertArrayEquals(bytes, decodeBase64Url(url.replace('-', '+').replace('_', '/')))
        // Five characters leave a single character in the last group of four, which no byte count
        // can produce, so null comes back.
        assertNull(decodeBase64Url("abcde"))
    }
}
