/*
 * Builds the main chat screen in Compose from ChatViewModel's state flows. ChatScreen collects
 * those flows, shows the share, complaint, members, create-room, update-room, invite and
 * contact-info dialogs when their flags are set, and wraps the content in a navigation drawer.
 * ChatScreenContent picks a resizable two-pane split at 600dp or wider, and below that an animated
 * single pane that slides between the list and one chat. Most state is passed down as State
 * objects rather than values, so each pane that reads one recomposes by itself. Actions on the
 * edited contact go through small helpers that read that contact's State when tapped, and they
 * need it to be non-null then.
 */
package pw.prirovik.chat.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pw.prirovik.chat.calls.CallManager
import pw.prirovik.chat.calls.CallState
import pw.prirovik.chat.calls.GlobalCallBar
import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.chat.ui.components.ChatDrawerContent
import pw.prirovik.chat.ui.components.ChatTopBar
import pw.prirovik.chat.ui.components.ComplainDialog
import pw.prirovik.chat.ui.components.ComplaintReason
import pw.prirovik.chat.ui.components.ConnectionBanner
import pw.prirovik.chat.ui.components.ContactFilterBar
import pw.prirovik.chat.ui.components.ContactInfoDialog
import pw.prirovik.chat.ui.components.ContactListItem
import pw.prirovik.chat.ui.components.CreateRoomDialog
import pw.prirovik.chat.ui.components.InviteMembersDialog
import pw.prirovik.chat.ui.components.ResizableSplitLayout
import pw.prirovik.chat.ui.components.RoomMembersDialog
import pw.prirovik.chat.ui.components.SearchListItem
import pw.prirovik.chat.ui.components.ShareContentDialog
import pw.prirovik.chat.ui.components.UpdateRoomDialog
import pw.prirovik.core.utils.BackHandler
import pw.prirovik.core.utils.DeepLinkManager
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.core.utils.SharedContent
import pw.prirovik.core.utils.UniversalScrollbar
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.colors.softWhite

