/*
 * Builds the chat screen for one conversation on top of ChatWallViewModel. It starts the view
 * model on the given contact, turns the view model's flows into Compose state, and passes that
 * state down to ChatWallScreenContent together with a shared LazyListState, coroutine scope and
 * focus requester. Several effects steer the list: a single restore-or-unread jump per chat,
 * following the newest message, loading older pages near the far end, and jumping to search hits.
 * Dialogs appear whenever their view-model flag or value is set, and two layers of preview key
 * handlers wrap the content. The small functions at the end only read or set a State value.
 */
package pw.prirovik.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.ui.components.ContactInfoDialog
import pw.prirovik.chat.ui.components.ForwardMessageDialog
import pw.prirovik.chat.ui.components.PinMessageDialog
import pw.prirovik.chat.ui.components.SharedMediaDialog
import pw.prirovik.core.utils.ActiveChatTracker
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.core.utils.rememberFileSaver
import pw.prirovik.core.utils.rememberVideoOpener
import pw.prirovik.localization.LocalStrings
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.data.PinnedMessageWithDetails
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.PendingAttachment
import androidx.compose.foundation.layout.Row

/**
 * Chat screen for one conversation. Sets up the view model, the remembered state and the effects,
 * and shows the forward, pin, message-author, delete, shared-media and quota dialogs when needed.
 */
