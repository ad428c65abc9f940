/*
 * Renders ContactInfoDialog for a contact whose relation code is YOU_BLOCKED_THEM, then checks
 * that the Unblock action can be reached and reports through onUnblock. Every other callback is a
 * no-op, so a click that lands on any other action leaves the flag false and the assertion fails.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.chat.model.Presence
import pw.prirovik.chat.model.RelationStatus
import pw.prirovik.localization.EnStrings
import pw.prirovik.localization.LocalizationWrapper
import kotlin.time.Instant

@RunWith(RobolectricTestRunner::class)
class ContactInfoDialogTest {
    @get:Rule
    val compose = createComposeRule()

    // The Unblock action once stood inside the friends-only branch, so a blocked user never got it.
    @Test
    fun blockedUserCanBeUnblocked() {
        // Only relation picks the case under test; the other fields hold zero, empty or epoch
        // values just to fill the constructor. myId 1 and userId 2 keep the viewer and the contact
        // apart.
        val blocked = Contact(
            id = "u_2", userId = 2, roomId = 0, botId = 0, name = "Bob", username = "bob", about = "", image = "",
            note = "", senderId = 0, messageId = null, content = "", msgDEK = "", category = AttachmentCategory.TEXT,
            time = Instant.fromEpochMilliseconds(0), status = MessageStatus.NONE, unread = 0,
            relation = RelationStatus.YOU_BLOCKED_THEM.code, phone = "", email = "", alarms = true, online = false,
            calls = true, rooms = true, social = true, presence = Presence.OFFLINE,
            lastOnline = Instant.fromEpochMilliseconds(0), wrappedDEKs = emptyMap(),
        )
        // Set only by the onUnblock lambda below, so a true value proves that exact callback ran.
        var unblocked = false
        compose.setContent {
            LocalizationWrapper {
                ContactInfoDialog(
                    myId = 1, contact = blocked, onDismiss = {}, onSaveNote = {}, onToggleAlarms = {}, onBlock = {},
                    onRequestJoin = {}, onCancelRequest = {}, onAccept = {}, onReject = {}, onUnblock = { unblocked = true },
                    onClearHistory = {}, onRemoveContact = {}, onDeleteRoom = {}, onUpdateRoomClick = {}, onComplain = {},
                    onInviteMembersClick = {}, onManageMembersClick = {}, onBlacklistClick = {}, onChatClick = {},
                )
            }
        }
        // Found by its English label from EnStrings and scrolled into view first, since the action
        // can sit below the visible part of the dialog.
        compose.onNodeWithText(EnStrings.unblock).performScrollTo().performClick()
        assertTrue(unblocked)
    }
}
