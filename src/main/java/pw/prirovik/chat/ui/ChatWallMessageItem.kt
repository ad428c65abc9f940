/*
 * Renders one row of a lazy chat list. invoke takes the message at the given index from items and
 * derives per-row flags from the contact and the shared state holders. It then forwards those
 * flags, along with every stored callback, to MessageBubble. Because the State values are read
 * inside invoke, the row recomposes when any of those holders changes. The lambdas are passed on
 * unchanged, so this class holds no logic of its own for pinning, selection, downloads or
 * reactions.
 */
package pw.prirovik.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.data.PinnedMessageWithDetails
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.chat.model.PinnedMessage
import pw.prirovik.chat.ui.components.MessageBubble

class ChatWallMessageItem(
    private val items: List<MessageWithRelations>,
    private val safeContact: Contact,
    private val getProfile: (Int) -> ShortContact?,
    private val onPinStable: (MessageWithRelations) -> Unit,
    private val onUnpinStable: (String) -> Unit,
    private val onSelectToggleStable: (String) -> Unit,
    private val onEnterSelectionModeStable: (String) -> Unit,
    private val onDownloadRequestStable: (Attachment, String) -> Unit,
    private val onSaveFileStable: (Attachment) -> Unit,
    private val isDownloading: (String) -> Boolean,
    private val getDownloadProgress: (String) -> Float?,
    private val onImageClickStable: (Attachment) -> Unit,
    private val onVideoClickStable: (Attachment) -> Unit,
    private val onOpenEmojiPickerStable: (String) -> Unit,
    private val onToggleReactionStable: (String, String) -> Unit,
    private val onReplyStable: (MessageWithRelations) -> Unit,
    private val onForwardStable: (MessageWithRelations) -> Unit,
    private val onEditStable: (MessageWithRelations) -> Unit,
    private val onDeleteStable: (MessageWithRelations) -> Unit,
    private val onQuoteClickStable: (String) -> Unit,
    private val onRetryMessageStable: (String) -> Unit,
    private val onAuthorClickStable: (ShortContact?) -> Unit,
    private val uploadProgressMapState: State<Map<String, Float>>,
    private val myIdState: State<Int>,
    private val pinnedMessagesState: State<List<PinnedMessageWithDetails>>,
    private val highlightedMessageIdState: MutableState<String?>,
    private val isSelectionModeState: State<Boolean>,
    private val selectedMessageIdsState: State<Set<String>>
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // There is no bounds check, so an index outside items throws.
        val item: MessageWithRelations = items[index]
        // A row counts as the current user's only when senderId exactly equals myIdState's value.
        val isMine: Boolean = item.message.senderId == myIdState.value
        // This is a linear scan over all pins. When several pins reference the same message, the
        // first one in the list is used.
        val pinnedDetails: PinnedMessageWithDetails? = pinnedMessagesState.value
                .firstOrNull { it.pin.messageId == item.message.id }
        val pin: PinnedMessage? = if (pinnedDetails != null) pinnedDetails.pin else null
        // Any roomId above zero marks a room chat. Zero or a negative value is treated as a direct
        // conversation.
        val isRoom: Boolean = safeContact.roomId > 0
        val contactId: String = safeContact.id
        val roomId: Int = safeContact.roomId
        val contactName: String = safeContact.name
        val contactImage: String = safeContact.image
        val relation: Short = safeContact.relation
        // At most the rows whose id equals the single highlighted id are marked, and a null
        // highlight matches none of them.
        val isHighlighted: Boolean = item.message.id == highlightedMessageIdState.value
        val mode: Boolean = isSelectionModeState.value
        // Membership is computed even when selection mode is off. MessageBubble receives both
        // flags and decides how to use them.
        val contains: Boolean = selectedMessageIdsState.value.contains(item.message.id)

        // Reads the upload progress of this message lazily from the shared map
        val uploadCallback = remember(uploadProgressMapState, item) {
            UploadProgressReader(uploadProgressMapState, item)
        }

        // Arguments up to uploadCallback are positional, so their order must match MessageBubble's
        // parameters exactly. Swapping neighbouring callbacks of the same type would still compile
        // but would wire the wrong actions. replyToMessage scans items for each row and is null
        // when the quoted id is absent.
        MessageBubble(
            item,
            isMine,
            isRoom,
            getProfile,
            contactId,
            roomId,
            contactName,
            contactImage,
            pin,
            relation,
            onPinStable,
            onUnpinStable,
            isHighlighted,
            mode,
            contains,
            onSelectToggleStable,
            onEnterSelectionModeStable,
            onDownloadRequestStable,
            onSaveFileStable,
            isDownloading,
            getDownloadProgress,
            onImageClickStable,
            onVideoClickStable,
            onOpenEmojiPickerStable,
            onToggleReactionStable,
            onReplyStable,
            onForwardStable,
            onEditStable,
            onDeleteStable,
            onQuoteClickStable,
            onRetryMessageStable,
            onAuthorClickStable,
            uploadCallback,
            // The quoted message when it is among this day's rows.
            replyToMessage = item.message.replyTo?.let { id -> items.firstOrNull { it.message.id == id } }
        )
    }
}
