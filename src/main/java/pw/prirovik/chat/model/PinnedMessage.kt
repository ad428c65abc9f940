package pw.prirovik.chat.model

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * A message pinned either globally or inside a specific chat.
 */
@Serializable
data class PinnedMessage(
    val id: String,
    val messageId: String,
    val contactId: String,
    val isGlobal: Boolean,
    val pinnedAt: Instant,
)
