package pw.prirovik.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pw.prirovik.chat.calls.CallManager
import pw.prirovik.chat.data.PinnedMessageWithDetails
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.ui.components.ChatWallTop
import pw.prirovik.chat.ui.components.ConnectionBanner
import pw.prirovik.localization.AppStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.pin

// Header of the chat wall: connection banner, top bar and the pinned-message bar.
@Composable
private fun ChatWallHeader(
    contact: Contact,
    isServerReachable: Boolean,
    model: ChatWallViewModel,
    onBackClick: () -> Unit,
    onViewProfileClick: (Contact) -> Unit,
    onVoiceCallStart: () -> Unit,
    strings: AppStrings,
    scrollToMessage: (Long) -> Unit,
    pinnedMessagesState: State<List<PinnedMessageWithDetails>>,
    selectionModeState: State<Boolean>,
    connectionState: State<ConnectionState>,
    heartbeatPulse: State<Int>,
    selectedMessageIds: State<Set<String>>,
    isOnline: State<Boolean>,
    ringtoneUrl: State<String>,
    availableRingtones: State<Collection<*>>,
    myId: State<Int>,
    currentPinnedIndex: MutableState<Int>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The connection banner is hidden while selecting messages
        if (!selectionModeState.value) {
            ConnectionBanner(
                connectionState = connectionState.value
            )
        }

        // Arguments are positional, so their order must match ChatWallTop's parameters. Only
        // counts of the selection and ringtones are passed, not the collections.
        ChatWallTop(
            contact,
            heartbeatPulse.value,
            isServerReachable,
            selectionModeState.value,
            selectedMessageIds.value.size,
            isOnline.value,
            ringtoneUrl.value,
            availableRingtones.value.size,
            myId.value,
            model::updateRingtone,
            model::initiateSecureHandshake,
            model::exportChat,
            model::toggleVoiceStreaming,
            model::toggleOverlayMessageEntry,
            model::toggleSelectionMode,
            model::deleteSelectedMessages,
            model::openForwardDialog,
            onBackClick,
            { onViewProfileClick(contact) },
            {
                // The call is prepared for this contact before the caller's callback runs.
                CallManager.prepareOutgoingCall(contact)
                onVoiceCallStart()
            }
        )

        val pinnedMessages = pinnedMessagesState.value
        // The pinned bar and its divider only exist while at least one pin is present.
        if (pinnedMessages.isNotEmpty()) {
            // The stored index can outlive the list it points into, so an out-of-range index falls
            // back to the first pin. For example, with index 2 and one of three pins removed, the
            // size drops to 2 and the first pin is shown. Calling first() is safe here because the
            // list is non-empty.
            val currentPin = pinnedMessages.getOrNull(currentPinnedIndex.value) ?: pinnedMessages.first()
            // Null or blank content shows the attachment label instead of an empty preview line.
            val pinnedText = currentPin.message?.content?.takeIf { it.isNotBlank() } ?: strings.attachmentSingular

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White.copy(alpha = 0.95f))
                    .clickable {
                        // This scrolls to the pin shown now, before the index advances. A pin
                        // without a message skips the scroll, but the index still advances.
                        currentPin.message?.let { scrollToMessage(it.id) }
                        // Move to next pinned message for next tap
                        val pins = pinnedMessagesState.value
                        if (pins.size > 1) {
                            // This cycles through the pins, for example 0 → 1 → 2 → 0 with three
                            // pins. It also pulls a stale index back into range: 5 becomes (5 + 1)
                            // % 3 = 0.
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
            HorizontalDivider(thickness = 0.5.dp, color = Color.LightGray)
        }
    }
}
