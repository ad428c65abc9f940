/*
 * Builds the chat wall screen in Compose: ChatWallScreenContent turns the view model's flows into
 * State holders and passes them to a Scaffold with three parts. The top bar shows the connection
 * banner, toolbar and pinned-message bar. The bottom bar shows either a channel label or the
 * message input. The body shows the message list. User actions go back to the view model through
 * action wrappers or remembered lambdas, while the scroll state, highlighted message and pin index
 * come from the caller and are shared with it. The body draws the message list first, then the
 * full-screen gallery when a gallery state is set, then the emoji picker when a reaction target is
 * set.
 */
package pw.prirovik.chat.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pw.prirovik.chat.calls.CallManager
import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.data.PinnedMessageWithDetails
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.Emojis
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.chat.ui.components.ChatWallBackground
import pw.prirovik.chat.ui.components.ChatWallBottom
import pw.prirovik.chat.ui.components.ChatWallTop
import pw.prirovik.chat.ui.components.ConnectionBanner
import pw.prirovik.chat.ui.components.DateHeader
import pw.prirovik.chat.ui.components.DraggableScrollbar
import pw.prirovik.chat.ui.components.EmojiPicker
import pw.prirovik.chat.ui.components.FullScreenImageViewer
import pw.prirovik.core.utils.FileSaver
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.core.utils.VideoOpener
import pw.prirovik.localization.AppStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.pin

@Composable
private fun QuotaTitle(strings: AppStrings) {
    Text(text = strings.quotaExceededTitle)
}

@Composable
private fun QuotaMessage(strings: AppStrings) {
    Text(text = strings.quotaExceededMessage)
}

/** Dismisses the dialog, then runs [onManageStorage]. The label uses the shared [brandColor]. */
@Composable
private fun QuotaManageStorageButton(
    model: ChatWallViewModel,
    onManageStorage: () -> Unit,
    strings: AppStrings,
) {
    TextButton(onClick = { model.closeQuotaDialog(); onManageStorage() }) {
        Text(text = strings.manageStorage, color = brandColor, fontWeight = FontWeight.Bold)
    }
}

/** Dismisses the dialog without navigating anywhere. */
@Composable
private fun QuotaCancelButton(model: ChatWallViewModel, strings: AppStrings) {
    TextButton(onClick = { model.closeQuotaDialog() }) {
        Text(text = strings.cancel, color = Color.Gray)
    }
}