/**
 * Emits the dialogs before the drawer, and each dialog appears only while its ViewModel flag is
 * set. Most dialogs also need a contact in edit mode. The call callbacks passed in are never
 * called here directly. They are forwarded or wrapped, and onLogout is also called by the myId
 * check below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(
    onLogout: () -> Unit,
    onProfileSettings: () -> Unit,
    onAppSettings: () -> Unit,
    onReports: () -> Unit,
    onInitiateCall: () -> Unit,
    onManageStorageClick: () -> Unit
) {
    // The factory lambda runs only when the current ViewModelStoreOwner has no ChatViewModel yet.
    // Later recompositions get back the same instance and its flows.
    val viewModel: ChatViewModel = viewModel { ChatViewModel() }
    // The list panes read these as State, so each read recomposes only the pane that reads it.
    val contacts = viewModel.contacts.collectAsState()
    // The State object is kept so it can be handed down to the list panes.
    val myIdState = viewModel.myId.collectAsState()
    // The delegate also reads the value in ChatScreen itself. A new id therefore recomposes this
    // function and restarts the LaunchedEffect keyed on myId.
    val myId by myIdState
    val selectedContact = viewModel.selectedContact.collectAsState()
    val selectedFilter = viewModel.selectedFilter.collectAsState()
    val userProfile = viewModel.userProfile.collectAsState()
    val othersCount = viewModel.othersCount.collectAsState()
    val searchQuery = viewModel.searchQuery.collectAsState()
    val searchResults = viewModel.searchResults.collectAsState()
    val connectionState = viewModel.connectionState.collectAsState()
    val isGlobalMuted = viewModel.isGlobalMuted.collectAsState()
    // The State object, not its value, is given to the action helpers. A tap then acts on the
    // contact being edited at that moment, not on the one captured when the dialog was composed.
    val activeEditContactState = viewModel.activeEditContact.collectAsState()
    val activeEditContact by activeEditContactState
    // This comes from a shared object outside the ViewModel, so content handed to the app reaches
    // this screen whichever route delivered it.
    val sharedContent by DeepLinkManager.sharedContent.collectAsState()

    // The effect restarts only when the key changes by equality. A null value does nothing, and an
    // equal value arriving again does not reopen the dialog.
    LaunchedEffect(sharedContent) {
        sharedContent?.let { viewModel.openShareDialog(it) }
    }

    val showShareDialog by viewModel.showShareDialog.collectAsState()
    val shareText by viewModel.shareText.collectAsState()
    val shareAttachments by viewModel.shareAttachments.collectAsState()
    val shareSelectedContacts by viewModel.shareSelectedContacts.collectAsState()
    val isSharing by viewModel.isSharing.collectAsState()
    val shareSearchQuery by viewModel.shareSearchQuery.collectAsState()
    val shareSearchResults by viewModel.shareSearchResults.collectAsState()

    // Every field of the share dialog, including its search and chosen contacts, lives in the
    // ViewModel. Closing and reopening the dialog therefore shows whatever the ViewModel still
    // holds.
    if (showShareDialog) {
        ShareContentDialog(
            text = shareText,
            attachments = shareAttachments,
            searchQuery = shareSearchQuery,
            searchResults = shareSearchResults,
            selectedContacts = shareSelectedContacts,
            isSending = isSharing,
            onSearchQueryChange = viewModel::onShareSearchQueryChanged,
            onTextChange = viewModel::onShareCaptionChanged,
            onToggleContact = viewModel::toggleContactForShare,
            onDismiss = viewModel::closeShareDialog,
            onConfirm = viewModel::submitShare
        )
    }

    // This is remembered across recompositions, so the drawer keeps its open or closed position
    // while the screen recomposes.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // open() and close() on DrawerState are suspend functions, so callbacks launch them on this
    // composition-bound scope. The scope is cancelled when ChatScreen leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Each opening of the drawer checks for an app update.
    LaunchedEffect(drawerState) {
        // snapshotFlow emits the current isOpen first and after that only when the value changes.
        // The collector therefore sees false, then true on opening, then false on closing, and so
        // on. The effect is keyed on the remembered drawerState, so it is set up once.
        snapshotFlow { drawerState.isOpen }
            .collect(UpdateCheckCollector)
    }
    
    // The flag alone does not show the dialog, because the complaint is about the contact in edit
    // mode.
    val showComplainDialog by viewModel.showComplainDialog.collectAsState()
    
    if (showComplainDialog && activeEditContact != null) {
        // A delegated property cannot be smart-cast, so the value is read again with !!. Both
        // reads happen in the same composition and see the same snapshot.
        val contact = activeEditContact!!
        // Sending goes through submitComplaintAction, which reads the edited contact again when
        // the user sends.
        ComplainDialog(
            contact = contact,
            onDismiss = { viewModel.closeComplainDialog() },
            onSendComplaint = { reason: ComplaintReason, message: String, images: List<ByteArray> ->
                submitComplaintAction(viewModel, activeEditContactState, reason, message, images)
            }
        )
    }
    
    // The members dialog serves both member management and the blacklist. roomMembersMode decides
    // which one, and the ViewModel sets it through openMembersDialog.
    val showMembersDialog by viewModel.showMembersDialog.collectAsState()
    val roomMembersMode by viewModel.roomMembersMode.collectAsState()
    val membersSearchQuery by viewModel.membersSearchQuery.collectAsState()
    val filteredRoomMembers by viewModel.filteredRoomMembers.collectAsState()
    val selectedRoomMembers by viewModel.selectedRoomMembers.collectAsState()
    val isManagingMembers by viewModel.isManagingMembers.collectAsState()
    
    if (showMembersDialog && activeEditContact != null) {
        val contact = activeEditContact!!
        // myLevel is the edited room contact's relation, so the dialog can offer actions based on
        // the current user's role there.
        RoomMembersDialog(
            searchQuery = membersSearchQuery,
            roomMembers = filteredRoomMembers,
            selectedMembers = selectedRoomMembers,
            isManaging = isManagingMembers,
            isBlacklistMode = roomMembersMode == RoomMembersMode.BLACKLIST,
            myLevel = contact.relation,
            onSearchQueryChange = viewModel::onMembersSearchQueryChanged,
            onToggleMember = viewModel::toggleRoomMemberSelection,
            onDismiss = viewModel::closeMembersDialog,
            onBulkAction = { action -> bulkMemberAction(viewModel, activeEditContactState, action) },
            onChatClick = { member ->
                viewModel.closeMembersDialog()
                viewModel.clearEditMode()
                viewModel.onSearchResultClicked(member)
            }
        )
    }
    
    val createRoomType by viewModel.createRoomType.collectAsState()
    val isCreatingRoom by viewModel.isCreatingRoom.collectAsState()
    
    // One nullable value serves as both the visibility flag and the room kind. Null hides the
    // dialog, and a kind string such as "group" shows it for that kind.
    if (createRoomType != null) {
        val type = createRoomType!!
        // The avatar bytes may be null when no image is picked, and they are passed to
        // submitCreateRoom as they are.
        CreateRoomDialog(
            type = type,
            isCreating = isCreatingRoom,
            onDismiss = viewModel::closeCreateRoomDialog,
            onCreate = { name: String, bytes: ByteArray? ->
                viewModel.submitCreateRoom(name, bytes)
            }
        )
    }

    val showUpdateRoomDialog by viewModel.showUpdateRoomDialog.collectAsState()
    val isUpdatingRoom by viewModel.isUpdatingRoom.collectAsState()
    
    // The update dialog starts from the edited room contact. Its callback forwards six values
    // positionally through updateRoomAction.
    if (showUpdateRoomDialog && activeEditContact != null) {
        val contact = activeEditContact!!
        UpdateRoomDialog(
            contact = contact,
            isLoading = isUpdatingRoom,
            onDismiss = viewModel::closeUpdateRoomDialog,
            onSubmit = { name, username, about, status, bytes, emojiList ->
                updateRoomAction(viewModel, activeEditContactState, name, username, about, status, bytes, emojiList)
            }
        )
    }
    
    val showInviteDialog by viewModel.showInviteDialog.collectAsState()
    val inviteSearchQuery by viewModel.inviteSearchQuery.collectAsState()
    val inviteSearchResults by viewModel.inviteSearchResults.collectAsState()
    val selectedUsersToInvite by viewModel.selectedUsersToInvite.collectAsState()
    val isInviting by viewModel.isInviting.collectAsState()
    
    // The contact is not passed to the dialog. invitesAction reads it from State on submit, and
    // openInviteDialogAction gave its roomId to the ViewModel when the dialog opened.
    if (showInviteDialog && activeEditContact != null) {
        InviteMembersDialog(
            searchQuery = inviteSearchQuery,
            searchResults = inviteSearchResults,
            selectedUsers = selectedUsersToInvite,
            isInviting = isInviting,
            onSearchQueryChange = viewModel::onInviteSearchQueryChanged,
            onToggleUser = viewModel::toggleUserForInvite,
            onDismiss = viewModel::closeInviteDialog,
            onSubmit = { invitesAction(viewModel, activeEditContactState) }
        )
    }

    // Only 0 and -1 start the timer. After 500ms the ViewModel's value is read directly, and any
    // value up to 0 logs out. For example, if the id goes from 0 to 42 within 300ms, the key
    // change cancels this run during its delay. The restarted effect then sees 42 and does
    // nothing.
    LaunchedEffect(myId) {
        if (myId == 0 || myId == -1) {
            delay(500)
            // The delegated myId captured when the effect started is not used here. The live flow
            // value is read so that a late arrival of the id is seen.
            if (viewModel.myId.value <= 0) {
                DevLogger.log("AUTH", "no myId, log out")
                onLogout()
            }
        }
    }

    // The contact-info dialog is shown whenever a contact is in edit mode, including while one of
    // the dialogs above is also shown for it. Every contact action goes through a helper that
    // reads activeEditContactState at tap time.
    if (activeEditContact != null) {
        val contact = activeEditContact!!
        ContactInfoDialog(
            myId = myId,
            contact = contact,
            onDismiss = { viewModel.clearEditMode() },
            onSaveNote = { note -> saveNoteAction(viewModel, activeEditContactState, note) },
            onToggleAlarms = { toggleNotificationsAction(viewModel, activeEditContactState) },
            onBlock = { blockAction(viewModel, activeEditContactState) },
            onRequestJoin = { requestToJoinAction(viewModel, activeEditContactState) },
            onCancelRequest = { cancelJoinRequestAction(viewModel, activeEditContactState) },
            onAccept = { acceptJoinRequestAction(viewModel, activeEditContactState) },
            onReject = { rejectJoinRequestAction(viewModel, activeEditContactState) },
            onUnblock = { unblockAction(viewModel, activeEditContactState) },
            onClearHistory = { clearHistoryAction(viewModel, activeEditContactState) },
            onRemoveContact = { removeContactAction(viewModel, activeEditContactState) },
            onDeleteRoom = { deleteRoomAction(viewModel, activeEditContactState) },
            onUpdateRoomClick = { viewModel.openUpdateRoomDialog() },
            onComplain = { viewModel.openComplainDialog() },
            onInviteMembersClick = { openInviteDialogAction(viewModel, activeEditContactState) },
            onManageMembersClick = { openMembersDialogAction(viewModel, activeEditContactState) },
            onBlacklistClick = { openBlacklistDialogAction(viewModel, activeEditContactState) },
            onChatClick = { viewModel.onContactSelected(it) }
        )
    }
    
    // Swiping can only close the drawer, because gestures are enabled only while it is open.
    // Opening it always goes through drawerState.open() from the top bar's menu button.
    ModalNavigationDrawer(
        drawerContent = {
            // ChatDrawerContent brings its own drawer sheet. The key makes a changed profile
            // dispose and recreate the drawer, which drops any state it remembered.
            key(userProfile.value) {
                // The arguments are positional. onProfileSettings, onAppSettings and onReports
                // share the type () -> Unit with onLogout, so swapping any of them still compiles
                // but sends a drawer item to the wrong screen.
                chatScreenDrawerContent(
                    onLogout,
                    viewModel,
                    userProfile,
                    coroutineScope,
                    drawerState,
                    onProfileSettings,
                    onAppSettings,
                    onReports
                )
            }
        },
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen
    ) {
        // Below this width the list and the chat take turns in one pane.
        ChatScreenContent(
            600.dp,
            selectedContact,
            onInitiateCall,
            viewModel,
            coroutineScope,
            drawerState,
            searchQuery,
            isGlobalMuted,
            connectionState,
            searchResults,
            contacts,
            myIdState,
            activeEditContactState,
            selectedFilter,
            othersCount,
            onManageStorageClick
        )
    }
}

// Chat list column: top bar, connection banner and the list itself.
@Composable
@Suppress("LongParameterList")
private fun ChatListPane(
    model: ChatViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    contentState: State<String>,
    contentIsMutedState: State<Boolean>,
    contentConnectionState: State<ConnectionState>,
    contentSearchResultsState: State<List<ShortContact>>,
    contentContactsState: State<List<Contact>>,
    contentMyIdState: State<Int>,
    contentEditState: State<Contact?>,
    contentFilterState: State<ChatFilter>,
    contentOthersCountState: State<Int>,
    modifier: Modifier = Modifier,
) {
    // The column stacks the top bar, the banner and the list. On wide screens this pane's own top
    // bar stands in for the Scaffold one.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Reading the State here records the read in ChatListPane's scope, so a new query or mute
        // flag recomposes this pane and not ChatScreen.
        val query = readString(contentState)
        val isMuted = readBoolean(contentIsMutedState)
        ChatTopBar(
            searchQuery = query,
            onSearchQueryChange = model::onSearchQueryChanged,
            onMenuClick = { scope.launch { drawerState.open() } },
            isMuted = isMuted,
            onToggleMute = model::toggleGlobalMute,
        )

        // The connection state is read only at this point, so its changes recompose this pane's
        // banner call without touching the list below.
        ConnectionBanner(
            connectionState = readConnectionState(contentConnectionState),
        )

        // State objects are handed down unread, and ChatListContentWrapper reads them itself.
        ChatListContentWrapper(
            model = model,
            searchQueryState = contentState,
            searchResultsState = contentSearchResultsState,
            contactsState = contentContactsState,
            myIdState = contentMyIdState,
            activeEditState = contentEditState,
            filterState = contentFilterState,
            othersCountState = contentOthersCountState,
        )
    }
}

// Detail pane of the two-pane layout: the selected chat, or a placeholder when none is selected.
@Composable
@Suppress("LongParameterList")
private fun ChatDetailPane(
    model: ChatViewModel,
    contentState: State<Contact?>,
    onCallStarted: () -> Unit,
    onManageStorageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The read happens in this pane's scope, so selecting another contact recomposes only the
    // detail side of the split.
    val selectedContact = readSelectedContactOrNull(contentState)
    if (selectedContact != null) {
        // Keying on the contact id disposes the old ChatWallScreen and creates a fresh one when
        // the user switches chats. Anything the previous chat remembered is dropped, not reused
        // for the new contact.
        key(selectedContact.id) {
            // Passes true for the positional flag. The single-pane ChatSlidePage passes false
            // for it.
            ChatWallScreen(
                selectedContact,
                true,
                { model.onContactSelected(null) },
                { c -> model.onEditContactClicked(c) },
                {
                    // The selection is read again when the call is requested.
                    CallManager.prepareOutgoingCall(readSelectedContactOrNull(contentState)!!)
                    // prepareOutgoingCall runs before onCallStarted, so the call manager already
                    // has the contact when the caller moves on. The !! needs a contact to still be
                    // selected at tap time.
                    onCallStarted()
                },
                onManageStorageClick,
                { newContact -> model.onContactSelected(newContact) },
            )
        }
        // With a chat shown, the placeholder below is skipped. The modifier passed by the split
        // layout is not applied to ChatWallScreen.
        return
    }

    // The placeholder fills the pane on the surface colour, so the detail side is never blank when
    // nothing is selected.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = localStrings.current.selectChatPlaceholder,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

// Single-pane content: the chat list when no contact is selected, otherwise that contact's chat.
@Composable
@Suppress("LongParameterList")
private fun AnimatedContentScope.ChatSlidePage(
    model: ChatViewModel,
    onCallStarted: () -> Unit,
    onManageStorageClick: () -> Unit,
    contentState: State<String>,
    contentSearchResultsState: State<List<ShortContact>>,
    contentContactsState: State<List<Contact>>,
    contentMyIdState: State<Int>,
    contentEditState: State<Contact?>,
    contentFilterState: State<ChatFilter>,
    contentOthersCountState: State<Int>,
    selectedContact: Contact?,
) {
    // The contact comes from AnimatedContent's target, not from State. A page sliding out keeps
    // the contact it was created for.
    if (selectedContact == null) {
        ChatListContentWrapper(
            model = model,
            searchQueryState = contentState,
            searchResultsState = contentSearchResultsState,
            contactsState = contentContactsState,
            myIdState = contentMyIdState,
            activeEditState = contentEditState,
            filterState = contentFilterState,
            othersCountState = contentOthersCountState,
            modifier = Modifier.fillMaxSize(),
        )
        // The list page ends here, so only one of the list or a chat is composed per page.
        return
    }

    // false is passed for the positional flag here, and true in the two-pane ChatDetailPane.
    ChatWallScreen(
        selectedContact,
        false,
        { model.onContactSelected(null) },
        { c -> model.onEditContactClicked(c) },
        {
            // Here the call uses the page's own contact, not a fresh read of the selection as in
            // ChatDetailPane.
            CallManager.prepareOutgoingCall(selectedContact)
            // onCallStarted runs after the call manager has been prepared, as in the two-pane
            // path.
            onCallStarted()
        },
        onManageStorageClick,
        { newContact -> model.onContactSelected(newContact) },
    )
}

/*
 * Chat list area: shows search results while the query is at least two
 * characters long, otherwise the filter bar and the contact list.
 */
