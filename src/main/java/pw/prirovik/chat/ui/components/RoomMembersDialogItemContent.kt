/*
 * Draws one row of a room member list, picking the member from items by the index that the lazy
 * list passes in. The invoke method works out whether the row is selected and whether it can be
 * clicked, then lays out an avatar, a name, a status line and a message button. Selection state
 * and both callbacks come from the caller, and the class keeps no mutable state of its own. Every
 * click is sent back through onToggleMember or onChatClick.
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import pw.prirovik.chat.model.MemberLevel
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.localization.AppStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.colors.cornflowerBlue
import pw.prirovik.theme.colors.maroon
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.message

/**
 * Row content for one member in the room members list.
 */
internal class RoomMembersDialogItemContent(
    private val items: List<ShortContact>,
    private val selectedMembers: List<ShortContact>,
    private val myLevel: Short,
    private val isManaging: Boolean,
    private val onToggleMember: (ShortContact) -> Unit,
    private val onChatClick: (ShortContact) -> Unit,
    private val isBlacklistMode: Boolean,
    private val strings: AppStrings,
) {
    /**
     * The index must be a valid position in items, because items[index] throws
     * IndexOutOfBoundsException otherwise. The scope argument is taken so the row can sit inside a
     * LazyColumn items block.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val member = items[index]
        // Selection is matched by id rather than by object equality, so an older copy of the same
        // contact still counts as selected.
        val isSelected = selectedMembers.any { it.id == member.id }
        // Level 8 and up may act on lower-ranked members; level 9 and up on everyone
        val isInteractable = myLevel >= 8 && (myLevel >= 9 || myLevel > member.level.code)
        // Keying remember on the callback and the member keeps the same click lambda across
        // recompositions until either of them changes.
        val onToggle = remember(onToggleMember, member) { { onToggleMember(member) } }

        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !isManaging && isInteractable, onClick = onToggle)
                    .background(if (isSelected) cornflowerBlue.copy(alpha = 0.1f) else Color.Transparent)
                    .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
                // A non-blank image name loads a cropped, circular remote avatar. Otherwise a
                // vector chosen from userId is drawn without tint, so it keeps its own colors.
                if (member.image.isNotBlank()) {
                    AsyncImage(
                        model = "https://messenger.example/static/uploads//profiles/small/${member.image}",
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize().clip(CircleShape).background(Color.LightGray),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    val avatarVector = CuteAvatarHelper.getAvatarVector(member.userId)
                    Icon(
                        imageVector = avatarVector,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        tint = Color.Unspecified,
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = member.note.ifBlank { "${member.firstName} ${member.lastName}".trim() }
                        .ifBlank { member.username },
                    fontSize = 16.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The branches are checked in order, so blacklist mode labels every row as banned
                // whatever its level. Levels not matched here show the @username in gray.
                val (statusText, statusColor) = when {
                    isBlacklistMode -> "Banned" to maroon
                    member.level == MemberLevel.ADMIN -> "Admin" to brandColor
                    member.level == MemberLevel.MODERATOR -> "Moderator" to brandColor
                    member.level ==
                        MemberLevel.USER_SILENCED -> "Silenced" to Color.Gray
                    member.level == MemberLevel.PENDING_ROOM_REQUESTED ->
                        strings.invited to Color(0xFFE6A23C)
                    member.level == MemberLevel.PENDING_USER_REQUESTED ->
                        strings.pendingApproval to Color(0xFFE6A23C)
                    else -> "@${member.username}" to Color.Gray
                }
                Text(
                    text = statusText,
                    fontSize = 14.sp,
                    color = statusColor,
                )
            }
            // The message button is left out in managing mode. Combined with the disabled row
            // click, that leaves the row with no click targets while managing.
            if (!isManaging) {
                val onChat = remember(onChatClick, member) { { onChatClick(member) } }
                Box(
                    modifier =
                        Modifier
                            .size(36.dp)
                            .clip(CircleShape)
                            .clickable(onClick = onChat),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(ChatImages.message, "Message", tint = brandColor, modifier = Modifier.size(20.dp))
                }
            }
        }
    }
}