/** Lays out the chat wall scaffold (top bar, bottom bar and body) inside the given box constraints. */
@Composable
internal fun ChatWallScreenContent(
    contact: Contact,
    isCompact: Boolean,
    model: ChatWallViewModel,
    onBack: () -> Unit,
    onEditClick: (Contact) -> Unit,
    onCallClick: () -> Unit,
    strings: AppStrings,
    scrollToMessage: (String) -> Unit,
    currentPinIndex: MutableState<Int>,
    highlightedMessageId: MutableState<String?>,
    isScrolledAway: State<Boolean>,
    fileSaver: FileSaver,
    focusManager: FocusManager,
    inputFocusRequester: FocusRequester,
    listState: LazyListState,
    scope: CoroutineScope,
    openVideo: VideoOpener,
    scaffoldBehaviour: BoxWithConstraintsScope
) {
    // The parts read the view model's states themselves, so each recomposes on its own changes.
    val uiState = model.uiState.collectAsState()
    val myId = model.myId.collectAsState()
    val connectionState = model.connectionState.collectAsState()
    val pinnedMessages = model.pinnedMessages.collectAsState()
    val isSelectionMode = model.isSelectionMode.collectAsState()
    val selectedMessageIds = model.selectedMessageIds.collectAsState()
    val isSearchMode = model.isSearchMode.collectAsState()
    val chatSearchQuery = model.chatSearchQuery.collectAsState()
    val chatSearchResults = model.chatSearchResults.collectAsState()
    val currentSearchIndex = model.currentSearchIndex.collectAsState()
    val pendingAttachments = model.pendingAttachments.collectAsState()
    val replyingTo = model.replyingToMessage.collectAsState()
    val editingMessage = model.editingMessage.collectAsState()
    val recentEmojis = model.recentEmojis.collectAsState()
    val participantProfiles = model.participantProfiles.collectAsState()
    val uploadProgress = model.uploadProgress.collectAsState()
    val downloadingAttachments = model.downloadingAttachments.collectAsState()
    val downloadProgress = model.downloadProgress.collectAsState()
    val galleryState = model.galleryState.collectAsState()
    val sharedMedia = model.sharedMedia.collectAsState()
    val reactingToMessageId = model.reactingToMessageId.collectAsState()
    // Media previews in the input area are capped at 35% of the available height, for example
    // 280.dp when the box's maxHeight is 800.dp.
    val maxMediaHeight = scaffoldBehaviour.maxHeight * 0.35f
    // imePadding lifts the whole scaffold above the on-screen keyboard, and the safeDrawing insets
    // keep the bars clear of system areas. The inner padding the Scaffold computes is passed as
    // `it` to the body, so the list is not drawn under the top or bottom bar.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            ChatWallHeader(
                contact = contact,
                isCompact = isCompact,
                model = model,
                onBackClick = onBack,
                onViewProfileClick = onEditClick,
                onVoiceCallStart = onCallClick,
                strings = strings,
                scrollToMessage = scrollToMessage,
                pinnedMessagesState = pinnedMessages,
                selectionModeState = isSelectionMode,
                connectionState = connectionState,
                myId = myId,
                selectedMessageIds = selectedMessageIds,
                isSearchMode = isSearchMode,
                chatSearchQuery = chatSearchQuery,
                chatSearchResults = chatSearchResults,
                currentSearchIndex = currentSearchIndex,
                currentPinnedIndex = currentPinIndex
            )
        },
        bottomBar = {
            ChatWallBottomBar(
                contact = contact,
                model = model,
                maxMediaHeight = maxMediaHeight,
                isSelectionMode = isSelectionMode,
                strings = strings,
                myId = myId,
                recentEmojis = recentEmojis,
                attachments = pendingAttachments,
                replyingTo = replyingTo,
                editingMessage = editingMessage
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) {
        // The body gets the State holders rather than their values. Each value is read only where
        // it is used, so a change such as download progress recomposes the list parts and not this
        // scaffold.
        chatWallScreenScaffoldContent(
            model = model,
            fileSaver = fileSaver,
            strings = strings,
            contact = contact,
            focusManager = focusManager,
            focusRequester = inputFocusRequester,
            listState = listState,
            scope = scope,
            uiState = uiState,
            myId = myId,
            pinnedMessages = pinnedMessages,
            downloadingAttachments = downloadingAttachments,
            downloadProgress = downloadProgress,
            isSelectionMode = isSelectionMode,
            participantProfiles = participantProfiles,
            selectedIds = selectedMessageIds,
            uploadProgress = uploadProgress,
            videoOpener = openVideo,
            onQuoteClick = scrollToMessage,
            highlightedMessageId = highlightedMessageId,
            isScrolledAway = isScrolledAway,
            galleryState = galleryState,
            attachmentsByCategory = sharedMedia,
            emojiPickerTarget = reactingToMessageId,
            recentEmojis = recentEmojis,
            padding = it
        )
    }
}

