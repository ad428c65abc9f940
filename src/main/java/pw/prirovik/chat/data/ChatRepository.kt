/*
 * Stands between the chat screens, Room and the server. Screens read Room flows such as
 * contactsFlow and getMessagesFlow, and writes reach Room either before a REST call or after it
 * succeeds. Socket frames go through WsMessageCollector to the handle* methods, and every
 * connection-state change runs OfflineQueueRecovery. Text is encrypted just before the POST in
 * postMessage, and attachments follow afterwards through mediaUploadManager and
 * processPendingUpload. Every key is derived from the user DEK in secure storage through the
 * contact's wrapped epoch keys. Without that DEK, messages are neither sent nor stored from the
 * server.
 */
package pw.prirovik.chat.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readRawBytes
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.content.ChannelWriterContent
import io.ktor.http.isSuccess
import io.ktor.utils.io.WriterScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer
import pw.prirovik.chat.calls.CallManager
import pw.prirovik.chat.calls.CallSignal
import pw.prirovik.chat.calls.CallState
import pw.prirovik.chat.calls.TurnCredentials
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.chat.model.PendingDeletion
import pw.prirovik.chat.model.PinnedMessage
import pw.prirovik.chat.model.Presence
import pw.prirovik.chat.model.Reaction
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.core.crypto.Crypto
import pw.prirovik.core.crypto.create32byteB64Key
import pw.prirovik.core.crypto.decodeBase64Url
import pw.prirovik.core.crypto.encodeBase64Url
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.core.network.HttpClientProvider
import pw.prirovik.core.network.appJson
import pw.prirovik.core.notifications.NotificationController
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.secureStorage.getSecureStorage
import pw.prirovik.core.utils.ActiveChatTracker
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.core.utils.generateImageThumbnailAndDimensions
import pw.prirovik.core.utils.generateUUID
import pw.prirovik.core.utils.getCacheDir
import pw.prirovik.localization.AppStrings
import pw.prirovik.localization.getLocalizedStrings
import kotlin.jvm.internal.Ref
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant

/**
 * The chat's data layer: contacts and messages in Room, the server's REST endpoints, and the
 * frames of [WebSocketManager]. Messages are stored decrypted; they travel encrypted with a
 * message key that is wrapped by the conversation key of an epoch (Contact.wrappedDEKs, wrapped
 * with the user's DEK).
 */
class ChatRepository {
    /**
     * The SupervisorJob keeps one failed background job from cancelling the others, and
     * Dispatchers.IO runs them off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Created on first use from the shared provider and then kept for the repository's lifetime.
     */
    val client: HttpClient by lazy { HttpClientProvider.instance }
    /**
     * Looked up through AppDatabaseProvider on every access instead of being held in a field.
     */
    val messageDao: MessageDao get() = AppDatabaseProvider.getInstance().messageDao()
    val contactDao: ContactDao get() = AppDatabaseProvider.getInstance().contactDao()

    /**
     * Upload progress keyed by message id. processPendingUpload removes a message's entry when its
     * uploads finish or hit the quota.
     */
    val uploadProgressFlow = MutableStateFlow<Map<String, Float>>(emptyMap())
    val downloadProgressFlow = MutableStateFlow<Map<String, Float>>(emptyMap())
    val thumbnailSemaphore = Semaphore(3)

    /**
     * The buffer of one lets tryEmit in processPendingUpload hand the event over without
     * suspending. Because replay is 0, an event raised while nobody collects is not kept for later
     * collectors.
     */
    private val _quotaExceeded = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val quotaExceeded: SharedFlow<Unit> = _quotaExceeded.asSharedFlow()

    val contactsFlow: Flow<List<Contact>> get() = contactDao.getAllContacts()
    /**
     * Search answers from the socket, turned into ShortContacts by SearchResultsFlow and
     * SearchContactsFlow. searchRemote and searchUsers send the queries whose answers arrive here.
     */
    val searchResults: Flow<List<ShortContact>> =
        SearchContactsFlow(SearchResultsFlow(WebSocketManager.messages), this)

