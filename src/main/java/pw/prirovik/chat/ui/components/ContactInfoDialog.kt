/*
 * Shows a modal profile card for a chat contact, which is treated as a user when its userId is
 * positive and as a room otherwise, and offers the actions that fit the viewer's relation to it.
 * ContactInfoDialog reads everything it shows from the Contact and the strings in LocalStrings,
 * and it reports each choice back through its callbacks instead of changing the contact, so
 * toggles and saved notes appear only once the caller passes an updated Contact. Its own state is
 * limited to the note being edited and showDialog, which selects a confirmation AlertDialog that
 * must be answered before a destructive callback runs. Copy actions post to SnackbarManager, whose
 * messages are collected into a SnackbarHost inside the dialog window. ActionTextButton draws each
 * row of the action list.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil3.compose.AsyncImage
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.MemberLevel
import pw.prirovik.chat.model.Presence
import pw.prirovik.chat.model.RelationStatus
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.core.utils.TimeFormatter
import pw.prirovik.localization.LocalStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.colors.cornflowerBlue
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.bellDefault
import pw.prirovik.theme.images.chat.bellMute
import pw.prirovik.theme.images.chat.close
import pw.prirovik.theme.images.chat.message

/**
 * Secondary text colour, used for offline presence and for the room type line.
 */
private val DarkGreyText = Color(0xFF555555)

/**
 * Stateless about the contact itself: notifications, note saving, relation changes and navigation
 * all go to the caller, and the card reflects their effect only through the next Contact it
 * receives.
 */
