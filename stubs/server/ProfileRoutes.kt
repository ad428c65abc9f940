// stubs/server: part of the replacement backend (see StubServer.kt). This file: the profile:
// GET /user-settings, POST /save-user-settings (multipart, with the avatar), POST /delete-profile,
// and the stored files under /static/uploads/.
package pw.prirovik.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val firstName: String = "",
    val lastName: String = "",
    val patronymic: String = "",
    val about: String = "",
    val email: String = "",
    val email2: String = "",
    val phone: String = "",
    val countryId: Int = 1,
    val lang: String = "en",
    val social: Boolean = true,
    val sex: String = "m",
    val birthdate: String = "",
    val town: String = "",
    val single: Boolean = true,
    val username: String = "",
    val bio: String = "",
    val phonePrivacy: Int = 0,
    val emailPrivacy: Int = 0,
    val onlinePrivacy: Int = 0,
    val callsPrivacy: Int = 0,
    val roomsPrivacy: Int = 0,
    val splitCode: Boolean = false,
    val image: String = "",
)

@Serializable
class SaveReply(val token: String = "", val err: String = "")

fun Route.profileRoutes(state: ServerState) {
    get("/static/uploads/{path...}") {
        val path = call.parameters.getAll("path")!!.joinToString("/")
        val bytes = state.files[path]
            ?: return@get call.respondText("not found", status = HttpStatusCode.NotFound)
        state.servedFiles += path
        call.respondBytes(bytes, ContentType.Application.OctetStream)
    }

    // E-mails and phone travel sealed with the user's DEK.
    get("/user-settings") {
        val user = call.authorizedUser(state) ?: return@get
        val p = user.profile
        call.respondJson(p.copy(email = sealField(user.dek, p.email), email2 = sealField(user.dek, p.email2), phone = sealField(user.dek, p.phone)))
    }

    post("/save-user-settings") {
        val user = call.authorizedUser(state) ?: return@post
        val parts = call.receiveParts()
        fun field(name: String, old: String) = parts.text(name) ?: old
        val old = user.profile
        val new = old.copy(
            firstName = field("firstName", old.firstName), lastName = field("lastName", old.lastName),
            patronymic = field("patronymic", old.patronymic), about = field("about", old.about),
            email = field("email", old.email).trim(), email2 = field("email2", old.email2).trim(),
            phone = field("phone", old.phone).trim(),
            countryId = parts.text("countryId")?.toIntOrNull() ?: old.countryId, lang = field("lang", old.lang),
            social = parts.text("social")?.toBoolean() ?: old.social, sex = field("sex", old.sex),
            birthdate = field("birthdate", old.birthdate), town = field("town", old.town),
            single = parts.text("single")?.toBoolean() ?: old.single,
            username = field("username", old.username).trim(), bio = field("bio", old.bio),
            phonePrivacy = parts.text("phonePrivacy")?.toIntOrNull() ?: old.phonePrivacy,
            emailPrivacy = parts.text("emailPrivacy")?.toIntOrNull() ?: old.emailPrivacy,
            onlinePrivacy = parts.text("onlinePrivacy")?.toIntOrNull() ?: old.onlinePrivacy,
            callsPrivacy = parts.text("callsPrivacy")?.toIntOrNull() ?: old.callsPrivacy,
            roomsPrivacy = parts.text("roomsPrivacy")?.toIntOrNull() ?: old.roomsPrivacy,
            splitCode = parts.text("splitCode")?.toBoolean() ?: old.splitCode,
        )
        val others = state.users.values.filter { it.id != user.id && !it.removed }
        val err = when {
            state.emailTaken(new.email, user.id) -> "email-exists"
            state.emailTaken(new.email2, user.id) -> "email2-exists"
            new.username.isNotBlank() && others.any { it.profile.username.equals(new.username, true) } -> "username-exists"
            new.phone.isNotBlank() && others.any { it.profile.phone == new.phone } -> "phone-exists"
            else -> null
        }
        if (err != null) return@post call.respondJson(SaveReply(err = err))

        var image = new.image
        if (parts.text("delete_picture") == "true") image = ""
        parts.firstOrNull { it.name == "image" && it.bytes != null }?.let {
            image = "${UUID.randomUUID()}.jpg"
            state.files["profiles/big/$image"] = it.bytes!!
            state.files["profiles/small/$image"] = it.bytes
        }
        user.profile = new.copy(image = image)

        // A new password ends every session and opens a fresh one for this device.
        val password = parts.text("password")
        var token = ""
        if (!password.isNullOrBlank() && password == parts.text("passwordRepeat")) {
            user.passwordHash = hashPassword(password)
            state.sessions.values.removeIf { it.userId == user.id }
            state.closeSockets { it.user.id == user.id }
            val deviceId = call.request.headers["Device-ID"] ?: ""
            token = state.newSession(user, deviceId, parts.text("refKey") ?: "").token
        }
        call.respondJson(SaveReply(token = token))
    }

    // The account stays, marked removed: its devices' tokens now get 401, and their WebSockets 403.
    post("/delete-profile") {
        val user = call.authorizedUser(state) ?: return@post
        user.removed = true
        state.closeSockets { it.user.id == user.id }
        call.respondText("ok")
    }
}
