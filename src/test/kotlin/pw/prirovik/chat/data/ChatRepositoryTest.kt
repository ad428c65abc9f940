package pw.prirovik.chat.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.core.crypto.Crypto
import pw.prirovik.core.crypto.create32byteB64Key
import pw.prirovik.core.crypto.decodeBase64Url
import pw.prirovik.core.crypto.encodeBase64Url
import pw.prirovik.core.network.SERVER_SETTING
import pw.prirovik.server.Profile
import pw.prirovik.server.StubServer
import pw.prirovik.server.User
import pw.prirovik.server.chat
import pw.prirovik.server.hashPassword
import pw.prirovik.server.randomKey
import pw.prirovik.server.serverJson
import pw.prirovik.server.startStubServer
import pw.prirovik.server.unb64
import stubs.keystore.AndroidKeyStoreStub
import kotlin.time.Duration.Companion.seconds

/**
 * The app logs in as Alice and talks through ChatRepository and WebSocketManager; Bob is a peer
 * speaking the server's REST and WebSocket protocol from the test.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {
    private lateinit var server: StubServer
    private lateinit var alice: User
    private lateinit var bob: User
    private lateinit var bobToken: String
    private val peer = HttpClient(OkHttp) { install(WebSockets) }
    private val repo get() = ChatRepositoryProvider.getInstance()

    @Before
    fun setUp(): Unit = runBlocking {
        AndroidKeyStoreStub.install()
        server = startStubServer()
        System.setProperty(SERVER_SETTING, server.baseUrl)
        alice = addUser("alice", "Alice")
        bob = addUser("bob", "Bob")
        bobToken = server.state.newSession(bob, "bob-device", randomKey()).token
        assertTrue(AuthRepository.login("alice", "secret1").isSuccess)
        WebSocketManager.connect()
        awaitState(ConnectionState.Connected)
    }

    @After
    fun tearDown() {
        WebSocketManager.disconnect()
        server.stop()
    }

    private fun addUser(username: String, name: String): User {
        val id = server.state.newUserId()
        return User(id, hashPassword("secret1"), Profile(firstName = name, username = username), unb64(randomKey())!!)
            .also { server.state.users[id] = it }
    }

    private suspend fun awaitState(state: ConnectionState) =
        withTimeout(20.seconds) { WebSocketManager.connectionState.first { it == state } }

    private suspend fun peerPost(path: String, body: String): String =
        peer.post(server.baseUrl + path) {
            bearerAuth(bobToken); contentType(ContentType.Application.Json); setBody(body)
        }.bodyAsText()

    private suspend fun peerSocket(): DefaultClientWebSocketSession =
        peer.webSocketSession(server.baseUrl.replace("http", "ws") + "/ws?client=cmp&deviceId=bob-device") {
            header("Authorization", bobToken)
        }

    /** The next frame of [type] on the peer's socket, its data decoded. */
    private suspend fun DefaultClientWebSocketSession.next(type: String): JsonObject = withTimeout(20.seconds) {
        while (true) {
            val frame = serverJson.parseToJsonElement((incoming.receive() as Frame.Text).readText()).jsonObject
            if (frame["type"]?.jsonPrimitive?.content == type) {
                return@withTimeout serverJson.parseToJsonElement(frame.getValue("data").jsonPrimitive.content).jsonObject
            }
        }
        @Suppress("UNREACHABLE_CODE") error("unreachable")
    }

    /** Both add each other; returns Alice's contact of Bob and Bob's conversation key. */
    private suspend fun befriend(): Pair<Contact, String> {
        val contact = repo.addContact(bob.id, "user")!!
        val bobView = serverJson.parseToJsonElement(peerPost("/new-relation", """{"userId":${alice.id}}""")).jsonObject
        val wrapped = bobView.getValue("wrappedDEKs").jsonObject.getValue("1").jsonPrimitive.content
        val key = encodeBase64Url(Crypto.xChaDecrypt(encodeBase64Url(bob.dek), decodeBase64Url(wrapped)!!))
        // Alice hears of Bob's side as "append-contact": the relation becomes friends (2).
        val friend = withTimeout(20.seconds) { repo.getContactByIdFlow(contact.id).first { it?.relation == 2.toShort() } }!!
        return friend to key
    }

    private fun open(convKey: String, msg: JsonObject): String {
        val msgKey = Crypto.xChaDecrypt(convKey, decodeBase64Url(msg.getValue("msgDEK").jsonPrimitive.content)!!)
        return Crypto.xChaDecrypt(encodeBase64Url(msgKey), decodeBase64Url(msg.getValue("content").jsonPrimitive.content)!!).decodeToString()
    }

    private suspend fun storedMessages(contact: Contact) =
        repo.getMessagesFlow(50, contact, alice.id).first().map { it.message }

    @Test
    fun peerMessageArrivesDecryptedOverSocketAndAfterFreshFetch(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        val msgKey = create32byteB64Key()
        val body = """{"id":"m-1","senderId":${bob.id},"receiverId":${alice.id},"epoch":1,""" +
            """"msgDEK":"${encodeBase64Url(Crypto.xChaEncrypt(convKey, decodeBase64Url(msgKey)!!))}",""" +
            """"content":"${encodeBase64Url(Crypto.xChaEncrypt(msgKey, "Привет, Alice".encodeToByteArray()))}"}"""
        peerPost("/send-message", body)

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
