/*
 * Models one chat message as a serializable data class: constructor fields form the encoded form,
 * and body properties hold data attached locally after decoding.
 */
package pw.prirovik.chat.model

import kotlin.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Input may omit epoch and shortContactId, which then default to 1 and null; status is encoded
 * through MessageStatusSerializer.
 */
@Serializable
public data class Message(
    val id: String,
    val senderId: Int,
    val receiverId: Int,
    val roomId: Int,
    val replyTo: String?,
    val forward: String?,
    val createdAt: Instant,
    val updatedAt: Instant,
    @Serializable(with = MessageStatusSerializer::class)
    val status: MessageStatus,
    val multimedia: Boolean,
    val post: Boolean,
    val senderSee: Boolean,
    val receiverSee: Boolean,
    val msgDEK: String,
    val content: String,
    val ogMsgDEK: String,
    val editedAt: Instant?,
    val ogContent: String,
    val epoch: Int = 1,
    val shortContactId: String? = null
) {
    // Filled in locally after loading; not part of the serialized form
    @Transient
    var shortContact: ShortContact? = null
    /**
     * Body properties are left out of the generated equals, hashCode, copy and toString, so
     * messages differing only here compare equal.
     */
    @Transient
    var attachments: List<Attachment> = listOf()
    @Transient
    var reactions: List<Reaction> = listOf()
    @Transient
    var usersRead: List<Int> = listOf()
}