@Composable
fun ChatListArea(
    modifier: Modifier = Modifier,
    searchQuery: String,
    searchResults: List<ShortContact>,
    contacts: List<Contact>,
    myId: Int,
    activeEditId: String?,
    selectedFilter: ChatFilter,
    othersCount: Int,
    onFilterSelected: (ChatFilter) -> Unit,
    onEditContactClicked: (Contact) -> Unit,
    onContactSelected: (Contact) -> Unit,
    onSearchResultClicked: (ShortContact) -> Unit,
    onCreateRoomClick: (String) -> Unit,
    onRefreshContacts: () -> Unit,
) {
    // The threshold is on raw length. A query of "a" still shows the filter bar and contacts, and
    // "ab" switches to the results. The results list is whatever the ViewModel last produced,
    // which may belong to an earlier query.
    if (searchQuery.length >= 2) {
        // The scroll state is remembered inside this branch only. Leaving search mode forgets it,
        // so a new search starts at the top.
        val scrollState = rememberScrollState()
        // The Box lets the scrollbar overlay the scrolling column instead of taking width from it.
        Box(modifier = modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(bottom = 16.dp)
            ) {
                // Every result is composed at once in a plain Column. The click lambda is
                // remembered per handler and contact, so it stays the same instance across
                // recompositions while both are equal.
                searchResults.forEach { contact ->
                    val onItemClicked = remember(onSearchResultClicked, contact) { { onSearchResultClicked(contact) } }
                    SearchListItem(contact = contact, onClick = onItemClicked)
                    HorizontalDivider(thickness = 0.5.dp, color = Color.LightGray)
                }
            }
            // The scrollbar is drawn after the column, so it sits on top, pinned to the end edge
            // and driven by the same scroll state.
            UniversalScrollbar(
                state = scrollState,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .padding(vertical = 4.dp),
                thumbColor = Color.DarkGray.copy(alpha = 0.5f)
            )
        }
    } else {
        // The scroll state of the search branch is not shared with this branch. ContactList keeps
        // its own.
        Column(modifier = modifier.fillMaxSize()) {
            ContactFilterBar(
                selectedFilter = selectedFilter,
                onFilterSelected = onFilterSelected,
                othersCount = othersCount
            )
            // The create button appears only on the groups and channels filters. Every other
            // filter shows the filter bar directly above the list.
            if (selectedFilter == ChatFilter.GROUPS || selectedFilter == ChatFilter.CHANNELS) {
                val strings = localStrings.current
                val label = if (selectedFilter == ChatFilter.GROUPS) strings.createGroup else strings.createChannel
                // The kind string passed to openCreateRoomDialog is "group" or "channel". It is
                // the same value that later comes back as createRoomType in ChatScreen.
                val kind = if (selectedFilter == ChatFilter.GROUPS) "group" else "channel"
                val onClick = remember(onCreateRoomClick, kind) { { onCreateRoomClick(kind) } }
                // The click lambda is remembered per handler and kind, so switching between GROUPS
                // and CHANNELS gives a new one with the right kind.
                TextButton(
                    onClick = onClick,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.textButtonColors(containerColor = softWhite, contentColor = brandColor)
                ) { Text(label) }
            }
            // weight(1f) gives the list the height left after the filter bar and the optional
            // button. That bounded height lets ContactList's fillMaxSize and verticalScroll work
            // inside this Column.
            ContactList(
                modifier = Modifier.weight(1f),
                contacts = contacts,
                myId = myId,
                activeEditId = activeEditId,
                onEditClick = onEditContactClicked,
                onContactClick = onContactSelected,
                onRefreshClick = onRefreshContacts
            )
        }
    }
}