    init {
        // Undispatched, so both listen before the socket delivers its first frame or state.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            WebSocketManager.messages.collect(WsMessageCollector(this@ChatRepository))
        }
        // collectLatest cancels a recovery still running when the connection state changes again,
        // so only the newest state is acted on.
        val recovery = OfflineQueueRecovery(this)
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            WebSocketManager.connectionState.collectLatest { recovery(it) }
        }
    }

    // ---- keys and crypto -------------------------------------------------------------------

    private suspend fun myId(): Int = getAppPreferences().getInt("userID").firstOrNull() ?: 0
    /**
     * Null when secure storage holds no DEK, in which case every method that needs keys returns
     * early. myId above falls back to 0 when no user id is stored.
     */
    private suspend fun userDek(): String? = getSecureStorage().get("userdek")
    /**
     * Strings in the stored language, or English when none is stored. They supply the decryption
     * error texts and the notification body fallback.
     */
    private suspend fun strings(): AppStrings =
        getLocalizedStrings(getAppPreferences().getString("lang").firstOrNull() ?: "en")

    /**
     * The local chat id of a message. A room message gives "r_<roomId>". A one-to-one message
     * gives "u_" plus the other party: with myId 7, both 7→12 and 12→7 give "u_12", so sent and
     * received messages land in the same chat.
     */
    private fun chatIdOf(raw: NetworkMessage, myId: Int): String =
        if (raw.roomId > 0) "r_${raw.roomId}" else "u_${if (raw.senderId == myId) raw.receiverId else raw.senderId}"

    /**
     * Room chats are typed "room" and every other chat "user". contactIdOf builds the local id
     * back from a server id and that type, e.g. (5, "room") gives "r_5" and (5, "user") gives
     * "u_5".
     */
    private fun typeOf(contact: Contact) = if (contact.roomId > 0) "room" else "user"
    private fun contactIdOf(id: Int, type: String) = if (type == "room") "r_$id" else "u_$id"

    /**
     * The conversation key of [epoch], unwrapped with the user's DEK; null when it is missing or
     * does not decrypt.
     */
    fun decryptConversationKey(contact: Contact, userMasterKey: String, epoch: Int): ByteArray? {
        // A missing epoch returns null, as do base64url that does not decode and any exception
        // from the decryption.
        val wrapped = contact.wrappedDEKs[epoch] ?: return null
        return try {
            Crypto.xChaDecrypt(userMasterKey, decodeBase64Url(wrapped) ?: return null)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Opens the message key with the epoch key, then the content (and a forward's original) with
     * the message key. A failure puts the localized error into the content.
     */
    fun decryptMessage(raw: NetworkMessage, epochKeyB64: String, strings: AppStrings): Message {
        // Two steps: the wrapped message key is opened with the epoch key and re-encoded as
        // base64url, then that key opens the content. Each failure returns its own localized text
        // instead of throwing, so one bad message does not stop a whole page.
        fun open(dek: String, cipher: String): String {
            val dekBytes = decodeBase64Url(dek) ?: return strings.errorBadKey
            val msgKey = try {
                encodeBase64Url(Crypto.xChaDecrypt(epochKeyB64, dekBytes))
            } catch (e: Exception) {
                return strings.errorDecryptingKey
            }
            val cipherBytes = decodeBase64Url(cipher) ?: return strings.errorBadContent
            return try {
                Crypto.xChaDecrypt(msgKey, cipherBytes).decodeToString()
            } catch (e: Exception) {
                strings.errorDecryptingContent
            }
        }
        // A blank key or blank content gives an empty text rather than an error message.
        val content = if (raw.msgDEK.isBlank() || raw.content.isBlank()) "" else open(raw.msgDEK, raw.content)
        // A non-forward has no original text. A forward whose original key or content is blank
        // shows the "original deleted" text. Any other forward opens its original with ogMsgDEK,
        // exactly as the main content is opened.
        val ogContent = when {
            raw.forward == null -> ""
            raw.ogMsgDEK.isBlank() || raw.ogContent.isBlank() -> strings.originalMessageDeleted
            else -> open(raw.ogMsgDEK, raw.ogContent)
        }
        // Every other field is copied as received. msgDEK and ogMsgDEK stay wrapped, so the
        // message key can be opened again later, for example by editMessage or downloadAttachment.
        return Message(
            id = raw.id, senderId = raw.senderId, receiverId = raw.receiverId, roomId = raw.roomId,
            replyTo = raw.replyTo, forward = raw.forward, createdAt = raw.createdAt, updatedAt = raw.updatedAt,
            status = raw.status, multimedia = raw.multimedia, post = raw.post,
            senderSee = raw.senderSee, receiverSee = raw.receiverSee,
            msgDEK = raw.msgDEK, content = content, ogMsgDEK = raw.ogMsgDEK, editedAt = raw.editedAt,
            ogContent = ogContent, epoch = raw.epoch,
        )
    }

    /**
     * The folder of a category under /static/uploads/.
     */
    fun getCategoryDir(category: Short): String = when (category.toInt()) {
        // Codes 1 to 5 map to their folders; any other code, 0 included, falls back to "text".
        1 -> "images"
        2 -> "documents"
        3 -> "archives"
        4 -> "audio"
        5 -> "video"
        else -> "text"
    }

    /**
     * Returns the ciphertext as base64url, the form stored in msgDEK, ogMsgDEK and the network
     * content fields.
     */
    private fun encrypt(keyB64: String, plain: ByteArray) = encodeBase64Url(Crypto.xChaEncrypt(keyB64, plain))

    /**
     * The newest epoch of the contact and its key, or null without one.
     */
    private suspend fun currentEpochKey(contact: Contact): Pair<Int, String>? {
        val dek = userDek() ?: return null
        // The highest epoch number counts as the newest: with keys {1, 3}, epoch 3 is used. No
        // wrapped keys at all, or a key that fails to open, gives null, and sendMessage then
        // stores nothing.
        val epoch = contact.wrappedDEKs.keys.maxOrNull() ?: return null
        val key = decryptConversationKey(contact, dek, epoch) ?: return null
        return epoch to encodeBase64Url(key)
    }

    // ---- messages --------------------------------------------------------------------------

    fun getMessagesFlow(limit: Int, contact: Contact, myId: Int): Flow<List<MessageWithRelations>> =
        if (contact.roomId > 0) messageDao.getMessagesForRoom(contact.roomId, limit)
        else messageDao.getMessagesForUser(myId, contact.userId, limit)

    /**
     * Loads every message of the chat (limit Int.MAX_VALUE) and filters in memory for those with
     * attachments, so the cost grows with the size of the chat.
     */
    fun getAttachmentsFlow(contact: Contact, myId: Int): Flow<List<MessageWithRelations>> =
        getMessagesFlow(Int.MAX_VALUE, contact, myId).map { list -> list.filter { it.attachments.isNotEmpty() } }

    /**
     * Pins whose message is not stored locally are skipped rather than shown empty.
     */
    fun getPinnedMessagesForContact(contactId: String): Flow<List<MessageWithRelations>> =
        messageDao.getPinnedMessagesForContact(contactId).map { list ->
            list.mapNotNull { p -> p.message?.let { MessageWithRelations(it, null) } }
        }

    suspend fun searchMessagesInChat(contact: Contact, myId: Int, query: String): List<String> =
        if (contact.roomId > 0) messageDao.searchMessagesInRoom(contact.roomId, query)
        else messageDao.searchMessagesInUserChat(myId, contact.userId, query)

    /**
     * Fire-and-forget on the repository scope, so typing does not wait for Room.
     */
    fun updateDraftAsync(contactId: String, draft: String) {
        scope.launch { contactDao.updateDraft(contactId, draft) }
    }

    /**
     * Fetches one page of a chat (older than [before], or newer than [after]), decrypts and stores
     * it, then syncs the pins and fetches the thumbnails. Returns the number of messages fetched,
     * or -1 on failure.
     */
    suspend fun fetchMessages(contact: Contact, before: Instant? = null, after: Instant? = null, limit: Int = 50): Int {
        return try {
            val response = client.get("/get-messages") {
                // Rooms are queried by room_id and one-to-one chats by user_id. before and after
                // go as epoch milliseconds and are left out when null.
                if (contact.roomId > 0) parameter("room_id", contact.roomId) else parameter("user_id", contact.userId)
                parameter("limit", limit)
                before?.let { parameter("before", it.toEpochMilliseconds()) }
                after?.let { parameter("after", it.toEpochMilliseconds()) }
            }
            // A non-2xx answer reports -1, the same as an exception, so callers can tell a failure
            // from an empty page, which returns 0.
            if (!response.status.isSuccess()) return -1
            val page: MessagesResponse = response.body()
            saveMessagesResponse(page, contact)
            // Runs after the page is stored, because getPinnedMessagesForContact shows only pins
            // whose message is already stored.
            PinnedMessageSync(this, contact).sync()
            page.messages.size
        } catch (e: Exception) {
            DevLogger.log("FETCH", "fetchMessages failed: ${e.message}")
            -1
        }
    }

    /**
     * Decrypts a response of one chat with [MessagePayloadDecoder], stores it, and starts the
     * thumbnail downloads.
     */
    private suspend fun saveMessagesResponse(response: MessagesResponse, contact: Contact) {
        // An empty page or a missing DEK returns before any Room work.
        if (response.messages.isEmpty()) return
        val dek = userDek() ?: return
        val myId = myId()
        // One key per distinct epoch: a page of 50 messages in epochs 2 and 3 unwraps just two
        // keys. An epoch whose key is missing or will not open maps to an empty string, and the
        // decoder receives that as the key.
        val epochKeys = response.messages.map { it.epoch }.distinct().associateWith { epoch ->
            decryptConversationKey(contact, dek, epoch)?.let { encodeBase64Url(it) } ?: ""
        }
        // Attachments already stored for these messages, so the decoder sees the local state of
        // each one.
        val existing = messageDao.getAttachmentsByMessageIds(response.messages.map { it.id })
        // coroutineScope lets decode start child coroutines, and it returns only after all of them
        // have finished.
        val decoded = coroutineScope {
            MessagePayloadDecoder(response, myId, epochKeys, this@ChatRepository, strings(), existing, existing).decode(this)
        }
        // Each result pairs an optional id to delete with an optional payload to store, and the
        // deletions run before the save.
        decoded.mapNotNull { it.first }.forEach { messageDao.deleteMessageById(it) }
        val payloads = decoded.mapNotNull { it.second }
        val attachments = payloads.flatMap { it.attachments }
        // The short contacts are the payloads' authors plus the response's room contacts that have
        // a non-blank id. distinctBy keeps the first entry of each id, so a payload's author wins
        // over a room contact with the same id.
        messageDao.saveFetchResult(
            messages = payloads.map { it.message },
            shortContacts = (payloads.mapNotNull { it.shortContact } + response.roomContacts.filter { it.id.isNotBlank() }).distinctBy { it.id },
            attachments = attachments,
            reactions = payloads.flatMap { it.reactions },
        )
        // Downloads start only after the save, with the attachments just stored and the DEK
        // already read.
        AttachmentDownload(this, attachments, response, contact, dek).download()
    }

    /**
     * Every chat's messages changed since the last sync, after the contacts.
     */
    suspend fun performDeltaSync(showNotifications: Boolean = true) {
        // Contacts come first, so a chat first seen in this sync already has its contact row
        // below. Messages of chats that still have no contact are skipped.
        refreshContactsNow(false)
        val prefs = getAppPreferences()
        val since = prefs.getLong("last_msg_sync_ts").firstOrNull() ?: 0L
        // Taken before the request, and the next sync starts from this time, so messages arriving
        // during this sync are fetched again rather than missed. A non-2xx answer or an exception
        // leaves the stored time unchanged, and the whole range is asked for next time.
        val started = Clock.System.now().toEpochMilliseconds()
        try {
            val response = client.get("/get-messages") { parameter("after", since) }
            if (!response.status.isSuccess()) return
            val all: MessagesResponse = response.body()
            val myId = myId()
            all.messages.groupBy { chatIdOf(it, myId) }.forEach { (chatId, messages) ->
                val contact = contactDao.getContactById(chatId) ?: return@forEach
                // Unread incoming messages that are not stored yet (the socket may have brought some).
                val fresh = messages.filter {
                    it.senderId != myId && it.editedAt == null && it.status != MessageStatus.READ && messageDao.getMessageById(it.id) == null
                }
                // The fresh filter above must run before this save, because afterwards every
                // message of the group would already be stored.
                saveMessagesResponse(MessagesResponse(messages, all.roomContacts), contact)
                // Only the newest fresh message notifies, once per chat and sync: five new
                // messages from one contact give one notification.
                if (showNotifications) fresh.lastOrNull()?.let { notifyIncoming(contact, it.id) }
            }
            prefs.setLong("last_msg_sync_ts", started)
        } catch (e: Exception) {
            DevLogger.log("SYNC", "Delta sync failed: ${e.message}")
        }
    }

    /**
     * The notification of a new incoming message, under the push handler's checks: none while
     * muted globally, for a chat whose alarms are off or that is open, or during a call.
     */
    private suspend fun notifyIncoming(contact: Contact, messageId: String) {
        // Only a global_mute value of 1 silences everything; any other value, or none, does not.
        if (getAppPreferences().getInt("global_mute").firstOrNull() == 1 || !contact.alarms) return
        if (ActiveChatTracker.currentChatId.value == contact.id) return
        // A call in RINGING, CONNECTING or CONNECTED suppresses the notification; other call
        // states do not.
        if (CallManager.callState.value in listOf(CallState.RINGING, CallState.CONNECTING, CallState.CONNECTED)) return
        // The body is the stored, decrypted text. A message that is not stored, or has blank text,
        // falls back to the generic new-message string.
        val body = messageDao.getMessageById(messageId)?.content?.ifBlank { null } ?: strings().newMessage
        NotificationController.showNotification(contact.name, body, contact.id)
    }

    /**
     * Stores the message at once (status NONE), then sends it encrypted. While the socket is down
     * it stays queued, and OfflineQueueRecovery sends it on reconnect.
     */
    suspend fun sendMessage(
        contact: Contact,
        text: String,
        attachments: List<PendingAttachment> = emptyList(),
        replyToMsgWithRels: MessageWithRelations? = null,
        replyAuthor: ShortContact? = null,
    ) {
        // Without a conversation key, the method returns before anything is stored or sent.
        val (epoch, epochKey) = currentEpochKey(contact) ?: run {
            DevLogger.log("SEND", "No conversation key for ${contact.id}")
            return
        }
        // A fresh random key for each message. Only its wrapped form (msgDEK, under the epoch key)
        // is stored. The content is kept as plain text locally and encrypted only in postMessage.
        val msgKey = create32byteB64Key()
        val now = Clock.System.now()
        val message = Message(
            id = generateUUID(), senderId = myId(), receiverId = contact.userId, roomId = contact.roomId,
            replyTo = replyToMsgWithRels?.message?.id, forward = null, createdAt = now, updatedAt = now,
            status = MessageStatus.NONE, multimedia = attachments.isNotEmpty(), post = contact.rooms,
            senderSee = true, receiverSee = true,
            msgDEK = encrypt(epochKey, decodeBase64Url(msgKey)!!), content = text, ogMsgDEK = "",
            editedAt = null, ogContent = "", epoch = epoch,
        )
        // A reply's author is stored as a short contact next to the message, unless its id is
        // blank.
        if (replyAuthor != null && replyAuthor.id.isNotBlank()) messageDao.insertShortContacts(listOf(replyAuthor))
        messageDao.insertMessages(listOf(message))
        // Attachments keep their list order in sortOrder. Their dir is blank, which
        // processPendingUpload reads as not yet uploaded.
        messageDao.insertAttachments(attachments.mapIndexed { i, a ->
            // The thumbnail waits in the cache for the upload (the receiver sees it first) and
            // stands for the sender's own copy; an image without one gets one made here.
            val thumbBytes = a.thumbBytes ?: if (a.category != AttachmentCategory.IMAGES) null
                else runCatching { generateImageThumbnailAndDimensions(a.localPath).thumbBytes }.getOrNull()
            // A thumbnail, when there is one, is written to the cache as thumb_<pending id>.jpg
            // and its path stored; otherwise localThumbPath stays null.
            val thumbPath = thumbBytes?.let { bytes ->
                "${getCacheDir()}/thumb_${a.id}.jpg".toPath().also { FileSystem.SYSTEM.write(it) { write(bytes) } }.toString()
            }
            // Keyed by message too: a share sends the same pending attachments to several chats.
            Attachment(
                id = "${message.id}_${a.id}", messageId = message.id, category = a.category, mime = a.mimeType,
                width = a.width, height = a.height, duration = a.duration,
                size = FileSystem.SYSTEM.metadataOrNull(a.localPath.toPath())?.size?.toInt() ?: 0,
                sortOrder = i.toShort(), caption = "", ogName = a.name, name = a.name, dir = "",
                localPath = a.localPath, localThumbPath = thumbPath,
            )
        })
        if (WebSocketManager.connectionState.value is ConnectionState.Connected) postMessage(message, contact)
    }

    /**
     * Sends a stored message again, e.g. one queued while offline.
     */
    suspend fun retryMessage(messageId: String, contact: Contact) {
        // A message that is no longer stored is ignored.
        val message = messageDao.getMessageById(messageId) ?: return
        postMessage(message, contact)
    }

    private suspend fun postMessage(message: Message, contact: Contact) {
        // Without a DEK or the message's epoch key, the method returns before any request and
        // leaves the status as it was.
        val dek = userDek() ?: return
        val epochKey = decryptConversationKey(contact, dek, message.epoch)?.let { encodeBase64Url(it) } ?: return
        // The outcome becomes the stored status. A 2xx answer means SENT. A 5xx answer keeps NONE,
        // so a later retry sends the message again. Any other status, such as a 4xx, means FAILED.
        // An exception, from the network or the crypto, also keeps NONE.
        val status = try {
            // The message key is opened from the stored msgDEK, the content is encrypted with it,
            // and msgDEK itself goes out unchanged.
            val msgKey = encodeBase64Url(Crypto.xChaDecrypt(epochKey, decodeBase64Url(message.msgDEK)!!))
            // For a forward, the original text is encrypted with the original's key, unwrapped
            // from ogMsgDEK with this chat's epoch key, so the receiver can open it the way
            // decryptMessage does. For any other message, ogContent goes out empty.
            val body = NetworkMessage(
                id = message.id, senderId = message.senderId, receiverId = message.receiverId, roomId = message.roomId,
                replyTo = message.replyTo, forward = message.forward, createdAt = message.createdAt,
                updatedAt = message.updatedAt, status = MessageStatus.SENT, multimedia = message.multimedia,
                post = message.post, senderSee = true, receiverSee = true, epoch = message.epoch,
                msgDEK = message.msgDEK, content = encrypt(msgKey, message.content.encodeToByteArray()),
                ogMsgDEK = message.ogMsgDEK, ogContent = if (message.forward == null) "" else
                    encrypt(encodeBase64Url(Crypto.xChaDecrypt(epochKey, decodeBase64Url(message.ogMsgDEK)!!)), message.ogContent.encodeToByteArray()),
            )
            // The body always says SENT; the local status is set from the server's answer.
            val response = client.post("/send-message") { setBody(body) }
            when {
                response.status.isSuccess() -> MessageStatus.SENT
                response.status.value >= 500 -> MessageStatus.NONE
                else -> MessageStatus.FAILED
            }
        } catch (e: Exception) {
            DevLogger.log("SEND", "Message ${message.id} stays queued: ${e.message}")
            MessageStatus.NONE
        }
        // The status and its time are written for every outcome, NONE included.
        messageDao.updateMessageStatus(message.id, status.code, Clock.System.now().toEpochMilliseconds())
        // The media upload is queued only after the message itself is accepted, by message and
        // contact id, and processPendingUpload then does the work.
        if (status == MessageStatus.SENT && message.multimedia) {
            pw.prirovik.core.network.mediaUploadManager.enqueueUpload(message.id, contact.id)
        }
    }

    suspend fun deleteFailedMessage(msg: MessageWithRelations) {
        messageDao.deleteMessageById(msg.message.id)
    }

    /**
     * Deletes at once locally; a deletion that cannot reach the server is queued for
     * [syncPendingDeletions].
     */
    suspend fun deleteMessages(ids: List<String>, deleteForAll: Boolean) {
        // Local deletion comes first and is not undone when the server call fails.
        ids.forEach { messageDao.deleteMessageById(it) }
        if (!postOk("/delete-messages", DeleteMessagesRequest(ids, deleteForAll))) {
            // Each id is queued with its own deleteForAll flag, which syncPendingDeletions later
            // groups by.
            ids.forEach { messageDao.insertPendingDeletion(PendingDeletion(it, deleteForAll)) }
        }
    }

    suspend fun syncPendingDeletions() {
        // Grouped by flag because one request carries one flag: a:true, b:false, c:true become two
        // requests, [a, c] and [b]. A group whose request fails stays queued for the next call.
        messageDao.getAllPendingDeletions().groupBy { it.deleteForAll }.forEach { (forAll, list) ->
            val ids = list.map { it.messageId }
            if (postOk("/delete-messages", DeleteMessagesRequest(ids, forAll))) messageDao.removePendingDeletions(ids)
        }
    }

    suspend fun markMessagesAsRead(ids: List<String>, contact: Contact) {
        if (ids.isEmpty()) return
        // The server is given the room id for rooms and the other user's id otherwise.
        val id = if (contact.roomId > 0) contact.roomId else contact.userId
        if (postOk("/update-to-read", UpdateToReadRequest(ids, typeOf(contact), id))) {
            messageDao.updateMessageStatuses(ids, MessageStatus.READ.code, Clock.System.now().toEpochMilliseconds())
            // The contact is read again from Room before unread is set to 0, so fields written
            // since the caller's copy are kept.
            contactDao.getContactById(contact.id)?.let { contactDao.insertAll(listOf(it.copy(unread = 0))) }
        }
    }

    /**
     * The new text goes out under the message's own key; the other side hears it as a "message"
     * with editedAt.
     */
    suspend fun editMessage(messageId: String, text: String, contact: Contact): Boolean {
        // Any missing piece returns false before the server is contacted. An exception from the
        // key decryption is not caught here.
        val message = messageDao.getMessageById(messageId) ?: return false
        val epochKey = decryptConversationKey(contact, userDek() ?: return false, message.epoch)?.let { encodeBase64Url(it) } ?: return false
        val msgKey = encodeBase64Url(Crypto.xChaDecrypt(epochKey, decodeBase64Url(message.msgDEK) ?: return false))
        // msgDEK stays the same, so the new text is under the same message key and the receiver
        // needs no new key.
        val edited = message.copy(content = text, editedAt = Clock.System.now(), updatedAt = Clock.System.now())
        val body = NetworkMessage(
            id = edited.id, senderId = edited.senderId, receiverId = edited.receiverId, roomId = edited.roomId,
            createdAt = edited.createdAt, updatedAt = edited.updatedAt, status = edited.status, multimedia = edited.multimedia,
            post = edited.post, senderSee = true, receiverSee = true, epoch = edited.epoch, msgDEK = edited.msgDEK,
            content = encrypt(msgKey, text.encodeToByteArray()), editedAt = edited.editedAt,
        )
        // Room changes only after the server accepts the edit; on failure the local message keeps
        // its old text.
        if (!postOk("/edit-message", body)) return false
        messageDao.insertMessages(listOf(edited))
        return true
    }

    /**
     * Forwards each message to each chat, after the comment: the original's key goes along wrapped
     * with the target's epoch key (ogMsgDEK), so the original opens there.
     */
    suspend fun forwardMessages(messages: List<MessageWithRelations>, targets: List<Contact>, comment: String = "") {
        val dek = userDek() ?: return
        val myId = myId()
        for (target in targets) {
            // The comment for each target is sent first as an ordinary message, through
            // sendMessage, before any forwards to that target.
            if (comment.isNotBlank()) sendMessage(target, comment)
            // A target without a usable conversation key gets no forwards from this loop.
            val (epoch, epochKey) = currentEpochKey(target) ?: continue
            for (m in messages.map { it.message }) {
                // The source chat is found the way chatIdOf finds it, and a message whose chat is
                // not stored is skipped.
                val source = contactDao.getContactById(if (m.roomId > 0) "r_${m.roomId}" else "u_${if (m.senderId == myId) m.receiverId else m.senderId}") ?: continue
                val sourceKey = decryptConversationKey(source, dek, m.epoch)?.let { encodeBase64Url(it) } ?: continue
                // A forward of a forward unwraps ogMsgDEK instead, so the key always belongs to
                // the first original, and forward keeps pointing at that original's id.
                val ogKey = Crypto.xChaDecrypt(sourceKey, decodeBase64Url(if (m.forward != null) m.ogMsgDEK else m.msgDEK) ?: continue)
                val now = Clock.System.now()
                // content stays empty: the forwarded text travels only in ogContent, under the
                // original key rewrapped with the target's epoch key as ogMsgDEK. A fresh msgDEK
                // is still created for the empty content.
                val message = m.copy(
                    id = generateUUID(), senderId = myId, receiverId = target.userId, roomId = target.roomId, replyTo = null,
                    forward = m.forward ?: m.id, createdAt = now, updatedAt = now, status = MessageStatus.NONE, post = target.rooms,
                    senderSee = true, receiverSee = true, msgDEK = encrypt(epochKey, decodeBase64Url(create32byteB64Key())!!),
                    content = "", ogMsgDEK = encrypt(epochKey, ogKey), editedAt = null,
                    ogContent = if (m.forward != null) m.ogContent else m.content, epoch = epoch, shortContactId = null,
                )
                messageDao.insertMessages(listOf(message))
                if (WebSocketManager.connectionState.value is ConnectionState.Connected) postMessage(message, target)
            }
        }
    }

    /** One reaction per user and message: a new one replaces the old. */
    suspend fun addReaction(messageId: String, emoji: String): Boolean {
        val message = messageDao.getMessageById(messageId) ?: return false
        if (!postOk("/add-reaction", ReactionRequest(messageId, emoji))) return false
        // The server goes first. Locally, the user's earlier reactions on the message are deleted
        // before the new one is upserted, leaving one per user.
        messageDao.deleteReactionsForUserOnMessage(messageId, myId())
        messageDao.upsertReaction(Reaction(messageId, myId(), emoji, message.roomId))
        return true
    }

    suspend fun removeReaction(messageId: String): Boolean =
        postOk("/remove-reaction", RemoveReactionRequest(messageId)).also { if (it) messageDao.deleteReactionsForUserOnMessage(messageId, myId()) }

    /** Pinned for the asker alone, for both sides, or globally; the pin comes back from the server. */
    suspend fun pinMessage(messageId: String, contact: Contact, pinForBoth: Boolean, global: Boolean = false): Boolean = try {
        val response = client.post("/pin-message") { setBody(PinMessageRequest(messageId, pinForBoth, global)) }
        if (response.status.isSuccess()) {
            // The stored pin takes the server's id, global flag and time, under the local contact
            // id.
            val pin = response.body<NetworkPinnedMessage>()
            messageDao.insertPinnedMessage(PinnedMessage(pin.id, pin.messageId, contact.id, pin.global, pin.pinnedAt))
        }
        response.status.isSuccess()
    } catch (e: Exception) {
        DevLogger.log("PIN", "pin failed: ${e.message}")
        false
    }

    /**
     * The local pin row is removed only after the server agrees, and only the row for this chat.
     */
    suspend fun unpinMessage(messageId: String, contact: Contact): Boolean =
        postOk("/unpin-message", UnpinMessageRequest(messageId)).also { if (it) messageDao.deletePinnedMessage(messageId, contact.id) }

    // ---- frames from the socket ------------------------------------------------------------

    suspend fun handleIncomingMessage(data: String) {
        // A message of an unknown chat triggers one contact refresh and a second lookup; a chat
        // still unknown, or a missing DEK, drops the message.
        val raw = appJson.decodeFromString<NetworkMessage>(data)
        val myId = myId()
        val chatId = chatIdOf(raw, myId)
        val contact = contactDao.getContactById(chatId) ?: run {
            refreshContactsNow(false)
            contactDao.getContactById(chatId)
        } ?: return
        val dek = userDek() ?: return
        val existing = messageDao.getAttachmentsByMessageIds(listOf(raw.id))
        // processPayload returns an id to delete and the payload to store, the same pair that the
        // page decoder gives for each message.
        val (hiddenId, payload) = processPayload(raw, myId, mutableMapOf(), this, strings(), contact, dek, existing, existing)
        if (hiddenId != null) messageDao.deleteMessageById(hiddenId)
        if (payload == null) return
        // A message comes again once its attachments are uploaded; it counts as new only once.
        val known = messageDao.getMessageById(raw.id) != null
        messageDao.saveFetchResult(listOf(payload.message), listOfNotNull(payload.shortContact), payload.attachments, payload.reactions)
        // Unread and the contact's last-message fields change only for another user's unedited
        // message seen for the first time. Those fields receive the raw, still encrypted content
        // together with its msgDEK.
        if (raw.senderId != myId && raw.editedAt == null && !known) {
            contactDao.insertAll(listOf(contact.copy(
                messageId = raw.id, senderId = raw.senderId, content = raw.content, msgDEK = raw.msgDEK,
                time = raw.createdAt, status = raw.status, unread = contact.unread + 1,
            )))
            // A notification is shown only while the app is not in the foreground.
            if (!NotificationController.isAppInForeground()) notifyIncoming(contact, raw.id)
        }
        // Thumbnails start on every arrival, repeats included, since a repeated message may bring
        // attachments uploaded since the first.
        downloadAttachments(payload.attachments, listOf(raw), contact, dek)
    }

    suspend fun handleMessagePinned(data: String) {
        val b = appJson.decodeFromString<PinnedMessageBroadcast>(data)
        // The contact id comes from the broadcast: the room id when it is positive, the user id
        // otherwise.
        val contactId = if (b.roomId > 0) "r_${b.roomId}" else "u_${b.userId}"
        messageDao.insertPinnedMessage(PinnedMessage(b.id, b.messageId, contactId, b.global, b.pinnedAt))
    }

    suspend fun handleMessageUnpinned(data: String) {
        val b = appJson.decodeFromString<UnpinBc>(data)
        // For a one-to-one chat, the other party is found from the stored message; a message not
        // stored here means no pin row is removed.
        val contactId = if (b.roomId > 0) "r_${b.roomId}" else {
            val m = messageDao.getMessageById(b.messageId) ?: return
            "u_${if (m.senderId == myId()) m.receiverId else m.senderId}"
        }
        messageDao.deletePinnedMessage(b.messageId, contactId)
    }

    suspend fun handleIncomingReaction(data: String) {
        val r = appJson.decodeFromString<ReactionRequest>(data)
        val m = messageDao.getMessageById(r.messageId) ?: return
        // A reaction without userId is ignored, as is one on a message that is not stored.
        messageDao.upsertReaction(Reaction(r.messageId, r.userId ?: return, r.emoji, m.roomId))
    }

    suspend fun handleRemovedReaction(data: String) {
        val o = appJson.parseToJsonElement(data).jsonObject
        // A missing userId returns, but a missing messageId makes getValue throw
        // NoSuchElementException.
        val userId = o["userId"]?.jsonPrimitive?.int ?: return
        messageDao.deleteReactionsForUserOnMessage(o.getValue("messageId").jsonPrimitive.content, userId)
    }

    suspend fun handleMessagesDeleted(data: String) {
        appJson.decodeFromString<DeleteMessagesRequest>(data).messageIds.forEach { messageDao.deleteMessageById(it) }
    }

    suspend fun handleMessagesCleared(data: String) {
        val r = appJson.decodeFromString<IdAndTypeRequest>(data)
        // For a user chat, r.id is the other user, and all messages between that user and me are
        // deleted.
        if (r.type == "room") messageDao.deleteMessagesByRoomId(r.id) else messageDao.deleteMessagesBetweenUsers(myId(), r.id)
    }

    suspend fun handleMessagesGotRead(data: String) {
        val r = appJson.decodeFromString<WsReadReceiptData>(data)
        messageDao.updateMessageStatuses(r.messageIds, MessageStatus.READ.code, Clock.System.now().toEpochMilliseconds())
        contactDao.updateStatusForLatestMessages(r.messageIds, MessageStatus.READ.code)
    }

    suspend fun handlePresence(data: String) {
        val p = appJson.decodeFromString<PresenceEventData>(data)
        // An unknown presence code counts as OFFLINE; online is true only for ONLINE, and
        // lastOnline is the event's ts.
        val presence = Presence.entries.find { it.code == p.status } ?: Presence.OFFLINE
        updateContact("u_${p.id}") { it.copy(presence = presence, online = presence == Presence.ONLINE, lastOnline = p.ts) }
    }

    suspend fun handleAppendContact(data: String) {
        storeKeepingDraft(appJson.decodeFromString<Contact>(data))
    }

    /** Stores a contact from the server (which knows no drafts) over the local row, keeping its draft. */
    private suspend fun storeKeepingDraft(c: Contact): Contact =
        c.copy(draft = contactDao.getContactById(c.id)?.draft ?: "").also { contactDao.insertAll(listOf(it)) }

    suspend fun handleNotificationsUpdated(data: String) {
        val n = appJson.decodeFromString<NotificationsUpdatedData>(data)
        // Sets alarms to the event's value, whereas updateNotifications toggles the local flag.
        updateContact(contactIdOf(n.id, n.type)) { it.copy(alarms = n.alarms) }
    }

    suspend fun handleContactRemoved(data: String) {
        val r = appJson.decodeFromString<IdAndTypeRequest>(data)
        contactDao.deleteContact(contactIdOf(r.id, r.type))
    }

    /**
     * The relation after a block or unblock comes from the server with the contacts.
     */
    suspend fun handleContactBlocked(data: String) {
        appJson.decodeFromString<IdAndTypeRequest>(data)
        // Both the contact list and the blacklist are refreshed, each from its own sync time.
        refreshContactsNow(false)
        refreshContactsNow(true)
    }

    suspend fun handleMembershipUpdated(data: String) {
        val m = appJson.decodeFromString<MembershipUpdateResponse>(data)
        // The relation arrives as a number and is stored as a Short.
        updateContact("r_${m.roomId}") { it.copy(relation = m.relation.toShort()) }
    }

    suspend fun handleNoteUpdated(data: String) {
        val n = appJson.decodeFromString<NoteRequest>(data)
        updateContact(contactIdOf(n.id, n.type)) { it.copy(note = n.note) }
    }

    private suspend fun updateContact(id: String, change: (Contact) -> Contact) {
        // Writes only when change returns a row different from the old one by data-class equality,
        // so an event that changes nothing rewrites nothing. An unknown id does nothing.
        contactDao.getContactById(id)?.let { old -> change(old).takeIf { it != old }?.let { contactDao.insertAll(listOf(it)) } }
    }

    // ---- contacts --------------------------------------------------------------------------

    /**
     * Runs in the background: callers use it outside coroutines.
     */
    fun refreshContacts(fetchBlacklist: Boolean = false) {
        scope.launch { refreshContactsNow(fetchBlacklist) }
    }

    /**
     * Fetches the contacts changed since the stored sync time (the blacklist has its own).
     */
    private suspend fun refreshContactsNow(fetchBlacklist: Boolean): Boolean {
        // Each list keeps its own since-time, so fetching the blacklist does not move the
        // contacts' time, nor the other way round.
        val key = if (fetchBlacklist) "last_sync_blocked_ts" else "last_sync_ts"
        val prefs = getAppPreferences()
        // Taken before the request, so a change made during it is fetched again next time. On any
        // failure the stored time is not advanced.
        val started = Clock.System.now().toEpochMilliseconds()
        return try {
            val response = client.get("/get-contacts") {
                parameter("since", prefs.getLong(key).firstOrNull() ?: 0L)
                parameter("blacklist", fetchBlacklist)
            }
            if (!response.status.isSuccess()) return false
            val contacts: List<Contact> = response.body()
            // Server rows replace the local ones, but each contact's local draft is carried over;
            // a contact new to Room gets an empty draft.
            val drafts = contactDao.getContactsByIds(contacts.map { it.id }).associate { it.id to it.draft }
            contactDao.insertAll(contacts.map { it.copy(draft = drafts[it.id] ?: "") })
            prefs.setLong(key, started)
            true
        } catch (e: Exception) {
            DevLogger.log("CONTACTS", "refresh failed: ${e.message}")
            false
        }
    }

    suspend fun getContactById(id: String): Contact? = contactDao.getContactById(id)

    suspend fun getContactById(userId: Int): Contact? = contactDao.getContactById("u_$userId")

    fun getContactByIdFlow(id: String): Flow<Contact?> = contactDao.getContactByIdFlow(id)

    /**
     * The local contacts first, then the server's search.
     */
    suspend fun getContactByUsername(username: String): ShortContact? =
        searchLocalContacts(username).firstOrNull { it.username.equals(username, true) }
            ?: searchUsers(username).firstOrNull { it.username.equals(username, true) }

    /**
     * getContactByUsername matches whole usernames, ignoring case, and asks the server only when
     * no local contact matches. findContact then turns the hit into a stored Contact and may add
     * it.
     */
    suspend fun resolveContactByUsername(username: String): Contact? =
        getContactByUsername(username)?.let { findContact(it) }

    /**
     * The stored contact of a search result or deep link; the contacts are refreshed once when it
     * is not stored yet; a user still missing then is added, as the deep link adds him.
     */
    suspend fun findContact(short: ShortContact): Contact? {
        // A blank id is rebuilt from the numbers: roomId 4 gives "r_4", and roomId 0 with userId 9
        // gives "u_9".
        val id = short.id.ifBlank { if (short.roomId > 0) "r_${short.roomId}" else "u_${short.userId}" }
        // If the contact is still missing after the refresh, a user is added with addContact; a
        // room gives null.
        return contactDao.getContactById(id) ?: run {
            refreshContactsNow(false)
            contactDao.getContactById(id)
        } ?: if (short.roomId == 0 && short.userId > 0) addContact(short.userId, "user") else null
    }

    /**
     * The new relation is stored as the server returns it. A non-2xx answer or an exception gives
     * null.
     */
    suspend fun addContact(userId: Int, type: String): Contact? = try {
        val response = client.post("/new-relation") { setBody(NewRelationRequest(userId)) }
        if (response.status.isSuccess()) response.body<Contact>().also { contactDao.insertAll(listOf(it)) } else null
    } catch (e: Exception) {
        DevLogger.log("CONTACTS", "addContact failed: ${e.message}")
        null
    }

    suspend fun searchLocalContacts(query: String): List<ShortContact> =
        contactDao.searchLocalContacts(query).map {
            // Keeps only the fields that ShortContact takes from the stored contact.
            ShortContact(id = it.id, userId = it.userId, roomId = it.roomId, username = it.username, name = it.name, image = it.image, note = it.note)
        }

    /**
     * Asks the server; the answer arrives on [searchResults].
     */
    fun searchRemote(query: String) {
        // Sends a "search" frame whose JSON body has a single "query" field, and returns without
        // waiting.
        WebSocketManager.send("search", buildJsonObject { put("query", query) }.toString())
    }

    /**
     * Asks the server and waits up to 10 s for its answer, which also reaches [searchResults].
     */
    suspend fun searchUsers(query: String): List<ShortContact> = coroutineScope {
        // Started undispatched, so it is already collecting searchResults when searchRemote sends
        // the query. The first result list to arrive is taken, and after 10 s without one the
        // answer is empty.
        val answer = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(10.seconds) { searchResults.first() } }
        searchRemote(query)
        answer.await() ?: emptyList()
    }

    fun subscribeToPresence(userIds: List<Int>) {
        // The user ids go as a JSON SubscribeData frame of type "subscribe".
        WebSocketManager.send("subscribe", appJson.encodeToString(SubscribeData(userIds)))
    }

    suspend fun updateNote(id: Int, type: String, note: String): Boolean =
        postOk("/update-note", NoteRequest(id, type, note)).also { if (it) updateContact(contactIdOf(id, type)) { c -> c.copy(note = note) } }

    suspend fun updateNotifications(id: Int, type: String): Boolean =
        postOk("/update-notifications", IdAndTypeRequest(id, type)).also { if (it) updateContact(contactIdOf(id, type)) { c -> c.copy(alarms = !c.alarms) } }

    suspend fun blockContact(id: Int, type: String): Boolean =
        postOk("/block-contact", IdAndTypeRequest(id, type)).also { if (it) refreshContactsNow(true) }

    suspend fun unblockContact(id: Int, type: String): Boolean =
        postOk("/unblock-contact", IdAndTypeRequest(id, type)).also { if (it) refreshContactsNow(false) }

    suspend fun unblockUser(userId: Int): Boolean =
        postOk("/unblock-user", IdRequest(userId)).also { if (it) refreshContactsNow(false) }

    suspend fun clearMessages(id: Int, type: String): Boolean {
        // The server goes first; local messages are deleted only once it agrees.
        if (!postOk("/clear-messages", IdAndTypeRequest(id, type))) return false
        if (type == "room") messageDao.deleteMessagesByRoomId(id) else messageDao.deleteMessagesBetweenUsers(myId(), id)
        return true
    }

    suspend fun removeContact(id: Int, type: String): Boolean =
        postOk("/remove-contact", IdAndTypeRequest(id, type)).also { if (it) contactDao.deleteContact(contactIdOf(id, type)) }

    // ---- rooms -----------------------------------------------------------------------------

    suspend fun createRoom(name: String, type: String, imageBytes: ByteArray?): Contact? =
        roomForm("/create-room", imageBytes, "name" to name, "type" to type)

    /**
     * status and roomId go as text, like every other form field.
     */
    suspend fun updateRoom(roomId: Int, name: String, username: String, about: String, status: Int, imageBytes: ByteArray?, emojiList: String): Contact? =
        roomForm(
            "/update-room", imageBytes, "roomId" to roomId.toString(), "name" to name, "username" to username,
            "about" to about, "status" to status.toString(), "emojiList" to emojiList,
        )

    /**
     * Each field becomes a text part. A given image adds one more part named image with the file
     * name image.jpg. The returned room is stored with any local draft kept.
     */
    private suspend fun roomForm(path: String, imageBytes: ByteArray?, vararg fields: Pair<String, String>): Contact? = try {
        val response = client.submitFormWithBinaryData(path, formData {
            fields.forEach { (k, v) -> append(k, v) }
            imageBytes?.let { append("image", it, Headers.build { append(HttpHeaders.ContentDisposition, "filename=\"image.jpg\"") }) }
        })
        if (response.status.isSuccess()) storeKeepingDraft(response.body<Contact>()) else null
    } catch (e: Exception) {
        DevLogger.log("ROOMS", "$path failed: ${e.message}")
        null
    }

    suspend fun deleteRoom(roomId: Int): Boolean =
        postOk("/delete-room", IdRequest(roomId)).also { if (it) contactDao.deleteContact("r_$roomId") }

    /**
     * On success the answer is re-encoded and passed to handleMembershipUpdated, so the relation
     * is stored exactly as from a socket event. Failures are only logged.
     */
    suspend fun updateRoomMembership(roomId: Int, action: String) {
        try {
            val response = client.post("/update-membership") { setBody(MembershipRequest(roomId, action)) }
            if (response.status.isSuccess()) handleMembershipUpdated(appJson.encodeToString(response.body<MembershipUpdateResponse>()))
        } catch (e: Exception) {
            DevLogger.log("ROOMS", "membership failed: ${e.message}")
        }
    }

    /**
     * Any failure, thrown or not, gives an empty list, the same as a room without members.
     */
    suspend fun getRoomMembers(roomId: Int): List<ShortContact> = try {
        val response = client.get("/get-room-members") { parameter("room_id", roomId) }
        if (response.status.isSuccess()) response.body() else emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    suspend fun inviteMembers(roomId: Int, userIds: List<Int>): Boolean = postOk("/invite-members", RoomUsersRequest(roomId, userIds))

    suspend fun updateMembersBulk(roomId: Int, userIds: List<Int>, action: String): Boolean =
        postOk("/update-members", RoomActionRequest(roomId, userIds, action))

    suspend fun removeMembersBulk(roomId: Int, userIds: List<Int>): Boolean = postOk("/remove-members", RoomUsersRequest(roomId, userIds))

    /**
     * Images go as repeated "attachments" parts named image_0.jpg, image_1.jpg and so on; success
     * means a 2xx status.
     */
    suspend fun sendComplaint(targetId: Int, targetType: String, reason: String, description: String, appVersion: String, imagesBytes: List<ByteArray>): Boolean = try {
        client.submitFormWithBinaryData("/create-complaint", formData {
            append("target_id", targetId.toString())
            append("target_type", targetType)
            append("reason", reason)
            append("description", description)
            append("version", appVersion)
            imagesBytes.forEachIndexed { i, bytes ->
                append("attachments", bytes, Headers.build { append(HttpHeaders.ContentDisposition, "filename=\"image_$i.jpg\"") })
            }
        }).status.isSuccess()
    } catch (e: Exception) {
        false
    }

    // ---- files -----------------------------------------------------------------------------

    /**
     * Downloads an encrypted file (a secretstream keyed with the message key) and stores it
     * decrypted in [cacheDir]; returns the stored path.
     */
    suspend fun fetchAndSaveFile(url: String, dekB64: String, fileName: String, cacheDir: String, fs: FileSystem): String {
        val response: HttpResponse = client.get(url)
        // A non-2xx answer throws instead of returning a path.
        if (!response.status.isSuccess()) throw Exception("Download of $url returned ${response.status.value}")
        // The whole body is read into memory before decryption starts.
        val bytes = response.readRawBytes()
        // The first 24 bytes are the stream header that the decryptor is built from.
        val decryptor = Crypto.StreamDecryptor(dekB64, bytes.copyOfRange(0, 24))
        val path = "$cacheDir/$fileName".toPath()
        fs.sink(path).buffer().use { sink ->
            var offset = 24
            while (offset < bytes.size) {
                // Each encrypted chunk is CHUNK_SIZE plus 17 bytes, the last one shorter. With 64
                // KiB chunks, a 100,000-byte file is 100,058 bytes on the server: the first chunk
                // runs from 24 to 65,577, and the second from 65,577 to the end, 34,481 bytes.
                val end = minOf(offset + Crypto.CHUNK_SIZE + 17, bytes.size)
                sink.write(decryptor.pullChunk(bytes.copyOfRange(offset, end)))
                offset = end
            }
        }
        // A body cut off before the final chunk would otherwise be kept, and reused, as the whole file.
        if (!decryptor.isComplete) {
            fs.delete(path)
            throw Crypto.CryptoException("Download of $url ended before its final chunk")
        }
        return path.toString()
    }

    /**
     * Starts the thumbnail downloads of stored messages in the background.
     */
    suspend fun downloadAttachments(attachments: List<Attachment>, rawMessages: List<NetworkMessage>, contact: Contact, userMasterKey: String) {
        // An empty list returns before anything is started.
        if (attachments.isEmpty()) return
        with(DownloadAttachmentsAction(attachments, this, rawMessages, contact, userMasterKey)) { scope.downloadAll() }
    }

    /**
     * Downloads one attachment in full with progress, decrypted into the cache; returns its path.
     */
    suspend fun downloadAttachment(att: Attachment, contact: Contact): String? {
        val message = messageDao.getMessageById(att.messageId) ?: return null
        val dek = userDek() ?: return null
        val epochKey = decryptConversationKey(contact, dek, message.epoch)?.let { encodeBase64Url(it) } ?: return null
        // A forward's file is under the original key, ogMsgDEK, falling back to msgDEK when that
        // is blank.
        val wrapped = if (message.forward != null) message.ogMsgDEK.ifBlank { message.msgDEK } else message.msgDEK
        val msgKey = encodeBase64Url(Crypto.xChaDecrypt(epochKey, decodeBase64Url(wrapped) ?: return null))
        // A blank url returns null without a request.
        val url = att.url.ifBlank { return null }
        // The file name joins the attachment id and its name, so two attachments with the same
        // name do not overwrite each other.
        val path = "${pw.prirovik.core.utils.getCacheDir()}/${att.id}_${att.name}".toPath()
        // execute hands the streamed response to DownloadAttachmentSuccess, whose result says
        // whether the file was written.
        val ok = client.prepareGet(url).execute(DownloadAttachmentSuccess(url, msgKey, att, this, FileSystem.SYSTEM, path))
        if (!ok) return null
        // The stored thumbnail path, which may have come after [att] was read.
        val thumbPath = messageDao.getAttachmentsByMessageIds(listOf(att.messageId)).find { it.id == att.id }?.localThumbPath
        messageDao.updateAttachmentPaths(att.id, thumbPath ?: att.localThumbPath, path.toString())
        return path.toString()
    }

    /**
     * Uploads the pending attachments of a sent message, encrypted as a stream with the message
     * key, each thumbnail before its file; false lets the worker retry. An uploaded attachment
     * takes the server's id and place, so a repeated run skips it. Over the quota the message
     * fails and [quotaExceeded] tells the chat.
     */
    suspend fun processPendingUpload(messageId: String, contactId: String): Boolean {
        // true means done and false means retry. A message no longer stored has nothing to upload,
        // so it returns true. A missing contact, DEK or key returns false.
        val message = messageDao.getMessageById(messageId) ?: return true
        val contact = contactDao.getContactById(contactId) ?: return false
        val dek = userDek() ?: return false
        val epochKey = decryptConversationKey(contact, dek, message.epoch)?.let { encodeBase64Url(it) } ?: return false
        val msgKey = encodeBase64Url(Crypto.xChaDecrypt(epochKey, decodeBase64Url(message.msgDEK) ?: return false))
        // Only attachments whose dir is still blank, that is not yet uploaded, are sent.
        for (att in messageDao.getAttachmentsByMessageIds(listOf(messageId)).filter { it.dir.isBlank() }) {
            // A file gone from the cache can't come back by retrying.
            val localPath = att.localPath?.takeIf { FileSystem.SYSTEM.exists(it.toPath()) } ?: continue
            // A thumbnail whose cache file exists goes first. A request that cannot be made, or a
            // non-2xx answer, returns false, so the worker later retries the whole message.
            val thumbSent = att.localThumbPath?.takeIf { FileSystem.SYSTEM.exists(it.toPath()) }
                ?.let { uploadEncrypted(message, att, it, msgKey, thumb = true) ?: return false }
            if (thumbSent != null && !thumbSent.status.isSuccess()) return false
            val response = uploadEncrypted(message, att, localPath, msgKey, thumb = false) ?: return false
            // 413 means over quota: the chat is told, the message is marked FAILED, and true stops
            // the worker's retries.
            if (response.status.value == 413) {
                _quotaExceeded.tryEmit(Unit)
                messageDao.updateMessageStatus(messageId, MessageStatus.FAILED.code, Clock.System.now().toEpochMilliseconds())
                uploadProgressFlow.update { it - messageId }
                return true
            }
            if (!response.status.isSuccess()) return false
            val uploaded: NetworkAttachment = response.body()
            // The pending row is replaced by the server's: "m1_a" becomes "m1_42" for server id
            // 42, and its dir is set, so a repeated run skips it.
            messageDao.deleteAttachments(listOf(att.id))
            messageDao.insertAttachments(listOf(att.copy(
                id = "${messageId}_${uploaded.id}", size = uploaded.size, name = uploaded.name, dir = uploaded.dir,
            )))
        }
        // Every attachment is done or skipped, so the message leaves the progress map.
        uploadProgressFlow.update { it - messageId }
        return true
    }

    /**
     * One file of [att] (or its thumbnail) streamed to the server, encrypted; null when the
     * request could not be made.
     */
    private suspend fun uploadEncrypted(message: Message, att: Attachment, path: String, msgKey: String, thumb: Boolean): HttpResponse? {
        // A file whose metadata cannot be read gives null before any request.
        val size = FileSystem.SYSTEM.metadataOrNull(path.toPath())?.size ?: return null
        return try {
            client.post("/upload-attachment") {
                parameter("messageId", message.id)
                parameter("sortOrder", att.sortOrder)
                parameter("category", att.category.code)
                parameter("mime", att.mime)
                parameter("ogName", att.ogName)
                parameter("width", att.width)
                parameter("height", att.height)
                parameter("duration", att.duration)
                // Only the thumbnail request carries the thumb flag.
                if (thumb) parameter("thumb", true)
                // The encrypted size: the header, and 17 bytes more for each 64 KiB chunk.
                val encryptedSize = 24 + size + 17 * ((size + Crypto.CHUNK_SIZE - 1) / Crypto.CHUNK_SIZE)
                // The body is written as the request is sent, through writeEncrypted into the
                // request channel, and its length is declared beforehand. Example with 64 KiB
                // chunks: size 100,000 gives (100,000 + 65,535) / 65,536 = 2 chunks in integer
                // division, so 24 + 100,000 + 34 = 100,058 bytes.
                setBody(ChannelWriterContent({
                    WriterScope(this, currentCoroutineContext()).writeEncrypted(msgKey, FileSystem.SYSTEM, path, size)
                }, ContentType.Application.OctetStream, contentLength = encryptedSize))
                // Progress is reported only for the main file, never for its thumbnail.
                if (!thumb) onUpload(UploadProgressListener(Ref.FloatRef(), this@ChatRepository, message))
            }
        } catch (e: Exception) {
            DevLogger.log("UPLOAD", "Upload of ${att.id} failed: ${e.message}")
            null
        }
    }

    /**
     * How many attachments of each category the chat holds on the server (empty on failure).
     */
    suspend fun getMediaCounts(contact: Contact): Map<AttachmentCategory, Int> = try {
        val response = client.get("/get-media-counts") {
            if (contact.roomId > 0) parameter("room_id", contact.roomId) else parameter("user_id", contact.userId)
        }
        // Counts whose category code matches no AttachmentCategory are dropped.
        if (!response.status.isSuccess()) emptyMap()
        else response.body<List<CategoryCountResponse>>().mapNotNull { c ->
            AttachmentCategory.entries.find { it.code == c.category }?.let { it to c.count }
        }.toMap()
    } catch (e: Exception) {
        emptyMap()
    }

    /**
     * Fetches one page of the chat's messages with attachments of [category] (all with null),
     * older than [before], into Room, where getAttachmentsFlow shows them. Returns the number of
     * messages fetched, or -1 on failure.
     */
    suspend fun fetchSharedMedia(contact: Contact, category: AttachmentCategory?, before: Instant? = null, limit: Int = 30): Int = try {
        val response = client.get("/get-shared-media") {
            if (contact.roomId > 0) parameter("room_id", contact.roomId) else parameter("user_id", contact.userId)
            category?.let { parameter("category", it.code) }
            before?.let { parameter("before", it.toEpochMilliseconds()) }
            parameter("limit", limit)
        }
        // -1 for a non-2xx answer or an exception; otherwise the page is stored and its message
        // count returned.
        if (!response.status.isSuccess()) -1
        else response.body<MessagesResponse>().also { saveMessagesResponse(it, contact) }.messages.size
    } catch (e: Exception) {
        DevLogger.log("FETCH", "fetchSharedMedia failed: ${e.message}")
        -1
    }

    suspend fun getMyUploads(): MyUploadsResponse? = try {
        val response = client.get("/get-my-uploads")
        if (response.status.isSuccess()) response.body() else null
    } catch (e: Exception) {
        null
    }

    suspend fun deleteUploads(ids: List<String>): Boolean = postOk("/delete-uploads", DeleteUploadsRequest(ids))

    /**
     * Package-qualified so that the call reaches the top-level function and not this member of the
     * same name.
     */
    suspend fun vacuumDatabase(): Boolean = pw.prirovik.chat.data.vacuumDatabase()

    // ---- calls -----------------------------------------------------------------------------

    /**
     * A call signal goes to the server as a frame of its own type; the server relays it to the
     * target's devices.
     */
    suspend fun sendCallSignal(contact: Contact, signal: CallSignal) {
        // The signal's type doubles as the frame's type; the contact is not used to route it.
        WebSocketManager.send(signal.type, appJson.encodeToString(signal))
    }

    suspend fun handleIncomingCallSignal(data: String) {
        val signal = appJson.decodeFromString<CallSignal>(data)
        // The sender is resolved as a search result would be, refreshed or added when needed.
        // Without a contact the signal is dropped.
        val contact = findContact(ShortContact(id = "u_${signal.senderId}", userId = signal.senderId)) ?: return
        CallManager.handleIncomingSignal(signal, contact)
    }

    /**
     * No try here: a failed request or an unreadable body throws to the caller.
     */
    internal suspend fun getTurnCredentials(): TurnCredentials = client.get("/get-turn-credentials").body()

    // ---- helpers ---------------------------------------------------------------------------

    private suspend inline fun <reified T> postOk(path: String, body: T): Boolean = try {
        // Any 2xx answer counts as success. Any exception, from the network or the serialization,
        // is logged and becomes false, so callers need no try.
        client.post(path) { setBody(body) }.status.isSuccess()
    } catch (e: Exception) {
        DevLogger.log("REST", "$path failed: ${e.message}")
        false
    }
}
