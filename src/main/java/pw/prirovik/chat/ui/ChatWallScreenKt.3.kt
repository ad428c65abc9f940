package pw.prirovik.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.data.PinnedMessageWithDetails
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.chat.ui.components.ChatWallBottom
import pw.prirovik.localization.AppStrings

// Opens the clicked pinned message and advances the banner to the next pin, wrapping around.
private fun onPinnedBannerClick(
    onBannerPin: (String) -> Unit,
    pd: PinnedMessageWithDetails,
    pinnedIndex: MutableState<Int>,
    pinned: State<List<PinnedMessageWithDetails>>,
) {
    // The pin is opened before the index advances, so the message opened is the one the banner was
    // showing.
    onBannerPin(pd.pin.messageId)
    // The pinned list must not be empty here, or the modulo throws ArithmeticException. With 3
    // pins, index 2 wraps to 0.
    pinnedIndex.value = (pinnedIndex.value + 1) % pinned.value.size
}

// Bottom of the chat wall: a channel label for rooms the user cannot write to,
// otherwise the message input section. Nothing is shown while the state flag is set.
@Composable
private fun ChatWallBottomBar(
    contact: Contact,
    model: ChatWallViewModel,
    systemBarsBottom: Float,
    incognito: State<Boolean>,
    strings: AppStrings,
    pinnedIndex: State<Int>,
    typingUsers: State<List<String>>,
    attachments: State<List<PendingAttachment>>,
    replyingTo: State<MessageWithRelations?>,
    editingMessage: State<MessageWithRelations?>,
) {
    if (incognito.value) return
    // All three conditions must hold for the read-only label; a relation of 8 or more gets the
    // input section even in such a room.
    if (contact.roomId > 0 && contact.rooms && contact.relation < 8) {
        Box(
            Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The social flag chooses only the label text; both cases still hide the input.
            Text(
                text = if (contact.social) strings.publicChannel else strings.privateChannel,
                color = Color.Gray,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    } else {
        // Reading each State value here subscribes this composable, so any change to typing users,
        // attachments, reply or edit state recomposes the bar.
        ChatWallBottom(
            systemBarsBottom = systemBarsBottom,
            contact = contact,
            pinnedCount = pinnedIndex.value,
            typingUsers = typingUsers.value,
            attachments = attachments.value,
            replyingTo = replyingTo.value,
            editingMessage = editingMessage.value,
            parseText = model::parseText,
            onTyping = model::onTyping,
            onCycleMention = model::cycleMentionCandidates,
            onMentionContact = model::replaceMentionText,
            onSendMessage = { message -> model.sendMessage(contact, message) },
            onCancelReply = { model.replyingToMessage = null },
            onCancelEdit = { model.editingMessage = null },
            onSaveEdit = model::saveEditedMessage,
            onAttachmentRemove = model::removeAttachment,
            onAttachmentAdd = model::addAttachment,
            onDismissMentionPopup = model::dismissMentionPopup,
            onDismissEmojiPopup = model::dismissEmojiPopup,
            onDismissFormatPopup = model::dismissFormatPopup,
        )
    }
}