@Composable
fun ChatWallScreen(
    contact: Contact,
    isCompact: Boolean = false,
    onBack: () -> Unit,
    onEditClick: (Contact) -> Unit,
    onCallClick: () -> Unit,
    onManageStorageClick: () -> Unit,
    onSwitchChat: (Contact) -> Unit,
) {
    // The factory lambda runs only when the owning store has no ChatWallViewModel yet, so one
    // instance outlives recompositions and changes of the contact parameter; that is why
    // initContact is called again for each contact id below.
    val viewModel: ChatWallViewModel = viewModel { ChatWallViewModel() }
    val activeContact by viewModel.activeContact.collectAsState()
    // Once the view model emits a non-null active contact, that contact is shown; until then the
    // parameter is used. The header can therefore differ from the contact whose id keys the
    // effects below.
    val currentContact = activeContact ?: contact
    
    val uiState by viewModel.uiState.collectAsState()
    val myId by viewModel.myId.collectAsState()
    val connectionState by viewModel.connectionState.collectAsState()
    
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val composerFocusRequester = remember { FocusRequester() }
    // Neither this nor pendingScrollTargetId is keyed on the contact id, so both keep their values
    // if the contact changes while the screen stays composed. The scrollToMessage helper fills
    // both, and the highlight is also handed to the content.
    val highlightedMessageId = remember { mutableStateOf<String?>(null) }
    val pendingScrollTargetId = remember { mutableStateOf<String?>(null) }
    val focusManager = LocalFocusManager.current
    
    // Track if user is interacting (dragging)
    val isDragged by listState.interactionSource.collectIsDraggedAsState()

    // Keyed on the id alone, so a new Contact object with the same id does not re-run
    // initialization. A different id cancels any earlier run and starts a new one.
    LaunchedEffect(contact.id) {
        viewModel.initContact(contact)
    }
    
    // Track if user is scrolled away from bottom (index 0 is bottom in reverseLayout)
    val isScrolledAway = remember {
        // Wrapping the index test in derivedStateOf means readers recompose only when the boolean
        // flips, not on every change of the first visible index while scrolling.
        derivedStateOf { listState.firstVisibleItemIndex > 0 }
    }
    
    // Save scroll state when leaving chat
    DisposableEffect(contact.id) {
        // The helper's result is the effect's dispose handle. It runs when contact.id changes or
        // the screen leaves composition, and it receives the contact parameter, not
        // currentContact.
        ChatWallListDisposable(contact, listState, viewModel)
    }

    // Keyed on contact.id so that each newly opened chat gets exactly one initial scroll.
    var hasSetInitialScroll by remember(contact.id) { mutableStateOf(false) }

    // Scroll state restoration or first unread jump, once per chat
    LaunchedEffect(uiState.messages) {
        // The effect re-runs for every new messages map. While the map is empty nothing happens
        // and the flag stays false, so the scroll waits for the first load.
        if (!hasSetInitialScroll && uiState.messages.isNotEmpty()) {
            val savedState = ActiveChatTracker.getScrollState(contact.id)
            if (savedState != null) {
                // The saved pair is an item index and a scroll offset within that item, so the
                // list returns to the same pixel position and not just the same row.
                listState.scrollToItem(savedState.first, savedState.second)
            } else {
                val oldestUnreadIndex = viewModel.oldestUnreadIndex
                listState.scrollToItem(oldestUnreadIndex)
            }
            // The flag is set only after the scroll returns. If a new messages map cancels this
            // run in the middle of the scroll, the next run tries again.
            hasSetInitialScroll = true
        }
    }

    // Hide the keyboard while the list is dragged
    LaunchedEffect(isDragged) {
        if (isDragged) {
            // Only the change to true acts here; ending the drag does not give focus back to the
            // composer.
            focusManager.clearFocus()
        }
    }

    val newestMessage = remember(uiState.messages) {
        // Takes the first item of the first group in map order and treats it as the newest
        // message. With groups ordered like [[m9, m8], [m7]], the result is m9.
        uiState.messages.values.firstOrNull()?.firstOrNull()?.message
    }
    // Starts as null, so the first newest message seen after opening never triggers the
    // follow-scroll for other senders; the initial-scroll effect sets that position instead.
    var previousNewestMessageId by remember { mutableStateOf<String?>(null) }

    // Follow new messages: always for own messages, for others only when near the bottom
    LaunchedEffect(newestMessage?.id) {
        if (newestMessage != null) {
            if (newestMessage.senderId == myId) {
                listState.animateScrollToItem(0)
            } else if (previousNewestMessageId != null && previousNewestMessageId != newestMessage.id) {
                // If the first visible row is at index 1, the list jumps to the new message; at
                // index 5 it stays where the user is reading.
                val isNearBottom = listState.firstVisibleItemIndex <= 2
                if (isNearBottom) {
                    listState.animateScrollToItem(0)
                }
            }
        }
        // Updated after the checks, so the comparison above always sees the id from the previous
        // run.
        previousNewestMessageId = newestMessage?.id
    }
    
    LaunchedEffect(Unit) {
        // Runs once for the lifetime of this composition, not once per contact, because the key is
        // Unit.
        composerFocusRequester.requestFocus()
    }
    
    // Pagination logic
    val isAtOldest by remember {
        derivedStateOf {
            val visibleItems = listState.layoutInfo.visibleItemsInfo
            if (visibleItems.isEmpty()) {
                false
            } else {
                val lastVisibleIndex = visibleItems.last().index
                val totalItems = listState.layoutInfo.totalItemsCount
                // Example: with 100 rows, the test passes once row 95 or later is the last visible
                // one (95 >= 95) and fails at row 94. It counts list rows, which need not equal
                // the message count used below.
                lastVisibleIndex >= totalItems - 5 && totalItems > 0
            }
        }
    }
    
    // Reset to zero for each chat, so the first page of a newly opened chat can trigger a load.
    var previousMessageCount by remember(contact.id) { mutableStateOf(0) }
    
    LaunchedEffect(isAtOldest, uiState.messages) {
        // Sums the group sizes, so groups of 30 and 20 give 50.
        var currentCount = 0
        for (messages in uiState.messages.values) {
            currentCount += messages.size
        }
        // A load fires only when the count has grown since the last load. Staying at the far end
        // while a request is in flight, or after a request that brought nothing, fires nothing
        // more. For example, at 50 messages one load is sent, and the next is sent only after the
        // count passes 50.
        if (isAtOldest && currentCount > previousMessageCount) {
            previousMessageCount = currentCount
            viewModel.loadOlderMessages()
        }
    }
    
    // Resources
    val participantProfiles by viewModel.participantProfiles.collectAsState()
    val downloadingAttachments by viewModel.downloadingAttachments.collectAsState()
    val uploadProgress by viewModel.uploadProgress.collectAsState()
    val downloadProgress by viewModel.downloadProgress.collectAsState()
    val pendingAttachments by viewModel.pendingAttachments.collectAsState()
    val galleryState by viewModel.galleryState.collectAsState()
    
    val recentEmojis by viewModel.recentEmojis.collectAsState()

    val reactingToMessageId by viewModel.reactingToMessageId.collectAsState()

    // Kept as a State object rather than a read value, like isSelectionMode, isSearchMode and
    // editingMessage below. The key handler is remembered only once per viewModel and onBack, so
    // it must read current values when a key arrives.
    val replyingToMessage = viewModel.replyingToMessage.collectAsState()

    // File Saver (for downloading files) and Video Opener
    val strings = LocalStrings.current
    val fileSaver = rememberFileSaver { result ->
        if (result.isSuccess) {
            SnackbarManager.show(strings.fileSavedSuccess)
        } else {
            val error = result.exceptionOrNull()
            if (error != null) {
                // A failure whose exception has no message still counts as a real error and shows
                // the failure snackbar.
                val errorMessage = error.message
                // A cancelled save is not reported
                if (errorMessage == null || !errorMessage.contains("Cancelled")) {
                    SnackbarManager.show(strings.fileSaveFailed)
                }
            }
        }
    }
    // The same opener is handed to the dialog's video click and to the content, so videos open the
    // same way from the list and from shared media.
    val videoOpener = rememberVideoOpener()
    
    // Multi-select state
    val isSelectionMode = viewModel.isSelectionMode.collectAsState()
    val selectedMessageIds by viewModel.selectedMessageIds.collectAsState()
    
    // Forward dialog state
    val showForwardDialog by viewModel.showForwardDialog.collectAsState()
    val forwardingMessages by viewModel.forwardingMessages.collectAsState()
    val forwardSearchQuery by viewModel.forwardSearchQuery.collectAsState()
    val forwardSearchResults by viewModel.forwardSearchResults.collectAsState()
    val forwardSelectedContacts by viewModel.forwardSelectedContacts.collectAsState()
    val forwardComment by viewModel.forwardComment.collectAsState()
    val isForwarding by viewModel.isForwarding.collectAsState()

    // Forward dialog
    if (showForwardDialog && forwardingMessages.isNotEmpty()) {
        ForwardMessageDialog(
            forwardingMessages,
            forwardSearchQuery,
            forwardSearchResults,
            forwardSelectedContacts,
            forwardComment,
            isForwarding,
            viewModel::onForwardSearchQueryChanged,
            viewModel::onForwardCommentChanged,
            viewModel::toggleContactForForward,
            viewModel::closeForwardDialog,
            viewModel::submitForward
        )
    }
    
    // Pinned Messages
    val pinnedMessages by viewModel.pinnedMessages.collectAsState()
    val messageToPin by viewModel.messageToPin.collectAsState()

    // Pin Message Dialog
    if (messageToPin != null) {
        // The first argument is whether the current contact's roomId is positive. The confirm
        // lambda reads messageToPin again at click time and does nothing if it has been cleared in
        // the meantime.
        PinMessageDialog(
            currentContact.roomId > 0,
            currentContact.name,
            viewModel::cancelPin,
            { forEveryone -> messageToPin?.let { viewModel.pinMessage(it, forEveryone) } }
        )
    }

    // Not keyed on the contact and handed to the content, which reads and changes it; the effect
    // below only pulls it back when it falls outside the list.
    val currentPinIndex = remember { mutableStateOf(0) }

    // Keep the pin index in range when pins are removed
    LaunchedEffect(pinnedMessages.size) {
        if (pinnedMessages.isNotEmpty() && currentPinIndex.value >= pinnedMessages.size) {
            // Resets to the first pin rather than the last: with three pins at index 2, removing
            // one gives a size of 2 and an index of 0. An empty pin list leaves the index
            // untouched.
            currentPinIndex.value = 0
        }
    }

    // Remembered with its keys, so the children and the search effect get the same function
    // instance across recompositions, and each call starts its own coroutine. The inner call uses
    // the full package name because this local value has the same name as the top-level function
    // and would otherwise call itself.
    val scrollToMessage: (String) -> Unit = remember(coroutineScope, viewModel, listState) {
        { messageId ->
            coroutineScope.launch {
                // The list holds a date-header row after each day's messages, so the row index is
                // counted with the headers; a message not loaded yet pulls older pages first.
                pw.prirovik.chat.ui.scrollToMessage(messageId, viewModel, listState, pendingScrollTargetId, highlightedMessageId)
            }
        }
    }

    // Delete confirmation dialog
    val messagesToDelete by viewModel.messagesToDelete.collectAsState()
    if (messagesToDelete.isNotEmpty()) {
        AlertDialog(
            onDismissRequest = viewModel::cancelDelete,
            confirmButton = {
                // Only one's own messages can be taken back from everyone.
                Row {
                    TextButton(onClick = { viewModel.confirmDelete(false) }) {
                        Text(strings.deleteForMe)
                    }
                    // Example: with three selected messages of which one came from another sender,
                    // only the delete-for-me button appears.
                    if (messagesToDelete.all { it.message.senderId == myId }) {
                        TextButton(onClick = { viewModel.confirmDelete(true) }) {
                            Text(strings.deleteForEveryone)
                        }
                    }
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.cancelDelete() }) {
                    Text(strings.cancel)
                }
            },
            title = { Text(strings.deleteMessagesTitle) },
            text = { Text("${strings.deleteMessagesConfirmation} (${messagesToDelete.size})") },
            containerColor = Color.White
        )
    }
    
    // ContactInfoDialog for message author
    val clickedMessageAuthor by viewModel.clickedMessageAuthor.collectAsState()
    if (clickedMessageAuthor != null) {
        // The author is read again with !! because a delegated property cannot be smart-cast after
        // the null check. The sixteen empty lambdas make those dialog actions do nothing here.
        ContactInfoDialog(
            myId,
            clickedMessageAuthor!!,
            true,
            viewModel::closeMessageAuthorDialog,
            {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
            { contact ->
                viewModel.closeMessageAuthorDialog()
                // The dialog is closed before switching. This lambda's contact parameter shadows
                // the screen's contact parameter, so the author's contact is the one opened.
                onSwitchChat(contact)
            }
        )
    }

    // Report the visible items to the view model as the list scrolls
    LaunchedEffect(listState) {
        // Keyed on listState, which stays the same for the whole screen, so collection runs as
        // long as the screen is shown, also across contact changes. It emits whenever the visible
        // item list read here changes.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect(MessagesVisibleCollector(viewModel, listState))
    }
    
    // Search states
    val editingMessage = viewModel.editingMessage.collectAsState()
    val isSearchMode = viewModel.isSearchMode.collectAsState()
    val chatSearchQuery by viewModel.chatSearchQuery.collectAsState()
    val chatSearchResults by viewModel.chatSearchResults.collectAsState()
    val currentSearchIndex by viewModel.currentSearchIndex.collectAsState()

    // Jump to the current search result
    LaunchedEffect(chatSearchResults, currentSearchIndex) {
        if (chatSearchResults.isNotEmpty()) {
            val size = chatSearchResults.size
            val index = currentSearchIndex
            // The bounds check drops stale indexes: with four results, an index of 4 or -1 does
            // nothing. A new results list with the same index re-runs the effect and jumps again.
            if (index >= 0 && index < size) {
                scrollToMessage(chatSearchResults[currentSearchIndex])
            }
        }
    }
    
    // Shared Media Dialog State
    val showSharedMediaDialog by viewModel.showSharedMediaDialog.collectAsState()
    val sharedMedia by viewModel.sharedMedia.collectAsState()
    val sharedMediaCategory by viewModel.sharedMediaCategory.collectAsState()
    val sharedMediaMessages by viewModel.sharedMediaMessages.collectAsState()
    val remoteMediaCounts by viewModel.remoteMediaCounts.collectAsState()
    
    // Shared Media Dialog
    if (showSharedMediaDialog) {
        // Collected inside the condition, so this flow is observed only while the dialog is open.
        val hasMoreMedia by viewModel.hasMoreMedia.collectAsState()
        SharedMediaDialog(
            remoteMediaCounts,
            sharedMedia,
            sharedMediaCategory,
            viewModel::setSharedMediaCategory,
            downloadingAttachments,
            participantProfiles,
            sharedMediaMessages,
            myId,
            currentContact,
            viewModel::closeSharedMediaDialog,
            viewModel::onImageClicked,
            { att -> viewModel.onVideoClicked(att, videoOpener) },
            viewModel::downloadAttachment,
            { att ->
                if (att.localPath != null) {
                    // Saving needs a local copy; without a local path, the user is told to wait
                    // for the download instead.
                    fileSaver.saveFile(att.localPath, att.ogName)
                } else {
                    SnackbarManager.show(strings.waitHighResDownload)
                }
            },
            hasMoreMedia,
            viewModel::loadOlderMedia
        )
    }
    
    // Quota Exceeded Dialog
    val showQuotaDialog by viewModel.showQuotaDialog.collectAsState()
    // The confirm button clears the dialog flag first and then calls onManageStorageClick.
    if (showQuotaDialog) {
        AlertDialog(
            onDismissRequest = viewModel::closeQuotaDialog,
            confirmButton = {
                TextButton(onClick = {
                    viewModel.closeQuotaDialog()
                    onManageStorageClick()
                }) {
                    Text(strings.manageStorage)
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.closeQuotaDialog() }) {
                    Text(strings.cancel)
                }
            },
            title = { Text(strings.quotaExceededTitle) },
            text = { Text(strings.quotaExceededMessage) },
            containerColor = Color.White
        )
    }
    
    // Global Key Handler for Escape
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().onPreviewKeyEvent(
            remember(viewModel, onBack) {
                // Preview key events reach this outer handler before the Column's handler and
                // before the focused composer, so whatever it consumes never reaches them.
                KeyEventHandler(viewModel, onBack, isSelectionMode, isSearchMode, editingMessage, replyingToMessage)
            }
        )
    ) {
        // Chat Content Area
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isCompact) MaterialTheme.colorScheme.background else Color.Transparent)
                .windowInsetsPadding(WindowInsets.ime)
                .onPreviewKeyEvent { keyEvent ->
                    if (keyEvent.type == KeyEventType.KeyDown) {
                        // Only key-down events are acted on, so key releases pass through. Ctrl+Up
                        // animates to item 0 and consumes the event.
                        if (keyEvent.isCtrlPressed && keyEvent.key == Key.DirectionUp) {
                            coroutineScope.launch { listState.animateScrollToItem(0) }
                            return@onPreviewKeyEvent true
                        }
                        if (keyEvent.isCtrlPressed && keyEvent.key == Key.DirectionDown) {
                            val totalItems = listState.layoutInfo.totalItemsCount
                            // On an empty list, Ctrl+Down is not consumed and falls through to the
                            // children.
                            if (totalItems > 0) {
                                coroutineScope.launch { listState.animateScrollToItem(totalItems - 1) }
                                return@onPreviewKeyEvent true
                            }
                        }
                    }
                    // Returning false passes every other key on to the focused child, such as the
                    // composer.
                    false
                }
        ) {
            // The content gets currentContact, the shared list state and scope, and the
            // BoxWithConstraints scope as scaffoldBehaviour, so it can read the available size.
            // The Column around it is padded by the keyboard inset.
            ChatWallScreenContent(
                contact = currentContact,
                isCompact = isCompact,
                model = viewModel,
                onBack = onBack,
                onEditClick = onEditClick,
                onCallClick = onCallClick,
                strings = strings,
                scrollToMessage = scrollToMessage,
                currentPinIndex = currentPinIndex,
                highlightedMessageId = highlightedMessageId,
                isScrolledAway = isScrolledAway,
                fileSaver = fileSaver,
                focusManager = focusManager,
                inputFocusRequester = composerFocusRequester,
                listState = listState,
                scope = coroutineScope,
                openVideo = videoOpener,
                scaffoldBehaviour = this@BoxWithConstraints
            )
        }
    }
}

