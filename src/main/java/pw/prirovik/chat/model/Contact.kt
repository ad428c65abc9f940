/*
 * Describes one contact as an immutable serializable record that combines profile fields, message
 * fields (sender, id, content, status, time), unread count, presence and per-contact boolean
 * flags.
 */
package pw.prirovik.chat.model

import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * kotlinx.serialization generates the serializer for this class. Only emojiList and draft have
 * defaults, so decoding may leave out just those two. messageId is the only nullable field.
 */
@Serializable
data class Contact(
    val id: String,
    val userId: Int,
    val roomId: Int,
    val botId: Int,
    val name: String,
    val username: String,
    val about: String,
    val image: String,
    val note: String,
    val senderId: Int,
    val messageId: String?,
    val content: String,
    val msgDEK: String,
    val category: AttachmentCategory,
    val time: Instant,
    val status: MessageStatus,
    val unread: Int,
    val relation: Short,
    val phone: String,
    val email: String,
    val alarms: Boolean,
    val online: Boolean,
    val calls: Boolean,
    val rooms: Boolean,
    val social: Boolean,
    val presence: Presence,
    val lastOnline: Instant,
    val emojiList: String = "",
    val wrappedDEKs: Map<Int, String>,
    val draft: String = "",
)
