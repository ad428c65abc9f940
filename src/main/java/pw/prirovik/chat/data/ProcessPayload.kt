/*
 * Turns one network message into a decrypted payload, or marks it as hidden. Visibility flags are
 * checked first. The epoch's conversation key then comes from the shared decryptedEpochKeys cache,
 * or is decrypted and cached, and decrypts the message. The short contact, attachments and
 * reactions are then mapped to model objects. The pair holds either the hidden message id or the
 * payload, and both are null when no key is available.
 */
package pw.prirovik.chat.data

import io.ktor.http.encodeURLPathPart
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.Reaction
import pw.prirovik.core.crypto.encodeBase64Url
import pw.prirovik.localization.AppStrings

fun processPayload(
    rawMsg: NetworkMessage,
    myId: Int,
    decryptedEpochKeys: MutableMap<Int, String>,
    repository: ChatRepository,
    strings: AppStrings,
    contact: Contact,
    userMasterKey: String,
    existingAttachments: List<Attachment>,
    optimisticAttachments: List<Attachment>
): Pair<String?, DecryptedPayload?> {
    // When the message is hidden from both sides, only its id is returned, before any key work.
    if (!rawMsg.senderSee && !rawMsg.receiverSee) {
        return rawMsg.id to null
    }
    // Сообщение скрыто для текущего пользователя (как отправителя или как получателя)
    if ((rawMsg.senderId == myId && !rawMsg.senderSee) || (rawMsg.receiverId == myId && !rawMsg.receiverSee)) {
        return rawMsg.id to null
    }

    // The caller's map is mutated here. A failed key decryption is cached as an empty string, so
    // later messages of the same epoch skip the repository call and end at the blank check.
    val key = decryptedEpochKeys[rawMsg.epoch] ?: run {
        val k = repository.decryptConversationKey(contact, userMasterKey, rawMsg.epoch)
        val encoded = k?.let { encodeBase64Url(it) } ?: ""
        decryptedEpochKeys[rawMsg.epoch] = encoded
        encoded
    }
    if (key.isBlank()) return null to null

    var message: Message = repository.decryptMessage(rawMsg, key, strings)
    
    // Идентификатор контакта: "r_" для комнат, "u_" для пользователей
    val sc = rawMsg.shortContact?.let { raw ->
        val contactId = if (raw.roomId > 0) "r_${raw.roomId}" else "u_${raw.userId}"
        // The message points at its short contact by the same "r_"/"u_" id.
        message = message.copy(shortContactId = contactId)
        raw.copy(id = contactId)
    }

    // Ids join the message and attachment ids, so message "m1" with attachment 7 gives "m1_7".
    // Local paths come from a stored attachment with that id, otherwise from an optimistic one
    // with the same message id and sort order.
    val attachments = rawMsg.attachments?.map { a ->
        val attId = "${rawMsg.id}_${a.id}"
        val existingAttLocal = existingAttachments.find { it.id == attId } ?: optimisticAttachments.find { 
            it.messageId == rawMsg.id && it.sortOrder == a.sortOrder 
        }
        
        val baseRemoteUrl = "https://chat.example/static/uploads/${repository.getCategoryDir(a.category)}/${a.dir}"
        // БЕЗОПАСНОЕ КОДИРОВАНИЕ ПУТИ (Защита Ktor от пробелов в названиях файлов)
        val encodedFileName = a.name.encodeURLPathPart()
        val remoteUrl = "$baseRemoteUrl/${encodedFileName}"
        val remoteSmallUrl = "$baseRemoteUrl/small/${encodedFileName}"
        
        // An unknown category code falls back to TEXT.
        pw.prirovik.chat.model.Attachment(
            id = attId,
            messageId = rawMsg.id,
            category = pw.prirovik.chat.model.AttachmentCategory.entries.find { c -> c.code == a.category } ?: pw.prirovik.chat.model.AttachmentCategory.TEXT,
            mime = a.mime,
            width = a.width,
            height = a.height,
            duration = a.duration,
            size = a.size,
            sortOrder = a.sortOrder,
            caption = a.caption,
            ogName = a.ogName, // ИСПОЛЬЗУЕМ ОРИГИНАЛЬНОЕ ИМЯ С СЕРВЕРА!
            name = a.name,
            dir = a.dir,
            url = remoteUrl,
            thumb = remoteSmallUrl,
            localPath = existingAttLocal?.localPath, // ПРОПИСЫВАЕМ ПУТЬ ДЛЯ КЭШИРОВАНИЯ
            localThumbPath = existingAttLocal?.localThumbPath
        )
    } ?: emptyList()

    val reactions = rawMsg.reactions?.map { re ->
        Reaction(messageId = rawMsg.id, userId = re.userId, emoji = re.emoji, roomId = rawMsg.roomId)
    } ?: emptyList()

    return null to DecryptedPayload(message, sc, attachments, reactions)
}
