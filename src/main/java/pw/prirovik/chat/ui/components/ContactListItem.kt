/*
 * Draws one row of the chat list from a Contact: an avatar box with an optional presence dot, a
 * column with a title line and a preview line, and a separate info button at the end. The preview
 * text is not read from the contact itself. It is loaded from the message DAO by the contact's
 * messageId into produced state, so it arrives after the first composition and stays empty until
 * then. Taps go out only through onClick and onEditClick, and the loaded preview is the only state
 * the row keeps.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.chat.model.Presence
import pw.prirovik.core.utils.TimeFormatter
import pw.prirovik.localization.LocalStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.colors.cornflowerBlue
import pw.prirovik.theme.colors.maroon
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.bellMute
import pw.prirovik.theme.images.chat.check
import pw.prirovik.theme.images.chat.clock
import pw.prirovik.theme.images.chat.doubleCheck
import pw.prirovik.theme.images.chat.edit
import pw.prirovik.theme.images.chat.warning

/**
 * One chat in the chat list: avatar with presence, name, time of the last message, its preview
 * (or the unsent draft), unread count and the button that opens the contact's info. The row is
 * tinted while that info is open (isEditing).
 */
@Composable
fun ContactListItem(
    contact: Contact,
    myId: Int,
    isEditing: Boolean,
    onEditClick: () -> Unit,
    onClick: () -> Unit,
) {
    // Localized strings supply the yesterday label for the time and the photo and file labels for
    // attachment-only previews.
    val strings = LocalStrings.current
    // The contact row keeps the last message as it came, sealed; its opened text is the stored
    // message's, as the notifications read it. Not stored yet means no preview text.
    val preview by produceState("", contact.messageId, contact.content) {
        // The lookup reruns whenever messageId or content changes. A null messageId and a message
        // not found in the DAO both end as "", which lets the category label below take over.
        value = contact.messageId?.let { ChatRepositoryProvider.instance.messageDao.getMessageById(it)?.content }.orEmpty()
    }
    // The messageId check keeps a row with no last message from showing a status tick, even if its
    // senderId happens to equal myId.
    val isMine = contact.senderId == myId && contact.messageId != null

    // clickable comes before background and padding, so the whole padded row, tint included,
    // answers the tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(if (isEditing) cornflowerBlue.copy(alpha = 0.1f) else Color.Transparent)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 52dp box lets the presence dot overlap the avatar's bottom-right corner.
        Box(modifier = Modifier.size(52.dp)) {
            // A blank image name falls back to the generated avatar, so a contact without an
            // upload still gets a picture.
            if (contact.image.isNotBlank()) {
                // clip comes before background, so the grey placeholder shown while loading stays
                // inside the circle.
                AsyncImage(
                    model = "https://messenger.example/static/uploads//profiles/small/${contact.image}",
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clip(CircleShape).background(Color.LightGray),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Rooms have no userId, so their avatar is keyed by the room id.
                Icon(
                    imageVector = CuteAvatarHelper.getAvatarVector(if (contact.userId > 0) contact.userId else contact.roomId),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = Color.Unspecified
                )
            }
            // Presence is only known for users.
            if (contact.userId > 0 && contact.presence == Presence.ONLINE) {
                // The 2dp white border draws a ring inside the 14dp dot, which keeps it apart from
                // the avatar under it.
                Box(
                    modifier = Modifier
                        .size(14.dp)
                        .align(Alignment.BottomEnd)
                        .clip(CircleShape)
                        .background(Color(0xFF67C23A))
                        .border(2.dp, Color.White, CircleShape)
                )
            }
        }

        Spacer(Modifier.width(12.dp))

        // weight(1f) gives the text column all the width left between the avatar and the info
        // button.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The title falls back from note to name to username: note "" and name "Ann" gives
                // "Ann". fill = false lets a long title shrink and ellipsize without taking width
                // it doesn't need.
                Text(
                    text = contact.note.ifBlank { contact.name }.ifBlank { contact.username },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f, fill = false)
                )
                // alarms false means the chat is muted. It shows the bell here and greys the
                // unread badge below.
                if (!contact.alarms) {
                    Spacer(Modifier.width(4.dp))
                    Icon(ChatImages.bellMute, "Muted", tint = Color.Gray, modifier = Modifier.size(14.dp))
                }
                // The weighted spacer pushes the time to the end of the line, however short the
                // title is.
                Spacer(Modifier.weight(1f))
                Text(
                    text = TimeFormatter.format(contact.time, strings.yesterday),
                    fontSize = 12.sp,
                    color = Color.Gray,
                    maxLines = 1
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // While a draft exists, neither the status tick nor the preview is shown.
                if (contact.draft.isNotBlank()) {
                    // An unsent draft stands in place of the last message, as in the composer.
                    Text(
                        text = contact.draft,
                        fontSize = 14.sp,
                        color = brandColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f)
                    )
                } else {
                    if (isMine) {
                        // The when covers each MessageStatus with no else branch, so adding a
                        // status fails to compile until it gets an icon here.
                        val (tick, tint) = when (contact.status) {
                            MessageStatus.FAILED -> ChatImages.warning to maroon
                            MessageStatus.NONE -> ChatImages.clock to Color.Gray
                            MessageStatus.SENT -> ChatImages.check to Color.Gray
                            MessageStatus.READ -> ChatImages.doubleCheck to cornflowerBlue
                        }
                        Icon(tick, null, tint = tint, modifier = Modifier.size(14.dp))
                        Spacer(Modifier.width(4.dp))
                    }
                    // A message with files and no text is named by the kind of its files.
                    val label = preview.ifBlank {
                        when (contact.category) {
                            AttachmentCategory.TEXT -> ""
                            AttachmentCategory.IMAGES -> strings.photo
                            else -> strings.file
                        }
                    }
                    Text(
                        text = label,
                        fontSize = 14.sp,
                        color = Color.Gray,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f)
                    )
                }
                // The badge caps its text: 42 shows "42", 150 shows "99+". It is brand-coloured
                // only when alarms are on.
                if (contact.unread > 0) {
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = if (contact.unread > 99) "99+" else contact.unread.toString(),
                        color = Color.White,
                        fontSize = 12.sp,
                        modifier = Modifier
                            .background(if (contact.alarms) brandColor else Color.Gray, RoundedCornerShape(10.dp))
                            .padding(horizontal = 7.dp, vertical = 1.dp)
                    )
                }
            }
        }

        Spacer(Modifier.width(8.dp))
        // This button has its own clickable inside the row's clickable. A tap here reaches
        // onEditClick, not the row's onClick.
        Box(
            modifier = Modifier.size(36.dp).clip(CircleShape).clickable(onClick = onEditClick),
            contentAlignment = Alignment.Center
        ) {
            // The icon's tint repeats the row's isEditing highlight, so the open info panel is
            // marked twice.
            Icon(ChatImages.edit, "Info", tint = if (isEditing) cornflowerBlue else Color.Gray, modifier = Modifier.size(20.dp))
        }
    }
}
