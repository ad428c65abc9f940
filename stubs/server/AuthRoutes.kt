// stubs/server: part of the replacement backend (see StubServer.kt). This file: accounts and
// sessions: /register, /login, /refresh, /refresh-confirm, /logout, /logout-all,
// /email-send-code, /update-fcm, and the public-IP echo at "/".
package pw.prirovik.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.plugins.origin
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RegisterBody(
    @SerialName("first_name") val firstName: String = "",
    val email: String = "",
    @SerialName("country_id") val countryId: Int = 0,
    val phone: String = "",
    val lang: String = "",
    val password: String = "",
)

@Serializable
class RegisterReply(val id: Int = 0, val err: String = "")

@Serializable
class LoginBody(
    val login: String,
    val password: String,
    val auth: String = "",
    val refKey: String,
    val deviceId: String,
    val os: Short = 0,
    val version: Int = 0,
)

@Serializable
class LoginReply(
    val id: Int, val level: Int, val username: String, val firstName: String, val lang: String,
    val email: String, val phone: String, val image: String, val balance: Int,
    val token: String, val expire: Long, val encDEKB64: String,
)

@Serializable
class RefreshReply(val token: String, val ref: String, val expire: Long)

@Serializable
class EmailCodeBody(val email1: String = "", val email2: String = "")

@Serializable
class TokenAndDevice(val token: String, val deviceId: String)

private val emailPattern = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

/** Another account already holds [value] as one of its e-mails. */
fun ServerState.emailTaken(value: String, except: Int = 0) = value.isNotBlank() && users.values.any {
    it.id != except && (it.profile.email.equals(value, true) || it.profile.email2.equals(value, true))
}

