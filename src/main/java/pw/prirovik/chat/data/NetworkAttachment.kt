/*
 * Holds attachment metadata as an immutable data class, so equality, hashing and copy compare
 * every field.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates this class's serializer at compile time, using the property
 * names as the encoded keys.
 */
@Serializable
data class NetworkAttachment(
    val id: String,
    val messageId: String,
    val category: Short,
    val mime: String,
    val width: Int,
    val height: Int,
    val duration: Int,
    val size: Int,
    val sortOrder: Short,
    val caption: String,
    val ogName: String,
    val name: String,
    val dir: String,
)