// Drawer content of the chat screen: each item closes the drawer before running its action.
@Composable
internal fun chatScreenDrawerContent(onLogout: () -> Unit, model: ChatViewModel, profileState: State<UserProfile>, scope: CoroutineScope, drawerState: DrawerState, onProfileSettings: () -> Unit, onAppSettings: () -> Unit, onReports: () -> Unit) {
    // The drawer close is launched on scope and not awaited, so each action runs at once while the
    // drawer is still closing. onShare adds nothing to the drawer's own link copy and leaves the
    // drawer open. Blacklist sets the filter first and then clears the selected contact. Logout
    // hands onLogout to performLogout rather than calling it directly.
    ChatDrawerContent(
        userProfile = profileState.value,
        onClose = { scope.launch { drawerState.close() } },
        onProfileSettings = {
            scope.launch { drawerState.close() }
            onProfileSettings()
        },
        onAppSettings = {
            scope.launch { drawerState.close() }
            onAppSettings()
        },
        onShare = {},
        onBlacklist = {
            scope.launch { drawerState.close() }
            model.onFilterSelected(ChatFilter.BLACKLIST)
            model.onContactSelected(null)
        },
        onLogout = {
            scope.launch { drawerState.close() }
            model.performLogout { onLogout() }
        },
        onReports = {
            scope.launch { drawerState.close() }
            onReports()
        }
    )
}