fun Route.authRoutes(state: ServerState) {
    get("/") { call.respondText(call.request.origin.remoteAddress) }

    post("/register") {
        val body = call.receiveJson<RegisterBody>()
            ?: return@post call.respondText("bad request", status = HttpStatusCode.BadRequest)
        val reply = synchronized(state) {
            val err = when {
                body.firstName.isBlank() || body.email.isBlank() || body.password.isBlank() -> "fill_all"
                !emailPattern.matches(body.email.trim()) -> "invalid_email"
                body.password.length < 6 -> "short_password"
                state.emailTaken(body.email.trim()) -> "email_taken"
                body.phone.isNotBlank() && state.users.values.any { it.profile.phone == body.phone } -> "phone_taken"
                else -> null
            }
            if (err != null) return@synchronized RegisterReply(err = err)
            val id = state.newUserId()
            val profile = Profile(
                firstName = body.firstName.trim(), email = body.email.trim(), phone = body.phone,
                countryId = body.countryId, lang = body.lang.ifBlank { "en" }, username = "user$id",
            )
            state.users[id] = User(id, hashPassword(body.password), profile, unb64(randomKey())!!)
            RegisterReply(id = id)
        }
        call.respondJson(reply)
    }

    post("/login") {
        val body = call.receiveJson<LoginBody>()
        val refKey = body?.refKey?.let(::unb64)
        if (body == null || refKey?.size != 32 || body.deviceId.isBlank()) {
            return@post call.respondText("bad request", status = HttpStatusCode.BadRequest)
        }
        val user = state.findUser(body.login.trim())
        if (user == null || !checkPassword(user, body.password)) {
            return@post call.respondText("invalid credentials", status = HttpStatusCode.Unauthorized)
        }
        val session = state.newSession(user, body.deviceId, body.refKey)
        val p = user.profile
        call.respondJson(
            LoginReply(
                id = user.id, level = 1, username = p.username, firstName = p.firstName, lang = p.lang,
                email = p.email, phone = p.phone, image = p.image, balance = 0,
                token = session.token, expire = session.expire, encDEKB64 = b64(seal(refKey, user.dek)),
            )
        )
    }

    // Phase 1: a new token and device key, sealed with the current device key. The old token
    // may have expired; it stays valid until the new one is confirmed.
    post("/refresh") {
        val session = state.tokenOf(call)?.let { state.sessions[it] }
        val user = session?.let { state.users[it.userId] }
        if (session == null || user == null || user.removed || session.deviceId != call.request.headers["Device-ID"]) {
            return@post call.respondText("unauthorized", status = HttpStatusCode.Unauthorized)
        }
        val reply = RefreshReply(randomKey(), randomKey(), state.now() + state.config.tokenTtlSeconds)
        session.pending = reply
        val key = unb64(session.deviceKey)!!
        call.respondText(b64(seal(key, serverJson.encodeToString(reply).encodeToByteArray())))
    }

    // Phase 2: the client shows the new token; only now does it replace the old one.
    post("/refresh-confirm") {
        val token = state.tokenOf(call)
        val ok = synchronized(state) {
            val session = state.sessions.values.firstOrNull { token != null && it.pending?.token == token }
                ?.takeIf { it.deviceId == call.request.headers["Device-ID"] } ?: return@synchronized false
            val pending = session.pending!!
            state.sessions.remove(session.token)
            session.token = pending.token
            session.deviceKey = pending.ref
            session.expire = pending.expire
            session.pending = null
            state.sessions[session.token] = session
            true
        }
        if (ok) call.respondText("ok") else call.respondText("unauthorized", status = HttpStatusCode.Unauthorized)
    }

    post("/logout") {
        val body = call.receiveJson<TokenAndDevice>()
        state.sessions.remove(body?.token ?: "")
        state.closeSockets { it.token == body?.token }
        call.respondText("ok")
    }

    post("/logout-all") {
        val user = call.authorizedUser(state) ?: return@post
        state.sessions.values.removeIf { it.userId == user.id }
        state.closeSockets { it.user.id == user.id }
        call.respondText("ok")
    }

    // Recovery: a one-time access code, to the e-mail named or, with the split code, half to each
    // of the account's two e-mails; it logs in once in place of the password.
    post("/email-send-code") {
        val body = call.receiveJson<EmailCodeBody>() ?: EmailCodeBody()
        val given = listOf(body.email1.trim(), body.email2.trim()).filter { it.isNotBlank() }
        val user = state.users.values.firstOrNull { u ->
            !u.removed && given.any { it.equals(u.profile.email, true) || it.equals(u.profile.email2, true) }
        }
        val own = user?.profile?.let { setOf(it.email.lowercase(), it.email2.lowercase()) }.orEmpty()
        val named = given.map { it.lowercase() }.toSet()
        // With the split code each half goes to one of the account's two e-mails, so both must be
        // named; without it the whole code goes to the one named.
        val error = when {
            given.isEmpty() -> "no-email-provided"
            user == null -> "user-not-found"
            !own.containsAll(named) -> "one-of-two-emails-is-wrong"
            user.profile.splitCode && named.size < 2 -> "need-to-write-both-emails"
            else -> null
        }
        if (error != null) {
            val status = if (error == "user-not-found") HttpStatusCode.NotFound else HttpStatusCode.BadRequest
            return@post call.respondText("{\"error_msg\":\"$error\"}", ContentType.Application.Json, status)
        }
        val code = randomKey().take(12)
        user!!.recoveryCode = code
        synchronized(state.sentMail) {
            if (user.profile.splitCode) {
                state.sentMail += user.profile.email to code.take(6)
                state.sentMail += user.profile.email2 to code.drop(6)
            } else {
                state.sentMail += given.first() to code
            }
        }
        call.respondText("ok")
    }

    post("/update-fcm") {
        val user = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<TokenAndDevice>()
            ?: return@post call.respondText("bad request", status = HttpStatusCode.BadRequest)
        state.sessions.values.filter { it.userId == user.id && it.deviceId == body.deviceId }.forEach { it.fcmToken = body.token }
        call.respondText("ok")
    }
}
