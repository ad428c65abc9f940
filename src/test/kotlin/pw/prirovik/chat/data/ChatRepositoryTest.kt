/*
 * Follows ChatRepository's message paths end to end against the stub server, with Alice as the app
 * and Bob as the peer. Bob's incoming message is checked three ways: live over the socket, after
 * the local table is cleared and fetched again, and through the delta sync of all chats. Alice's
 * outgoing messages are checked for their status: SENT once delivered, READ after Bob's receipt,
 * and held back while offline until the socket reconnects. Other tests cover the socket handshake
 * refreshing an expired token, a removed user being logged out, and user search.
 */
package pw.prirovik.chat.data

import io.ktor.websocket.close
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.core.crypto.Crypto
import pw.prirovik.core.crypto.create32byteB64Key
import pw.prirovik.core.crypto.decodeBase64Url
import pw.prirovik.core.crypto.encodeBase64Url
import pw.prirovik.core.secureStorage.getSecureStorage
import pw.prirovik.server.WsClient
import pw.prirovik.server.chat
import kotlin.time.Duration.Companion.seconds

/** The app as Alice with Bob as the peer (AppAndPeerTest): messages both ways, receipts, search. */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest : AppAndPeerTest() {
    @Test
    fun peerMessageArrivesDecryptedOverSocketAndAfterFreshFetch(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        val msgKey = create32byteB64Key()
        // Bob's message is built in two layers: msgKey is wrapped under convKey, and the text is
        // encrypted under msgKey.
        val body = """{"id":"m-1","senderId":${bob.id},"receiverId":${alice.id},"epoch":1,""" +
            """"msgDEK":"${encodeBase64Url(Crypto.xChaEncrypt(convKey, decodeBase64Url(msgKey)!!))}",""" +
            """"content":"${encodeBase64Url(Crypto.xChaEncrypt(msgKey, "Привет, Alice".encodeToByteArray()))}"}"""
        peerPost("/send-message", body)

        // Waits until m-1 appears in Alice's newest 50 messages, then reads its decrypted content.
        val received = withTimeout(60.seconds) {
            repo.getMessagesFlow(50, contact, alice.id).first { list -> list.any { it.message.id == "m-1" } }
        }.first { it.message.id == "m-1" }.message
        assertEquals("Привет, Alice", received.content)

        // The local table is emptied, so fetchMessages must restore the message from the server;
        // it returns 1, the number of messages fetched.
        repo.messageDao.clearAll()
        assertEquals(1, repo.fetchMessages(contact))
        assertEquals(listOf("Привет, Alice"), storedMessages(contact).map { it.content })

        // The same through the delta sync of all chats.
        repo.messageDao.clearAll()
        repo.performDeltaSync()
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
        // Right after sendMessage returns with the socket up, the stored row is already SENT.
        assertEquals(MessageStatus.SENT, storedMessages(contact).single().status)

        // Bob's read receipt for the id turns Alice's message to READ.
        peerPost("/update-to-read", """{"messageIds":["$id"],"type":"user","id":${alice.id}}""")
        withTimeout(60.seconds) {
            repo.getMessagesFlow(50, contact, alice.id).first { it.single().message.status == MessageStatus.READ }
        }
        socket.close()
    }

    @Test
    fun messageSentWhileDisconnectedGoesOutOnReconnect(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        val socket = peerSocket()
        // The test waits for Disconnected before sending, so the send finds no connection: the row
        // stays NONE and the server receives nothing.
        WebSocketManager.disconnect()
        awaitState(ConnectionState.Disconnected)
        repo.sendMessage(contact, "queued")
        assertEquals(MessageStatus.NONE, storedMessages(contact).single().status)
        assertTrue(server.state.chat.messages.isEmpty())

        // Reconnecting sends the held message to Bob and moves its row to SENT.
        WebSocketManager.connect()
        assertEquals("queued", open(convKey, socket.next("message")))
        withTimeout(60.seconds) {
            repo.getMessagesFlow(50, contact, alice.id).first { it.single().message.status == MessageStatus.SENT }
        }
        socket.close()
    }

    /** Alice's socket on the server, once it is there (the server registers it after the handshake). */
    private suspend fun aliceSocket(which: (WsClient) -> Boolean): WsClient = withTimeout(60.seconds) {
        var s: WsClient? = null
        // Polls the server's socket list every 50 ms, and the timeout ends the wait; a socket is
        // registered only after the handshake.
        while (s == null) { s = server.state.sockets.firstOrNull { it.user.id == alice.id && which(it) }; delay(50) }
        s
    }

    @Test
    fun expiredTokenIsRefreshedOnHandshakeAndRemovedUserIsLoggedOut(): Unit = runBlocking {
        val session = server.state.sessions.values.single { it.userId == alice.id }
        val oldToken = session.token
        // Waits until Alice is connected, so the expiry below hits a live session.
        aliceSocket { true }
        // The session is marked expired and Alice's sockets are closed, so the reconnect handshake
        // has to refresh the token; the new socket's token must differ from the old one and match
        // what is stored under "cmpat".
        session.expire = 0
        server.state.closeSockets { it.user.id == alice.id }
        val socket = aliceSocket { it.token != oldToken }
        assertEquals(socket.token, getSecureStorage().get("cmpat"))

        // A removed user's reconnect ends in logout: the stored token is emptied and the
        // connection state turns to Disconnected.
        alice.removed = true
        server.state.closeSockets { it.user.id == alice.id }
        withTimeout(60.seconds) { while (!getSecureStorage().get("cmpat").isNullOrEmpty()) delay(100) }
        awaitState(ConnectionState.Disconnected)
        // The wait of 1.5 s gives any further reconnect time to show up before the check that no
        // socket of Alice's is left.
        delay(1500)
        assertTrue(server.state.sockets.none { it.user.id == alice.id })
    }

    @Test
    fun userSearchFindsAnAccountByName(): Unit = runBlocking {
        // Searching "Bob" gives exactly one hit, whose id is "u_" followed by Bob's numeric id.
        val found = repo.searchUsers("Bob")
        assertEquals(listOf("u_${bob.id}"), found.map { it.id })
        assertEquals("bob", found.single().username)
        // A name that no one has gives an empty answer, not a stale one.
        assertTrue(repo.searchUsers("nobody").isEmpty())
    }
}
