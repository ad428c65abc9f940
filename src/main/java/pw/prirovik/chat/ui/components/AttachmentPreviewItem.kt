/*
 * Draws one 64 dp square preview tile for a pending attachment. The attachment's category decides
 * what fills the tile: either an image cropped to the whole tile, or a column with an icon and the
 * file name. A 20 dp remove button is layered over the top-right corner in both cases. The tile
 * holds no state of its own and hands removal back through onRemove.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.audio
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.document
import pw.prirovik.theme.images.chat.video
import pw.prirovik.theme.images.chat.zip

/**
 * One attachment waiting in the composer: a thumbnail for images, otherwise the category's icon
 * and the file name, with a remove button in the corner.
 */
@Composable
fun AttachmentPreviewItem(attachment: PendingAttachment, onRemove: () -> Unit) {
    // Box draws its children in declaration order, so the remove button declared last sits on top
    // of the image or icon. The clip rounds the corners of a cropped image as well as the
    // background.
    Box(
        modifier = Modifier
            .size(64.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFFF0F0F0))
    ) {
        // Only IMAGES gets a picture. Every other category, including any not named in the icon
        // mapping below, takes the icon-and-name branch.
        if (attachment.category == AttachmentCategory.IMAGES) {
            // The in-memory thumbnail is drawn first; the file is read only when there is none.
            AsyncImage(
                model = attachment.thumbBytes ?: attachment.localPath,
                contentDescription = attachment.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            Column(
                modifier = Modifier.fillMaxSize().padding(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ARCHIVES shows the zip icon, for example, while any category not listed here
                // falls to the generic document icon. The icon is decorative because the file name
                // is shown right under it.
                Icon(
                    imageVector = when (attachment.category) {
                        AttachmentCategory.VIDEO -> ChatImages.video
                        AttachmentCategory.AUDIO -> ChatImages.audio
                        AttachmentCategory.ARCHIVES -> ChatImages.zip
                        else -> ChatImages.document
                    },
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.DarkGray
                )
                // The name gets two lines at most because the tile leaves only 56 dp of width
                // after 4 dp padding on each side. Longer names end in an ellipsis.
                Text(
                    text = attachment.name,
                    fontSize = 10.sp,
                    color = Color.DarkGray,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // Remove Button
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(20.dp)
                .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(bottomStart = 8.dp))
                .clickable { onRemove() },
            contentAlignment = Alignment.Center
        ) {
            // The whole 20 dp box is the touch target, not just the 12 dp glyph. Only its
            // bottom-left corner is rounded, so it reads as a tab tucked into the tile's clipped
            // corner.
            Icon(
                imageVector = ChatImages.close,
                contentDescription = "Remove",
                modifier = Modifier.size(12.dp),
                tint = Color.White
            )
        }
    }
}
