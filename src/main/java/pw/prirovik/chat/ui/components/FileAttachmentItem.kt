/*
 * Renders one file attachment in a chat message as a tappable row: a fixed 32dp slot showing
 * either a spinner or a category icon, then the file name on one truncated line. It keeps no state
 * of its own. The caller supplies isDownloading and both callbacks, and a tap chooses between them
 * based on localPath and isDownloading.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.theme.colors.cornflowerBlue
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.document
import pw.prirovik.theme.images.chat.zip

@Composable
fun FileAttachmentItem(
    attachment: Attachment,
    messageId: String,
    isDownloading: Boolean,
    onDownloadRequest: (Attachment, String) -> Unit,
    onSaveFile: (Attachment) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .clickable {
                    // A download is requested only when there is no local copy and no download is
                    // running. Every other tap goes to onSaveFile, including taps while
                    // isDownloading is true and localPath is still null.
                    if (attachment.localPath == null && !isDownloading) {
                        // messageId is passed through unchanged with the attachment, so the
                        // handler receives both.
                        onDownloadRequest(attachment, messageId)
                    } else {
                        onSaveFile(attachment)
                    }
                }.padding(horizontal = 2.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner takes the icon's place inside the same 32dp box, so the name does not
            // move when isDownloading changes.
            if (isDownloading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = cornflowerBlue,
                    strokeWidth = 2.dp,
                )
            } else {
                Icon(
                    imageVector =
                        if (attachment.category == AttachmentCategory.ARCHIVES) {
                            ChatImages.zip
                        } else {
                            ChatImages.document
                        },
                    contentDescription = "File Attachment",
                    modifier = Modifier.size(28.dp),
                    tint = Color.Black.copy(alpha = 0.8f),
                )
            }
        }

        Spacer(modifier = Modifier.width(8.dp))
        // softWrap false with maxLines 1 keeps long names on a single line ending in an ellipsis,
        // within the width left after the 40dp of box and spacer.
        Text(
            text = attachment.ogName,
            color = cornflowerBlue,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
