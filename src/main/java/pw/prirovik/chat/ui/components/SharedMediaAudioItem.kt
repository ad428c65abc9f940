/*
 * Renders one audio entry of a shared-media lazy list: a header row with the sender's name, the
 * send time and the clip length, above the audio player row. It finds the attachment's message by
 * messageId and the sender's profile by senderId. The download flag and callbacks go on to
 * AudioAttachmentItem unchanged.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.core.utils.TimeFormatter

@Composable
fun LazyItemScope.SharedMediaAudioItem(
    item: Attachment,
    messages: Map<String, Message>,
    myId: Int,
    contact: Contact,
    participantProfiles: Map<Int, ShortContact>,
    tz: TimeZone,
    downloadingAttachments: Set<String>,
    onDownloadRequest: (Attachment, String) -> Unit,
    saveAttachment: (Attachment) -> Unit
) {
    // If the message is not in the map, the name becomes "Unknown" and the time an empty string.
    val message = messages[item.messageId]
    val sender = message?.let { participantProfiles[it.senderId] }

    // Order matters: the user's own messages show "Me" even when they are posts, and posts show
    // the contact's name instead of a profile name.
    val senderName = when {
        message?.senderId == myId -> "Me"
        message?.post == true -> contact.name
        // Trimming removes the stray space when one name part is empty. If both parts are blank,
        // the username is used, with "Unknown" as the last fallback.
        sender != null -> "${sender.firstName} ${sender.lastName}".trim().ifBlank { sender.username } ?: "Unknown"
        else -> "Unknown"
    }

    // Formatted as e.g. "Jan 5 at 09:07"
    val sentTime = message?.let {
        val ldt = it.createdAt.toLocalDateTime(tz)
        // Month names come as enum names, so "MARCH" becomes "MAR", then "mar", then "Mar".
        val month = ldt.month.name.take(3).lowercase().replaceFirstChar { c -> c.uppercase() }
        "$month ${ldt.dayOfMonth} at ${ldt.hour.toString().padStart(2, '0')}:${ldt.minute.toString().padStart(2, '0')}"
    } ?: ""

    val duration = TimeFormatter.formatDuration(item.duration)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp)
    ) {
        Row(
            modifier = Modifier.padding(start = 56.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = senderName,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = Color.Black
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Both values are joined with a comma, for example "Mar 5 at 09:07, " followed by the
            // formatted duration.
            Text(
                text = "$sentTime, $duration",
                fontSize = 13.sp,
                color = Color.Gray
            )
        }

        // The attachment counts as downloading while its id is in downloadingAttachments.
        AudioAttachmentItem(
            item,
            item.messageId,
            item.id in downloadingAttachments,
            onDownloadRequest,
            saveAttachment
        )
    }
}
