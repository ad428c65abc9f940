/*
 * Holds the chat list screen's state as StateFlows and turns UI events into repository, WebSocket
 * and preference calls. Contacts from the repository are merged with the stored profile and
 * narrowed by the selected filter. The result feeds both the UI and the collectors started in
 * init, which subscribe and sync over the socket whenever the list or connection changes. Dialogs
 * are driven by open and close methods over private flows. Their submit methods launch in
 * viewModelScope, set a busy flag around the repository call, and mostly close the dialog only on
 * success. Deep links for a chat id or a username end in onContactSelected, which also tells
 * ActiveChatTracker which chat is open.
 */
package pw.prirovik.chat.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pw.prirovik.BuildConfig
import pw.prirovik.chat.data.ChatRepository
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.chat.data.WebSocketManager
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.MemberLevel
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.chat.ui.components.ComplaintReason
import pw.prirovik.core.notifications.NotificationController
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.core.utils.ActiveChatTracker
import pw.prirovik.core.utils.DeepLinkManager
import pw.prirovik.core.utils.SharedContent
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.getLocalizedStrings

/**
 * The repository defaults to the shared instance from ChatRepositoryProvider, so every
 * ChatViewModel built without an argument works on the same store. Several mutable flows are
 * internal rather than private because helper classes receive this view model and write to them.
 */
