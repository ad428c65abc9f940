/*
 * Holds the state of one open chat screen as StateFlows and turns user actions into repository
 * calls. The current contact in _currentContact drives most derived flows. Together with the page
 * limit and the user id, it selects which stored messages uiState collects, and each change
 * restarts those collections through flatMapLatest. Actions usually update a private
 * MutableStateFlow at once and launch repository work in viewModelScope, so the screen changes
 * before the network answers. initContact must run first: the actions that need a chat return
 * early while no contact is set.
 */
package pw.prirovik.chat.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import pw.prirovik.chat.data.ChatRepository
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.data.PinnedMessageWithDetails
import pw.prirovik.chat.data.WebSocketManager
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.core.utils.VideoOpener
import pw.prirovik.localization.AppStrings
import pw.prirovik.localization.getLocalizedStrings
import kotlin.time.Clock

/**
 * One open chat: its messages grouped by day, the composer's reply/edit/attachments, selection,
 * forwarding, deleting, pins, reactions, search in the chat, the gallery and the shared media.
 * The small *Action, *Collector and *Flow classes of this package are its parts.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class ChatWallViewModel(
    internal val repository: ChatRepository = ChatRepositoryProvider.getInstance()
) : ViewModel() {

    /**
     * Holds 0 until the stored value is emitted. The unread, search and reaction checks compare
     * sender ids against whatever value it holds at that moment.
     */
    val myId: StateFlow<Int> = ChatWallIntFlow(appPreferences.getInt("userID"))
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * This is the manager's own state, so every chat screen sees the same connection.
     */
    val connectionState: StateFlow<ConnectionState> = WebSocketManager.connectionState

    /**
     * English strings are used until the stored language is emitted. Day labels and snackbars read
     * the value current at the moment they are built.
     */
    private val strings: StateFlow<AppStrings> = ChatWallStringsFlow(appPreferences.getString("lang"))
        .stateIn(viewModelScope, SharingStarted.Eagerly, getLocalizedStrings("en"))

    /**
     * Set by initContact and cleared by clearContactIf. Actions that need a chat read it once at
     * their start, so a change during their coroutine does not affect them.
     */
    internal val _currentContact = MutableStateFlow<Contact?>(null)

    /** The open chat as stored, so relation and draft changes reach the screen. */
    val activeContact: StateFlow<Contact?> = _currentContact
        .flatMapLatest { ct -> flow { collectActiveContact(this, ct) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // How many of the newest stored messages are shown; grows a page at a time.
    private val _messageLimit = MutableStateFlow(0)
    /**
     * Keeps loadOlderMessages from overlapping. It is reset in a finally block, so a failed fetch
     * does not block later pages.
     */
    private var isLoadingOlder = false

    /** Index of the oldest unread incoming message in the list with its day headers. */
    var oldestUnreadIndex: Int = 0
        /**
         * Written only by groupByDay, and reset to 0 when a different chat is opened.
         */
        private set

    /**
     * Any change of the page limit, the user id or the contact builds a new key, and flatMapLatest
     * cancels the collection for the previous key. Each emitted list is grouped by day, and that
     * grouping also updates oldestUnreadIndex.
     */
    val uiState: StateFlow<ChatWallUiState> =
        combine(_messageLimit, myId, _currentContact) { limit, userId, contact -> CombinedMessagesMapper()(limit, userId, contact) }
            .flatMapLatest { key -> flow { collectMessages(this, key) } }
            .map { ChatWallUiState(groupByDay(it), isLoading = false) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ChatWallUiState())

    /**
     * Emptied when a different chat is opened. participantProfiles is derived from it together
     * with this view model.
     */
    internal val _rawParticipantProfiles = MutableStateFlow<Map<Int, ShortContact>>(emptyMap())
    /**
     * Filled by AllLocalContactsCollector from the repository's contacts. The forward search
     * filters this list.
     */
    internal val _allLocalContacts = MutableStateFlow<List<Contact>>(emptyList())
    val participantProfiles: StateFlow<Map<Int, ShortContact>> = ChatWallContactsFlow(_rawParticipantProfiles, this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /**
     * Ids of attachments with a download in flight. downloadAttachment uses it to ignore a second
     * request for the same attachment.
     */
    private val _downloadingAttachments = MutableStateFlow<Set<String>>(emptySet())
    val downloadingAttachments: StateFlow<Set<String>> = _downloadingAttachments.asStateFlow()
    /**
     * Both progress maps are the repository's own flows, exposed unchanged.
     */
    val downloadProgress: StateFlow<Map<String, Float>> = repository.downloadProgressFlow
    val uploadProgress: StateFlow<Map<String, Float>> = repository.uploadProgressFlow

    /**
     * Attachments waiting for the next sendMessage. sendMessage empties it before launching the
     * send, and opening a different chat drops them.
     */
    internal val _pendingAttachments = MutableStateFlow<List<PendingAttachment>>(emptyList())
    val pendingAttachments: StateFlow<List<PendingAttachment>> = _pendingAttachments.asStateFlow()

    /**
     * Null while the gallery is closed.
     */
    private val _galleryState = MutableStateFlow<GalleryState?>(null)
    val galleryState: StateFlow<GalleryState?> = _galleryState.asStateFlow()

    /**
     * Most recent first, at most MAX_RECENT_EMOJIS entries. RecentEmojisCollector fills it from
     * preferences, and addRecentEmoji rewrites it.
     */
    internal val _recentEmojis = MutableStateFlow<List<String>>(emptyList())
    val recentEmojis: StateFlow<List<String>> = _recentEmojis.asStateFlow()

    /**
     * The message whose emoji picker is open. onEmojiSelected reads it and then clears it.
     */
    private val _reactingToMessageId = MutableStateFlow<String?>(null)
    val reactingToMessageId: StateFlow<String?> = _reactingToMessageId.asStateFlow()

    /**
     * Reply and edit exclude each other: each of their setters clears the other one.
     */
    private val _replyingToMessage = MutableStateFlow<MessageWithRelations?>(null)
    val replyingToMessage: StateFlow<MessageWithRelations?> = _replyingToMessage.asStateFlow()

    private val _editingMessage = MutableStateFlow<MessageWithRelations?>(null)
    val editingMessage: StateFlow<MessageWithRelations?> = _editingMessage.asStateFlow()

    /**
     * Turns false by itself when the last selected id is toggled off.
     */
    private val _isSelectionMode = MutableStateFlow(false)
    val isSelectionMode: StateFlow<Boolean> = _isSelectionMode.asStateFlow()

    private val _selectedMessageIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedMessageIds: StateFlow<Set<String>> = _selectedMessageIds.asStateFlow()

    /**
     * showForward resets the query, the comment and the targets on each opening.
     * closeForwardDialog clears only the visibility and the messages.
     */
    private val _showForwardDialog = MutableStateFlow(false)
    val showForwardDialog: StateFlow<Boolean> = _showForwardDialog.asStateFlow()
    private val _forwardingMessages = MutableStateFlow<List<MessageWithRelations>>(emptyList())
    val forwardingMessages: StateFlow<List<MessageWithRelations>> = _forwardingMessages.asStateFlow()
    private val _forwardSearchQuery = MutableStateFlow("")
    val forwardSearchQuery: StateFlow<String> = _forwardSearchQuery.asStateFlow()
    /**
     * Recomputed whenever the contacts or the query change, and kept active for the whole life of
     * the view model.
     */
    val forwardSearchResults: StateFlow<List<Contact>> =
        combine(_allLocalContacts, _forwardSearchQuery) { all, q -> ForwardSearchResults()(all, q) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    private val _forwardSelectedContacts = MutableStateFlow<List<Contact>>(emptyList())
    val forwardSelectedContacts: StateFlow<List<Contact>> = _forwardSelectedContacts.asStateFlow()
    private val _forwardComment = MutableStateFlow("")
    val forwardComment: StateFlow<String> = _forwardComment.asStateFlow()
    /**
     * True from submitForward until its repository call returns or throws.
     */
    private val _isForwarding = MutableStateFlow(false)
    val isForwarding: StateFlow<Boolean> = _isForwarding.asStateFlow()

    /**
     * Follows the current contact: each change cancels the collection for the previous one.
     */
    val pinnedMessages: StateFlow<List<PinnedMessageWithDetails>> = _currentContact
        .flatMapLatest { ct -> flow { collectPinnedMessages(this, ct) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Non-null while the pin dialog is open. pinMessage and cancelPin both clear it.
     */
    private val _messageToPin = MutableStateFlow<MessageWithRelations?>(null)
    val messageToPin: StateFlow<MessageWithRelations?> = _messageToPin.asStateFlow()

    /**
     * Non-empty while a delete confirmation is pending. confirmDelete and cancelDelete both empty
     * it.
     */
    private val _messagesToDelete = MutableStateFlow<List<MessageWithRelations>>(emptyList())
    val messagesToDelete: StateFlow<List<MessageWithRelations>> = _messagesToDelete.asStateFlow()

    /**
     * Set from the repository lookup in onMessageAuthorClicked, and cleared when the dialog
     * closes.
     */
    private val _clickedMessageAuthor = MutableStateFlow<Contact?>(null)
    val clickedMessageAuthor: StateFlow<Contact?> = _clickedMessageAuthor.asStateFlow()

    private val _isSearchMode = MutableStateFlow(false)
    val isSearchMode: StateFlow<Boolean> = _isSearchMode.asStateFlow()
    private val _chatSearchQuery = MutableStateFlow("")
    val chatSearchQuery: StateFlow<String> = _chatSearchQuery.asStateFlow()
    /**
     * Ids of the matching messages, filled by ChatSearchHandler from the debounced query.
     */
    internal val _chatSearchResults = MutableStateFlow<List<String>>(emptyList())
    val chatSearchResults: StateFlow<List<String>> = _chatSearchResults.asStateFlow()
    /**
     * Position in chatSearchResults. nextSearchResult and previousSearchResult keep it between 0
     * and size minus one.
     */
    internal val _currentSearchIndex = MutableStateFlow(0)
    val currentSearchIndex: StateFlow<Int> = _currentSearchIndex.asStateFlow()

    private val _showSharedMediaDialog = MutableStateFlow(false)
    val showSharedMediaDialog: StateFlow<Boolean> = _showSharedMediaDialog.asStateFlow()
    // The stored messages of this chat that carry attachments, newest first.
    private val mediaMessages: StateFlow<List<MessageWithRelations>> = combine(_currentContact, myId) { ct, _ -> ct }
        .flatMapLatest { ct -> flow { if (ct != null) collectAttachments(this, ct) else emit(emptyList()) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Built from the attachments of every stored media message. onImageClicked reads its IMAGES
     * entry.
     */
    val sharedMedia: StateFlow<Map<AttachmentCategory, List<Attachment>>> =
        ChatWallAttachmentsFlow(mediaMessages.map { list -> list.flatMap { it.attachments } })
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())
    private val _sharedMediaCategory = MutableStateFlow<AttachmentCategory?>(null)
    val sharedMediaCategory: StateFlow<AttachmentCategory?> = _sharedMediaCategory.asStateFlow()
    /**
     * Lets the media dialog find an attachment's message by the message id.
     */
    val sharedMediaMessages: StateFlow<Map<String, Message>> = mediaMessages
        .map { list -> list.associate { it.message.id to it.message } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())
    /**
     * Totals per category from the server, fetched each time the media dialog opens.
     */
    private val _remoteMediaCounts = MutableStateFlow<Map<AttachmentCategory, Int>>(emptyMap())
    val remoteMediaCounts: StateFlow<Map<AttachmentCategory, Int>> = _remoteMediaCounts.asStateFlow()
    /**
     * Set to false by loadOlderMedia after a short page. It is reset when the chat, the category
     * or the dialog changes, so paging can start over.
     */
    private val _hasMoreMedia = MutableStateFlow(true)
    private var isLoadingMedia = false
    val hasMoreMedia: StateFlow<Boolean> = _hasMoreMedia.asStateFlow()

    /**
     * Public and mutable. The quota collector sets it, and closeQuotaDialog resets it.
     */
    val showQuotaDialog = MutableStateFlow(false)

    /**
     * Ids seen on screen but not yet reported as read.
     */
    internal val _pendingReadIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * These collections run for the life of viewModelScope and start before any contact is set.
     */
    init {
        viewModelScope.launch { repository.contactsFlow.collect(AllLocalContactsCollector(this@ChatWallViewModel)) }
        viewModelScope.launch { appPreferences.getString(RECENT_EMOJIS_KEY).collect(RecentEmojisCollector(this@ChatWallViewModel)) }
        viewModelScope.launch { repository.quotaExceeded.collect(ShowQuotaDialogCollector(this@ChatWallViewModel)) }
        // Visible ids are gathered for a moment and marked read in one request.
        viewModelScope.launch { NonEmptyFilterFlow(_pendingReadIds.debounce(300)).collect(PendingReadsCollector(this@ChatWallViewModel)) }
        val reconnect = ConnectionStateHandler(this)
        // Because the source is a StateFlow, the handler also receives the current state as soon
        // as the collection starts.
        viewModelScope.launch { connectionState.collect { reconnect(it) } }
        val search = ChatSearchHandler(this)
        // Only a query that stays unchanged for 300 ms reaches the search handler.
        viewModelScope.launch { _chatSearchQuery.debounce(300).collect { search(it) } }
    }

    // ---- the chat and its messages ---------------------------------------------------------

    fun initContact(contact: Contact) {
        // Opening the same chat again keeps the reply, edit, attachments, selection and search.
        // Only a different id resets them.
        if (_currentContact.value?.id != contact.id) {
            _replyingToMessage.value = null
            _editingMessage.value = null
            _pendingAttachments.value = emptyList()
            exitSelectionMode()
            _isSearchMode.value = false
            _chatSearchQuery.value = ""
            _rawParticipantProfiles.value = emptyMap()
            oldestUnreadIndex = 0
        }
        // The contact is replaced even when the id is the same, so the newer copy is used.
        _currentContact.value = contact
        // The limit goes back to one page on every call, also for the chat already open.
        _messageLimit.value = PAGE_SIZE
        _hasMoreMedia.value = true
        loadMessages()
        // Only rooms, recognised by a roomId above 0, load their members, in the background.
        if (contact.roomId > 0) viewModelScope.launch { InitContactRoomMembers(this@ChatWallViewModel, contact).run() }
    }

    /** Called when the screen of [contactId] leaves; a newer chat opened meanwhile stays. */
    fun clearContactIf(contactId: String) {
        if (_currentContact.value?.id == contactId) {
            _currentContact.value = null
            _messageLimit.value = 0
        }
    }

    /** Fetches the newest page from the server; the stored messages show at once. */
    fun loadMessages() {
        val contact = _currentContact.value ?: return
        viewModelScope.launch {
            // A negative result is treated as a failure and shown as a snackbar. Zero or more
            // passes silently.
            if (repository.fetchMessages(contact) < 0) SnackbarManager.show(strings.value.errorFetchingMessages)
        }
    }

    fun loadOlderMessages() {
        val contact = _currentContact.value ?: return
        if (isLoadingOlder) return
        isLoadingOlder = true
        viewModelScope.launch {
            try {
                // Days and messages are both newest first, so the last item of the last group is
                // the oldest loaded message. With nothing loaded the bound is null.
                val oldest = uiState.value.messages.values.lastOrNull()?.lastOrNull()?.message?.createdAt
                val shown = uiState.value.messages.values.sumOf { it.size }
                // Stored messages beyond the shown ones come first; the server is asked for the rest.
                val fetched = repository.fetchMessages(contact, before = oldest)
                // Example: limit 50 with 50 shown and 0 fetched gives a limit of 100, which
                // reveals stored messages. With only 30 shown and 0 fetched, the limit stays at
                // 50.
                if (fetched > 0 || shown >= _messageLimit.value) _messageLimit.value = shown + PAGE_SIZE
            } finally {
                isLoadingOlder = false
            }
        }
    }

    /** Shows every stored message from [messageId] on, so the list can scroll to it. */
    fun jumpToMessage(messageId: String) {
        val contact = _currentContact.value ?: return
        viewModelScope.launch {
            // Only messages already in the local database can be reached.
            val message = repository.messageDao.getMessageById(messageId) ?: run {
                SnackbarManager.show(strings.value.notLoadedLocally)
                return@launch
            }
            val at = message.createdAt.toEpochMilliseconds()
            // Counts the stored messages newer than the target, by room or by the two users of a
            // private chat.
            val newer = if (contact.roomId > 0) repository.messageDao.countMessagesNewerThanInRoom(contact.roomId, at)
            else repository.messageDao.countMessagesNewerThanInUserChat(myId.value, contact.userId, at)
            // Example: 120 newer messages give 170, so the target is inside the shown range. maxOf
            // never shrinks a larger limit.
            _messageLimit.value = maxOf(_messageLimit.value, newer + PAGE_SIZE)
        }
    }

    fun onMessagesVisible(ids: List<String>) {
        // Only visible ids that are also unread incoming among the loaded messages are queued. The
        // set union drops duplicates, and the debounce in init batches them.
        val unread = unreadIncoming().filter { it in ids }
        if (unread.isNotEmpty()) _pendingReadIds.value = _pendingReadIds.value + unread
    }

    /** At the newest message every loaded incoming message has been seen. */
    fun onReachedBottom() {
        val unread = unreadIncoming()
        if (unread.isNotEmpty()) _pendingReadIds.value = _pendingReadIds.value + unread
    }

    /**
     * Incoming means any sender other than myId. Every status other than READ counts as unread.
     */
    private fun unreadIncoming(): List<String> = uiState.value.messages.values.flatten()
        .filter { it.message.senderId != myId.value && it.message.status != MessageStatus.READ }
        .map { it.message.id }

    /** Newest day first, each day's messages newest first, keyed by the day's label. */
    private fun groupByDay(list: List<MessageWithRelations>): Map<String, List<MessageWithRelations>> {
        // Day boundaries follow the device's current time zone, taken anew on each grouping.
        val tz = TimeZone.currentSystemDefault()
        val today = Clock.System.now().toLocalDateTime(tz).date
        val s = strings.value
        // groupBy keeps keys in the order they first appear, so with a newest-first list the
        // newest day comes first.
        val grouped = list.groupBy {
            val date = it.message.createdAt.toLocalDateTime(tz).date
            // Other days get day.month.year with a two-digit day and month. For example, day 5 of
            // month 3 gives 05.03 followed by the year.
            when (date) {
                today -> s.today
                today.minus(DatePeriod(days = 1)) -> s.yesterday
                else -> "${two(date.day)}.${two(date.month.number)}.${date.year}"
            }
        }
        // Positions count each message and then one header after each day. With 3 messages today
        // and 2 yesterday, the messages take 0 to 2, the header 3, the next messages 4 and 5, and
        // the header 6. With unread messages at 1 and 4, the result is 4, the oldest one.
        var index = 0
        var unreadAt = -1
        for (group in grouped.values) {
            for (m in group) {
                if (m.message.senderId != myId.value && m.message.status != MessageStatus.READ) unreadAt = index
                index++
            }
            index++ // the day's header
        }
        // When no unread incoming message is loaded, the previous index is kept.
        if (unreadAt >= 0) oldestUnreadIndex = unreadAt
        return grouped
    }

    /**
     * Pads to two digits: 7 becomes 07, and 12 stays 12.
     */
    private fun two(n: Int) = n.toString().padStart(2, '0')

    /**
     * Searches only the loaded messages, so a message outside the shown range gives null.
     */
    private fun findMessage(id: String): MessageWithRelations? =
        uiState.value.messages.values.firstNotNullOfOrNull { g -> g.firstOrNull { it.message.id == id } }

    // ---- composing -------------------------------------------------------------------------

    fun sendMessage(text: String) {
        val contact = _currentContact.value ?: return
        val attachments = _pendingAttachments.value
        if (text.isBlank() && attachments.isEmpty()) return
        val reply = _replyingToMessage.value
        // The reply's author comes from the member profiles when known, and otherwise from the
        // message's own shortContact.
        val author = reply?.let { r -> participantProfiles.value[r.message.senderId] ?: r.shortContact }
        // Attachments and reply were captured above, so the composer empties at once while the
        // send uses the captured values. An editing message is left as it is.
        _pendingAttachments.value = emptyList()
        _replyingToMessage.value = null
        viewModelScope.launch { sendMessageChunks(text, contact, attachments, reply, author) }
    }

    fun submitEditMessage(text: String) {
        val contact = _currentContact.value ?: return
        val editing = _editingMessage.value ?: return
        // Edit mode ends even when nothing is sent. Blank text, or trimmed text equal to the
        // stored content, just discards the edit.
        _editingMessage.value = null
        if (text.isBlank() || text.trim() == editing.message.content) return
        viewModelScope.launch { repository.editMessage(editing.message.id, text.trim(), contact) }
    }

    fun setEditingMessage(message: MessageWithRelations?) {
        _replyingToMessage.value = null
        _editingMessage.value = message
    }

    fun setReplyingToMessage(message: MessageWithRelations?) {
        _editingMessage.value = null
        _replyingToMessage.value = message
    }

    fun saveDraft(contactId: String, text: String) {
        // Uses the given id, which need not be the open chat.
        repository.updateDraftAsync(contactId, text)
    }

    fun addPendingAttachments(attachments: List<PendingAttachment>) {
        viewModelScope.launch { AddPendingAttachmentsTask(MAX_ATTACHMENT_MB, attachments, this@ChatWallViewModel).run() }
    }

    fun removePendingAttachment(id: String) {
        // An unknown id leaves the list unchanged.
        _pendingAttachments.value = _pendingAttachments.value.filterNot { it.id == id }
    }

    fun retryMessage(messageId: String) {
        val contact = _currentContact.value ?: return
        viewModelScope.launch { repository.retryMessage(messageId, contact) }
    }

    // ---- search in the chat ----------------------------------------------------------------

    fun toggleSearchMode() {
        // Leaving search mode clears the query, the results and the position.
        _isSearchMode.value = !_isSearchMode.value
        if (!_isSearchMode.value) {
            _chatSearchQuery.value = ""
            _chatSearchResults.value = emptyList()
            _currentSearchIndex.value = 0
        }
    }

    fun onChatSearchQueryChanged(query: String) {
        _chatSearchQuery.value = query
    }

    // Results are oldest first and the index starts at the newest, so "previous" (the top bar's up arrow) goes back in time.
    fun nextSearchResult() {
        // With no results, size minus one is -1, so the index stays at 0.
        if (_currentSearchIndex.value < _chatSearchResults.value.size - 1) _currentSearchIndex.value += 1
    }

    fun previousSearchResult() {
        if (_currentSearchIndex.value > 0) _currentSearchIndex.value -= 1
    }

    // ---- selection and deleting ------------------------------------------------------------

    fun enterSelectionMode(messageId: String) {
        _isSelectionMode.value = true
        // Selection starts with only this message and replaces any earlier set.
        _selectedMessageIds.value = setOf(messageId)
    }

    fun toggleMessageSelection(messageId: String) {
        val ids = _selectedMessageIds.value
        // Removing the last id also leaves selection mode.
        _selectedMessageIds.value = if (messageId in ids) ids - messageId else ids + messageId
        if (_selectedMessageIds.value.isEmpty()) _isSelectionMode.value = false
    }

    fun exitSelectionMode() {
        _isSelectionMode.value = false
        _selectedMessageIds.value = emptySet()
    }

    fun requestDeleteMessage(message: MessageWithRelations) {
        _messagesToDelete.value = listOf(message)
    }

    fun requestDeleteSelected() {
        val ids = _selectedMessageIds.value
        // Only loaded messages can be collected, in newest-first order. Selected ids that are no
        // longer loaded are dropped.
        _messagesToDelete.value = uiState.value.messages.values.flatten().filter { it.message.id in ids }
    }

    /** Messages that never reached the server go locally; the rest for me or for everyone. */
    fun confirmDelete(deleteForAll: Boolean = false) {
        val messages = _messagesToDelete.value
        // Cleared before the work is launched, so the dialog closes at once.
        _messagesToDelete.value = emptyList()
        // Messages with status FAILED or NONE go to the task whole. The others pass only their
        // ids.
        val (failed, normal) = messages.partition {
            it.message.status == MessageStatus.FAILED || it.message.status == MessageStatus.NONE
        }
        viewModelScope.launch { ExecuteDeleteTask(failed, normal.map { it.message.id }, this@ChatWallViewModel, deleteForAll).run() }
    }

    fun cancelDelete() {
        _messagesToDelete.value = emptyList()
    }

    // ---- forwarding ------------------------------------------------------------------------

    fun openForwardDialog(message: MessageWithRelations) {
        showForward(listOf(message))
    }

    fun openForwardSelectedDialog() {
        val ids = _selectedMessageIds.value
        // Oldest first, so they arrive in the order they were written.
        showForward(uiState.value.messages.values.flatten().filter { it.message.id in ids }.reversed())
    }

    /**
     * Every opening starts with an empty query, comment and target list.
     */
    private fun showForward(messages: List<MessageWithRelations>) {
        _forwardingMessages.value = messages
        _forwardSearchQuery.value = ""
        _forwardComment.value = ""
        _forwardSelectedContacts.value = emptyList()
        _showForwardDialog.value = true
    }

    fun onForwardSearchQueryChanged(query: String) {
        _forwardSearchQuery.value = query
    }

    fun onForwardCommentChanged(comment: String) {
        _forwardComment.value = comment
    }

    fun toggleContactForForward(contact: Contact) {
        val selected = _forwardSelectedContacts.value
        // Compared by id, so another instance of the same contact still toggles off.
        _forwardSelectedContacts.value = if (selected.any { it.id == contact.id }) selected.filterNot { it.id == contact.id } else selected + contact
    }

    fun closeForwardDialog() {
        _showForwardDialog.value = false
        // Targets and comment stay until the next showForward resets them.
        _forwardingMessages.value = emptyList()
    }

    fun submitForward() {
        val messages = _forwardingMessages.value
        val targets = _forwardSelectedContacts.value
        // Nothing happens without messages and at least one target.
        if (messages.isEmpty() || targets.isEmpty()) return
        _isForwarding.value = true
        viewModelScope.launch {
            try {
                repository.forwardMessages(messages, targets, _forwardComment.value)
            } finally {
                _isForwarding.value = false
                closeForwardDialog()
                exitSelectionMode()
            }
        }
    }

    // ---- pins ------------------------------------------------------------------------------

    fun requestPinMessage(message: MessageWithRelations) {
        _messageToPin.value = message
    }

    fun cancelPin() {
        _messageToPin.value = null
    }

    /** In a room the choice pins for all members; in a private chat, for both sides. */
    fun pinMessage(message: MessageWithRelations, forEveryone: Boolean) {
        val contact = _currentContact.value ?: return
        _messageToPin.value = null
        // Room plus forEveryone sets global. A private chat plus forEveryone sets pinForBoth.
        // Without forEveryone, both flags are false.
        val isRoom = contact.roomId > 0
        viewModelScope.launch {
            repository.pinMessage(message.message.id, contact, pinForBoth = !isRoom && forEveryone, global = isRoom && forEveryone)
        }
    }

    fun executeUnpinMessage(messageId: String) {
        val contact = _currentContact.value ?: return
        viewModelScope.launch { repository.unpinMessage(messageId, contact) }
    }

    // ---- reactions -------------------------------------------------------------------------

    fun openEmojiPicker(messageId: String) {
        _reactingToMessageId.value = messageId
    }

    fun closeEmojiPicker() {
        _reactingToMessageId.value = null
    }

    fun onEmojiSelected(emoji: String) {
        // Does nothing unless a picker is open. The picker closes before the reaction is sent.
        val messageId = _reactingToMessageId.value ?: return
        _reactingToMessageId.value = null
        addRecentEmoji(emoji)
        viewModelScope.launch { repository.addReaction(messageId, emoji) }
    }

    /** Tapping one's own reaction takes it back; another one becomes one's reaction. */
    fun onToggleExistingReaction(messageId: String, emoji: String) {
        // My reaction is looked up in the loaded messages before the launch. For a message not
        // loaded, mine is null and the emoji is added.
        val mine = findMessage(messageId)?.reactions?.firstOrNull { it.userId == myId.value }
        viewModelScope.launch {
            if (mine?.emoji == emoji) repository.removeReaction(messageId) else repository.addReaction(messageId, emoji)
        }
    }

    fun addRecentEmoji(emoji: String) {
        // The emoji moves to the front without duplicates, capped at 24. For example, a, b, c plus
        // b gives b, a, c.
        val list = (listOf(emoji) + _recentEmojis.value.filter { it != emoji }).take(MAX_RECENT_EMOJIS)
        _recentEmojis.value = list
        // Stored as one comma-joined string under RECENT_EMOJIS_KEY.
        viewModelScope.launch { appPreferences.setString(RECENT_EMOJIS_KEY, list.joinToString(",")) }
    }

    // ---- media -----------------------------------------------------------------------------

    /** The gallery holds the chat's images, oldest first, opened at [attachment]. */
    fun onImageClicked(attachment: Attachment) {
        // Loaded messages are newest first, so reversing puts their attachments oldest first.
        val loaded = uiState.value.messages.values.flatten().reversed().flatMap { it.attachments }
        val stored = sharedMedia.value[AttachmentCategory.IMAGES].orEmpty().reversed()
        // distinctBy keeps the first copy, so an image found in both lists keeps its place in the
        // stored part. Attachments that are not images are dropped.
        val images = (stored + loaded).filter { it.category == AttachmentCategory.IMAGES }.distinctBy { it.id }
        // If the clicked attachment is not in the list, indexOfFirst gives -1 and the gallery
        // opens at the first image.
        _galleryState.value = GalleryState(images, images.indexOfFirst { it.id == attachment.id }.coerceAtLeast(0))
        onGalleryPageChanged(attachment)
    }

    /** The full image is fetched when its page is shown. */
    fun onGalleryPageChanged(attachment: Attachment) {
        if (attachment.localPath == null) downloadAttachment(attachment, attachment.messageId)
    }

    fun closeGallery() {
        _galleryState.value = null
    }

    fun closeViewer() = closeGallery()

    fun onVideoClicked(attachment: Attachment, opener: VideoOpener) {
        // A video already on disk opens at once. Otherwise it opens only after its download
        // succeeds.
        attachment.localPath?.let { return opener.openVideo(it) }
        downloadAttachment(attachment, attachment.messageId) { opener.openVideo(it) }
    }

    fun downloadAttachment(attachment: Attachment, messageId: String) = downloadAttachment(attachment, messageId) {}

    private fun downloadAttachment(attachment: Attachment, messageId: String, then: (String) -> Unit) {
        // Without an open chat nothing happens, and the callback never runs.
        val contact = _currentContact.value ?: return
        if (attachment.id in _downloadingAttachments.value) return
        _downloadingAttachments.value = _downloadingAttachments.value + attachment.id
        viewModelScope.launch {
            val path = try {
                // The attachment is copied with the given messageId before it is handed over.
                repository.downloadAttachment(attachment.copy(messageId = messageId), contact)
            } catch (e: Exception) {
                null
            }
            _downloadingAttachments.value = _downloadingAttachments.value - attachment.id
            // then runs only with a non-null path.
            if (path == null) SnackbarManager.show(strings.value.failedDownloadCheckConn) else then(path)
        }
    }

    fun openSharedMediaDialog() {
        val contact = _currentContact.value ?: return
        _showSharedMediaDialog.value = true
        _hasMoreMedia.value = true
        // The dialog opens before the counts arrive.
        viewModelScope.launch { _remoteMediaCounts.value = repository.getMediaCounts(contact) }
    }

    fun closeSharedMediaDialog() {
        _showSharedMediaDialog.value = false
        _sharedMediaCategory.value = null
    }

    fun setSharedMediaCategory(category: AttachmentCategory?) {
        _sharedMediaCategory.value = category
        // A new category can page from the start again.
        _hasMoreMedia.value = true
    }

    /** The server's next page of the chosen category, older than the oldest one stored. */
    fun loadOlderMedia() {
        val contact = _currentContact.value ?: return
        if (!_hasMoreMedia.value || isLoadingMedia) return
        isLoadingMedia = true
        // The bound is the oldest stored media message with an attachment of the chosen category,
        // or of any category when none is chosen. With none stored, it is null.
        val category = _sharedMediaCategory.value
        val oldest = mediaMessages.value
            .filter { m -> category == null || m.attachments.any { it.category == category } }
            .minOfOrNull { it.message.createdAt }
        viewModelScope.launch {
            try {
                val fetched = repository.fetchSharedMedia(contact, category, before = oldest, limit = MEDIA_PAGE_SIZE)
                // Only a count from 0 to 29 ends paging. For example, 12 ends it, a full page of
                // 30 keeps it on, and a negative count leaves it unchanged.
                if (fetched in 0 until MEDIA_PAGE_SIZE) _hasMoreMedia.value = false
            } finally {
                isLoadingMedia = false
            }
        }
    }

    fun closeQuotaDialog() {
        showQuotaDialog.value = false
    }

    // ---- authors and membership ------------------------------------------------------------

    fun onMessageAuthorClicked(author: ShortContact?) {
        if (author == null) return
        // The author dialog opens once the repository lookup returns.
        viewModelScope.launch { _clickedMessageAuthor.value = repository.findContact(author) }
    }

    fun closeMessageAuthorDialog() {
        _clickedMessageAuthor.value = null
    }

    fun unblockContact() {
        val contact = _currentContact.value ?: return
        // Resolves to an unblockContact that takes the contact, since this method takes no
        // argument.
        viewModelScope.launch { unblockContact(contact) }
    }

    fun requestToJoin() = membership("request-join")

    // The server has one action for withdrawing one's request and refusing an invitation.
    fun cancelJoinRequest() = membership("reject-join")

    fun acceptJoinRequest() = membership("accept-join")

    /**
     * The same server action as cancelJoinRequest.
     */
    fun rejectJoinRequest() = membership("reject-join")

    private fun membership(action: String) {
        val contact = _currentContact.value ?: return
        // Sends the action with the open chat's roomId.
        viewModelScope.launch { repository.updateRoomMembership(contact.roomId, action) }
    }

    private companion object {
        /**
         * Each page of messages adds PAGE_SIZE to the limit. MEDIA_PAGE_SIZE is both the media
         * request size and the line under which a page counts as short.
         */
        const val PAGE_SIZE = 50
        const val MEDIA_PAGE_SIZE = 30
        const val MAX_ATTACHMENT_MB = 25
        const val MAX_RECENT_EMOJIS = 24
        const val RECENT_EMOJIS_KEY = "recent_emojis"
    }
}
