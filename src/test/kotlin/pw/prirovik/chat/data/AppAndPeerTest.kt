package pw.prirovik.chat.data

import android.os.Looper
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import pw.prirovik.auth.StubServerRule
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.chat.model.Contact
import pw.prirovik.core.crypto.Crypto
import pw.prirovik.core.crypto.create32byteB64Key
import pw.prirovik.core.crypto.decodeBase64Url
import pw.prirovik.core.crypto.encodeBase64Url
import pw.prirovik.server.Profile
import pw.prirovik.server.User
import pw.prirovik.server.hashPassword
import pw.prirovik.server.randomKey
import pw.prirovik.server.serverJson
import pw.prirovik.server.unb64
import kotlin.time.Duration.Companion.seconds

/**
 * The app logs in as Alice and talks through ChatRepository and WebSocketManager; Bob is a peer
 * speaking the server's REST and WebSocket protocol from the test.
 */
abstract class AppAndPeerTest {
    @get:Rule(order = -2) val serverRule = StubServerRule()
    protected val server get() = serverRule.server
    protected lateinit var alice: User
    protected lateinit var bob: User
    protected lateinit var bobToken: String
    protected val peer = HttpClient(OkHttp) { install(WebSockets) }
    protected val repo get() = ChatRepositoryProvider.getInstance()

    @Before
    fun setUp(): Unit = runBlocking {
        alice = addUser("alice", "Alice")
        bob = addUser("bob", "Bob")
        bobToken = server.state.newSession(bob, "bob-device", randomKey()).token
        assertTrue(AuthRepository.login("alice", "secret1").isSuccess)
        registered(alice) { WebSocketManager.connect(); awaitState(ConnectionState.Connected) }
    }

    @After
    fun tearDown() {
        WebSocketManager.disconnect()
    }

    protected fun addUser(username: String, name: String): User {
        val id = server.state.newUserId()
        return User(id, hashPassword("secret1"), Profile(firstName = name, username = username), unb64(randomKey())!!)
            .also { server.state.users[id] = it }
    }

    protected suspend fun awaitState(state: ConnectionState) =
        withTimeout(60.seconds) { WebSocketManager.connectionState.first { it == state } }

    protected suspend fun storedMessages(contact: Contact) =
        repo.getMessagesFlow(50, contact, alice.id).first().map { it.message }

    /** Bob sends [text] to Alice, encrypted as the app encrypts its own messages. */
    protected suspend fun peerSend(convKey: String, id: String, text: String) {
        val msgKey = create32byteB64Key()
        peerPost("/send-message", """{"id":"$id","senderId":${bob.id},"receiverId":${alice.id},"epoch":1,""" +
            """"msgDEK":"${encodeBase64Url(Crypto.xChaEncrypt(convKey, decodeBase64Url(msgKey)!!))}",""" +
            """"content":"${encodeBase64Url(Crypto.xChaEncrypt(msgKey, text.encodeToByteArray()))}"}""")
    }

    protected suspend fun peerPost(path: String, body: String): String =
        peer.post(server.baseUrl + path) {
            bearerAuth(bobToken); contentType(ContentType.Application.Json); setBody(body)
        }.bodyAsText()

    protected suspend fun peerGet(path: String): String =
        peer.get(server.baseUrl + path) { bearerAuth(bobToken) }.bodyAsText()

    /** The text of a message frame, opened with the conversation key. */
    protected fun open(convKey: String, msg: JsonObject): String {
        val msgKey = Crypto.xChaDecrypt(convKey, decodeBase64Url(msg.getValue("msgDEK").jsonPrimitive.content)!!)
        return Crypto.xChaDecrypt(encodeBase64Url(msgKey), decodeBase64Url(msg.getValue("content").jsonPrimitive.content)!!).decodeToString()
    }

    protected suspend fun peerSocket(): DefaultClientWebSocketSession = registered(bob) {
        peer.webSocketSession(server.baseUrl.replace("http", "ws") + "/ws?client=cmp&deviceId=bob-device") {
            header("Authorization", bobToken)
        }
    }

    /** Runs [connect], then waits until the server lists one more socket of [user]: it registers
     *  a socket a moment after the handshake, and a frame sent before then misses it. */
    private suspend fun <T> registered(user: User, connect: suspend () -> T): T {
        val before = server.state.sockets.count { it.user.id == user.id }
        return connect().also {
            withTimeout(60.seconds) { while (server.state.sockets.count { it.user.id == user.id } <= before) delay(20) }
        }
    }

    /**
     * The next frame of one of [types] on the peer's socket, its data decoded. Waited for on the
     * main thread, the main looper keeps running meanwhile: the app's request that sends the frame
     * may still have to resume there (its token lock is taken on the caller's thread).
     */
    protected suspend fun DefaultClientWebSocketSession.next(vararg types: String): JsonObject = withTimeout(60.seconds) {
        while (true) {
            val result = incoming.tryReceive()
            val received = if (result.isClosed) result.getOrThrow() else result.getOrNull()
            if (received == null) {
                if (Looper.myLooper() == Looper.getMainLooper()) shadowOf(Looper.getMainLooper()).idle()
                delay(20)
                continue
            }
            val frame = serverJson.parseToJsonElement((received as Frame.Text).readText()).jsonObject
            if (frame["type"]?.jsonPrimitive?.content in types) {
                return@withTimeout serverJson.parseToJsonElement(frame.getValue("data").jsonPrimitive.content).jsonObject
            }
        }
        @Suppress("UNREACHABLE_CODE") error("unreachable")
    }

    /** Both add each other; returns Alice's contact of Bob and Bob's conversation key. */
    protected suspend fun befriend(): Pair<Contact, String> {
        val contact = repo.addContact(bob.id, "user")!!
        val bobView = serverJson.parseToJsonElement(peerPost("/new-relation", """{"userId":${alice.id}}""")).jsonObject
        val wrapped = bobView.getValue("wrappedDEKs").jsonObject.getValue("1").jsonPrimitive.content
        val key = encodeBase64Url(Crypto.xChaDecrypt(encodeBase64Url(bob.dek), decodeBase64Url(wrapped)!!))
        // Alice hears of Bob's side as "append-contact": the relation becomes friends (2).
        val friend = withTimeout(60.seconds) { repo.getContactByIdFlow(contact.id).first { it?.relation == 2.toShort() } }!!
        return friend to key
    }
}