/**
 * Called when the complaint dialog sends. Like the other helpers below, it reads the edited
 * contact at call time, and !! throws if edit mode has already been cleared.
 */
private fun submitComplaintAction(model: ChatViewModel, contactState: State<Contact?>, reason: ComplaintReason, desc: String, images: List<ByteArray>) {
    val c = contactState.value!!
    model.submitComplaint(c, reason, desc, images)
}

/**
 * Bulk member actions target the room by its roomId, not the whole contact.
 */
private fun bulkMemberAction(model: ChatViewModel, contactState: State<Contact?>, action: MemberBulkAction) {
    val c = contactState.value!!
    model.submitBulkMemberAction(c.roomId, action)
}

/**
 * The values arrive positionally from UpdateRoomDialog's callback. Its status value lands in
 * avatarIndex and its bytes in avatarBytes.
 */
private fun updateRoomAction(model: ChatViewModel, contactState: State<Contact?>, name: String, username: String, about: String, avatarIndex: Int, avatarBytes: ByteArray?, emojiList: String) {
    val c = contactState.value!!
    model.submitUpdateRoom(c, name, username, about, avatarIndex, avatarBytes, emojiList)
}

/**
 * Invitations need the contact, while the invite dialog itself was opened with only its roomId.
 */
private fun invitesAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.submitInvites(c)
}

/**
 * Called from ContactInfoDialog's note save with the typed text.
 */
private fun saveNoteAction(model: ChatViewModel, contactState: State<Contact?>, note: String) {
    val c = contactState.value!!
    model.saveNote(c, note)
}

/**
 * Called from ContactInfoDialog's alarms toggle.
 */
private fun toggleNotificationsAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.toggleNotifications(c)
}

/**
 * Called from ContactInfoDialog's block action.
 */
private fun blockAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.blockContact(c)
}

/**
 * Called from ContactInfoDialog's unblock action.
 */
private fun unblockAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.unblockContact(c)
}

/**
 * Called from ContactInfoDialog's clear-history action.
 */
private fun clearHistoryAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.clearHistory(c)
}

/**
 * Called from ContactInfoDialog's remove-contact action.
 */
private fun removeContactAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.removeContact(c)
}

/**
 * Called from ContactInfoDialog's join request action.
 */
private fun requestToJoinAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.requestToJoin(c)
}

/**
 * Called from ContactInfoDialog's cancel-request action.
 */
