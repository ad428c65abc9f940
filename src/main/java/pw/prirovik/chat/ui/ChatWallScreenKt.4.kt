package pw.prirovik.chat.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.Emojis
import pw.prirovik.chat.ui.components.ChatWallBackground
import pw.prirovik.chat.ui.components.EmojiPicker
import pw.prirovik.chat.ui.components.FullScreenImageViewer
import pw.prirovik.core.utils.FileSaver
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.core.utils.VideoOpener
import pw.prirovik.localization.AppStrings

private fun onDraftChanged(model: ChatWallViewModel, contact: Contact, text: String) {
    model.saveDraft(contact.id, text)
}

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
    isInsiderMode: State<Boolean>,
    localizedStrings: State<AppStrings>,
    listVisibility: State<Boolean>,
    loadingState: State<Boolean>,
    statusText: State<String?>,
    isRefreshing: State<Boolean>,
    messageActions: State<ChatWallAction>,
    searchQuery: State<String>,
    videoOpener: VideoOpener,
    onAttachmentAction: (Attachment) -> Unit,
    infiniteAnimationTransition: MutableState<Boolean>,
    buttonScale: State<Float>,
    galleryState: State<GalleryState?>,
    attachmentsByCategory: State<Map<AttachmentCategory, List<Attachment>>>,
    emojiPickerTarget: State<String?>,
    recentEmojis: State<List<String>>,
    padding: PaddingValues,
) {
    ChatWallBackground(
        Modifier.fillMaxSize().padding(padding),
        content = {
            chatWallScreenContentBody(
                focusManager,
                focusRequester,
                listState,
                scope,
                uiState,
                isInsiderMode,
                localizedStrings,
                contact,
                listVisibility,
                loadingState,
                statusText,
                isRefreshing,
                messageActions,
                searchQuery,
                videoOpener,
                onAttachmentAction,
                model,
                fileSaver,
                strings,
                infiniteAnimationTransition,
                buttonScale,
            )
        },
    )

    if (galleryState.value != null) {
        val messages = uiState.value.messages
        val attachments = attachmentsByCategory.value
        val gallery = galleryState.value
        // Recomputed only when the messages, the category cache or the gallery change. The result
        // keeps the gallery's own image order, drops attachments the gallery doesn't list, and
        // keeps the first copy of a duplicate id, so a message's attachment wins over the cached
        // one.
        val images = remember(messages, attachments, gallery) {
            val galleryImages = galleryState.value!!.images.associateBy { it.id }
            // Attachments from loaded messages plus the category cache, limited to the gallery's images
            (uiState.value.messages.values.flatten().flatMap { it.attachments } +
                (attachmentsByCategory.value[AttachmentCategory.IMAGES] ?: emptyList()))
                .filter { galleryImages.containsKey(it.id) }
                .distinctBy { it.id }
                .sortedBy { galleryState.value!!.images.indexOf(galleryImages[it.id]) }
        }
        // The gallery state can be set before any of its images are loaded; until at least one
        // matches, no viewer is shown.
        if (images.isNotEmpty()) {
            val initialIndex = galleryState.value!!.initialIndex
            // Keyed on the model so the viewer receives the same callbacks across recompositions.
            val onPageChanged = remember(model) { model::onGalleryPageChanged }
            val onClose = remember(model) { model::closeGallery }
            // Saving needs a downloaded file. Without a local path the user is told to wait for
            // the high-resolution download instead.
            val onSave = remember(fileSaver, strings) {
                { attachment: Attachment ->
                    if (attachment.localPath != null) {
                        fileSaver.saveFile(attachment.localPath, attachment.ogName)
                    } else {
                        SnackbarManager.show(strings.waitHighResDownload)
                    }
                }
            }
            FullScreenImageViewer(images, initialIndex, onPageChanged, onClose, onSave)
        }
    }

    if (emojiPickerTarget.value != null) {
        // Reactions exist only for contacts with a positive room id; everyone else gets an empty
        // list. A blank list falls back to the defaults. Otherwise the list is split on commas and
        // blank entries are dropped, but entries are not trimmed, so "a,, b" gives "a" and " b".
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
        EmojiPicker(
            recentEmojis.value,
            allowedReactions.ifEmpty { null },
            onEmojiSelected = remember(model) { { emoji: String -> model.onEmojiSelected(emoji) } },
            onDismiss = remember(model) { { model.closeEmojiPicker() } },
        )
    }
}
