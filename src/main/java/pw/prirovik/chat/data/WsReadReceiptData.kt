/*
 * Serializable payload carrying the message ids of a read receipt, with defaulted type and id.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class WsReadReceiptData(
    val messageIds: List<String>,
    val type: String = "",
    val id: Int = 0
)
