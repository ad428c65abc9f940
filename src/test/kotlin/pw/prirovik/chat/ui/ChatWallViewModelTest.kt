/*
 * Drives ChatWallViewModel directly as Alice, with Bob as the peer, and checks Bob's socket frames
 * and the stored rows. wall creates the view model in the test's own ViewModelStore, which is
 * cleared after each test, and binds it to a contact with initContact. The view model's coroutines
 * resume on the main looper, so until runs that looper while it polls the condition. shown
 * flattens the grouped messages in uiState into one list, and awaitShown waits for a given id to
 * appear in it.
 */
package pw.prirovik.chat.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import io.ktor.websocket.close
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import pw.prirovik.chat.data.AppAndPeerTest
import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.MessageStatus

/** The chat wall's view model as Alice, with Bob as the peer (AppAndPeerTest). */
@RunWith(RobolectricTestRunner::class)
class ChatWallViewModelTest : AppAndPeerTest() {
    /**
     * A store of its own lets clearViewModels clear the view models after each test.
     */
    private val store = ViewModelStore()

    @After
    fun clearViewModels() = store.clear()

    /**
     * The factory builds a plain ChatWallViewModel; initContact is called each time, so asking
     * twice for the same class in this store gives the same instance bound again.
     */
    private fun wall(contact: Contact): ChatWallViewModel =
        ViewModelProvider.create(store, viewModelFactory { initializer { ChatWallViewModel() } })[ChatWallViewModel::class]
            .also { it.initContact(contact) }

    /**
     * The view model's coroutines resume on the main looper, which the test thread runs; its
     * clock is moved on with real time, so delays and debounces end.
     */
    private fun until(condition: () -> Boolean) {
        // Deadline of 20 s of real time; check throws with the given message once it has passed.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in 20 s" }
            // Real sleep lets socket and network work progress, and idleFor then moves the main
            // looper's clock on by the same 50 ms.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * uiState groups messages in a map of lists; flattening joins the groups without regard to
     * their keys.
     */
    private fun ChatWallViewModel.shown(): List<MessageWithRelations> = uiState.value.messages.values.flatten()

    /**
     * Waits until the id is shown, then returns the matching entry from a fresh read of the state.
     */
    private fun ChatWallViewModel.awaitShown(id: String): MessageWithRelations {
        until { shown().any { it.message.id == id } }
        return shown().first { it.message.id == id }
    }

    @Test
    fun typedMessageReachesPeerAndBlankInputSendsNothing(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        val socket = peerSocket()
        val vm = wall(contact)
        // The blank input goes first; the single stored row and Bob's first frame show that it
        // sent nothing.
        vm.sendMessage("   ")
        vm.sendMessage("Hello Bob")
        until { vm.shown().any { it.message.content == "Hello Bob" && it.message.status == MessageStatus.SENT } }
        // The first frame Bob gets is the typed message: the blank one never left.
        assertEquals("Hello Bob", open(convKey, socket.next("message")))
        assertEquals(1, storedMessages(contact).size)
        socket.close()
    }

    @Test
    fun replyEditAndDeleteForEveryoneShowOnBothSides(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        val socket = peerSocket()
        val vm = wall(contact)
        peerSend(convKey, "q-1", "Question?")
        // The reply target has to be Bob's q-1 as the view model shows it, so the test waits for
        // it first.
        vm.setReplyingToMessage(vm.awaitShown("q-1"))
        vm.sendMessage("Answer")
        // Posted once it is SENT; the test thread runs the view model only while it waits here.
        until { vm.shown().any { it.message.content == "Answer" && it.message.status == MessageStatus.SENT } }
        val reply = socket.next("message")
        // The reply frame names q-1 in replyTo, and the view model's copy of the sent message
        // keeps the same replyTo.
        assertEquals("q-1", reply.getValue("replyTo").jsonPrimitive.content)
        val id = reply.getValue("id").jsonPrimitive.content
        assertEquals("q-1", vm.awaitShown(id).message.replyTo)

        // Editing takes two steps, selecting the message and submitting the new text; Bob receives
        // the edit as another "message" frame.
        vm.setEditingMessage(vm.awaitShown(id))
        vm.submitEditMessage("Answer, edited")
        until { vm.awaitShown(id).message.content == "Answer, edited" }
        assertEquals("Answer, edited", open(convKey, socket.next("message")))

        // Deletion takes two steps as well, a request and then confirmDelete(true); the message
        // leaves the wall, and Bob gets a "messages-deleted" frame with its id.
        vm.requestDeleteMessage(vm.awaitShown(id))
        vm.confirmDelete(true)
        until { vm.shown().none { it.message.id == id } }
        assertEquals(id, socket.next("messages-deleted").getValue("messageIds").jsonArray.single().jsonPrimitive.content)
        socket.close()
    }

    @Test
    fun reactionIsAddedAndRemembered(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        val socket = peerSocket()
        val vm = wall(contact)
        peerSend(convKey, "q-1", "Like me")
        vm.awaitShown("q-1")
        // The picker is opened for q-1 first, so the selected emoji attaches to that message.
        vm.openEmojiPicker("q-1")
        vm.onEmojiSelected("👍")
        until { vm.awaitShown("q-1").reactions.any { it.emoji == "👍" && it.userId == alice.id } }
        assertEquals("👍", socket.next("reaction").getValue("emoji").jsonPrimitive.content)
        // The emoji just used heads recentEmojis.
        assertEquals("👍", vm.recentEmojis.value.first())
        socket.close()
    }

    @Test
    fun pinnedMessageIsListedForTheBar(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        val vm = wall(contact)
        peerSend(convKey, "q-1", "Pin me")
        // requestPinMessage sets messageToPin, which pinMessage then takes with true.
        vm.requestPinMessage(vm.awaitShown("q-1"))
        vm.pinMessage(vm.messageToPin.value!!, true)
        until { vm.pinnedMessages.value.singleOrNull()?.message?.content == "Pin me" }
    }

    @Test
    fun searchInTheChatFindsTheMessage(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        val vm = wall(contact)
        peerSend(convKey, "q-1", "Nothing here")
        peerSend(convKey, "q-2", "The needle is here")
        vm.awaitShown("q-1")
        vm.awaitShown("q-2")
        // Search mode is turned on before the query; the results are message ids, and only q-2
        // holds "needle".
        vm.toggleSearchMode()
        vm.onChatSearchQueryChanged("needle")
        until { vm.chatSearchResults.value == listOf("q-2") }
    }
}
