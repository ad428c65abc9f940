/*
 * Renders the top bar of a chat screen for one contact, which may be a user or a room, in one of
 * three mutually exclusive header layouts, followed by an optional notice strip. The composable
 * keeps no state of its own. Every mode flag, the search query and the counters come from the
 * caller, and every button only reports back through the lambdas it was given, so the bar changes
 * only when the caller passes new parameters. Selection mode takes precedence over search mode,
 * and the normal header is drawn only when neither flag is set. The notice text is derived from
 * the contact's numeric relation before layout and is shown under whichever header is active.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.Presence
import pw.prirovik.core.utils.TimeFormatter
import pw.prirovik.localization.LocalStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.angle
import pw.prirovik.theme.images.chat.attach
import pw.prirovik.theme.images.chat.back
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.phone
import pw.prirovik.theme.images.chat.search

/**
 * Stateless header that callers drive by passing mode flags and counters and by reacting to the
 * callbacks. Only onBack, onEditClick and onCallClick lack defaults, so the other callbacks do
 * nothing unless a caller supplies them.
 */
@Composable
fun ChatWallTop(
    contact: Contact,
    myId: Int,
    isCompact: Boolean = false,
    inSelectionMode: Boolean = false,
    selectedCount: Int = 0,
    isSearchMode: Boolean = false,
    searchQuery: String = "",
    searchResultsCount: Int = 0,
    currentSearchIndex: Int = 0,
    onSearchQueryChange: (String) -> Unit = {},
    onToggleSearch: () -> Unit = {},
    onNextSearch: () -> Unit = {},
    onPrevSearch: () -> Unit = {},
    onAttachmentsClick: () -> Unit = {},
    onCancelSelection: () -> Unit = {},
    onDeleteSelected: () -> Unit = {},
    onForwardSelected: () -> Unit = {},
    onBack: () -> Unit,
    onEditClick: () -> Unit,
    onCallClick: () -> Unit
) {
    // Localized strings come from the composition local, so every label follows whatever string
    // set the surrounding tree provides.
    val s = LocalStrings.current
    // Null means no notice strip, and any non-null value is rendered in the grey box at the bottom
    // of the column.
    var notFriendIntro: String? = null
    // A positive userId makes the contact a person even if roomId is also set. The room table is
    // used only when userId is zero or negative and roomId is positive; when neither holds, no
    // table runs and the notice stays null.
    if (contact.userId > 0) {
        when (contact.relation.toInt()) {
            in Int.MIN_VALUE..0 -> notFriendIntro = s.notFriend
            1 -> notFriendIntro = s.friendRequest
            3 -> notFriendIntro = s.youBlockedUser
            4 -> notFriendIntro = s.userBlockedYou
            5 -> notFriendIntro = s.youRemovedUser
            6 -> notFriendIntro = s.userRemovedYou
            7 -> notFriendIntro = s.userRemovedYou2
            else -> notFriendIntro = null
        }
    } else if (contact.roomId > 0) {
        // Rooms have their own table, where codes 0 through 5 each pick one room notice. Negative
        // codes and codes above 5 show nothing here, whereas the user table treats negatives like
        // 0.
        when (contact.relation.toInt()) {
            0 -> notFriendIntro = s.notMember
            1 -> notFriendIntro = s.requestedToRoom
            2 -> notFriendIntro = s.invitedToRoom
            3 -> notFriendIntro = s.userBannedRoom
            4 -> notFriendIntro = s.roomBannedUser
            5 -> notFriendIntro = s.roomSilencedUser
            else -> notFriendIntro = null
        }
    }

    // The header and the notice strip stack vertically, so the strip sits directly beneath the 56
    // dp bar in every mode.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // This flag is checked before isSearchMode, so if a caller sets both, the selection header
        // wins and the search field is hidden until selection ends.
        if (inSelectionMode) {
            // SELECTION MODE HEADER
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // SpaceBetween spreads the three actions so that forward sits at the left edge,
                // delete in the middle and cancel at the right.
                TextButton(onClick = onForwardSelected) {
                    Text(
                        text = s.forward,
                        color = brandColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // The count is embedded in the label, so selectedCount 3 gives the delete string
                // followed by " (3)", and a count of zero is shown as " (0)".
                TextButton(onClick = onDeleteSelected) {
                    Text(
                        text = "${s.delete} ($selectedCount)",
                        color = androidx.compose.ui.graphics.Color.Red,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Cancel only calls back, so leaving selection mode depends on the caller clearing
                // inSelectionMode.
                TextButton(onClick = onCancelSelection) {
                    Text(
                        text = s.cancel,
                        color = androidx.compose.ui.graphics.Color.Gray,
                        fontSize = 16.sp
                    )
                }
            }
        } else if (isSearchMode) {
            // SEARCH MODE HEADER
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Close search
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .clickable { onToggleSearch() },
                    contentAlignment = Alignment.Center
                ) {
                    // The surrounding box calls the same onToggleSearch that the search icon uses
                    // in the normal header, so the caller decides from its own state whether a
                    // toggle opens or closes search.
                    Icon(
                        imageVector = ChatImages.close,
                        contentDescription = "Close",
                        modifier = Modifier.size(24.dp),
                        tint = Color.Gray
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Search Field
                BasicTextField(
                    value = searchQuery,
                    onValueChange = onSearchQueryChange,
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp),
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        color = Color.Black
                    ),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        if (searchQuery.isEmpty()) {
                            // The field is controlled, meaning typed text appears only after the
                            // caller feeds the new value back through searchQuery. This
                            // placeholder is composed in the decoration box before the inner field
                            // and only while the query is empty, so it disappears with the first
                            // character.
                            Text(
                                text = s.search,
                                color = Color.Gray,
                                fontSize = 16.sp
                            )
                        }
                        innerTextField()
                    }
                )
                // Result Counter
                if (searchQuery.length >= 2) {
                    // The counter appears only once the query has at least two characters, so "a"
                    // hides it. The left number is the 1-based position: index 2 of 5 results
                    // reads "3 / 5", and no results reads "0 / 0" rather than "1 / 0".
                    Text(
                        text = "${if (searchResultsCount == 0) 0 else currentSearchIndex + 1} / $searchResultsCount",
                        fontSize = 14.sp,
                        color = Color.Gray,
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                }
                // Nav Arrows
                Icon(
                    imageVector = ChatImages.angle,
                    contentDescription = "Up",
                    modifier = Modifier
                        .size(32.dp)
                        .clickable(enabled = currentSearchIndex > 0) { onPrevSearch() }
                        .padding(4.dp)
                        .rotate(90f),
                    tint = if (currentSearchIndex > 0) brandColor else Color.LightGray
                )
                // Next is enabled only while currentSearchIndex < searchResultsCount - 1. With 5
                // results, index 3 allows one more step and index 4 disables it; with 0 results
                // the bound is -1, so the arrow stays disabled. The previous arrow above uses the
                // mirror rule index > 0, and both arrows take the brand colour only when enabled.
                // Rotating by 90 and -90 turns the single angle image in opposite directions.
                Icon(
                    imageVector = ChatImages.angle,
                    contentDescription = "Down",
                    modifier = Modifier
                        .size(32.dp)
                        .clickable(enabled = currentSearchIndex < searchResultsCount - 1) { onNextSearch() }
                        .padding(4.dp)
                        .rotate(-90f),
                    tint = if (currentSearchIndex < searchResultsCount - 1) brandColor else Color.LightGray
                )
            }
        } else {
            // NORMAL HEADER
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Back Button
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .clickable { onBack() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = ChatImages.back,
                        contentDescription = "Back",
                        modifier = Modifier.size(24.dp)
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                // User Info
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { onEditClick() }
                        .padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The compact layout drops the 42 dp avatar and the 12 dp spacer after it.
                    // Only the name and status column remain inside the clickable area that calls
                    // onEditClick.
                    if (!isCompact) {
                        Box(
                            modifier = Modifier
                                .size(42.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            // Because isNotBlank is used, a whitespace-only image name also falls
                            // through to the generated avatar. A non-blank name is appended to a
                            // fixed upload path and loaded asynchronously by Coil, cropped to fill
                            // the square over a light grey background.
                            if (contact.image.isNotBlank()) {
                                AsyncImage(
                                    model = "https://app.example/static/uploads//profiles/small/${contact.image}",
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(Color.LightGray),
                                    contentScale = ContentScale.Crop
                                )
                            } else {
                                // The id follows the same priority as the notice tables: userId
                                // when positive, otherwise roomId. As a result, a user and a room
                                // with the same number pass the same id to the helper.
                                val id = if (contact.userId > 0) contact.userId else contact.roomId
                                // remember keyed on id reruns the helper only when id changes, not
                                // on every recomposition. Color.Unspecified on the Icon below
                                // keeps the vector's own colours instead of tinting it.
                                val avatarVector = remember(id) { CuteAvatarHelper.getAvatarVector(id) }
                                Icon(
                                    imageVector = avatarVector,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    tint = Color.Unspecified
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(12.dp))
                    }
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A non-blank note is shown instead of the contact's name. A blank or
                        // whitespace-only note falls back to name.
                        val displayName = contact.note.ifBlank { contact.name }
                        Text(
                            text = displayName,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // Both vals are assigned exactly once in each branch below, so the
                        // compiler guarantees that text and colour are set on every path before
                        // the Text uses them.
                        val statusText: String
                        val statusColor: Color
                        if (contact.userId > 0) {
                            // ONLINE and IDLE use fixed labels, and UNKNOWN leaves the line empty.
                            // Any other presence value passes lastOnline and the localized
                            // yesterday word to the formatter, and it shows the last-seen prefix
                            // only when the formatter returns non-blank text; otherwise the line
                            // is empty.
                            statusText = when (contact.presence) {
                                Presence.ONLINE -> s.online
                                Presence.IDLE -> s.idle
                                Presence.UNKNOWN -> ""
                                else -> {
                                    val lastOnlineFormatted = TimeFormatter.format(contact.lastOnline, s.yesterday)
                                    if (lastOnlineFormatted.isNotBlank()) "${s.lastSeen}: $lastOnlineFormatted" else ""
                                }
                            }
                            // Only ONLINE and IDLE get their own fixed colours, and every other
                            // presence, including UNKNOWN, is grey.
                            statusColor = when (contact.presence) {
                                Presence.ONLINE -> Color(0xFF4CAF50)
                                Presence.IDLE -> Color(0xFF2E7D32)
                                else -> Color.Gray
                            }
                        } else {
                            // Room contacts have no presence, so the label comes from two flags.
                            // The rooms flag picks channel versus group, and the social flag picks
                            // public versus private; for example, rooms true with social false
                            // yields the private channel text.
                            statusText = when {
                                contact.rooms && contact.social -> s.publicChannel
                                contact.rooms && !contact.social -> s.privateChannel
                                !contact.rooms && contact.social -> s.publicGroup
                                else -> s.privateGroup
                            }
                            statusColor = Color.Gray
                        }
                        Text(
                            text = statusText,
                            color = statusColor,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))

                // Actions
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The call button appears only for a positive userId that is not the viewer's
                    // own id and whose relation is exactly 2. Rooms, the user's own chat and every
                    // relation that produces a notice never show it. Its 8 dp spacer sits inside
                    // the same condition, so the gap disappears along with the button.
                    if (contact.userId > 0 && contact.userId != myId && contact.relation.toInt() == 2) {
                        Box(
                            modifier = Modifier
                                .size(36.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .clickable { onCallClick() },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = ChatImages.phone,
                                contentDescription = "Call",
                                modifier = Modifier.size(20.dp),
                                tint = brandColor
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // Shared Media
                    Box(
                        modifier = Modifier
                            .size(36.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .clickable { onAttachmentsClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        // Shared media and search are present in the normal header for every
                        // contact, regardless of its type or relation.
                        Icon(
                            imageVector = ChatImages.attach,
                            contentDescription = "Shared Media",
                            modifier = Modifier.size(22.dp),
                            tint = Color.DarkGray
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // Search
                    Box(
                        modifier = Modifier
                            .size(36.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .clickable { onToggleSearch() },
                        contentAlignment = Alignment.Center
                    ) {
                        // This uses the same onToggleSearch as the close button in search mode;
                        // the caller flips isSearchMode in response.
                        Icon(
                            imageVector = ChatImages.search,
                            contentDescription = "Search",
                            modifier = Modifier.size(20.dp),
                            tint = Color.DarkGray
                        )
                    }
                }
            }
        }

        // Intro Box
        if (notFriendIntro != null) {
            // A full-width light strip under the header shows the notice chosen at the top. For
            // example, a room contact with relation 3 shows the userBannedRoom string here.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFEEEEEE))
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = notFriendIntro,
                    color = Color.Black,
                    fontSize = 13.sp
                )
            }
        }
    }
}
