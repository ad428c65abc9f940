/*
 * Serializable record tying a pinned message to the user and room that pinned it, with the pin
 * time.
 */
package pw.prirovik.chat.data

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class NetworkPinnedMessage(
    val id: String,
    val messageId: String,
    val userId: Int,
    val roomId: Int,
    val global: Boolean = false,
    val pinnedAt: Instant,
)