private fun cancelJoinRequestAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.cancelJoinRequest(c)
}

/**
 * Called from ContactInfoDialog's accept action.
 */
private fun acceptJoinRequestAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.acceptJoinRequest(c)
}

/**
 * Called from ContactInfoDialog's reject action.
 */
private fun rejectJoinRequestAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.rejectJoinRequest(c)
}

/**
 * Called from ContactInfoDialog's delete-room action.
 */
private fun deleteRoomAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.deleteRoom(c)
}

/**
 * Only the roomId goes to the ViewModel, which then sets showInviteDialog so ChatScreen shows the
 * invite dialog.
 */
private fun openInviteDialogAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.openInviteDialog(c.roomId)
}

/**
 * This uses the default members mode, which differs from the blacklist variant below.
 */
private fun openMembersDialogAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.openMembersDialog(c.roomId)
}

/**
 * This is the same dialog as member management, opened in BLACKLIST mode. ChatScreen turns that
 * mode into RoomMembersDialog's isBlacklistMode.
 */
private fun openBlacklistDialogAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.openMembersDialog(c.roomId, RoomMembersMode.BLACKLIST)
}

// Lays out the chat area inside a width-aware box: wide screens show the
// contact list and the chat side by side, narrow screens slide between them.
@Composable
private fun ChatScreenContent(
    splitLayoutMinWidth: Dp,
    contactState: State<Contact?>,
    onInitiateCall: () -> Unit,
    model: ChatViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    searchQueryState: State<String>,
    isMutedState: State<Boolean>,
    connectionState: State<ConnectionState>,
    searchResultsState: State<List<ShortContact>>,
    contactsState: State<List<Contact>>,
    myIdState: State<Int>,
    activeEditState: State<Contact?>,
    filterState: State<ChatFilter>,
    othersCountState: State<Int>,
    onManageStorageClick: () -> Unit
) {
    // BoxWithConstraints exposes the incoming maxWidth, so the layout choice follows the space
    // given to this screen, not the whole display.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        // The comparison is inclusive. A width of 599dp gives the single pane, and 600dp gives the
        // split.
        val isTablet = maxWidth >= splitLayoutMinWidth

        // On narrow screens with no open chat, only the contact list is shown.
        val show1 = !isTablet && contactState.value == null

        // The call state comes from CallManager, not the ViewModel, so an ongoing call colours the
        // header whichever chat is open.
        val callState by CallManager.callState.collectAsState()
        // Every state other than ENDED counts as active.
        val isCallActive = callState != CallState.ENDED
        // When a call is active on a wide screen, the header shows with show1 false, so only the
        // call bar appears. The list pane then keeps its own top bar below it.
        val showTopBar = isCallActive || show1

        // The Scaffold's top bar is empty when showTopBar is false. Its content is then padded
        // only by the system bar insets.
        Scaffold(
            topBar = {
                ChatScreenTopContent(
                    showTopBar,
                    isCallActive,
                    onInitiateCall,
                    show1,
                    model,
                    scope,
                    drawerState,
                    searchQueryState,
                    isMutedState,
                    connectionState
                )
            },
            contentWindowInsets = WindowInsets.systemBars
        ) { scaffoldPadding ->

            val resolvedModifier = Modifier.fillMaxSize().padding(scaffoldPadding)

            // The split layout and the sliding pages are different branches, so crossing 600dp
            // disposes one and composes the other.
            if (isTablet) {
                Box(modifier = resolvedModifier) {
                    // The sidebar starts at 380dp. ResizableSplitLayout hands each side its own
                    // modifier, which the panes apply.
                    ResizableSplitLayout(
                        sidebarWidthInitial = 380.dp,
                        sidebar = { modifier ->
                            ChatListPane(
                                model,
                                scope,
                                drawerState,
                                searchQueryState,
                                isMutedState,
                                connectionState,
                                searchResultsState,
                                contactsState,
                                myIdState,
                                activeEditState,
                                filterState,
                                othersCountState,
                                modifier
                            )
                        },
                        content = { modifier ->
                            ChatDetailPane(model, contactState, onInitiateCall, onManageStorageClick, modifier)
                        }
                    )
                }
            } else {
                // Back is intercepted only while a chat is open, and it returns to the list by
                // clearing the selection.
                val isInsideChat = contactState.value != null
                BackHandler(isInsideChat) { model.onContactSelected(null) }

                // The value is read once here and drives AnimatedContent as its target.
                val contactPageState = contactState.value

                // contentKey uses the contact id. A new contact object with the same id does not
                // start a slide, and a null target keys as null for the list page.
                AnimatedContent(
                    targetState = contactPageState,
                    modifier = resolvedModifier,
                    transitionSpec = {
                        (if (targetState != null) {
                            // Going to a chat, or from one chat to another, the new page enters
                            // from the right (offset +width) while the old one leaves to the left.
                            slideInHorizontally { width -> width } togetherWith
                                    slideOutHorizontally { width -> -width }
                        } else {
                            // Going back to the list reverses the directions: the list enters from
                            // the left and the chat leaves to the right.
                            slideInHorizontally { width -> -width } togetherWith
                                    slideOutHorizontally { width -> width }
                        }) using SizeTransform(clip = false)
                    },
                    label = "ChatSlideAnimation",
                    contentKey = { contact -> contact?.id }) { targetContact ->
                    ChatSlidePage(
                        model,
                        onInitiateCall,
                        onManageStorageClick,
                        searchQueryState,
                        searchResultsState,
                        contactsState,
                        myIdState,
                        activeEditState,
                        filterState,
                        othersCountState,
                        targetContact
                    )
                }
            }
        }
    }
}

