/*
 * Serializable upload list with disk limit and usage; absent fields become empty or zero.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class MyUploadsResponse(
  val items: List<NetworkUploadItem> = emptyList(),
  val diskLimit: Int = 0,
  val diskUsed: Int = 0,
)
