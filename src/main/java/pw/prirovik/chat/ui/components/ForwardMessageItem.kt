/*
 * Renders one tappable row of a contact picker for forwarding a message, meant to be called per
 * index from a lazy list. The caller builds the class with the contact list, the current
 * selection, a forwarding flag and a toggle callback, then calls invoke for each index. Selection
 * state stays with the caller: the row only reads it for highlighting and reports taps through the
 * callback. While forwarding is in progress, taps are ignored.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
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
import pw.prirovik.theme.colors.cornflowerBlue

class ForwardMessageItem(
    private val items: List<Contact>,
    private val selectedContacts: List<Contact>,
    private val isForwarding: Boolean,
    private val onToggleContact: (Contact) -> Unit

) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The index must be within items, or the list access throws.
        val contact = items[i]
        // Selection is matched by id, not by object equality, so a different Contact instance with
        // the same id still counts as selected.
        val isSelected = selectedContacts.any { it.id == contact.id }
        // The background comes before padding in the chain, so the 10% selection tint fills the
        // padded area too.
        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable(enabled = !isForwarding) { onToggleContact(contact) }
                .background(if (isSelected) cornflowerBlue.copy(alpha = 0.1f)
                else Color.Transparent)
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(48.dp),
                contentAlignment = Alignment.Center
            ) {
                val imagePreviewName = contact.image
                // A name that is empty or only whitespace falls through to the generated avatar.
                if (imagePreviewName.isNotBlank()) {
                    // The image is cropped to fill the 48dp box, then clipped to a circle over a
                    // light gray backdrop.
                    AsyncImage(
                        model = "https://chatservice.example/static/uploads//profiles/small/$imagePreviewName",
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                            .clip(CircleShape)
                            .background(Color.LightGray),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Contacts without a picture get a generated avatar keyed by user or room id
                    val avatarId = if (contact.userId > 0) contact.userId else contact.roomId
                    // For example, userId 0 and roomId 7 selects 7, while userId 3 selects 3
                    // whatever the room.
                    val avatarVector = CuteAvatarHelper.getAvatarVector(avatarId)
                    Icon(
                        imageVector = avatarVector, contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        tint = Color.Unspecified
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Weight 1 gives the text column all the width left after the 48dp avatar and 12dp
            // spacer.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val note = contact.note
                // The title falls back in turn: a note of "" and a name of "Ann" shows "Ann", and
                // if both are blank the username is shown.
                Text(
                    text = note.ifBlank { contact.name }
                        .ifBlank { contact.username },
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The handle line appears only for a non-blank username, and unlike the title it
                // has no line limit.
                if (contact.username.isNotBlank()) {
                    Text(
                        text = "@${contact.username}",
                        color = Color.Gray,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