// Header of the chat screen: call bar, optional top bar and connection banner.
@Composable
private fun ChatScreenTopContent(
    showHeader: Boolean,
    highlighted: Boolean,
    onCallBarClick: () -> Unit,
    showTopBar: Boolean,
    model: ChatViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    searchQueryState: State<String>,
    isMutedState: State<Boolean>,
    connectionState: State<ConnectionState>
) {
  // ChatScreenContent passes its values positionally. showHeader receives showTopBar, highlighted
  // receives isCallActive, and showTopBar receives show1. Nothing is drawn when the header is off.
  if (!showHeader) return

  // Status bar padding sits inside the coloured column, so the green or brand colour also fills
  // the area behind the status bar.
  Column(
      modifier = Modifier
          .fillMaxWidth()
          .background(if (highlighted) Color(0xFF34A853) else brandColor)
          .windowInsetsPadding(WindowInsets.statusBars),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    // The call bar is composed whenever the header is, and tapping it runs the same onInitiateCall
    // callback the screen received.
    GlobalCallBar(onClick = { onCallBarClick() })

    // The search bar and banner are added only in the narrow list view, since elsewhere
    // ChatListPane or the open chat supply their own.
    if (showTopBar) {
      ChatTopBar(
          searchQuery = searchQueryState.value,
          onSearchQueryChange = model::onSearchQueryChanged,
          onMenuClick = { scope.launch { drawerState.open() } },
          isMuted = isMutedState.value,
          onToggleMute = model::toggleGlobalMute,
      )
      // Reading the connection state here ties its updates to the header's scope.
      ConnectionBanner(connectionState = connectionState.value)
    }
  }
}

/**
 * Every State is read at this point, so a change in any of them recomposes this wrapper and
 * ChatListArea, not the callers that passed the State objects.
 */
@Composable
private fun ChatListContentWrapper(
    model: ChatViewModel,
    searchQueryState: State<String>,
    searchResultsState: State<List<ShortContact>>,
    contactsState: State<List<Contact>>,
    myIdState: State<Int>,
    activeEditState: State<Contact?>,
    filterState: State<ChatFilter>,
    othersCountState: State<Int>,
    modifier: Modifier = Modifier
) {
  // The edited contact id is null when no contact is being edited.
  ChatListArea(
      modifier = modifier,
      searchQuery = searchQueryState.value,
      searchResults = searchResultsState.value,
      contacts = contactsState.value,
      myId = myIdState.value,
      activeEditId = activeEditState.value?.id,
      selectedFilter = filterState.value,
      othersCount = othersCountState.value,
      onFilterSelected = model::onFilterSelected,
      onEditContactClicked = model::onEditContactClicked,
      onContactSelected = model::onContactSelected,
      onSearchResultClicked = model::onSearchResultClicked,
      onCreateRoomClick = model::openCreateRoomDialog,
      onRefreshContacts = model::forceRefreshContacts,
  )
}

/**
 * The contact list. Shows a "no contacts" empty state with a refresh button, or the
 * contacts as a scrollable list with a scrollbar.
 *
 * @param modifier       Modifier applied to the outer [Box].
 * @param contacts       The full list of contacts to display.
 * @param myId           The current user's id, passed on to each list item.
 * @param activeEditId   The id of the contact currently being edited, if any.
 * @param onEditClick    Called when the user starts editing a contact.
 * @param onContactClick Called when the user taps a contact tile.
 * @param onRefreshClick Called when the user taps the refresh button in the empty state.
 */
@Composable
fun ContactList(
    modifier: Modifier = Modifier,
    contacts: List<Contact>,
    myId: Int,
    activeEditId: String?,
    onEditClick: (Contact) -> Unit,
    onContactClick: (Contact) -> Unit,
    onRefreshClick: () -> Unit
) {
    // An empty list shows the message and a refresh button instead of an empty scroll area.
    if (contacts.isEmpty()) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = localStrings.current.noContacts,
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(Modifier.height(16.dp))
                // The button runs onRefreshClick directly. Through ChatListContentWrapper this is
                // forceRefreshContacts.
                Button(
                    onClick = onRefreshClick,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = brandColor),
                    content = { Text(localStrings.current.refresh, color = Color.White) }
                )
            }
        }
    } else {
        // The scroll state is remembered only in the non-empty branch, so the list returns to the
        // top after it has been empty.
        val listState = rememberScrollState()

        Box(modifier = modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(listState)
                    .padding(bottom = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each contact is composed at once in a plain Column, so the cost grows with the
                // whole list. An item counts as being edited when its id equals activeEditId, and
                // a null activeEditId matches none.
                contacts.forEach { contact ->
                    ContactListItem(
                        contact = contact,
                        myId = myId,
                        isEditing = activeEditId == contact.id,
                        onEditClick = { onEditClick(contact) },
                        onClick = { onContactClick(contact) }
                    )

                    // A divider follows every item, including the last one.
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = Color.LightGray
                    )
                }
            }

            // Scrollbar for the contact list
            UniversalScrollbar(
                state = listState,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .padding(vertical = 4.dp),
                thumbColor = Color.DarkGray.copy(alpha = 0.5f)
            )
        }
    }
}

/**
 * Reads the current [CallState] value from [state].
 *
 * @param state The [State] holding the current [CallState].
 * @return The current [CallState] value.
 */
private fun chatScreenCallState(state: State<CallState>): CallState = state.value

