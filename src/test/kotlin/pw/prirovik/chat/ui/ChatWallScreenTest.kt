package pw.prirovik.chat.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import io.ktor.websocket.close
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.auth.waitFor
import pw.prirovik.chat.data.AppAndPeerTest
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.localization.EnStrings
import pw.prirovik.localization.LocalizationWrapper

/** ChatWallScreen with its view model as Alice, Bob as the peer (AppAndPeerTest). */
@RunWith(RobolectricTestRunner::class)
class ChatWallScreenTest : AppAndPeerTest() {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    private fun showWall(contact: Contact) = compose.setContent {
        LocalizationWrapper {
            ChatWallScreen(contact, onBack = {}, onEditClick = {}, onCallClick = {}, onManageStorageClick = {}, onSwitchChat = {})
        }
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun typedMessageIsSentShowsOnBothSidesAndTakesAReaction() {
        val (contact, convKey) = runBlocking { befriend() }
        val socket = runBlocking { peerSocket() }
        showWall(contact)
        compose.onNode(hasSetTextAction()).performTextInput("Hello from the wall")
        compose.onNodeWithContentDescription(EnStrings.send).performClick()
        // Posted once SENT; the view model runs only while the test waits here.
        compose.waitFor { shows("Hello from the wall") && runBlocking { storedMessages(contact) }.any { it.status == MessageStatus.SENT } }
        assertEquals("Hello from the wall", runBlocking { open(convKey, socket.next("message")) })
        runBlocking { socket.close() }

        // The bubble's menu → React → the picker: the chosen emoji stands under the message.
        compose.onAllNodesWithText("Hello from the wall")[0].performClick()
        compose.waitFor { shows(EnStrings.react) }
        compose.onAllNodesWithText(EnStrings.react)[0].performClick()
        compose.waitFor { shows("😀") }
        compose.onAllNodesWithText("😀")[0].performClick()
        compose.waitFor { !shows(EnStrings.emojiCategory("smileys")) && compose.onAllNodesWithText("😀").fetchSemanticsNodes().size == 1 }

        // A fenced block's box holds its code alone, not the message's whole markdown.
        compose.onNode(hasSetTextAction()).performTextInput("Look:\n```\nval x = 1\n```")
        compose.onNodeWithContentDescription(EnStrings.send).performClick()
        compose.waitFor { shows("val x = 1") }
    }

    @Test
    fun messagePinnedByPeerShowsInThePinnedBar() {
        val (contact, convKey) = runBlocking { befriend() }
        runBlocking { peerSend(convKey, "q-1", "Pin me") }
        // Pinned before the chat opens: the wall's own pin sync on opening drops a local pin that
        // its server answer, fetched a moment before, did not have yet.
        runBlocking { peerPost("/pin-message", """{"messageId":"q-1","pinForBoth":true,"global":false}""") }
        showWall(contact)
        // The bar repeats the pinned text under its label, above the message itself.
        compose.waitFor { shows(EnStrings.pinnedMessage) && compose.onAllNodesWithText("Pin me").fetchSemanticsNodes().size == 2 }

        // The top bar's search starts at the newest of its hits; up goes to the older, down back.
        runBlocking { peerSend(convKey, "q-2", "The ferry leaves at six"); peerSend(convKey, "q-3", "Missed the ferry") }
        compose.waitFor { shows("Missed the ferry") }
        compose.onNodeWithContentDescription("Search").performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("ferry")
        compose.waitFor { shows("2 / 2") }
        compose.onNodeWithContentDescription("Up").performClick()
        compose.waitFor { shows("1 / 2") }
        compose.onNodeWithContentDescription("Down").performClick()
        compose.waitFor { shows("2 / 2") }
    }
}
