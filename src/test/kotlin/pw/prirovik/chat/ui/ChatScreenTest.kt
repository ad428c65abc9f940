package pw.prirovik.chat.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pw.prirovik.auth.waitFor
import pw.prirovik.chat.data.AppAndPeerTest
import pw.prirovik.core.crypto.encodeBase64Url
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.localization.EnStrings
import pw.prirovik.localization.LocalizationWrapper
import pw.prirovik.server.chat

/**
 * The chat list screen as App.kt shows it, Alice logged in, against stubs/server.
 */
// A phone's height, so the drawer's last item is on the screen.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest : AppAndPeerTest() {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private var loggedOut = false

    private fun showChat() = compose.setContent {
        LocalizationWrapper {
            ChatScreen(onLogout = { loggedOut = true }, {}, {}, {}, {}, {})
        }
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private val viewModel get() = ViewModelProvider(compose.activity)[ChatViewModel::class.java]

    @Test
    fun listShowsTheContactsAndFiltersThem() {
        // Bob is a friend; Carol only got Alice's request, so she counts among the others.
        val carol = addUser("carol", "Carol")
        runBlocking { befriend(); repo.addContact(carol.id, "user") }
        showChat()
        compose.waitFor { shown("Bob") && shown("Carol") }

        compose.onNodeWithText("Contacts").performClick()
        compose.waitFor { shown("Bob") && !shown("Carol") }
        compose.onNode(hasText("Others", substring = true)).performClick()
        compose.waitFor { shown("Carol") && !shown("Bob") }
    }

    @Test
    fun searchedStrangerIsAddedAndHisChatOpens() {
        // Bob has no relation with Alice yet: the tap adds him, and a message typed there reaches him.
        val socket = runBlocking { peerSocket() }
        showChat()
        compose.onNode(hasSetTextAction()).performTextInput("Bob")
        compose.waitFor { shown("@bob") }
        compose.onNodeWithText("@bob").performClick()

        compose.waitFor { viewModel.selectedContact.value?.userId == bob.id && shown("Type a message...") }
        assertEquals(1, server.state.chat.relations["${alice.id}:${bob.id}"]?.code)
        compose.onNode(hasSetTextAction()).performTextInput("Found you")
        compose.onNodeWithContentDescription(EnStrings.send).performClick()
        compose.waitFor { server.state.chat.messages.isNotEmpty() }
        val key = server.state.chat.conversationKeys.getValue("${minOf(alice.id, bob.id)}:${maxOf(alice.id, bob.id)}").getValue(1)
        assertEquals("Found you", runBlocking { open(encodeBase64Url(key), socket.next("message")) })
    }

    // At the phone size above, an OutlinedTextField in a Dialog never gets idle under Robolectric
    // (a plain one as well as CreateRoomDialog's); Robolectric's own default size lets it settle.
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun groupCreatedFromTheScreenAppearsInTheList() {
        showChat()
        compose.onNodeWithText("Groups").performClick()
        compose.onNodeWithText("Create group").performClick()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Hikers")
        compose.onNodeWithText("Create").performClick()

        // The new group opens; back from it shows the list of groups with it.
        compose.waitFor { viewModel.selectedContact.value?.name == "Hikers" }
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitFor { shown("Hikers") }
    }

    @Test
    fun drawerLogoutReturnsToLogin() {
        showChat()
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Log Out").performClick()

        // AuthRepository.logout has wiped the stored user and ended the session on the server.
        compose.waitFor { server.state.sessions.values.none { it.userId == alice.id } }
        compose.waitFor { loggedOut }
        assertNull(runBlocking { getAppPreferences().getInt("userID").first() })
    }
}