@Composable
fun ContactInfoDialog(
    myId: Int,
    contact: Contact,
    isReadOnly: Boolean = false,
    onDismiss: () -> Unit,
    onSaveNote: (String) -> Unit,
    onToggleAlarms: () -> Unit,
    onBlock: () -> Unit,
    onRequestJoin: () -> Unit,
    onCancelRequest: () -> Unit,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    onUnblock: () -> Unit,
    onClearHistory: () -> Unit,
    onRemoveContact: () -> Unit,
    onDeleteRoom: () -> Unit,
    onUpdateRoomClick: () -> Unit,
    onComplain: () -> Unit,
    onInviteMembersClick: () -> Unit,
    onManageMembersClick: () -> Unit,
    onBlacklistClick: () -> Unit,
    onChatClick: (Contact) -> Unit,
) {
    // Localized strings for the current composition; every label, snackbar text and confirmation
    // text below comes from here.
    val S = LocalStrings.current
    val uriHandler = LocalUriHandler.current
    val scrollState = rememberScrollState()
    val clipboardManager = LocalClipboardManager.current

    // Keyed on contact.note, so unsaved edits are discarded and the field is reset whenever the
    // caller supplies a different saved note, for example after onSaveNote succeeds.
    // TextFieldValue keeps the cursor and selection between edits.
    var noteText by remember(contact.note) { mutableStateOf(TextFieldValue(contact.note)) }
    // Holds which confirmation, if any, is open; only the action list writes to it and only the
    // AlertDialog below clears it.
    var showDialog by remember { mutableStateOf<DialogType>(DialogType.None) }

    // A userId of zero or below means the contact is a room, which switches the avatar id, the
    // detail lines and the whole action list.
    val isUser = contact.userId > 0
    // Rooms show notifications, note and actions unless isReadOnly; users need a relation code of
    // at least the FRIENDS code. For example, a user whose code is below that gets only the
    // header, the about text and a spacer.
    val showActions = (!isUser || contact.relation >= RelationStatus.FRIENDS.code) && !isReadOnly
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so one collector runs for as long as this dialog stays in composition and is
    // cancelled when it leaves. showSnackbar suspends until the current snackbar goes away, so
    // queued messages are shown one after another.
    LaunchedEffect(Unit) {
        SnackbarManager.messages.collect {
            snackbarHostState.showSnackbar(it.text)
        }
    }

    // Dialog opens its own window, which is why the snackbar host further down lives inside it
    // rather than relying on a host in the screen behind.
    Dialog(onDismissRequest = onDismiss) {
        BoxWithConstraints {
            // Smaller avatar on narrow screens
            val avatarSize = if (maxWidth < 380.dp) 140.dp else 200.dp

            // Clip comes before background so the white fill gets rounded corners; the whole card
            // scrolls vertically, so a long about text or action list stays reachable on short
            // screens.
            Column(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White)
                        .padding(16.dp)
                        .fillMaxWidth()
                        .verticalScroll(scrollState),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the icon itself is clickable; it closes the card the same way as
                    // tapping outside it.
                    Icon(
                        imageVector = ChatImages.close,
                        contentDescription = "Close",
                        modifier =
                            Modifier
                                .size(24.dp)
                                .clickable { onDismiss() },
                        tint = brandColor
                    )
                }

                Spacer(Modifier.height(8.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Left column with the avatar and the chat shortcut; it takes its natural
                    // width and the details column gets what remains.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(
                            modifier =
                                Modifier
                                    .size(avatarSize)
                                    .clip(RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // A non-blank image name is loaded as the large profile picture and
                            // cropped to fill the square; a blank name falls through to the
                            // built-in vector avatar.
                            if (contact.image.isNotBlank()) {
                                AsyncImage(
                                    model = "https://prirovik.example/static/uploads//profiles/big/${contact.image}",
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop,
                                )
                            } else {
                                // The fallback picks its vector from the user id for users and
                                // from the room id for rooms.
                                val avatarId = if (isUser) contact.userId else contact.roomId
                                Icon(
                                    imageVector = CuteAvatarHelper.getAvatarVector(avatarId),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    tint = Color.Unspecified,
                                )
                            }
                        }

                        Row(
                            modifier =
                                Modifier
                                    .clip(RoundedCornerShape(4.dp))
                                    .clickable {
                                        // The chat callback gets the contact before the card asks
                                        // to close, so the caller can start navigation first.
                                        onChatClick(contact)
                                        onDismiss()
                                    }
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(ChatImages.message, null, modifier = Modifier.size(18.dp), tint = brandColor)
                            Spacer(Modifier.width(6.dp))
                            Text(
                                text = S.chat,
                                color = brandColor,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }

                    // weight(1f) lets the details column fill the width left after the avatar
                    // column and the 15.dp gap.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Uses the live editor text rather than contact.note, so the title follows
                        // the note as it is typed, even before saving; an empty or whitespace-only
                        // note falls back to the contact's name.
                        val nameText = noteText.text.ifBlank { contact.name }
                        Text(
                            text = nameText,
                            color = Color.Black,
                            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal),
                        )

                        // The "@" prefix is only shown; tapping copies the bare username.
                        if (contact.username.isNotBlank()) {
                            Text(
                                text = "@" + contact.username,
                                modifier = Modifier
                                    .clickable {
                                        // Copies first, then queues the message that the collector
                                        // started in LaunchedEffect shows in this dialog's host.
                                        clipboardManager.setText(AnnotatedString(contact.username))
                                        SnackbarManager.show(S.usernameCopiedToBuffer)
                                    },
                                color = brandColor,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }

                        if (isUser) {
                            // Phone and email rows appear only for users and only when non-blank;
                            // each copies its own value.
                            if (contact.phone.isNotBlank()) {
                                Text(
                                    text = contact.phone,
                                    modifier =
                                        Modifier.clickable {
                                            clipboardManager.setText(AnnotatedString(contact.phone))
                                            SnackbarManager.show(S.copiedToClipboard)
                                        },
                                    color = Color.Black,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                            if (contact.email.isNotBlank()) {
                                Text(
                                    text = contact.email,
                                    modifier =
                                        Modifier.clickable {
                                            clipboardManager.setText(AnnotatedString(contact.email))
                                            SnackbarManager.show(S.copiedToClipboard)
                                        },
                                    color = Color.Black,
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }

                            // For users the social flag adds a profile link built from the
                            // username; for rooms the same flag instead means public, in the type
                            // text below.
                            if (contact.social) {
                                val socialUrl = "https://prirovik.example/social/user/${contact.username}"
                                // Keyed on uriHandler and the URL, so the listener is rebuilt only
                                // when one of them changes instead of on every recomposition.
                                val linkListener =
                                    remember(uriHandler, socialUrl) {
                                        LinkInteractionListener {
                                            uriHandler.openUri(socialUrl)
                                        }
                                    }
                                val linkText =
                                    buildAnnotatedString {
                                        // The link span carries both the URL and the listener that
                                        // opens it, and the style applies only to the appended
                                        // label.
                                        withLink(LinkAnnotation.Url(socialUrl, linkInteractionListener = linkListener)) {
                                            withStyle(
                                                SpanStyle(
                                                    color = cornflowerBlue,
                                                    fontSize = 13.sp,
                                                ),
                                            ) { append(S.viewSocialProfile) }
                                        }
                                    }
                                Text(text = linkText)
                            }

                            // ONLINE and IDLE use fixed labels and UNKNOWN shows nothing. Any
                            // other state formats lastOnline, and a blank result gives an empty
                            // line rather than a bare "last seen" prefix.
                            val presenceText =
                                when (contact.presence) {
                                    Presence.ONLINE -> S.online
                                    Presence.IDLE -> S.idle
                                    Presence.UNKNOWN -> ""
                                    else -> TimeFormatter.format(contact.lastOnline, S.yesterday).let { if (it.isBlank()) "" else "${S.lastSeen}: $it" }
                                }

                            // Only ONLINE and IDLE get their own colours; every other state,
                            // UNKNOWN included, uses DarkGreyText.
                            val presenceColor =
                                when (contact.presence) {
                                    Presence.ONLINE -> Color(0xFF4CAF50)
                                    Presence.IDLE -> Color(0xFF2E7D32)
                                    else -> DarkGreyText
                                }
                            Text(text = presenceText, color = presenceColor, fontSize = 13.sp)
                        } else {
                            // rooms picks channel over group and social picks public over private.
                            // Example: rooms false and social true gives publicGroup; both false
                            // gives privateGroup.
                            val typeText =
                                when {
                                    contact.rooms && contact.social -> S.publicChannel
                                    contact.rooms && !contact.social -> S.privateChannel
                                    !contact.rooms && contact.social -> S.publicGroup
                                    else -> S.privateGroup
                                }
                            Text(text = typeText, color = DarkGreyText, fontSize = 13.sp)
                        }
                    }
                }

                Spacer(Modifier.height(16.dp))
                // The about section ignores showActions and isReadOnly, so it shows whenever it is
                // non-blank.
                if (contact.about.isNotBlank()) {
                    HorizontalDivider(color = Color(0xFFEEEEEE))
                    Text(
                        text = contact.about,
                        modifier = Modifier.padding(vertical = 12.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                if (showActions) {
                    HorizontalDivider(color = Color(0xFFEEEEEE))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Icon, tint and switch all read contact.alarms, so they change only when
                        // the caller supplies an updated contact.
                        Icon(
                            imageVector = if (contact.alarms) ChatImages.bellDefault else ChatImages.bellMute,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = if (contact.alarms) brandColor else Color.Gray
                        )

                        Spacer(Modifier.width(16.dp))
                        Text(text = S.notifications, style = MaterialTheme.typography.bodyLarge)
                        Spacer(Modifier.width(16.dp))

                        // The new checked value is ignored and onToggleAlarms only asks the caller
                        // to flip; without an updated contact the switch springs back. The scale
                        // shrinks it only visually.
                        Switch(
                            checked = contact.alarms,
                            onCheckedChange = { onToggleAlarms() },
                            modifier = Modifier.scale(0.8f),
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = brandColor,
                                uncheckedThumbColor = Color.White,
                                uncheckedTrackColor = Color.LightGray
                            )
                        )

                    }
                    Spacer(Modifier.height(24.dp))
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = S.note, color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
                        // Example of the rule in onValueChange: at 32 characters a 33rd is
                        // rejected, while a 40-character saved note can still be trimmed one
                        // character at a time, since each shorter value passes the second test.
                        BasicTextField(
                            value = noteText,
                            onValueChange = {
                                // Limit notes to 32 characters, but always allow edits that shorten the text
                                if (it.text.length <= 32 || it.text.length <= noteText.text.length) noteText = it
                            },
                            modifier = Modifier.fillMaxWidth(),
                            textStyle = MaterialTheme.typography.bodyLarge.copy(color = Color.Black),
                            decorationBox = { innerTextField ->
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 8.dp),
                                ) { innerTextField() }
                            },
                        )
                        Spacer(Modifier.height(20.dp))
                        // Sends the current text, which may be empty to clear the note; the card
                        // stays open afterwards.
                        Button(
                            onClick = { onSaveNote(noteText.text) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = brandColor,
                            ),
                        ) {
                            Text(
                                text = S.save,
                                color = Color.White,
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }
                    }
                    Spacer(Modifier.height(20.dp))
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier,
                    ) {
                        if (isUser) {
                            // The same relation field is decoded as RelationStatus for users here
                            // and as MemberLevel for rooms below.
                            val rel = RelationStatus.fromCode(contact.relation)
                            // Clear history is offered for any relation that RelationStatus orders
                            // above UNDEFINED, including the viewer's own entry, and it goes
                            // through a confirmation first.
                            if (rel > RelationStatus.UNDEFINED) ActionTextButton(S.clearHistory, { showDialog = DialogType.ClearHistory })
                            // Remove, block, complain and unblock are hidden when the card shows
                            // the viewer's own account.
                            if (contact.userId != myId) {
                                // Remove and block go through confirmations, while complain calls
                                // its callback straight away.
                                if (rel == RelationStatus.FRIENDS) {
                                    ActionTextButton(S.removeContact, { showDialog = DialogType.RemoveContact })
                                    ActionTextButton(S.blockUser, { showDialog = DialogType.BlockUser }, brandColor)

                                    ActionTextButton(S.complain, onComplain, brandColor)
                                }
                                // Unblock runs immediately, with no confirmation.
                                if (rel == RelationStatus.YOU_BLOCKED_THEM) ActionTextButton(S.unblock, onUnblock, cornflowerBlue)
                            }
                        } else {
                            // Each following check compares MemberLevel by its ordering, so adding
                            // or reordering levels changes which buttons appear.
                            val mRel = MemberLevel.fromCode(contact.relation)
                            // Non-members can only request to join; a pending invitation from the
                            // room offers accept and reject; a pending own request offers cancel.
                            if (mRel == MemberLevel.UNDEFINED) ActionTextButton(S.requestToJoin, onRequestJoin, cornflowerBlue)
                            if (mRel == MemberLevel.PENDING_ROOM_REQUESTED) {
                                ActionTextButton(S.accept, onAccept, cornflowerBlue)
                                ActionTextButton(S.reject, onReject, brandColor)
                            }
                            if (mRel == MemberLevel.PENDING_USER_REQUESTED) ActionTextButton(S.cancelRequest, onCancelRequest, brandColor)
                            // Members, invite, blacklist and complain depend on the level's
                            // position relative to USER_SILENCED and MODERATOR, not on exact
                            // matches.
                            if (mRel >= MemberLevel.USER_SILENCED) ActionTextButton(S.members, onManageMembersClick)
                            if (mRel >= MemberLevel.MODERATOR) {
                                ActionTextButton(S.inviteNewMembers, onInviteMembersClick)
                                ActionTextButton(S.blacklist, onBlacklistClick)
                            }
                            // Only ADMIN can update or delete the room, and deletion is confirmed
                            // first.
                            if (mRel == MemberLevel.ADMIN) {
                                ActionTextButton(S.updateRoom, onUpdateRoomClick, cornflowerBlue)
                                ActionTextButton(S.deleteRoom, { showDialog = DialogType.DeleteRoom }, brandColor)
                            }
                            // Leaving is offered from USER_SILENCED up to but not including ADMIN,
                            // so an admin gets delete instead of leave.
                            if (mRel >= MemberLevel.USER_SILENCED && mRel < MemberLevel.ADMIN) ActionTextButton(S.leaveRoom, { showDialog = DialogType.LeaveRoom })
                            // Complain is shown only for levels below MODERATOR.
                            if (mRel < MemberLevel.MODERATOR) ActionTextButton(S.complain, onComplain, brandColor)
                        }
                    }
                } else {
                    Spacer(Modifier.height(16.dp))
                }
            }

            // Aligned to the bottom of the BoxWithConstraints, so snackbars float over the card
            // instead of scrolling with it.
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        }
    }

    // Drawn after the main Dialog, so the confirmation opens as another dialog on top of the card,
    // which stays open underneath.
    if (showDialog != DialogType.None) {
        // Picks the title, message and callback for the open confirmation; the fallback branch
        // only covers DialogType values not listed here and does nothing.
        val (title, msg, act) =
            when (showDialog) {
                DialogType.ClearHistory -> Triple(S.areYouSure, S.confirmClearHistory, onClearHistory)
                DialogType.RemoveContact -> Triple(S.areYouSure, S.confirmRemoveContact, onRemoveContact)
                DialogType.BlockUser -> Triple(S.areYouSure, S.confirmBlock, onBlock)
                DialogType.LeaveRoom -> Triple(S.areYouSure, S.areYouSure, onRemoveContact)
                DialogType.DeleteRoom -> Triple(S.areYouSure, S.areYouSure, onDeleteRoom)
                else -> Triple("", "", {})
            }
        // Yes runs the callback and then closes the confirmation; No or dismissing just clears
        // showDialog without running anything.
        AlertDialog(
            onDismissRequest = { showDialog = DialogType.None },
            confirmButton = { TextButton(onClick = {
                act()
                showDialog = DialogType.None
            }) { Text(S.yes) } },
            dismissButton = { TextButton(onClick = { showDialog = DialogType.None }) { Text(S.no) } },
            title = { Text(title) },
            text = { Text(msg) },
        )
    }
}

/**
 * Full-width text button used for every entry in the action list, black unless a colour is given.
 */
@Composable
fun ActionTextButton(
    text: String,
    onClick: () -> Unit,
    color: Color = Color.Black
) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp)
    ) {
        Text(
            text = text,
            color = color,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
