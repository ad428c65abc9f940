/*
 * Draws one selectable contact row for an invite list. The caller invokes the object with an index
 * into items, and the row looks up that contact. It marks the contact selected when selectedUsers
 * holds one with the same id, and reports taps through onToggleUser. Selection lives with the
 * caller: the row only reads the lists it was given, and taps are disabled while isInviting is
 * true.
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

import pw.prirovik.chat.model.ShortContact
import pw.prirovik.theme.colors.cornflowerBlue

/**
 * Holds the whole list and the current selection, so one instance can draw any index.
 */
class InviteMemberItem(
    private val items: List<ShortContact>,
    private val selectedUsers: List<ShortContact>,
    private val isInviting: Boolean,
    private val onToggleUser: (ShortContact) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val contact = items[index]
        // Matches by id rather than equality, so a selected copy that differs in other fields
        // still counts.
        val isSelected = selectedUsers.any { it.id == contact.id }
        
        // Clickable and background come before padding, so the whole padded row is both the tap
        // target and the tinted area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isInviting) { onToggleUser(contact) }
                .background(if (isSelected) cornflowerBlue.copy(alpha = 0.1f) else Color.Transparent)
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(48.dp),
                contentAlignment = Alignment.Center
            ) {
                // A null or blank image falls back to a vector avatar keyed by userId.
                // Color.Unspecified keeps the vector's own colours.
                if (!contact.image.isNullOrBlank()) {
                    // Cropped into a circle, with a LightGray background drawn behind the image.
                    AsyncImage(
                        model = "https://chat-app.example/static/uploads//profiles/small/${contact.image}",
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(Color.LightGray),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Icon(
                        imageVector = CuteAvatarHelper.getAvatarVector(contact.userId),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        tint = Color.Unspecified
                    )
                }
            }
            
            Spacer(Modifier.width(12.dp))
            
            // Weight 1f gives the text the width left after the 48dp avatar and the 12dp spacer,
            // so long names ellipsize.
            Column(modifier = Modifier.weight(1f)) {
                // Prefer the note, then the full name, then the username
                val displayName = contact.note.takeIf { !it.isNullOrBlank() }
                    ?: "${contact.firstName} ${contact.lastName}".trim().takeIf { it.isNotBlank() }
                
                // With no note, firstName "Ann" and a blank lastName trim to "Ann". If both names
                // are blank, the username is shown.
                Text(
                    text = displayName ?: contact.username,
                    fontSize = 16.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Unlike the name, this line has no maxLines, so a long username can wrap.
                Text(
                    text = "@${contact.username}",
                    fontSize = 14.sp,
                    color = Color.Gray
                )
            }
        }
    }
}
