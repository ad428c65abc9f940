/*
 * Draws one picked chat as a 60dp-wide column: a 48dp avatar with a small grey close badge on its
 * top-right corner, and the chat's name under it. The whole column is one tap target that calls
 * onClick; the badge only marks it and has no click handler of its own.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import pw.prirovik.chat.model.Contact
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.close

/**
 * A picked chat shown above a contact list (forward and share dialogs); a tap removes it. The
 * Contact counterpart of SelectedUserPill.
 */
@Composable
fun SelectedContactPill(contact: Contact, onClick: () -> Unit) {
    // The fixed 60dp width keeps every pill the same size in a row, and with maxLines = 1 below, a
    // long name is cut with an ellipsis at that width.
    Column(
        modifier = Modifier.width(60.dp).clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.size(48.dp)) {
            if (contact.image.isNotBlank()) {
                // Same circular crop with a grey fill as the search row, so a grey disc shows
                // while the picture loads or if it fails.
                AsyncImage(
                    model = "https://chatservice.example/static/uploads//profiles/small/${contact.image}",
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clip(CircleShape).background(Color.LightGray),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Rooms have no userId, so their avatar is keyed by the room id.
                val avatarId = if (contact.userId > 0) contact.userId else contact.roomId
                Icon(
                    CuteAvatarHelper.getAvatarVector(avatarId),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = Color.Unspecified,
                )
            }
            // Declared after the avatar, so it is drawn on top of it. offset moves it 4dp right
            // and 4dp up without changing layout, so it sticks out past the avatar's corner
            // instead of shrinking the avatar.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 4.dp, y = (-4).dp)
                    .size(18.dp)
                    .clip(CircleShape)
                    .background(Color.Gray),
                contentAlignment = Alignment.Center,
            ) {
                // A 12dp glyph in an 18dp circle leaves a 3dp grey ring on each side; the white
                // tint keeps it visible on the grey.
                Icon(
                    imageVector = ChatImages.close,
                    contentDescription = "Remove",
                    tint = Color.White,
                    modifier = Modifier.size(12.dp),
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // No first/last-name step here: note, then name, then username, taking the first non-blank
        // one.
        Text(
            text = contact.note.ifBlank { contact.name }.ifBlank { contact.username },
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
