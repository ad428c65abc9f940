/*
 * Draws one search hit as a clickable row: a 48dp avatar slot on the left, then a text column with
 * the display name and, when there is one, the @username. The avatar is the uploaded picture when
 * contact.image is non-blank, otherwise a generated vector picked by id; the name falls through
 * several contact fields until one is non-blank.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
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
import pw.prirovik.chat.model.ShortContact

/**
 * One user found by the chat list's search: avatar, name and @username. The whole row opens the
 * chat with that user.
 */
@Composable
fun SearchListItem(contact: ShortContact, onClick: () -> Unit) {
    // clickable comes before padding, so the 12dp padding is part of the tap area and a touch
    // anywhere in the row calls onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            // A blank image name means nothing to load, so no network request starts and the
            // generated avatar is drawn instead.
            if (contact.image.isNotBlank()) {
                // The grey background is applied inside the circular clip, so a grey disc fills
                // the slot while the picture loads or if it fails; Crop fills the circle without
                // letterboxing.
                AsyncImage(
                    model = "https://messenger.example/static/uploads//profiles/small/${contact.image}",
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clip(CircleShape).background(Color.LightGray),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Found rooms have no userId, so their avatar is keyed by the room id.
                Icon(
                    imageVector = CuteAvatarHelper.getAvatarVector(if (contact.userId > 0) contact.userId else contact.roomId),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = Color.Unspecified
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the column the width left after the avatar and spacer, so the name
        // ellipsizes at the row's edge. Each ifBlank step falls through only on a blank result:
        // with note blank, firstName "Ann" and lastName blank, "Ann " trims to "Ann"; with both
        // names blank the trimmed "" passes on to name, then to username.
        Column(modifier = Modifier.weight(1f)) {
            // Same order as the other user rows: note, full name, name, then username.
            Text(
                text = contact.note.ifBlank { "${contact.firstName} ${contact.lastName}".trim() }
                    .ifBlank { contact.name }.ifBlank { contact.username },
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // With no username there is no second line, so the row is one text line tall.
            if (contact.username.isNotBlank()) {
                Text(text = "@${contact.username}", fontSize = 14.sp, color = Color.Gray)
            }
        }
    }
}
