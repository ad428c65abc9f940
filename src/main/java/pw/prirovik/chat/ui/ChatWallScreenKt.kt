package pw.prirovik.chat.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import pw.prirovik.chat.model.Contact
import pw.prirovik.core.utils.FileSaver
import pw.prirovik.core.utils.VideoOpener
import pw.prirovik.localization.AppStrings
import pw.prirovik.theme.colors.brandColor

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
    // The dialog is closed before onManageStorage runs, so it no longer shows even when the
    // callback navigates away from this screen.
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
    isBlocked: Boolean,
    model: ChatWallViewModel,
    onManageStorage: () -> Unit,
    onSelect: (ChatMessage) -> Unit,
    onDismiss: () -> Unit,
    strings: AppStrings,
    onDelete: (ChatMessage) -> Unit,
    messages: State<*>,
    isLoading: State<*>,
    hasMore: State<*>,
    pendingAttachments: State<*>,
    pendingFile: State<*>,
    selected: State<*>,
    replyingTo: State<*>,
    editingMessage: State<*>,
    isContactTyping: State<*>,
    text: MutableState<*>,
    isOffline: State<*>,
    uploadProgress: State<*>,
    uploadError: State<*>,
    isUploading: State<*>,
    fileSaver: FileSaver,
    focusManager: FocusManager,
    inputFocusRequester: FocusRequester,
    listState: LazyListState,
    scope: CoroutineScope,
    highlightedId: State<*>,
    pinnedMessage: State<*>,
    showSearchDialog: State<*>,
    nameVisible: State<*>,
    revealedUrls: State<*>,
    openVideo: VideoOpener,
    menuTarget: MutableState<*>,
    dialogTarget: State<*>,
    showQuotaResponseDialog: State<*>,
    quotaResponse: State<*>,
    storageUsed: State<*>,
    scaffoldBehaviour: BoxWithConstraintsScope
) {
    // The media size cap is 35% of the height available to this box, and only the bottom bar
    // receives it. For example, a maxHeight of 800.dp gives a cap of 280.dp. The cap follows the
    // box constraints, so it shrinks when the soft keyboard or a split window leaves less room.
    val maxMediaHeight = scaffoldBehaviour.maxHeight * 0.35f
    // imePadding wraps the whole scaffold, including the bottom bar, so the input area moves up
    // above the soft keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            ChatWallScreenTopBar(
                contact,
                isBlocked,
                model,
                onManageStorage,
                onSelect,
                onDismiss,
                strings,
                onDelete,
                messages,
                isLoading,
                hasMore,
                pendingAttachments,
                pendingFile,
                selected,
                replyingTo,
                editingMessage,
                isContactTyping,
                text
            )
        },
        bottomBar = {
            ChatWallScreenBottomBar(
                contact,
                model,
                maxMediaHeight,
                isLoading,
                strings,
                pendingAttachments,
                isOffline,
                uploadProgress,
                uploadError,
                isUploading
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) {
        // The final argument is the PaddingValues that Scaffold computes from the top bar, the
        // bottom bar and the safe-drawing insets. The body gets it so that its content can stay
        // clear of both bars and the system areas.
        ChatWallScreenBody(
            model,
            fileSaver,
            strings,
            contact,
            focusManager,
            inputFocusRequester,
            listState,
            scope,
            highlightedId,
            pendingAttachments,
            messages,
            isLoading,
            pendingFile,
            pinnedMessage,
            showSearchDialog,
            nameVisible,
            revealedUrls,
            openVideo,
            onDelete,
            menuTarget,
            dialogTarget,
            showQuotaResponseDialog,
            quotaResponse,
            storageUsed,
            isOffline,
            it
        )
    }
}
