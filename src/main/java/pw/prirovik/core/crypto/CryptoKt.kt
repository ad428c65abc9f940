/*
 * Helpers that make random identifiers and fresh keys, and convert bytes to and from unpadded
 * URL-safe Base64, so a key from create32byteB64Key decodes back through decodeBase64Url.
 */
@file:JvmName("CryptoKt")

package pw.prirovik.core.crypto

import com.ionspin.kotlin.crypto.aead.AuthenticatedEncryptionWithAssociatedData
import com.ionspin.kotlin.crypto.util.LibsodiumRandom
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString

fun generateRandomString(length: Int = 7): String {
    val chars = "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray()
    return (1..length).map { chars[LibsodiumRandom.uniform(chars.size.toUInt()).toInt()] }.joinToString("")
}

/**
 * The 32 key bytes encode to 44 Base64 characters ending in one '=', so the returned string has
 * 43.
 */
fun create32byteB64Key(): String {
    val key = AuthenticatedEncryptionWithAssociatedData.xChaCha20Poly1305IetfKeygen()
    return encodeBase64Url(key.toByteArray())
}

fun encodeBase64Url(bytes: ByteArray): String {
    return bytes.toByteString().base64Url().trimEnd('=')
}

fun decodeBase64Url(encoded: String): ByteArray? {
    var base64 = encoded.replace('-', '+').replace('_', '/')
    // Restore the padding stripped by the URL-safe encoding
    val padding = base64.length % 4
    // A remainder of 1 can't come from any byte count, so it returns null; a remainder of 3, as in
    // a 43-character key, gets one '=' appended.
    if (padding != 0) {
        base64 += when (padding) {
            2 -> "=="
            3 -> "="
            else -> return null
        }
    }

    return try {
        base64.decodeBase64()?.toByteArray()
    } catch (_: Exception) {
        null
    }
}
