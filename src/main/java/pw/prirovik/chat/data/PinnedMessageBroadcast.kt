/*
 * Holds one message pin as a kotlinx-serializable value, with a kotlin.time.Instant for when it
 * was pinned.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class PinnedMessageBroadcast(
    val id: String,
    val messageId: String,
    val userId: Int,
    val roomId: Int,
    val global: Boolean,
    val pinnedAt: Instant,
)