/**
 * Reads the current contact list from [state].
 *
 * @param state The [State] holding the full contact list.
 * @return The current list of [Contact] values.
 */
private fun chatScreenContacts(state: State<List<Contact>>): List<Contact> = state.value

/**
 * Reads the current integer value from [state].
 *
 * @param state The [State] holding the integer value.
 * @return The current value as an [Int].
 */
private fun chatScreenCount(state: State<Int>): Int = state.value

// Restart entry points: re-run the composable with the same arguments on recomposition.

@Composable
internal fun chatListAreaUpdate(
    modifier: Modifier,
    query: String,
    searchResults: List<ShortContact>,
    contacts: List<Contact>,
    currentProfileId: Int,
    activeEditId: String?,
    filter: ChatFilter,
    othersCount: Int,
    onFilterChange: (ChatFilter) -> Unit,
    onEditContact: (Contact) -> Unit,
    onContactSelected: (Contact) -> Unit,
    onSearchResultClicked: (ShortContact) -> Unit,
    onCreateRoom: (String) -> Unit,
    onRefresh: () -> Unit,
) {
    // Arguments are positional, so their order must match ChatListArea's parameters. The two
    // (Contact) -> Unit handlers share one type, so swapping them still compiles but sends each
    // tap to the wrong handler.
    ChatListArea(modifier, query, searchResults, contacts, currentProfileId, activeEditId, filter, othersCount, onFilterChange, onEditContact, onContactSelected, onSearchResultClicked, onCreateRoom, onRefresh)
}

/**
 * The six callbacks are forwarded positionally. onOpenMenu fills onLogout, onOpenProfile fills
 * onProfileSettings, onOpenNewContact fills onAppSettings, onOpenNewGroup fills onReports,
 * onOpenSettings fills onInitiateCall and onOpenHelp fills onManageStorageClick.
 */
@Composable
internal fun chatScreenUpdate(
    onOpenMenu: () -> Unit,
    onOpenProfile: () -> Unit,
    onOpenNewContact: () -> Unit,
    onOpenNewGroup: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenHelp: () -> Unit,
) {
    ChatScreen(onOpenMenu, onOpenProfile, onOpenNewContact, onOpenNewGroup, onOpenSettings, onOpenHelp)
}

/**
 * The arguments are positional into ContactList. currentTag becomes activeEditId, onDelete becomes
 * onEditClick, onClick becomes onContactClick and onOpenNewContact becomes onRefreshClick.
 */
@Composable
internal fun contactListUpdate(
    modifier: Modifier,
    contacts: List<Contact>,
    currentProfileId: Int,
    currentTag: String,
    onClick: (Contact) -> Unit,
    onDelete: (Contact) -> Unit,
    onOpenNewContact: () -> Unit,
) {
    ContactList(modifier, contacts, currentProfileId, currentTag, onDelete, onClick, onOpenNewContact)
}

/**
 * ChatDetailPane uses this for its selection and again inside the call callback. Reading .value in
 * a composable records the read in that composable's scope.
 */
private fun readSelectedContactOrNull(value: State<Contact?>): Contact? = value.value

private fun readChatFilter(value: State<ChatFilter>): ChatFilter = value.value

private fun readUserProfile(value: State<UserProfile?>): UserProfile? = value.value

/**
 * ChatListPane reads its search query through this, so a query change recomposes that pane.
 */
private fun readString(value: State<String>): String = value.value

private fun readShortContacts(value: State<List<ShortContact>>): List<ShortContact> = value.value

/**
 * ChatListPane reads the connection state through this for its banner.
 */
private fun readConnectionState(value: State<ConnectionState>): ConnectionState = value.value

/**
 * ChatListPane reads the global mute flag through this for its top bar.
 */
private fun readBoolean(value: State<Boolean>): Boolean = value.value

private fun readPendingContact(value: State<Contact?>): Contact? = value.value

private fun readSharedContent(value: State<SharedContent?>): SharedContent? = value.value

private fun readEnabled(value: State<Boolean>): Boolean = value.value

private fun readText(value: State<String>): String = value.value

private fun readAttachments(value: State<List<PendingAttachment>>): List<PendingAttachment> = value.value

private fun readContactList(value: State<List<Contact>>): List<Contact> = value.value

private fun readVisible(value: State<Boolean>): Boolean = value.value

private fun readTitle(value: State<String>): String = value.value

private fun readFilteredContacts(value: State<List<Contact>>): List<Contact> = value.value

private fun readLoading(value: State<Boolean>): Boolean = value.value

private fun readExpanded(value: State<Boolean>): Boolean = value.value

private fun readMembersMode(value: State<RoomMembersMode>): RoomMembersMode = value.value

private fun readQuery(value: State<String>): String = value.value

private fun readMembers(value: State<List<ShortContact>>): List<ShortContact> = value.value

private fun readInvitees(value: State<List<ShortContact>>): List<ShortContact> = value.value

private fun readSearching(value: State<Boolean>): Boolean = value.value

private fun readStatus(value: State<String>): String = value.value

private fun readOpen(value: State<Boolean>): Boolean = value.value

private fun readMuted(value: State<Boolean>): Boolean = value.value

private fun readPinned(value: State<Boolean>): Boolean = value.value

private fun readHasDraft(value: State<Boolean>): Boolean = value.value

private fun readHint(value: State<String>): String = value.value

private fun readAvailableMembers(value: State<List<ShortContact>>): List<ShortContact> = value.value

private fun readRecentContacts(value: State<List<ShortContact>>): List<ShortContact> = value.value

private fun readActive(value: State<Boolean>): Boolean = value.value
