package pw.prirovik.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.data.PinnedMessageWithDetails
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.PendingAttachment

// Small helpers that read Compose state values, set text state, launch a scroll action,
// and forward to the screen.
private fun launchScrollToTop(scope: CoroutineScope, state: LazyListState) {
    // animateScrollToItem suspends, so it runs in its own coroutine and this function returns
    // before the scroll ends. Cancelling the scope stops the scroll part-way. Index 0 is the first
    // item in the list.
    scope.launch { state.animateScrollToItem(0) }
}

/**
 * When called during composition, reading value subscribes the caller, so it recomposes when the
 * state changes. When called from a callback, the read is a one-time snapshot.
 */
private fun readContact(state: State<Contact>): Contact =
    state.value

private fun readUiState(state: State<ChatWallUiState>): ChatWallUiState =
    state.value

fun readCount(state: State<Int>): Int =
    state.value

private fun readConnectionState(state: State<ConnectionState>): ConnectionState =
    state.value

/**
 * The text is stored exactly as given, with no trimming or empty check. Anything that read this
 * state recomposes on the next frame.
 */
fun setSearchQuery(state: MutableState<String>, s: String) {
        state.value = s
    }

fun setDraftText(state: MutableState<String>, s: String) {
        state.value = s
    }

private fun readIsReady(state: State<Boolean>): Boolean =
    state.value

private fun readIsEditing(state: State<Boolean>): Boolean =
    state.value

private fun setNameText(state: MutableState<String>, s: String) {
        state.value = s
    }

private fun readIsExpanded(state: State<Boolean>): Boolean =
    state.value

private fun readPendingAttachments(state: State<List<PendingAttachment>>): List<PendingAttachment> =
    state.value

fun readGalleryState(state: State<GalleryState>): GalleryState =
    state.value

private fun readStringList(state: State<List<String>>): List<String> =
    state.value

private fun readStringValue(state: State<String>): String =
    state.value

fun readMessage(state: State<MessageWithRelations>): MessageWithRelations =
    state.value

fun readIsSelecting(state: State<Boolean>): Boolean =
    state.value

fun readIdSet(state: State<Set<String>>): Set<String> =
    state.value

private fun readIsMenuOpen(state: State<Boolean>): Boolean =
    state.value

private fun readMessageList(state: State<List<MessageWithRelations>>): List<MessageWithRelations> =
    state.value

private fun readTitle(state: State<String>): String =
    state.value

private fun readContactList(state: State<List<Contact>>): List<Contact> =
    state.value

private fun readFilteredContacts(state: State<List<Contact>>): List<Contact> =
    state.value

private fun readQuery(state: State<String>): String =
    state.value

private fun readIsSearching(state: State<Boolean>): Boolean =
    state.value

fun readPinnedMessages(state: State<List<PinnedMessageWithDetails>>): List<PinnedMessageWithDetails> =
    state.value

private fun readMessageDetail(state: State<MessageWithRelations>): MessageWithRelations =
    state.value

private fun readMessageHistory(state: State<List<MessageWithRelations>>): List<MessageWithRelations> =
    state.value

private fun readContactDetail(state: State<Contact>): Contact =
    state.value

fun readMessageSelection(state: State<MessageWithRelations>): MessageWithRelations =
    state.value

fun readIsScrolled(state: State<Boolean>): Boolean =
    state.value

private fun readLabel(state: State<String>): String =
    state.value

private fun readSelectedIds(state: State<List<String>>): List<String> =
    state.value

private fun readIndex(state: State<Int>): Int =
    state.value

private fun readIsUploading(state: State<Boolean>): Boolean =
    state.value

private fun readAttachmentsByCategory(state: State<Map<AttachmentCategory, List<Attachment>>>): Map<AttachmentCategory, List<Attachment>> =
    state.value

private fun readCategory(state: State<AttachmentCategory>): AttachmentCategory =
    state.value

private fun readMessagesById(state: State<Map<String, Message>>): Map<String, Message> =
    state.value

private fun readCategoryCounts(state: State<Map<AttachmentCategory, Int>>): Map<AttachmentCategory, Int> =
    state.value

private fun readIsCollapsed(state: State<Boolean>): Boolean =
    state.value

private fun readIsVisible(state: State<Boolean>): Boolean =
    state.value

/**
 * Arguments are passed by position. onBack, onOpenGallery and onOpenPins share one type, as do
 * onSearch and onSelect. Reordering them here or in ChatWallScreen still compiles but wires the
 * callbacks to the wrong actions.
 */
@Composable
private fun invokeChatWallScreen(contact: Contact,
    expanded: Boolean,
    onBack: () -> Unit,
    onSearch: (String) -> Unit,
    onOpenGallery: () -> Unit,
    onOpenPins: () -> Unit,
    onSelect: (String) -> Unit) =
    ChatWallScreen(contact, expanded, onBack, onSearch, onOpenGallery, onOpenPins, onSelect)
