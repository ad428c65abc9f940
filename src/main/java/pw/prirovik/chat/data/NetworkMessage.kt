/*
 * Describes a chat message as sent over the network: ids, timestamps, flags, key and content
 * strings, and optional attachments, reactions and reader ids.
 */
package pw.prirovik.chat.data

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.chat.model.MessageStatusSerializer
import pw.prirovik.chat.model.ShortContact

/**
 * kotlinx.serialization treats each property that has a default as optional, so input without
 * epoch, the strings or the lists decodes to those defaults; status is handled by
 * MessageStatusSerializer.
 */
@Serializable
data class NetworkMessage(
    val id: String,

    val senderId: Int,

    val receiverId: Int,

    val roomId: Int,

    val replyTo: String? = null,

    val forward: String? = null,

    val createdAt: Instant,

    val updatedAt: Instant,

    @Serializable(with = MessageStatusSerializer::class)
    val status: MessageStatus,

    val multimedia: Boolean,

    val post: Boolean,

    val senderSee: Boolean,

    val receiverSee: Boolean,

    val epoch: Int = 1,

    val msgDEK: String = "",

    val content: String = "",

    val ogMsgDEK: String = "",

    val ogContent: String = "",

    val editedAt: Instant? = null,

    val shortContact: ShortContact? = null,

    val attachments: List<NetworkAttachment>? = null,

    val reactions: List<NetworkReaction>? = null,

    val usersRead: List<Int>? = null,
)
