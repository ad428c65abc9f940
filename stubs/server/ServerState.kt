// stubs/server: part of the replacement backend (see StubServer.kt). This file: the in-memory
// state that every route file shares (accounts, sessions, files, open sockets), the token check,
// the server's side of the crypto (libsodium), and JSON helpers.
package pw.prirovik.server

import com.ionspin.kotlin.crypto.aead.AuthenticatedEncryptionWithAssociatedData
import com.ionspin.kotlin.crypto.pwhash.PasswordHash
import com.ionspin.kotlin.crypto.pwhash.crypto_pwhash_MEMLIMIT_INTERACTIVE
import com.ionspin.kotlin.crypto.pwhash.crypto_pwhash_OPSLIMIT_INTERACTIVE
import com.ionspin.kotlin.crypto.util.LibsodiumRandom
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.request.receiveMultipart
import io.ktor.server.request.receiveText
import io.ktor.utils.io.toByteArray
import io.ktor.websocket.close
import io.ktor.server.response.header
import io.ktor.server.response.respondText
import io.ktor.server.websocket.DefaultWebSocketServerSession
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

val serverJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
}

class User(val id: Int, var passwordHash: String, var profile: Profile, val dek: ByteArray) {
    var removed = false
    /** Set by /email-send-code; logs in once in place of the password. */
    var recoveryCode: String? = null
}

/** One logged-in device. A refresh waits in [pending] until it is confirmed. */
class Session(var token: String, val userId: Int, val deviceId: String, var deviceKey: String, var expire: Long) {
    var pending: RefreshReply? = null
    var fcmToken: String = ""
}

/** An open WebSocket of one device. */
class WsClient(val user: User, val deviceId: String, val token: String, val socket: DefaultWebSocketServerSession)

class ServerState(val config: ServerConfig) {
    private val nextUserId = AtomicInteger(1)
    val users = ConcurrentHashMap<Int, User>()
    /** By current token. */
    val sessions = ConcurrentHashMap<String, Session>()
    /** Stored files by path under /static/uploads/. */
    val files = ConcurrentHashMap<String, ByteArray>()
    /** Those of [files] served so far, for tests that check what the app fetched. */
    val servedFiles: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** A user's uploads by attachment id (see UploadsRoutes.kt). */
    val uploads = ConcurrentHashMap<String, UploadRecord>()
    val reports = ConcurrentHashMap<String, ReportRecord>()
    /** Rooms and complaints (see ActionRoutes.kt). */
    val actions = ActionState()
    /** Mail the server "sent": recipient and text. */
    val sentMail = mutableListOf<Pair<String, String>>()
    val sockets: MutableSet<WsClient> = ConcurrentHashMap.newKeySet()
    /** Handlers of client frames by their type; each route file adds its own. */
    val frameHandlers = ConcurrentHashMap<String, suspend WsClient.(JsonObject) -> Unit>()

    fun newUserId() = nextUserId.getAndIncrement()

    fun now() = System.currentTimeMillis() / 1000

    fun newSession(user: User, deviceId: String, deviceKey: String): Session = synchronized(this) {
        sessions.values.removeIf { it.userId == user.id && it.deviceId == deviceId }
        Session(randomKey(), user.id, deviceId, deviceKey, now() + config.tokenTtlSeconds)
            .also { sessions[it.token] = it }
    }

    /** The token of an `Authorization` header, in the bearer form or raw. */
    fun tokenOf(call: ApplicationCall): String? =
        call.request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    /** The live session and user of a request, or null when the token is unknown or expired. */
    fun sessionOf(call: ApplicationCall): Session? =
        tokenOf(call)?.let { sessions[it] }?.takeIf { it.expire > now() }

    fun userOf(call: ApplicationCall): User? = sessionOf(call)?.let { users[it.userId] }?.takeIf { !it.removed }

    fun findUser(login: String): User? = users.values.firstOrNull {
        !it.removed && (it.profile.email.equals(login, true) || it.profile.username.equals(login, true))
    }

    /** Closes the sockets that [which] picks, so their devices reconnect and meet the token check. */
    suspend fun closeSockets(which: (WsClient) -> Boolean) {
        sockets.filter(which).forEach { runCatching { it.socket.close() } }
    }
}

/** The request's user, or null after answering 401 with a bearer challenge. */
suspend fun ApplicationCall.authorizedUser(state: ServerState): User? {
    state.userOf(this)?.let { return it }
    response.header(HttpHeaders.WWWAuthenticate, "Bearer realm=\"prirovik\"")
    respondText("unauthorized", status = HttpStatusCode.Unauthorized)
    return null
}

/** One part of a multipart body: its text, or the bytes of a file. */
class Part(val name: String, val text: String?, val bytes: ByteArray?, val fileName: String?)

/** A multipart body's parts in the order sent (repeated names stay paired by position). */
suspend fun ApplicationCall.receiveParts(): List<Part> {
    val parts = mutableListOf<Part>()
    receiveMultipart(formFieldLimit = 64L * 1024 * 1024).forEachPart { part ->
        val name = part.name ?: ""
        when (part) {
            is PartData.FormItem -> parts += Part(name, part.value, null, null)
            is PartData.FileItem -> parts += Part(name, null, part.provider().toByteArray(), part.originalFileName)
            else -> {}
        }
        part.dispose()
    }
    return parts
}

fun List<Part>.text(name: String): String? = firstOrNull { it.name == name }?.text

suspend inline fun <reified T> ApplicationCall.respondJson(value: T, status: HttpStatusCode = HttpStatusCode.OK) =
    respondText(serverJson.encodeToString(value), ContentType.Application.Json, status)

suspend inline fun <reified T> ApplicationCall.receiveJson(): T? =
    runCatching { serverJson.decodeFromString<T>(receiveText()) }.getOrNull()

// --- crypto: XChaCha20-Poly1305-IETF, nonce(24) || ciphertext || tag(16), keys in base64url ---

fun b64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

fun unb64(text: String): ByteArray? = runCatching { Base64.getUrlDecoder().decode(text.trim()) }.getOrNull()

fun randomKey(): String = b64(AuthenticatedEncryptionWithAssociatedData.xChaCha20Poly1305IetfKeygen().toByteArray())

fun seal(key: ByteArray, plain: ByteArray): ByteArray {
    val nonce = LibsodiumRandom.buf(24)
    val sealed = AuthenticatedEncryptionWithAssociatedData.xChaCha20Poly1305IetfEncrypt(
        plain.toUByteArray(), ubyteArrayOf(), nonce, key.toUByteArray()
    )
    return nonce.toByteArray() + sealed.toByteArray()
}

/** A field sealed with the user's DEK; blank stays blank. */
fun sealField(dek: ByteArray, text: String) = if (text.isBlank()) "" else b64(seal(dek, text.encodeToByteArray()))

fun hashPassword(password: String): String =
    PasswordHash.str(password, crypto_pwhash_OPSLIMIT_INTERACTIVE.toULong(), crypto_pwhash_MEMLIMIT_INTERACTIVE)

fun checkPassword(user: User, password: String): Boolean =
    PasswordHash.strVerify(user.passwordHash, password) ||
        (user.recoveryCode != null && user.recoveryCode == password).also { if (it) user.recoveryCode = null }