// Header of the chat wall: connection banner, top bar and the pinned-message bar.
@Composable
private fun ChatWallHeader(
    contact: Contact,
    isCompact: Boolean,
    model: ChatWallViewModel,
    onBackClick: () -> Unit,
    onViewProfileClick: (Contact) -> Unit,
    onVoiceCallStart: () -> Unit,
    strings: AppStrings,
    scrollToMessage: (String) -> Unit,
    pinnedMessagesState: State<List<PinnedMessageWithDetails>>,
    selectionModeState: State<Boolean>,
    connectionState: State<ConnectionState>,
    myId: State<Int>,
    selectedMessageIds: State<Set<String>>,
    isSearchMode: State<Boolean>,
    chatSearchQuery: State<String>,
    chatSearchResults: State<List<String>>,
    currentSearchIndex: State<Int>,
    currentPinnedIndex: MutableState<Int>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The connection banner is hidden while selecting messages
        if (!selectionModeState.value) {
            // Reading connectionState.value here subscribes the header, so the banner is rebuilt
            // on every connection state change while it is visible.
            ConnectionBanner(
                connectionState = connectionState.value
            )
        }

        // Arguments are positional, so their order must match ChatWallTop's parameters. Only
        // counts of the selection and search results are passed, not the collections.
        ChatWallTop(
            contact,
            myId.value,
            isCompact,
            selectionModeState.value,
            selectedMessageIds.value.size,
            isSearchMode.value,
            chatSearchQuery.value,
            chatSearchResults.value.size,
            currentSearchIndex.value,
            ChatSearchQueryChangedAction(model),
            ToggleSearchModeAction(model),
            NextSearchResultAction(model),
            PreviousSearchResultAction(model),
            OpenSharedMediaDialogAction(model),
            ExitSelectionModeAction(model),
            RequestDeleteSelectedAction(model),
            OpenForwardSelectedDialogAction(model),
            onBackClick,
            { onViewProfileClick(contact) },
            {
                // The outgoing call is prepared with this contact before the caller's callback
                // runs, so whatever onVoiceCallStart opens can rely on that preparation.
                CallManager.prepareOutgoingCall(contact)
                onVoiceCallStart()
            }
        )

        // The pinned bar with its divider is composed only when at least one pin exists. With an
        // empty list, the header holds just the banner and the toolbar.
        val pinnedMessages = pinnedMessagesState.value
        if (pinnedMessages.isNotEmpty()) {
            // getOrNull guards against an index left over after the list shrank. For example, if
            // the index is 2 and the pins drop from three to two, the first pin is shown instead
            // of throwing.
            val currentPin = pinnedMessages.getOrNull(currentPinnedIndex.value) ?: pinnedMessages.first()
            // The preview falls back to the single-attachment label when the pin has no loaded
            // message or its text is blank, such as an image-only message.
            val pinnedText = currentPin.message?.content?.takeIf { it.isNotBlank() } ?: strings.attachmentSingular

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White.copy(alpha = 0.95f))
                    .clickable {
                        // currentPin is the pin captured at composition, so the tap opens the
                        // message the user saw. A pin without a loaded message scrolls nowhere but
                        // still advances the index.
                        currentPin.message?.let { scrollToMessage(it.id) }
                        // Move to next pinned message for next tap
                        val pins = pinnedMessagesState.value
                        // The list is read again at tap time so the modulo uses the current size.
                        // With three pins, index 2 wraps to 0. With exactly one pin, the index
                        // stays unchanged.
                        if (pins.size > 1) {
                            currentPinnedIndex.value = (currentPinnedIndex.value + 1) % pins.size
                        }
                    }
                    .padding(horizontal = 14.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Pin Icon
                Icon(
                    imageVector = ChatImages.pin,
                    contentDescription = null,
                    tint = brandColor,
                    modifier = Modifier.size(20.dp)
                )

                Spacer(modifier = Modifier.width(12.dp))

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // PINNED MESSAGE Label
                    Text(
                        text = strings.pinnedMessage,
                        color = brandColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 14.sp
                    )

                    // Message Preview
                    Text(
                        text = pinnedText,
                        color = Color.DarkGray,
                        fontSize = 14.sp,
                        lineHeight = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // The thin divider separates the pinned bar from the list and exists only together
            // with that bar.
            HorizontalDivider(thickness = 0.5.dp, color = Color.LightGray)
        }
    }
}

// Opens the clicked pinned message and advances the banner to the next pin, wrapping around.
private fun onPinnedBannerClick(
    onBannerPin: (String) -> Unit,
    pd: PinnedMessageWithDetails,
    pinnedIndex: MutableState<Int>,
    pinned: State<List<PinnedMessageWithDetails>>,
) {
    onBannerPin(pd.pin.messageId)
    pinnedIndex.value = (pinnedIndex.value + 1) % pinned.value.size
}

