package pw.prirovik.chat.ui

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.ui.components.ChatDrawerContent
import pw.prirovik.chat.ui.components.ComplaintReason

// Drawer content of the chat screen: each item closes the drawer before running its action.
@Composable
internal fun chatScreenDrawerContent(onLogout: () -> Unit, model: ChatViewModel, profileState: State<UserProfile>, scope: CoroutineScope, drawerState: DrawerState, onFilterOne: () -> Unit, onFilterTwo: () -> Unit, onFilterThree: () -> Unit) {
    // The drawer close is launched on scope and not awaited, so each action runs at once while the
    // drawer is still closing. onContacts does nothing and leaves the drawer open. Blacklist sets
    // the filter first and then clears the selected contact. Logout hands onLogout to
    // performLogout rather than calling it directly.
    ChatDrawerContent(
        profile = profileState.value,
        onCloseDrawer = { scope.launch { drawerState.close() } },
        onNotes = {
            scope.launch { drawerState.close() }
            onFilterOne()
        },
        onChats = {
            scope.launch { drawerState.close() }
            onFilterTwo()
        },
        onContacts = {},
        onBlacklist = {
            scope.launch { drawerState.close() }
            model.onFilterSelected(ChatFilter.BLACKLIST)
            model.onContactSelected(null)
        },
        onLogout = {
            scope.launch { drawerState.close() }
            model.performLogout { onLogout() }
        },
        onSettings = {
            scope.launch { drawerState.close() }
            onFilterThree()
        }
    )
}

/**
 * Every helper below reads contactState when it is called and asserts it with !!, so it throws
 * NullPointerException if no contact is selected. Call these only from UI that appears while a
 * contact is selected.
 */
private fun submitComplaintAction(model: ChatViewModel, contactState: State<Contact?>, reason: ComplaintReason, desc: String, images: List<String>) {
    val c = contactState.value!!
    model.submitComplaint(c, reason, desc, images)
}

/**
 * Bulk member actions take only the contact's roomId, not the whole contact.
 */
private fun bulkMemberAction(model: ChatViewModel, contactState: State<Contact?>, action: MemberBulkAction) {
    val c = contactState.value!!
    model.submitBulkMemberAction(c.roomId, action)
}

private fun updateRoomAction(model: ChatViewModel, contactState: State<Contact?>, name: String, username: String, about: String, avatarIndex: Int, avatarBytes: ByteArray?, emojiList: String) {
    val c = contactState.value!!
    model.submitUpdateRoom(c, name, username, about, avatarIndex, avatarBytes, emojiList)
}

private fun invitesAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.submitInvites(c)
}

private fun saveNoteAction(model: ChatViewModel, contactState: State<Contact?>, note: String) {
    val c = contactState.value!!
    model.saveNote(c, note)
}

private fun toggleNotificationsAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.toggleNotifications(c)
}

private fun blockAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.blockContact(c)
}

private fun unblockAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.unblockContact(c)
}

private fun clearHistoryAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.clearHistory(c)
}

private fun removeContactAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.removeContact(c)
}

private fun requestToJoinAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.requestToJoin(c)
}

private fun cancelJoinRequestAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.cancelJoinRequest(c)
}

private fun acceptJoinRequestAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.acceptJoinRequest(c)
}

private fun rejectJoinRequestAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.rejectJoinRequest(c)
}

private fun deleteRoomAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.deleteRoom(c)
}

/**
 * Only roomId is passed, as with the members dialogs below.
 */
private fun openInviteDialogAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.openInviteDialog(c.roomId)
}

private fun openMembersDialogAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.openMembersDialog(c.roomId)
}

/**
 * Uses the same dialog as openMembersDialogAction. Only the BLACKLIST mode separates the two.
 */
private fun openBlacklistDialogAction(model: ChatViewModel, contactState: State<Contact?>) {
    val c = contactState.value!!
    model.openMembersDialog(c.roomId, RoomMembersMode.BLACKLIST)
}
