/*
 * Decodes a server messages response in parallel, one default-dispatcher coroutine per message.
 * Each pair holds either the id of a message hidden from this user, a decoded payload with
 * attachments and reactions, or neither. The repository decrypts messages and maps categories to
 * directories, and local file paths come from known or optimistic attachments.
 */
package pw.prirovik.chat.data

import io.ktor.http.encodeURLPathPart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Reaction
import pw.prirovik.localization.AppStrings

internal class MessagePayloadDecoder(
    private val response: MessagesResponse,
    private val myId: Int,
    private val epochKeys: Map<Int, String>,
    private val repository: ChatRepository,
    private val strings: AppStrings,
    private val existingAttachments: List<Attachment>,
    private val optimisticAttachments: List<Attachment>
) {
    /**
     * Results keep the order of response.messages, since awaitAll returns them in the order of the
     * deferred list.
     */
    suspend fun decode(scope: CoroutineScope): List<Pair<String?, DecryptedPayload?>> {
        return response.messages.map { rawMessage ->
            scope.async(Dispatchers.Default) {
                // Filter fully deleted messages
                if (!rawMessage.senderSee && !rawMessage.receiverSee) return@async rawMessage.id to null
                
                // A message is also hidden when only this user's side has removed it.
                if (rawMessage.senderId == myId && !rawMessage.senderSee) return@async rawMessage.id to null
                if (rawMessage.receiverId == myId && !rawMessage.receiverSee) return@async rawMessage.id to null
                
                val epochKey = epochKeys[rawMessage.epoch] ?: ""
                // A missing epoch key gives null on both sides, so the message is neither reported
                // as hidden nor decoded.
                if (epochKey.isBlank()) return@async null to null
                
                val m = repository.decryptMessage(rawMessage, epochKey, strings)
                // Room contacts get an r_ id and others a u_ id: roomId 7 gives r_7, while roomId
                // 0 with userId 42 gives u_42.
                val sc = rawMessage.shortContact?.let { raw ->
                    val id = if (raw.roomId > 0) "r_${raw.roomId}" else "u_${raw.userId}"
                    raw.copy(id = id)
                }
                
                // The message points at its short contact by the contact's prefixed id.
                val linkedMessage = if (sc != null) m.copy(shortContactId = sc.id) else m
                
                val ats = rawMessage.attachments?.map { at ->
                    val finalAtId = "${rawMessage.id}_${at.id}"
                    // A match by id comes first, then an optimistic attachment of the same message
                    // and sort order, so its local paths carry over.
                    val existing = existingAttachments.find { it.id == finalAtId } ?: 
                                   optimisticAttachments.find { it.messageId == rawMessage.id && it.sortOrder == at.sortOrder }
                    
                    val uploadsUrl = "https://messenger.example/static/uploads/"
                    val catDir = repository.getCategoryDir(at.category)
                    val baseUrl = "$uploadsUrl$catDir/${at.dir}"
                    // Unknown category codes fall back to TEXT. The file name is path-encoded, and
                    // the thumbnail sits in a small subfolder of the same directory.
                    Attachment(
                        id = finalAtId,
                        messageId = rawMessage.id,
                        category = AttachmentCategory.entries.find { it.code == at.category } ?: AttachmentCategory.TEXT,
                        mime = at.mime,
                        width = at.width, height = at.height, duration = at.duration,
                        size = at.size, sortOrder = at.sortOrder, caption = at.caption,
                        ogName = at.ogName, name = at.name, dir = at.dir,
                        url = "$baseUrl/${at.name.encodeURLPathPart()}",
                        thumb = "$baseUrl/small/${at.name.encodeURLPathPart()}",
                        localPath = existing?.localPath,
                        localThumbPath = existing?.localThumbPath
                    )
                } ?: emptyList()
                val rcs = rawMessage.reactions?.map { r -> 
                    Reaction(rawMessage.id, r.userId, r.emoji, rawMessage.roomId) 
                } ?: emptyList()
                null to DecryptedPayload(linkedMessage, sc, ats, rcs)
            }
        }.awaitAll()
    }
}