// Small helpers that read Compose state values, set text state, launch a scroll action,
// and forward to the screen.
private fun launchScrollToTop(scope: CoroutineScope, state: LazyListState) {
    // Animates to item 0 inside the given scope, so a caller outside a coroutine can start it.
    scope.launch { state.animateScrollToItem(0) }
}

/**
 * Each reader below returns state.value. When called during composition, the read is recorded, so
 * the caller recomposes when that value changes.
 */
private fun readContact(state: State<Contact>): Contact =
    state.value

private fun readUiState(state: State<ChatWallUiState>): ChatWallUiState =
    state.value

private fun readCount(state: State<Int>): Int =
    state.value

private fun readConnectionState(state: State<ConnectionState>): ConnectionState =
    state.value

/**
 * Writing value notifies every reader of this state, so composables that read it recompose with s;
 * setDraftText and setNameText work the same way.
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

/**
 * Returns the object the state currently holds, without transforming it, like every reader here.
 */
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
 * Arguments are passed by position, so expanded becomes isCompact, onSearch becomes onEditClick,
 * onOpenGallery becomes onCallClick, onOpenPins becomes onManageStorageClick and onSelect becomes
 * onSwitchChat.
 */
@Composable
private fun invokeChatWallScreen(contact: Contact,
    expanded: Boolean,
    onBack: () -> Unit,
    onSearch: (Contact) -> Unit,
    onOpenGallery: () -> Unit,
    onOpenPins: () -> Unit,
    onSelect: (Contact) -> Unit) =
    ChatWallScreen(contact, expanded, onBack, onSearch, onOpenGallery, onOpenPins, onSelect)
