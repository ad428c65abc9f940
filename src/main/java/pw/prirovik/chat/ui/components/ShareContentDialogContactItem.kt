/*
 * Renders one row of a lazy share-target list, holding the whole contact list, the current
 * selection and a sending flag, and picking the row's contact by index when invoked. A contact
 * counts as selected when any selected contact has the same id, so equal ids highlight even if the
 * objects differ. Tapping hands the contact to the toggle callback, which owns the selection; the
 * row only reflects the list it was given. While sending, rows ignore taps.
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
import pw.prirovik.theme.colors.CornflowerBlue

/**
 * Composable for rendering a single contact item in the share dialog list.
 * Displays avatar, name, and username with selection highlighting.
 */
class ShareContentDialogContactItem(
    private val items: List<Contact>,
    private val selectedContacts: List<Contact>,
    private val isSending: Boolean,
    private val onToggleContact: (Contact) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, otherwise this throws IndexOutOfBoundsException.
        val contact = items[index]
        // Scans the whole selection for each row; an empty selection leaves every row
        // unhighlighted.
        val isSelected = selectedContacts.any { it.id == contact.id }

        // Modifier order matters: clickable and background come before padding, so both the tap
        // area and the tint cover the padded edges of the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isSending) { onToggleContact(contact) }
                .background(
                    if (isSelected) CornflowerBlue.copy(alpha = 0.1f)
                    else Color.Transparent
                )
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
                // A blank or whitespace-only image name falls back to the generated avatar icon.
                if (contact.image.isNotBlank()) {
                    AsyncImage(
                        model = "https://chat.example/static/uploads//profiles/small/${contact.image}",
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(Color.LightGray),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Picks userId when positive, else roomId; e.g. userId 0 with roomId 17 passes
                    // 17. Unspecified tint keeps the vector's own colours.
                    Icon(
                        imageVector = CuteAvatarHelper.getAvatarVector(
                            if (contact.userId > 0) contact.userId else contact.roomId
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        tint = Color.Unspecified
                    )
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            // Weight 1f gives the text column the width left after the 48dp avatar and 12dp
            // spacer, which lets the name ellipsize instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Falls back from note to name to username; e.g. a blank note with name Ann shows
                // Ann.
                Text(
                    text = contact.note.ifBlank { contact.name }.ifBlank { contact.username },
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The handle line is shown only when a username exists.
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
