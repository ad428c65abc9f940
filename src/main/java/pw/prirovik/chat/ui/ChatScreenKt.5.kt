package pw.prirovik.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.core.utils.SharedContent

// Restart entry points: re-run the composable with the same arguments on recomposition.

@Composable
internal fun chatListAreaUpdate(
    modifier: Modifier,
    query: String,
    sortedRooms: List<ChatRoom>,
    presences: List<ProfilePresence>,
    currentProfileId: Int,
    nearby: String,
    filter: ChatFilter,
    unreadCount: Int,
    onFilterChange: (ChatRoom) -> Unit,
    onRenameRoom: (ChatRoom) -> Unit,
    onTogglePin: (ChatRoom) -> Unit,
    onToggleMute: (ChatRoom) -> Unit,
    onMarkRead: (ChatRoom) -> Unit,
    onLeaveRoom: () -> Unit,
) {
    // Arguments are positional, so their order must match ChatListArea's parameters. The four
    // (ChatRoom) -> Unit handlers share one type, so swapping two of them still compiles but sends
    // each room action to the wrong handler.
    ChatListArea(modifier, query, sortedRooms, presences, currentProfileId, nearby, filter, unreadCount, onFilterChange, onRenameRoom, onTogglePin, onToggleMute, onMarkRead, onLeaveRoom)
}

@Composable
internal fun chatScreenUpdate(
    onOpenMenu: () -> Unit,
    onOpenProfile: () -> Unit,
    onOpenNewContact: () -> Unit,
    onOpenNewGroup: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenHelp: () -> Unit,
) {
    // All six handlers are () -> Unit, so reordering them here compiles without error and opens
    // the wrong screen.
    ChatScreen(onOpenMenu, onOpenProfile, onOpenNewContact, onOpenNewGroup, onOpenSettings, onOpenHelp)
}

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
    // onClick and onDelete share the type (Contact) -> Unit; keep them in ContactList's parameter
    // order or a tap would trigger the delete handler.
    ContactList(modifier, contacts, currentProfileId, currentTag, onClick, onDelete, onOpenNewContact)
}

/**
 * Each reader returns the State's current value at call time. Called during composition, the read
 * is recorded against the enclosing scope, so a later write to that State recomposes it; called
 * outside composition, the read is not tracked.
 */
private fun readSelectedContactOrNull(value: State<Contact?>): Contact? = value.value

private fun readChatFilter(value: State<ChatFilter>): ChatFilter = value.value

private fun readUserProfile(value: State<UserProfile?>): UserProfile? = value.value

private fun readCount(value: State<Int>): Int = value.value

private fun readString(value: State<String>): String = value.value

private fun readShortContacts(value: State<List<ShortContact>>): List<ShortContact> = value.value

private fun readConnectionState(value: State<ConnectionState>): ConnectionState = value.value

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
