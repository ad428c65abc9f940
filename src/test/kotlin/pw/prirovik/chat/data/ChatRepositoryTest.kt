package pw.prirovik.chat.data

import io.ktor.websocket.close
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.server.chat
import kotlin.time.Duration.Companion.seconds

/**
 * The app logs in as Alice and talks through ChatRepository and WebSocketManager; Bob is a peer
 * speaking the server's REST and WebSocket protocol from the test (ChatPeerFixture).
 */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest : ChatPeerFixture() {
    @Test
    fun peerMessageArrivesDecryptedOverSocketAndAfterFreshFetch(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        peerSend(convKey, "m-1", "Привет, Alice")

        val received = withTimeout(20.seconds) {
            repo.getMessagesFlow(50, contact, alice.id).first { list -> list.any { it.message.id == "m-1" } }
        }.first { it.message.id == "m-1" }.message
        assertEquals("Привет, Alice", received.content)

        repo.messageDao.clearAll()
        assertEquals(1, repo.fetchMessages(contact))
        assertEquals(listOf("Привет, Alice"), storedMessages(contact).map { it.content })
    }

    @Test
    fun sentMessageReachesPeerAndItsReadReceiptComesBack(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        val socket = peerSocket()
        repo.sendMessage(contact, "Hello Bob")
        val frame = socket.next("message")
        assertEquals("Hello Bob", open(convKey, frame))
        val id = frame.getValue("id").jsonPrimitive.content
        assertEquals(MessageStatus.SENT, storedMessages(contact).single().status)

        peerPost("/update-to-read", """{"messageIds":["$id"],"type":"user","id":${alice.id}}""")
        withTimeout(20.seconds) {
            repo.getMessagesFlow(50, contact, alice.id).first { it.single().message.status == MessageStatus.READ }
        }
        socket.close()
    }

    @Test
    fun messageSentWhileDisconnectedGoesOutOnReconnect(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        val socket = peerSocket()
        WebSocketManager.disconnect()
        awaitState(ConnectionState.Disconnected)
        repo.sendMessage(contact, "queued")
        assertEquals(MessageStatus.NONE, storedMessages(contact).single().status)
        assertTrue(server.state.chat.messages.isEmpty())

        WebSocketManager.connect()
        assertEquals("queued", open(convKey, socket.next("message")))
        withTimeout(20.seconds) {
            repo.getMessagesFlow(50, contact, alice.id).first { it.single().message.status == MessageStatus.SENT }
        }
        socket.close()
    }

    @Test
    fun userSearchFindsAnAccountByName(): Unit = runBlocking {
        val found = repo.searchUsers("Bob")
        assertEquals(listOf("u_${bob.id}"), found.map { it.id })
        assertEquals("bob", found.single().username)
        // A name that no one has gives an empty answer, not a stale one.
        assertTrue(repo.searchUsers("nobody").isEmpty())
    }
}