// Bottom of the chat wall: a channel label for rooms the user cannot write to,
// otherwise the message input section. Nothing is shown while the state flag is set.
@Composable
private fun ChatWallBottomBar(
    contact: Contact,
    model: ChatWallViewModel,
    maxMediaHeight: Dp,
    isSelectionMode: State<Boolean>,
    strings: AppStrings,
    myId: State<Int>,
    recentEmojis: State<List<String>>,
    attachments: State<List<PendingAttachment>>,
    replyingTo: State<MessageWithRelations?>,
    editingMessage: State<MessageWithRelations?>,
) {
    // During selection mode the bottom bar is empty, so neither the channel label nor the input
    // section can be used while messages are selected.
    if (isSelectionMode.value) return
    // All three conditions must hold for the read-only label. For example, roomId 5, rooms true
    // and relation 3 gives the label, while relation 8 or roomId 0 gives the input section.
    if (contact.roomId > 0 && contact.rooms && contact.relation < 8) {
        Box(
            Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The social flag alone chooses between the public and private channel label.
            Text(
                text = if (contact.social) strings.publicChannel else strings.privateChannel,
                color = Color.Gray,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    } else {
        // Reading each State value here subscribes this composable, so any change to recent emojis,
        // attachments, reply or edit state recomposes the bar.
        ChatWallBottom(
            maxMediaHeight = maxMediaHeight,
            contact = contact,
            myId = myId.value,
            recentEmojis = recentEmojis.value,
            pendingAttachments = attachments.value,
            replyingTo = replyingTo.value,
            editingMessage = editingMessage.value,
            onSend = SendMessageAction(model),
            onEdit = SubmitEditMessageAction(model),
            onAddAttachments = AddPendingAttachmentsAction(model),
            onRemoveAttachment = RemovePendingAttachmentAction(model),
            onAddRecentEmoji = AddRecentEmojiAction(model),
            onCancelReply = { model.setReplyingToMessage(null) },
            onCancelEdit = { model.setEditingMessage(null) },
            onDraftChanged = { text -> onDraftChanged(model, contact, text) },
            onUnblock = UnblockContactAction(model),
            onRequestJoin = RequestToJoinAction(model),
            onCancelRequest = CancelJoinRequestAction(model),
            onAccept = AcceptJoinRequestAction(model),
            onReject = RejectJoinRequestAction(model),
        )
    }
}

/**
 * The draft is saved under the contact's id on every text change passed in by the input section,
 * not only when the text is sent.
 */
private fun onDraftChanged(model: ChatWallViewModel, contact: Contact, text: String) {
    model.saveDraft(contact.id, text)
}

/**
 * Composes the scaffold body in three layers, in this order: the background holding the message
 * list, then the full-screen image viewer while galleryState is non-null, then the emoji picker
 * while a reaction target id is set. Later layers are drawn over earlier ones, so the viewer and
 * picker appear above the list. Both overlays close through the view model, which clears the state
 * that shows them.
 */
@Composable
private fun chatWallScreenScaffoldContent(
    model: ChatWallViewModel,
    fileSaver: FileSaver,
    strings: AppStrings,
    contact: Contact,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    listState: LazyListState,
    scope: CoroutineScope,
    uiState: State<ChatWallUiState>,
    myId: State<Int>,
    pinnedMessages: State<List<PinnedMessageWithDetails>>,
    downloadingAttachments: State<Set<String>>,
    downloadProgress: State<Map<String, Float>>,
    isSelectionMode: State<Boolean>,
    participantProfiles: State<Map<Int, ShortContact>>,
    selectedIds: State<Set<String>>,
    uploadProgress: State<Map<String, Float>>,
    videoOpener: VideoOpener,
    onQuoteClick: (String) -> Unit,
    highlightedMessageId: MutableState<String?>,
    isScrolledAway: State<Boolean>,
    galleryState: State<GalleryState?>,
    attachmentsByCategory: State<Map<AttachmentCategory, List<Attachment>>>,
    emojiPickerTarget: State<String?>,
    recentEmojis: State<List<String>>,
    padding: PaddingValues,
) {
    // The scaffold's inner padding is applied to the background, so the background and the list
    // inside it both stop at the bars.
    ChatWallBackground(
        Modifier.fillMaxSize().padding(padding),
        content = {
            ChatWallContent(
                focusManager = focusManager,
                focusRequester = focusRequester,
                listState = listState,
                scope = scope,
                uiState = uiState,
                myId = myId,
                pinnedMessages = pinnedMessages,
                contact = contact,
                downloadingAttachments = downloadingAttachments,
                downloadProgress = downloadProgress,
                isSelectionMode = isSelectionMode,
                shortContactsMap = participantProfiles,
                selectedIds = selectedIds,
                pendingImages = uploadProgress,
                viewModel = model,
                videoOpener = videoOpener,
                onMessageAction = onQuoteClick,
                fileSaver = fileSaver,
                strings = strings,
                highlightedMessageId = highlightedMessageId,
                isScrolledAway = isScrolledAway,
            )
        },
    )

    // The viewer is composed only while the gallery state is non-null. Setting the state to null
    // through the close action removes it.
    if (galleryState.value != null) {
        val messages = uiState.value.messages
        val attachments = attachmentsByCategory.value
        val gallery = galleryState.value
        // The list is rebuilt only when the messages, category cache or gallery state change. For
        // example, with gallery images [c, a, b], message attachments [a, b] and cached images [a,
        // c], the merge gives [a, b, a, c]. Filtering and distinctBy keep the first of each id,
        // giving [a, b, c], and sorting by gallery position gives [c, a, b].
        val images = remember(messages, attachments, gallery) {
            val galleryImages = galleryState.value!!.images.associateBy { it.id }
            // Attachments from loaded messages plus the category cache, limited to the gallery's images
            (uiState.value.messages.values.flatten().flatMap { it.attachments } +
                (attachmentsByCategory.value[AttachmentCategory.IMAGES] ?: emptyList()))
                .filter { galleryImages.containsKey(it.id) }
                .distinctBy { it.id }
                .sortedBy { galleryState.value!!.images.indexOf(galleryImages[it.id]) }
        }
        // If none of the gallery's ids match a known attachment, the viewer is not shown at all,
        // even though the gallery state is set.
        if (images.isNotEmpty()) {
            // The start page is found by id, not by position, because the filtered list can differ
            // from the gallery's list. In the [c, a, b] example, an initialIndex pointing at a
            // opens page 1. An index that is out of range or an id that is missing gives -1, which
            // is raised to the first page.
            val targetId = gallery!!.images.getOrNull(gallery.initialIndex)?.id
            val initialIndex = images.indexOfFirst { it.id == targetId }.coerceAtLeast(0)
            // The callbacks are remembered so the viewer receives the same instances on each
            // recomposition. The save callback is rebuilt only when the saver or strings change.
            val onPageChanged = remember(model) { GalleryPageChangedHandler(model) }
            val onClose = remember(model) { CloseViewerAction(model) }
            val onSave = remember(fileSaver, strings) {
                { attachment: Attachment ->
                    if (attachment.localPath != null) {
                        // A file is saved only once it has a local path. Otherwise a snackbar
                        // tells the user to wait for the full-resolution download.
                        fileSaver.saveFile(attachment.localPath, attachment.ogName)
                    } else {
                        SnackbarManager.show(strings.waitHighResDownload)
                    }
                }
            }
            // Arguments are positional: the images, the start page, then the page-change, close
            // and save callbacks.
            FullScreenImageViewer(images, initialIndex, onPageChanged, onClose, onSave)
        }
    }

    // The picker stays visible while the view model holds a target message id, set through
    // openEmojiPicker and cleared through closeEmojiPicker.
    if (emojiPickerTarget.value != null) {
        // The allowed reactions are recomputed only when the room id or its emoji list changes. A
        // room with a blank list uses the default reactions. A room with a list splits it on
        // commas and drops blank entries, so "a,,b" gives [a, b]. A chat with roomId 0 or less
        // gets an empty list.
        val allowedReactions = remember(contact.roomId, contact.emojiList) {
            if (contact.roomId > 0) {
                if (contact.emojiList.isBlank()) {
                    Emojis.defaultAllowedReactions
                } else {
                    contact.emojiList.split(",").filter { !it.isBlank() }
                }
            } else {
                emptyList()
            }
        }
        // An empty list is passed as null, which happens for non-room chats or a list of only
        // commas and spaces. Non-empty lists are passed unchanged.
        EmojiPicker(
            recentEmojis.value,
            allowedReactions.ifEmpty { null },
            onEmojiSelected = remember(model) { { emoji: String -> model.onEmojiSelected(emoji) } },
            onDismiss = remember(model) { { model.closeEmojiPicker() } },
        )
    }
}

// Chat wall content: the message list grouped by day with date headers,
// a draggable scrollbar and a floating button that jumps back to the newest message.
@Composable
private fun ChatWallContent(
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    listState: LazyListState,
    scope: CoroutineScope,
    uiState: State<ChatWallUiState>,
    myId: State<Int>,
    pinnedMessages: State<List<PinnedMessageWithDetails>>,
    contact: Contact,
    downloadingAttachments: State<Set<String>>,
    downloadProgress: State<Map<String, Float>>,
    isSelectionMode: State<Boolean>,
    shortContactsMap: State<Map<Int, ShortContact>>,
    selectedIds: State<Set<String>>,
    pendingImages: State<Map<String, Float>>,
    viewModel: ChatWallViewModel,
    videoOpener: VideoOpener,
    onMessageAction: (String) -> Unit,
    fileSaver: FileSaver,
    strings: AppStrings,
    highlightedMessageId: MutableState<String?>,
    isScrolledAway: State<Boolean>
) {
    // The box takes focus and key events for the list. A tap on empty space clears focus from the
    // input. onPreviewKeyEvent sees keys before the children do, so Page Up and Page Down are
    // handled even while a child has focus.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } }
            .focusRequester(focusRequester)
            .focusable()
            .onPreviewKeyEvent { event ->
                // Page Up / Page Down scroll the message list by one viewport
                if (event.type == KeyEventType.KeyDown && (event.key == Key.PageUp || event.key == Key.PageDown)) {
                    // The list is reversed, so a positive delta scrolls toward older messages at
                    // the top. For example, with an 800 px viewport, Page Up scrolls by 800 and
                    // Page Down by -800. Returning true consumes only the key-down. Other keys and
                    // key-up events pass through unchanged.
                    val viewport = listState.layoutInfo.viewportSize.height.toFloat()
                    val delta = if (event.key == Key.PageUp) viewport else -viewport
                    scope.launch { listState.animateScrollBy(delta) }
                    true
                } else false
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Pre-declare expensive closures ONCE to avoid recreation
        val getShortContact = remember { { senderId: Int -> shortContactsMap.value[senderId] } }
        val isMessageSelected = remember { { id: String -> selectedIds.value.contains(id) } }
        val getPendingImageProgress = remember { { id: String -> pendingImages.value[id] } }
        val isDownloading = remember { { attId: String -> downloadingAttachments.value.contains(attId) } }
        val getDownloadProgress = remember { { attId: String -> downloadProgress.value[attId] } }

        // Each action lambda is remembered without keys and forwards to the view model captured at
        // first composition. Rows can therefore compare callbacks by identity across
        // recompositions.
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
        // The path is copied into a local val so it can be smart-cast to non-null. The
        // save-or-wait rule matches the gallery viewer's save action.
        val onSave = remember {
            { attachment: Attachment ->
                val path = attachment.localPath
                if (path != null) {
                    fileSaver.saveFile(path, attachment.ogName)
                } else { SnackbarManager.show(strings.waitHighResDownload) }
            }
        }

        // reverseLayout puts index 0 at the bottom. Items emitted first appear lowest, so the
        // first day in the map's iteration order sits at the bottom, and within a day the first
        // message does too.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The whole list is emitted again from uiState on each change. Lazy loading keeps only
            // the visible rows composed.
            uiState.value.messages.forEach { (dateKey, messagesInDay) ->
                // One binder per day; each row reads its own message by index.
                val row = ChatWallMessageItem(
                    messagesInDay, contact, getShortContact, onPin, onUnpin, onClick, onLongClick, onDownload, onSave,
                    isDownloading, getDownloadProgress, onImageClick, onVideoClick, onAddReaction, onToggleReaction,
                    onReply, onForward, onEdit, onDelete, onAction, onRetry, onAuthor,
                    pendingImages, myId, pinnedMessages, highlightedMessageId, isSelectionMode, selectedIds,
                )
                // Message ids are used as item keys, so they must be unique across all days, and
                // no message id may equal a "header_" key. Stable keys let rows keep their state
                // when messages are added or moved.
                items(
                    count = messagesInDay.size,
                    key = { messagesInDay[it].message.id },
                ) { index ->
                    row.invoke(this, index)
                }

                // The header is emitted after the day's messages, so in the reversed layout it
                // appears above them as that day's title.
                item(key = "header_$dateKey") { DateHeader(dateKey) }
            }
        }

        // The scrollbar drives the same listState as the list and keyboard paging, so all three
        // stay in step. It sits on the right edge with a half-transparent thumb.
        DraggableScrollbar(
            state = listState,
            modifier =
                Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .padding(vertical = 4.dp),
            thumbColor = Color.DarkGray.copy(alpha = 0.5f),
        )

        // The jump button is shown only while isScrolledAway is true. It fades and scales in and
        // out at the bottom-right corner.
        AnimatedVisibility(
            visible = isScrolledAway.value,
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut(),
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
        ) {
            // Index 0 is the newest message at the bottom of the reversed list. scrollToItem jumps
            // there without animation, and the click lambda is remembered per scope and list
            // state.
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
