package pw.prirovik.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pw.prirovik.chat.ui.components.ComplainDialog
import pw.prirovik.chat.ui.components.ComplaintReason
import pw.prirovik.chat.ui.components.ContactInfoDialog
import pw.prirovik.chat.ui.components.CreateRoomDialog
import pw.prirovik.chat.ui.components.InviteMembersDialog
import pw.prirovik.chat.ui.components.RoomMembersDialog
import pw.prirovik.chat.ui.components.ShareContentDialog
import pw.prirovik.chat.ui.components.UpdateRoomDialog
import pw.prirovik.core.utils.DeepLinkManager
import pw.prirovik.core.utils.DevLogger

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
    // The lambda is only a factory. The instance is kept by the nearest ViewModelStoreOwner, so
    // recomposition and configuration changes reuse the same ChatViewModel.
    val viewModel: ChatViewModel = viewModel { ChatViewModel() }
    val contacts by viewModel.contacts.collectAsState()
    val myId by viewModel.myId.collectAsState()
    val selectedContact by viewModel.selectedContact.collectAsState()
    val selectedFilter by viewModel.selectedFilter.collectAsState()
    val userProfile by viewModel.userProfile.collectAsState()
    val othersCount by viewModel.othersCount.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()
    val searchResults by viewModel.searchResults.collectAsState()
    val connectionState by viewModel.connectionState.collectAsState()
    val isGlobalMuted by viewModel.isGlobalMuted.collectAsState()
    val activeEditContact by viewModel.activeEditContact.collectAsState()
    val sharedContent by DeepLinkManager.sharedContent.collectAsState()

    // This reruns only when sharedContent changes to a different value. Emitting the same value
    // again does not reopen the dialog, and null is ignored.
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

    // This width is applied to the sidebar column below, not to the modal drawer sheet.
    val drawerWidth = 840.dp

    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(drawerState) {
        snapshotFlow { drawerState.isOpen }
            .collect { }
    }
    
    val showComplainDialog by viewModel.showComplainDialog.collectAsState()
    
    // The flag alone is not enough, because the dialog also needs the contact. activeEditContact
    // is a delegated property and cannot be smart-cast, so the checked value is copied into a
    // local with !!.
    if (showComplainDialog && activeEditContact != null) {
        val contact = activeEditContact!!
        ComplainDialog(
            contact = contact,
            onDismiss = { viewModel.closeComplainDialog() },
            onConfirm = { reason: ComplaintReason, message: String, messageIds: List<String> ->
                viewModel.complainReason = reason
                viewModel.complainText = message
                viewModel.complainMessageIds = messageIds
                viewModel.onComplainConfirm()
            }
        )
    }
    
    val showMembersDialog by viewModel.showMembersDialog.collectAsState()
    val roomMembersMode by viewModel.roomMembersMode.collectAsState()
    val membersSearchQuery by viewModel.membersSearchQuery.collectAsState()
    val filteredRoomMembers by viewModel.filteredRoomMembers.collectAsState()
    val selectedRoomMembers by viewModel.selectedRoomMembers.collectAsState()
    val isManagingMembers by viewModel.isManagingMembers.collectAsState()
    
    if (showMembersDialog && activeEditContact != null) {
        val contact = activeEditContact!!
        RoomMembersDialog(
            searchQuery = membersSearchQuery,
            searchResults = filteredRoomMembers,
            selectedMembers = selectedRoomMembers,
            isManaging = isManagingMembers,
            isBlacklistMode = roomMembersMode == RoomMembersMode.BLACKLIST,
            contactRelation = contact.relation,
            onSearchQueryChange = viewModel::onMembersSearchQueryChanged,
            onToggleMember = viewModel::toggleRoomMemberSelection,
            onDismiss = viewModel::closeMembersDialog,
            onAction = { action ->
                if (action == MemberBulkAction.CANCEL) {
                    // Cancel also clears edit mode. That hides the contact info dialog and every
                    // other dialog gated on activeEditContact.
                    viewModel.closeMembersDialog()
                    viewModel.clearEditMode()
                }
            },
            onViewMember = { member ->
                viewModel.closeMembersDialog()
                viewModel.clearEditMode()
                viewModel.onSearchResultClicked(member)
            }
        )
    }
    
    val createRoomType by viewModel.createRoomType.collectAsState()
    val isCreatingRoom by viewModel.isCreatingRoom.collectAsState()
    
    // A non-null createRoomType both opens the dialog and chooses which kind of room it creates.
    if (createRoomType != null) {
        val type = createRoomType!!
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
    
    if (showUpdateRoomDialog && activeEditContact != null) {
        val contact = activeEditContact!!
        UpdateRoomDialog(
            contact = contact,
            isUpdating = isUpdatingRoom,
            onDismiss = viewModel::closeUpdateRoomDialog,
            onUpdate = { name, url, username, type, bytes, description ->
                viewModel.updateRoom(name, url, username, type, bytes, description)
            }
        )
    }
    
    val showInviteDialog by viewModel.showInviteDialog.collectAsState()
    val inviteSearchQuery by viewModel.inviteSearchQuery.collectAsState()
    val inviteSearchResults by viewModel.inviteSearchResults.collectAsState()
    val selectedUsersToInvite by viewModel.selectedUsersToInvite.collectAsState()
    val isInviting by viewModel.isInviting.collectAsState()
    
    // The invite dialog does not receive the contact, but it still stays hidden without one.
    if (showInviteDialog && activeEditContact != null) {
        InviteMembersDialog(
            searchQuery = inviteSearchQuery,
            searchResults = inviteSearchResults,
            selectedUsers = selectedUsersToInvite,
            isInviting = isInviting,
            onSearchQueryChange = viewModel::onInviteSearchQueryChanged,
            onToggleUser = viewModel::toggleUserForInvite,
            onDismiss = viewModel::closeInviteDialog,
            onInvite = viewModel::inviteSelectedUsers
        )
    }

    // A myId of 0 or -1 means there is no signed-in user. If myId changes during the delay, this
    // effect is cancelled and restarted with the new key.
    LaunchedEffect(myId) {
        if (myId == 0 || myId == -1) {
            // This grace period lets an id that is still loading arrive before logout.
            delay(500)
            // The live value is read again after the delay. Any non-positive id, not just 0 or -1,
            // then logs out.
            if (viewModel.myId.value <= 0) {
                DevLogger.log("AUTH", "no myId, log out")
                onLogout()
            }
        }
    }

    // This dialog appears for any non-null activeEditContact. The room, complaint and invite
    // dialogs are opened on top of it through the view model.
    if (activeEditContact != null) {
        val contact = activeEditContact!!
        ContactInfoDialog(
            currentUserId = myId,
            contact = contact,
            onDismiss = { viewModel.clearEditMode() },
            onTextChange = { text -> contact.text = text },
            onTextDone = { viewModel.doContactAction(contact, "text_done") },
            onTextCancel = { viewModel.doContactAction(contact, "text_cancel") },
            onBlock = { viewModel.doContactAction(contact, "block") },
            onUnblock = { viewModel.doContactAction(contact, "unblock") },
            onPrivilege = { viewModel.doContactAction(contact, "privilege") },
            onRetrieve = { viewModel.doContactAction(contact, "retrieve") },
            onRotate = { viewModel.doContactAction(contact, "rotate") },
            onQueueMark = { viewModel.doContactAction(contact, "queue_mark") },
            onPreviewAvatar = { viewModel.doContactAction(contact, "preview_avatar") },
            onPreviewCover = { viewModel.doContactAction(contact, "preview_cover") },
            onEditRoom = { viewModel.openUpdateRoomDialog() },
            onReport = { viewModel.openComplainDialog() },
            onRoomDelete = { viewModel.doContactAction(contact, "room_delete") },
            onRoomRestore = { viewModel.doContactAction(contact, "room_restore") },
            onRoomLeave = { viewModel.doContactAction(contact, "room_leave") },
            onRelationClick = { viewModel.onContactSelected(it) }
        )
    }
    
    // Swiping can only close the drawer, because gestures are enabled only while it is open.
    // Opening it always goes through drawerState.open() from the sidebar profile click or the chat
    // window's back action.
    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet(
                drawerShape = RoundedCornerShape(0.dp),
                drawerContainerColor = Color(0xFF121212)
            ) {
                // The key makes a changed profile dispose and recreate ChatDrawer, which drops any
                // state it remembered.
                key(userProfile) {
                    ChatDrawer(
                        currentUser = userProfile,
                        onOpenProfile = {
                            coroutineScope.launch { drawerState.close() }
                            onProfileSettings()
                        },
                        onSettings = {
                            coroutineScope.launch { drawerState.close() }
                            onAppSettings()
                        },
                        onLogout = {
                            coroutineScope.launch { drawerState.close() }
                            onLogout()
                        },
                        onReports = {
                            coroutineScope.launch { drawerState.close() }
                            onReports()
                        }
                    )
                }
            }
        },
        drawerState = drawerState,
        gesturesEnabled = drawerState.isOpen
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            ComponentsColorPalette.D,
                            ComponentsColorPalette.C,
                            ComponentsColorPalette.B,
                        )
                    )
                )
        ) {
            Row(modifier = Modifier.fillMaxSize()) {
                
                // The sidebar has a fixed 840dp width. The chat pane's weight(1f) only gets the
                // width left after it, which can be none on narrow screens.
                Column(
                    modifier = Modifier
                        .width(drawerWidth)
                        .fillMaxHeight()
                        .background(ComponentsColorPalette.E),
                ) {
                    // Any change to these values disposes and recreates ChatSidebar, so its
                    // remembered state, such as scroll or text positions, resets on every contact
                    // list or search update.
                    key(
                        isGlobalMuted, connectionState, selectedFilter,
                        othersCount, contacts, searchQuery, searchResults
                    ) {
                        ChatSidebar(
                            status = connectionState,
                            isGlobalMuted = isGlobalMuted,
                            selectedFilter = selectedFilter,
                            unreadCounts = othersCount,
                            contacts = contacts,
                            searchQuery = searchQuery,
                            searchContacts = searchResults,
                            onSearch = viewModel::onSearch,
                            onFilterSelected = viewModel::onFilterSelected,
                            onContactSelected = viewModel::onContactSelected,
                            onProfileClick = { coroutineScope.launch { drawerState.open() } },
                            onSearchResultClick = viewModel::onSearchResultClicked,
                            onConnectClick = viewModel::checkConnection,
                            onManageStorageClick = onManageStorageClick,
                            isDrawerOpen = drawerState.isOpen
                        )
                    }
                }

                // Clipping keeps the chat content from drawing over the sidebar when it is wider
                // than the space left.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clipToBounds()
                        .background(Color(0xFF181818)),
                ) {
                    // Choosing another contact recreates ChatWindow, so its remembered state does
                    // not carry over between conversations.
                    key(selectedContact) {
                        ChatWindow(
                            contact = selectedContact,
                            currentUserId = myId,
                            drawerOpen = drawerState.isOpen,
                            onBack = { coroutineScope.launch { drawerState.open() } },
                            onSnap = { viewModel.openSnapCapture() },
                            onCall = { onInitiateCall() },
                            onLoadMore = { contactId, callback ->
                                viewModel.doLoadMore(contactId, callback)
                            },
                            onLoadMessage = { anchorTime, callback ->
                                viewModel.doLoadMessage(anchorTime, callback)
                            },
                            onSendMessage = { text -> viewModel.sendTextMessage(text) },
                            onSendFile = {}
                        )
                    }
                }
            }
        }
    }
}
