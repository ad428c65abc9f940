/*
 * Serializable record of one upload, holding its file and chat names, size, timestamp, category,
 * directory and internal name.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class NetworkUploadItem(
    val id: String,
    val fileName: String,
    val chatName: String,
    val size: Int,
    val date: Instant,
    val category: Short,
    val dir: String,
    val internalName: String
)
