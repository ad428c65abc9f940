package pw.prirovik.chat.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.chat.ui.components.DateHeader
import pw.prirovik.chat.ui.components.DraggableScrollbar
import pw.prirovik.core.utils.FileSaver
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.core.utils.VideoOpener
import pw.prirovik.localization.AppStrings

// Chat wall content: the message list grouped by day with date headers,
// a draggable scrollbar and a floating button that jumps back to the newest message.
@Composable
private fun ChatWallContent(
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    listState: LazyListState,
    scope: CoroutineScope,
    uiState: State<ChatWallUiState>,
    chatKnocks: State<List<pw.prirovik.chat.data.ChatKnockWithAuthor>>,
    unhiddenQuotes: State<List<pw.prirovik.chat.data.UnhiddenQuoteWithAuthor>>,
    contact: Contact?,
    contacts: State<List<Contact>>,
    shortContacts: State<List<ShortContact>>,
    blockedContactIds: State<Set<Int>>,
    shortContactsMap: State<Map<Int, ShortContact>>,
    selectedIds: State<Set<String>>,
    pendingImages: State<Map<String, Float>>,
    viewModel: ChatWallViewModel,
    videoOpener: VideoOpener,
    onMessageAction: (String) -> Unit,
    fileSaver: FileSaver,
    strings: AppStrings,
    lastItemMinHeightPx: MutableState<Int>,
    isBottomVisible: State<Boolean>
) {
    // Key events only reach the focused node and its ancestors. The Box is made focusable so Page
    // keys still work when nothing inside holds focus. A tap anywhere clears focus instead.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } }
            .focusRequester(focusRequester)
            .focusable()
            .onPreviewKeyEvent { event ->
                // Page Up / Page Down scroll the message list by one viewport
                if (event.type == KeyEventType.KeyDown && (event.key == Key.PageUp || event.key == Key.PageDown)) {
                    // The height is in pixels. Before the first layout it is 0, so the scroll
                    // becomes a no-op.
                    val viewport = listState.layoutInfo.viewportSize.height.toFloat()
                    // With reverseLayout the list grows upward from index 0, so a positive delta
                    // moves toward older items above. That is why PageUp scrolls by +viewport and
                    // PageDown by -viewport.
                    val delta = if (event.key == Key.PageUp) viewport else -viewport
                    scope.launch { listState.animateScrollBy(delta) }
                    // Returning true consumes PageUp/PageDown so focused children don't also
                    // handle them. Every other key returns false and passes through.
                    true
                } else false
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Pre-declare expensive closures ONCE to avoid recreation
        val getShortContact = remember { { senderId: Int -> shortContactsMap.value[senderId] } }
        // These lambdas hold the State objects, not snapshots. Each call reads the current .value,
        // so remember without keys still sees fresh selection, contacts and upload progress. It
        // also keeps each lambda's identity stable across recompositions.
        val isMessageSelected = remember { { id: String -> selectedIds.value.contains(id) } }
        val getPendingImageProgress = remember { { id: String -> pendingImages.value[id] } }

        val onPin = remember { { msg: MessageWithRelations -> viewModel.requestPinMessage(msg) } }
        val onUnpin = remember { { msgId: String -> viewModel.executeUnpinMessage(msgId) } }
        val onClick = remember { { msgId: String -> viewModel.toggleMessageSelection(msgId) } }
        val onLongClick = remember { { msgId: String -> viewModel.enterSelectionMode(msgId) } }
        val onImageClick = remember { { att: Attachment -> viewModel.onImageClicked(att) } }
        val onVideoClick = remember { { att: Attachment ->  viewModel.onVideoClicked(att, videoOpener) } }
        val onDownload = remember { { att: Attachment, senderId: String -> viewModel.downloadAttachment(att, senderId) } }
        val onAddReaction = remember { { msgId: String -> viewModel.openEmojiPicker(msgId) } }
        val onToggleReaction = remember { { msgId: String, emoji: String -> viewModel.onToggleExistingReaction(msgId, emoji) } }
        val onReply = remember { { msg: MessageWithRelations -> viewModel.setReplyingToMessage(msg) } }
        val onForward = remember { { msg: MessageWithRelations -> viewModel.openForwardDialog(msg) } }
        val onEdit = remember { { msg: MessageWithRelations -> viewModel.setEditingMessage(msg) } }
        val onDelete = remember { { msg: MessageWithRelations -> viewModel.requestDeleteMessage(msg) } }
        val onAction = remember { { actionId: String -> onMessageAction(actionId) } }
        val onRetry = remember { { msgId: String -> viewModel.retryMessage(msgId) } }
        val onAuthor = remember { { sc: ShortContact? -> viewModel.onMessageAuthorClicked(sc) } }
        val onSave = remember {
            { attachment: Attachment ->
                val path = attachment.localPath
                // A null localPath means the file is not on the device yet. The user gets a
                // snackbar asking them to wait rather than a save attempt.
                if (path != null) {
                    fileSaver.saveFile(path, attachment.ogName)
                } else { SnackbarManager.show(strings.waitHighResDownload) }
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Keys must be unique across the whole list, since LazyColumn rejects duplicates.
            // Message ids are used as-is, and the "header_" prefix keeps date headers apart from
            // them.
            uiState.value.messages.forEach { (dateKey, messagesInDay) ->
                items(
                    items = messagesInDay,
                    key = { it.message.id },
                ) { messageWithRelations ->
                    ChatWallMessageItem(
                        messageWithRelations = messageWithRelations,
                        groupedMessages = messagesInDay,
                        contact = contact,
                        getShortContact = getShortContact,
                        onPin = onPin,
                        onUnpin = onUnpin,
                        onClick = onClick,
                        onLongClick = onLongClick,
                        onDownload = onDownload,
                        onSave = onSave,
                        isMessageSelected = isMessageSelected,
                        getPendingImageProgress = getPendingImageProgress,
                        onImageClick = onImageClick,
                        onVideoClick = onVideoClick,
                        onAddReaction = onAddReaction,
                        onToggleReaction = onToggleReaction,
                        onReply = onReply,
                        onForward = onForward,
                        onEdit = onEdit,
                        onDelete = onDelete,
                        onAction = onAction,
                        onRetry = onRetry,
                        onAuthorClick = onAuthor,
                        blockedContactIds = blockedContactIds.value,
                        chatKnocks = chatKnocks.value,
                        unhiddenQuotes = unhiddenQuotes.value,
                        lastItemMinHeightPx = lastItemMinHeightPx.value,
                        contacts = contacts.value,
                        shortContacts = shortContacts.value,
                    )
                }

                // The header is emitted after its day's messages. In the reversed layout that
                // places it visually above them.
                item(key = "header_$dateKey") { DateHeader(dateKey) }
            }
        }

        // The scrollbar is declared after the list so it draws on top of it, pinned to the right
        // edge.
        DraggableScrollbar(
            listState = listState,
            modifier =
                Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .padding(vertical = 4.dp),
            color = Color.DarkGray.copy(alpha = 0.5f),
        )

        // The jump button is shown only while isBottomVisible is true. It fades and scales in and
        // out at the bottom-right corner.
        AnimatedVisibility(
            visible = isBottomVisible.value,
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut(),
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
        ) {
            FloatingActionButton(
                onClick = remember(scope, listState) { { scope.launch { listState.scrollToItem(0) } } },
                modifier = Modifier.size(40.dp),
                shape = CircleShape,
                containerColor = Color.Black.copy(alpha = 0.4f),
                contentColor = Color.White,
                elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
            ) { Icon(Icons.Rounded.KeyboardArrowDown, null) }
        }
    }
}