class ChatViewModel(
    internal val repository: ChatRepository = ChatRepositoryProvider.getInstance()
) : ViewModel() {

    private val _selectedFilter = MutableStateFlow(ChatFilter.ALL)
    val selectedFilter: StateFlow<ChatFilter> = _selectedFilter.asStateFlow()

    internal val _selectedContact = MutableStateFlow<Contact?>(null)
    val selectedContact: StateFlow<Contact?> = _selectedContact.asStateFlow()

    internal val _activeEditContact = MutableStateFlow<Contact?>(null)
    val activeEditContact: StateFlow<Contact?> = _activeEditContact.asStateFlow()

    internal val _isGlobalMuted = MutableStateFlow(false)
    val isGlobalMuted: StateFlow<Boolean> = _isGlobalMuted.asStateFlow()

    val connectionState: StateFlow<ConnectionState> = WebSocketManager.connectionState

    /**
     * Yields -1 while no userID is stored. WhileSubscribed(5000) keeps the upstream alive for five
     * seconds after the last collector leaves, so short UI gaps do not restart the preference
     * read.
     */
    val myId: StateFlow<Int> = appPreferences.getInt("userID")
        .map { it ?: -1 }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), -1)

    /**
     * Rebuilt whenever any of the four stored preferences changes. Until the first emission
     * arrives, collectors see a default UserProfile().
     */
    val userProfile: StateFlow<UserProfile> = combine(
        appPreferences.getInt("userID"),
        appPreferences.getString("firstName"),
        appPreferences.getString("image"),
        appPreferences.getString("username")
    ) { id, firstName, image, username ->
        userProfile(id, firstName, image, username)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UserProfile())

    /**
     * The userId > 0 guard keeps entries without a positive user id from being treated as the own
     * entry, whatever value profile.id holds. A blank first name falls back to the username:
     * firstName "" with username "ann" gives the name "ann". The mapping and filtering run on
     * Dispatchers.Default.
     */
    val contacts: StateFlow<List<Contact>> = combine(
        repository.contactsFlow,
        _selectedFilter,
        userProfile
    ) { list, filter, profile ->
        // The own contact entry shows the current profile data
        val updatedList = list.map { contact ->
            if (contact.userId > 0 && contact.userId == profile.id) {
                contact.copy(
                    name = profile.firstName.ifBlank { profile.username },
                    username = profile.username,
                    image = profile.image,
                )
            } else {
                contact
            }
        }

        updatedList.filterContacts(filter)
    }
    .flowOn(Dispatchers.Default)
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Counts over the unfiltered repository list, so the badge does not depend on the selected
     * filter. Only entries with a positive roomId and relation -1 or 7 are counted.
     */
    val othersCount: StateFlow<Int> = repository.contactsFlow
        .map { contacts ->
            contacts.count { contact ->
                contact.roomId > 0 && contact.relation in listOf<Short>(-1, 7)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    internal val _searchResults = MutableStateFlow<List<ShortContact>>(emptyList())
    val searchResults: StateFlow<List<ShortContact>> = _searchResults.asStateFlow()

    /**
     * Kept in step with _searchResults: it is filled from repository.searchResults and emptied
     * when the query drops below three characters.
     */
    internal var _cachedLocalResults: List<ShortContact> = emptyList()

    private val _showComplainDialog = MutableStateFlow(false)
    val showComplainDialog: StateFlow<Boolean> = _showComplainDialog.asStateFlow()

    private val _createRoomType = MutableStateFlow<String?>(null)
    val createRoomType: StateFlow<String?> = _createRoomType.asStateFlow()

    private val _isCreatingRoom = MutableStateFlow(false)
    val isCreatingRoom: StateFlow<Boolean> = _isCreatingRoom.asStateFlow()

    private val _showUpdateRoomDialog = MutableStateFlow(false)
    val showUpdateRoomDialog: StateFlow<Boolean> = _showUpdateRoomDialog.asStateFlow()

    private val _isUpdatingRoom = MutableStateFlow(false)
    val isUpdatingRoom: StateFlow<Boolean> = _isUpdatingRoom.asStateFlow()

    internal val _showInviteDialog = MutableStateFlow(false)
    val showInviteDialog: StateFlow<Boolean> = _showInviteDialog.asStateFlow()

    private val _inviteSearchQuery = MutableStateFlow("")
    val inviteSearchQuery: StateFlow<String> = _inviteSearchQuery.asStateFlow()

    internal val _inviteSearchResults = MutableStateFlow<List<ShortContact>>(emptyList())
    val inviteSearchResults: StateFlow<List<ShortContact>> = _inviteSearchResults.asStateFlow()

    private val _selectedUsersToInvite = MutableStateFlow<List<ShortContact>>(emptyList())
    val selectedUsersToInvite: StateFlow<List<ShortContact>> = _selectedUsersToInvite.asStateFlow()

    private val _isInviting = MutableStateFlow(false)
    val isInviting: StateFlow<Boolean> = _isInviting.asStateFlow()

    private val _showMembersDialog = MutableStateFlow(false)
    val showMembersDialog: StateFlow<Boolean> = _showMembersDialog.asStateFlow()

    private val _membersSearchQuery = MutableStateFlow("")
    val membersSearchQuery: StateFlow<String> = _membersSearchQuery.asStateFlow()

    private val _roomMembersMode = MutableStateFlow(RoomMembersMode.NORMAL)
    val roomMembersMode: StateFlow<RoomMembersMode> = _roomMembersMode.asStateFlow()

    internal val _rawRoomMembers = MutableStateFlow<List<ShortContact>>(emptyList())

    private val _selectedRoomMembers = MutableStateFlow<List<ShortContact>>(emptyList())
    val selectedRoomMembers: StateFlow<List<ShortContact>> = _selectedRoomMembers.asStateFlow()

    private val _isManagingMembers = MutableStateFlow(false)
    val isManagingMembers: StateFlow<Boolean> = _isManagingMembers.asStateFlow()

    private val _showShareDialog = MutableStateFlow(false)
    val showShareDialog: StateFlow<Boolean> = _showShareDialog.asStateFlow()

    private val _shareText = MutableStateFlow("")
    val shareText: StateFlow<String> = _shareText.asStateFlow()

    internal val _shareAttachments = MutableStateFlow<List<PendingAttachment>>(emptyList())
    val shareAttachments: StateFlow<List<PendingAttachment>> = _shareAttachments.asStateFlow()

    private val _shareSelectedContacts = MutableStateFlow<List<Contact>>(emptyList())
    val shareSelectedContacts: StateFlow<List<Contact>> = _shareSelectedContacts.asStateFlow()

    private val _isSharing = MutableStateFlow(false)
    val isSharing: StateFlow<Boolean> = _isSharing.asStateFlow()

    private val _shareSearchQuery = MutableStateFlow("")
    val shareSearchQuery: StateFlow<String> = _shareSearchQuery.asStateFlow()

    /**
     * A blank query gives an empty list without scanning. Otherwise name or username must contain
     * the query, ignoring case, and relations 3 and 4 are dropped. The output puts up to 20 user
     * entries before up to 20 room entries. SharingStarted.Lazily keeps this flow running from its
     * first collector until viewModelScope ends.
     */
    val shareSearchResults: StateFlow<List<Contact>> = combine(
        repository.contactsFlow,
        _shareSearchQuery
    ) { contacts, query ->
        if (query.isBlank()) return@combine emptyList<Contact>()
        
        val filtered = contacts.filter { contact ->
             contact.name?.contains(query, ignoreCase = true) == true ||
             contact.username?.contains(query, ignoreCase = true) == true
        }.filter { it.relation != 4.toShort() && it.relation != 3.toShort() }

        val usersList = filtered.filter { it.userId > 0 }
        val roomsList = filtered.filter { it.roomId > 0 }
        usersList.take(20) + roomsList.take(20)
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Recomputed off the main thread whenever the raw members, the query or the mode changes, with
     * a fresh RoomMembersFilter for each emission.
     */
    val filteredRoomMembers: StateFlow<List<ShortContact>> = combine(
        _rawRoomMembers,
        _membersSearchQuery,
        _roomMembersMode
    ) { members, query, mode ->
        RoomMembersFilter().filter(members, query, mode)
    }
    .flowOn(Dispatchers.Default)
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        viewModelScope.launch {
            // Each time the filtered list or the connection state changes, any previous subscribe
            // pass is cancelled by collectLatest.
            combine(contacts, WebSocketManager.connectionState) { c, s -> c to s }
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest {
                    // The current connection value is checked, so nothing is subscribed until the
                    // socket is Connected. The next change after connecting runs the pass again.
                    if (WebSocketManager.connectionState.value !is ConnectionState.Connected) {
                        return@collectLatest
                    }
                    // Only user entries are subscribed, and by contact.id rather than userId. Room
                    // entries are left out here.
                    it.first.forEach { contact ->
                        if (contact.userId > 0) WebSocketManager.subscribeToChat(contact.id)
                    }
                }
        }

        viewModelScope.launch {
            // Runs on every emission of the filtered list, so it syncs only the entries the
            // current filter lets through, and re-syncs all of them each time. When both ids are
            // positive, the user branch wins.
            contacts.collect { list ->
                list.forEach { contact ->
                    when {
                        contact.userId > 0 -> WebSocketManager.syncUser(contact.userId)
                        contact.roomId > 0 -> WebSocketManager.syncRoom(contact.roomId)
                    }
                }
            }
        }

        viewModelScope.launch {
            // Waits 500 ms after the last keystroke and drops repeats. Queries shorter than three
            // characters send no request. Results are not taken from the return value here; they
            // arrive through repository.searchResults, which is collected below.
            _searchQuery
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest { query ->
                    if (query.length >= 3) {
                        repository.searchUsers(query)
                    }
                }
        }

        viewModelScope.launch {
            // The same debounce and three-character rule as the main search, but here the returned
            // list is written straight into the invite results.
            _inviteSearchQuery
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest { query ->
                    if (query.length >= 3) {
                        _inviteSearchResults.value = repository.searchUsers(query)
                    }
                }
        }

        viewModelScope.launch {
            repository.searchResults.collect { users ->
                _cachedLocalResults = users
                _searchResults.value = users
            }
        }

        viewModelScope.launch {
            // Any stored value other than 1, including a missing one, reads as not muted.
            appPreferences.getInt("global_mute").collectLatest { status ->
                _isGlobalMuted.value = status == 1
            }
        }
        
        // Called once per view model, during construction.
        NotificationController.init()

        viewModelScope.launch {
            // An open chat and the info dialog follow the stored contact as it changes.
            repository.contactsFlow.collect(SelectedContactSync(this@ChatViewModel))
        }
    
        viewModelScope.launch {
            // Chat ids with no matching stored contact are dropped silently.
            DeepLinkManager.chatId
                .filterNotNull()
                .collectLatest { chatId ->
                    repository.getContactById(chatId)?.let {
                        onContactSelected(it)
                    }
                }
        }

        viewModelScope.launch {
            // Every move into Connected, including reconnects, reloads contacts. The blacklist is
            // included only while that filter is active.
            connectionState.collectLatest { state ->
                if (state is ConnectionState.Connected) {
                    repository.refreshContacts(_selectedFilter.value == ChatFilter.BLACKLIST)
                }
            }
        }

        viewModelScope.launch {
            // Tries the local store first. Only on a miss does it send a search request and then
            // look the username up again.
            DeepLinkManager.incomingUsername
                .filterNotNull()
                .collectLatest { username ->
                    var user = repository.getContactByUsername(username)
                    
                    if (user == null) {
                        repository.searchUsers(username)
                        user = repository.getContactByUsername(username)
                    }
                    
                    if (user != null) {
                        // The chat entry is looked up by the found user's userId. If none exists,
                        // one is created through addContact with type "user".
                        var contact = repository.getContactById(user.userId)

                        if (contact == null) {
                            val newContact = repository.addContact(user.userId, "user")
                            if (newContact != null) {
                                contact = newContact
                            }
                        }

                        if (contact != null) {
                            onContactSelected(contact)
                        } else {
                            // Shown when the user was found but no chat entry could be loaded or
                            // created. The next message covers an unknown username. Both texts are
                            // fixed English strings and do not use the localized strings.
                            SnackbarManager.show("Failed to load user data")
                        }
                    } else {
                        SnackbarManager.show("User @$username not found")
                    }
                }
        }
    }

    fun toggleGlobalMute() {
        viewModelScope.launch {
            // Stored as 1 when muted, 0 otherwise
            val newState = if (!_isGlobalMuted.value) 1 else 0
            // Flips based on the cached _isGlobalMuted value. The UI state changes only once the
            // preference collector in init sees the new value.
            appPreferences.setInt("global_mute", newState)
        }
    }

    fun onFilterSelected(filter: ChatFilter) {
        _selectedFilter.value = filter
        if (filter == ChatFilter.BLACKLIST) {
            // The blacklist is fetched only when switching to BLACKLIST. Moving to other filters
            // just re-filters the current list.
            repository.refreshContacts(fetchBlacklist = true)
        }
    }

    fun forceRefreshContacts() {
        viewModelScope.launch {
            repository.refreshContacts(fetchBlacklist = _selectedFilter.value == ChatFilter.BLACKLIST)
        }
    }

    /**
     * AuthRepository.logout closes the socket and wipes the session, the database and the
     * preferences; the callback runs only after it is done.
     */
    fun performLogout(onLogoutComplete: () -> Unit) {
        viewModelScope.launch {
            // The task runs in viewModelScope, so leaving the screen before it finishes cancels it
            // and the callback is not reached.
            LogoutTask(onLogoutComplete).run()
        }
    }

    fun onSearchQueryChanged(query: String) {
        _searchQuery.value = query
        // Results are cleared at once for short input instead of waiting for the debounce, so
        // stale results never sit under a one- or two-character query.
        if (query.length < 3) {
            _cachedLocalResults = emptyList()
            _searchResults.value = emptyList()
        }
    }

    fun onSearchResultClicked(short: ShortContact) {
        viewModelScope.launch {
            // The query is cleared only when findContact returns a contact. On a miss the search
            // stays as typed.
            repository.findContact(short)?.let {
                onContactSelected(it)
                onSearchQueryChanged("")
            }
        }
    }

    fun onContactSelected(contact: Contact?) {
        _selectedContact.value = contact
        // Passing null closes the chat and clears the tracked active chat as well.
        ActiveChatTracker.setActiveChat(contact?.id)
    }

    fun onEditContactClicked(contact: Contact) {
        // Works as a toggle: clicking the contact whose panel is already open closes it, and
        // clicking another contact switches the panel to that one.
        _activeEditContact.update { current ->
            if (current?.id == contact.id) null else contact
        }
    }

    fun clearEditMode() {
        _activeEditContact.value = null
    }

    /**
     * A positive userId takes priority. For example, userId 0 with roomId 12 gives (12, "room"),
     * while userId 8 gives (8, "user") whatever roomId holds.
     */
    private fun getContactParams(contact: Contact): Pair<Int, String> {
        val type = if (contact.userId > 0) "user" else "room"
        val id = if (contact.userId > 0) contact.userId else contact.roomId
        return id to type
    }

    fun saveNote(contact: Contact, newNote: String) {
        viewModelScope.launch {
            val (id, type) = getContactParams(contact)
            if (repository.updateNote(id, type, newNote)) {
                // Falls back to "ru" when no language is stored. A failed save shows nothing.
                val lang = appPreferences.getString("lang").firstOrNull() ?: "ru"
                val strings = getLocalizedStrings(lang)

                SnackbarManager.show(strings.newDataSaved)
            }
        }
    }

    fun toggleNotifications(contact: Contact) {
        viewModelScope.launch {
            val (id, type) = getContactParams(contact)
            repository.updateNotifications(id, type)
        }
    }

    fun blockContact(contact: Contact) {
        viewModelScope.launch {
            val (id, type) = getContactParams(contact)
            // On success both the edit panel and the open chat are closed.
            if (repository.blockContact(id, type)) {
                _activeEditContact.value = null
                _selectedContact.value = null
            }
        }
    }

    fun unblockContact(contact: Contact) {
        viewModelScope.launch {
            val (id, type) = getContactParams(contact)
            if (repository.unblockContact(id, type)) {
                // Reloads with the blacklist so the unblocked entry leaves that list. The open
                // chat is closed only for rooms; an unblocked user chat stays open.
                repository.refreshContacts(fetchBlacklist = true)
                _activeEditContact.value = null
                if (contact.roomId > 0) {
                    _selectedContact.value = null
                }
            }
        }
    }

    fun clearHistory(contact: Contact) {
        viewModelScope.launch {
            val (id, type) = getContactParams(contact)
            // Only the edit panel closes; the chat itself stays selected.
            if (repository.clearMessages(id, type)) {
                _activeEditContact.value = null
            }
        }
    }

    fun removeContact(contact: Contact) {
        viewModelScope.launch {
            val (id, type) = getContactParams(contact)
            if (repository.removeContact(id, type)) {
                _activeEditContact.value = null
                _selectedContact.value = null
            }
        }
    }

    fun openCreateRoomDialog(type: String) {
        _createRoomType.value = type
    }

    fun closeCreateRoomDialog() {
        _createRoomType.value = null
    }

    fun submitCreateRoom(name: String, imageBytes: ByteArray?) {
        // The type is read before launching, so a submit without an open dialog does nothing.
        val type = _createRoomType.value ?: return
        viewModelScope.launch {
            _isCreatingRoom.value = true
            val newRoomContact = repository.createRoom(
                name = name,
                type = type,
                imageBytes = imageBytes
            )
            // The busy flag is cleared before the result is checked. On failure the dialog stays
            // open with the entered data.
            _isCreatingRoom.value = false
            if (newRoomContact != null) {
                closeCreateRoomDialog()
                onContactSelected(newRoomContact)
            }
        }
    }

    fun openUpdateRoomDialog() {
        _showUpdateRoomDialog.value = true
    }

    fun closeUpdateRoomDialog() {
        _showUpdateRoomDialog.value = false
    }

    fun submitUpdateRoom(
        contact: Contact,
        name: String,
        username: String,
        about: String,
        status: Int,
        imageBytes: ByteArray?,
        emojiList: String
    ) {
        viewModelScope.launch {
            _isUpdatingRoom.value = true
            val updatedContact = repository.updateRoom(
                roomId = contact.roomId,
                name = name,
                username = username,
                about = about,
                status = status,
                imageBytes = imageBytes,
                emojiList = emojiList
            )
            _isUpdatingRoom.value = false
            if (updatedContact != null) {
                closeUpdateRoomDialog()
                // The edit panel switches to the returned contact. The open chat is replaced only
                // if it is the same entry, matched by id.
                _activeEditContact.value = updatedContact
                if (_selectedContact.value?.id == updatedContact.id) {
                    _selectedContact.value = updatedContact
                }
            }
        }
    }

    fun deleteRoom(contact: Contact) {
        viewModelScope.launch {
            if (repository.deleteRoom(contact.roomId)) {
                _activeEditContact.value = null
                _selectedContact.value = null
            }
        }
    }

    fun requestToJoin(contact: Contact) {
        viewModelScope.launch {
            repository.updateRoomMembership(contact.roomId, "request-join")
        }
    }

    fun cancelJoinRequest(contact: Contact) {
        viewModelScope.launch {
            // Sends the same "reject-join" action as rejectJoinRequest.
            repository.updateRoomMembership(contact.roomId, "reject-join")
        }
    }

    fun acceptJoinRequest(contact: Contact) {
        viewModelScope.launch {
            repository.updateRoomMembership(contact.roomId, "accept-join")
        }
    }

    fun rejectJoinRequest(contact: Contact) {
        viewModelScope.launch {
            repository.updateRoomMembership(contact.roomId, "reject-join")
        }
    }

    internal val currentFriendShortContacts: List<ShortContact> get() = getCurrentFriendShortContacts()

    private fun getCurrentFriendShortContacts(): List<ShortContact> {
        // Reads the current filtered contacts, so only friends (users with relation 2) that the
        // selected filter lets through appear. Under BLACKLIST the list is always empty.
        return contacts.value
            .filter { it.userId > 0 && it.relation == 2.toShort() }
            .map {
                ShortContact(
                    it.id,
                    it.userId,
                    0,
                    it.username,
                    "",
                    it.name,
                    "",
                    it.image,
                    MemberLevel.UNDEFINED,
                    it.note
                )
            }
    }

    fun openInviteDialog(roomId: Int) {
        _showInviteDialog.value = true
        _inviteSearchQuery.value = ""
        _selectedUsersToInvite.value = emptyList()
        viewModelScope.launch {
            // Loads the room's members first so that users already in the room can be left out.
            // For example, members with userIds {5, 9} and friends {5, 7} leave only friend 7. The
            // members list is the same one the members dialog uses.
            _rawRoomMembers.value = repository.getRoomMembers(roomId)
            
            val existingMemberIds = _rawRoomMembers.value.map { it.userId }.toSet()
            val initialFriends = getCurrentFriendShortContacts()
                .filter { it.userId !in existingMemberIds }
            
            _inviteSearchResults.value = initialFriends
        }
    }

    fun closeInviteDialog() {
        // The selected users and current results are left as they are. openInviteDialog resets the
        // selection the next time it runs.
        _showInviteDialog.value = false
        _inviteSearchQuery.value = ""
    }

    fun onInviteSearchQueryChanged(query: String) {
        _inviteSearchQuery.value = query
        if (query.length < 3) {
            // Unlike openInviteDialog, this reset list does not drop users who are already members
            // of the room.
            _inviteSearchResults.value = getCurrentFriendShortContacts()
        }
    }

    fun toggleUserForInvite(user: ShortContact) {
        val currentList = _selectedUsersToInvite.value.toMutableList()
        // Selection is matched by id, so a second tap on the same user removes it rather than
        // adding a duplicate.
        if (currentList.any { it.id == user.id }) {
            currentList.removeAll { it.id == user.id }
        } else {
            currentList.add(user)
        }
        _selectedUsersToInvite.value = currentList
    }

    fun submitInvites(contact: Contact) {
        if (_selectedUsersToInvite.value.isEmpty()) return
        viewModelScope.launch {
            _isInviting.value = true
            // The ids are read when the coroutine starts. On failure the dialog and selection stay
            // so the user can retry.
            val userIds = _selectedUsersToInvite.value.map { it.userId }
            val success = repository.inviteMembers(contact.roomId, userIds)
            _isInviting.value = false
            if (success) {
                closeInviteDialog()
            }
        }
    }

    fun openMembersDialog(roomId: Int, mode: RoomMembersMode = RoomMembersMode.NORMAL) {
        _showMembersDialog.value = true
        _roomMembersMode.value = mode
        _membersSearchQuery.value = ""
        _selectedRoomMembers.value = emptyList()
        // The previous room's members are cleared at once, so they never show while the new list
        // loads. _isManagingMembers serves as the loading flag here.
        _rawRoomMembers.value = emptyList()
        
        viewModelScope.launch {
            _isManagingMembers.value = true
            _rawRoomMembers.value = repository.getRoomMembers(roomId)
            _isManagingMembers.value = false
        }
    }

    fun closeMembersDialog() {
        _showMembersDialog.value = false
        _membersSearchQuery.value = ""
    }

    fun onMembersSearchQueryChanged(query: String) {
        _membersSearchQuery.value = query
    }

    fun toggleRoomMemberSelection(user: ShortContact) {
        val currentList = _selectedRoomMembers.value.toMutableList()
        if (currentList.any { it.id == user.id }) {
            currentList.removeAll { it.id == user.id }
        } else {
            currentList.add(user)
        }
        _selectedRoomMembers.value = currentList
    }

    fun submitBulkMemberAction(roomId: Int, actionType: MemberBulkAction) {
        if (_selectedRoomMembers.value.isEmpty()) return
        viewModelScope.launch {
            _isManagingMembers.value = true
            val userIds = _selectedRoomMembers.value.map { it.userId }

            // Each action maps to a fixed action string for updateMembersBulk, except REMOVE,
            // which uses a separate repository call.
            val success: Boolean = when (actionType) {
                MemberBulkAction.PROMOTE -> repository.updateMembersBulk(roomId, userIds, "promote")
                MemberBulkAction.ACCEPT -> repository.updateMembersBulk(roomId, userIds, "accept-bulk")
                MemberBulkAction.SILENCE -> repository.updateMembersBulk(roomId, userIds, "mute")
                MemberBulkAction.UNSILENCE -> repository.updateMembersBulk(roomId, userIds, "unmute")
                MemberBulkAction.DEMOTE -> repository.updateMembersBulk(roomId, userIds, "demote")
                MemberBulkAction.REMOVE -> repository.removeMembersBulk(roomId, userIds)
                MemberBulkAction.BLOCK -> repository.updateMembersBulk(roomId, userIds, "block")
            }

            // On success the selection is cleared and the list is reloaded from the server. On
            // failure both are kept. The busy flag is reset in either case.
            if (success) {
                _selectedRoomMembers.value = emptyList()
                _rawRoomMembers.value = repository.getRoomMembers(roomId)
            }

            _isManagingMembers.value = false
        }
    }

    fun openComplainDialog() {
        _showComplainDialog.value = true
    }

    fun closeComplainDialog() {
        _showComplainDialog.value = false
    }

    fun submitComplaint(contact: Contact, reason: ComplaintReason, description: String, images: List<ByteArray>) {
        viewModelScope.launch {
            val (id, type) = getContactParams(contact)
            // The reason is sent as the enum constant's name, together with the app version from
            // BuildConfig.
            val success = repository.sendComplaint(
                targetId = id,
                targetType = type,
                reason = reason.name,
                description = description,
                appVersion = BuildConfig.APP_VERSION,
                imagesBytes = images
            )
            
            // Falls back to "ru" when no language is stored. Success and failure both show a
            // localized snackbar.
            val lang = appPreferences.getString("lang").firstOrNull() ?: "ru"
            val strings = getLocalizedStrings(lang)

            if (success) {
                _showComplainDialog.value = false

                // The edit panel closes together with the dialog only on success. On failure both
                // stay open.
                _activeEditContact.value = null

                SnackbarManager.show(strings.reportSuccess)
            } else {
                SnackbarManager.show(strings.reportFailed)
            }
        }
    }

    fun openShareDialog(sharedContent: SharedContent) {
        _showShareDialog.value = true
        // Resets the caption, targets and search for each share. Attachments are filled
        // asynchronously by ShareAttachmentsLoader, so they can appear after the dialog is already
        // shown.
        _shareText.value = sharedContent.text ?: ""
        _shareSelectedContacts.value = emptyList()
        _shareSearchQuery.value = ""

        viewModelScope.launch {
            ShareAttachmentsLoader(this@ChatViewModel, sharedContent).load()
        }
    }

    fun closeShareDialog() {
        _showShareDialog.value = false
        _shareAttachments.value = emptyList()
        // Clears DeepLinkManager so the shared content is not offered again. The caption and
        // selected targets stay until the next openShareDialog.
        DeepLinkManager.clear()
    }

    fun onShareSearchQueryChanged(query: String) {
        _shareSearchQuery.value = query
    }

    fun onShareCaptionChanged(text: String) {
        _shareText.value = text
    }

    fun toggleContactForShare(contact: Contact) {
        val currentList = _shareSelectedContacts.value.toMutableList()
        if (currentList.any { it.id == contact.id }) {
            currentList.removeAll { it.id == contact.id }
        } else {
            currentList.add(contact)
        }
        _shareSelectedContacts.value = currentList
    }

    fun submitShare() {
        val targets = _shareSelectedContacts.value
        val text = _shareText.value.trim()
        val attachments = _shareAttachments.value
        
        // Needs at least one target and either non-blank trimmed text or an attachment. For
        // example, text "  " with no attachments returns here without sending.
        if (targets.isEmpty() || (text.isBlank() && attachments.isEmpty())) return

        viewModelScope.launch {
            _isSharing.value = true
            
            // Sends one message per target in turn, each with the same text and attachments. The
            // return values are not checked, so closing and the success snackbar follow whatever
            // each send gives.
            targets.forEach { target ->
                repository.sendMessage(
                    contact = target,
                    text = text,
                    attachments = attachments
                )
            }

            _isSharing.value = false
            closeShareDialog()

            // This path falls back to "en" when no language is stored, unlike the "ru" default
            // used elsewhere in this class.
            val lang = appPreferences.getString("lang").firstOrNull() ?: "en"
            val strings = getLocalizedStrings(lang)

            SnackbarManager.show(strings.success)
        }
    }

    private fun List<Contact>.filterContacts(filter: ChatFilter): List<Contact> {
        // For ALL and OTHERS, entries with neither id positive are excluded. ALL checks userId
        // first, while OTHERS checks roomId first, so an entry with both ids positive is judged by
        // different relation sets. For example, a room with relation 7 passes ALL and OTHERS but
        // not GROUPS.
        return filter { contact ->
            when (filter) {
                ChatFilter.ALL -> {
                    if (contact.userId > 0) {
                        contact.relation in listOf<Short>(-1, 0, 1, 2, 6, 7)
                    } else if (contact.roomId > 0) {
                        contact.relation in listOf<Short>(1, 5, 6, 7, 8, 9)
                    } else {
                        false
                    }
                }
                ChatFilter.CONTACTS -> contact.userId > 0 && contact.relation == 2.toShort()
                ChatFilter.GROUPS -> {
                    // GROUPS and CHANNELS accept the same relations and differ only in the rooms
                    // flag: false for GROUPS, true for CHANNELS.
                    contact.roomId > 0 && !contact.rooms && contact.relation in listOf<Short>(5, 6, 8, 9)
                }
                ChatFilter.CHANNELS -> contact.roomId > 0 && contact.rooms && contact.relation in listOf<Short>(5, 6, 8, 9)
                ChatFilter.OTHERS -> {
                    if (contact.roomId > 0) {
                        contact.relation in listOf<Short>(-1, 1, 2, 7)
                    } else if (contact.userId > 0) {
                        contact.relation in listOf<Short>(-1, 0, 1, 6, 7)
                    } else {
                        false
                    }
                }
                // BLACKLIST checks only the relation, so users and rooms both pass with relation 3
                // or 4.
                ChatFilter.BLACKLIST -> contact.relation in listOf(3.toShort(), 4.toShort())
            }
        }
    }
}
