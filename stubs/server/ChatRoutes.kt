// stubs/server: part of the replacement backend (see StubServer.kt). This file: contacts and
// messages. Two users who add each other (/new-relation) share a conversation key, wrapped with
// each one's DEK; messages are stored as the client sends them (the server never decrypts them)
// and relayed as "message" frames, in a room to its members (see ActionRoutes.kt). Endpoints: /get-contacts, /new-relation, /send-message,
// /get-messages, /update-to-read, /get-pinned-messages, /get-turn-credentials; frames: "search",
// "subscribe", "subscribe-chat", "sync-user", "user-activity".
package pw.prirovik.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.time.Instant
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** A message as the client sends and reads it (its NetworkMessage); times are ISO-8601. */
@Serializable
data class WireMessage(
    val id: String,
    val senderId: Int = 0,
    val receiverId: Int = 0,
    val roomId: Int = 0,
    val replyTo: String? = null,
    val forward: String? = null,
    val createdAt: String = "",
    val updatedAt: String = "",
    val status: Int = 1,
    val multimedia: Boolean = false,
    val post: Boolean = false,
    val senderSee: Boolean = true,
    val receiverSee: Boolean = true,
    val epoch: Int = 1,
    val msgDEK: String = "",
    val content: String = "",
    val ogMsgDEK: String = "",
    val ogContent: String = "",
    val editedAt: String? = null,
    val usersRead: List<Int>? = null,
    val attachments: List<WireAttachment>? = null,
    val reactions: List<WireReaction>? = null,
)

@Serializable
class NewRelationBody(val userId: Int)

@Serializable
class ReadBody(val messageIds: List<String>, val type: String = "user", val id: Int = 0)

/** One side of a relation: how [owner] sees [other]. Codes as the app's RelationStatus. */
class Relation(val owner: Int, val other: Int, var code: Int, var updatedAt: Long) {
    var note = ""
    var alarms = true
}

class ChatState {
    /** By "owner:other". */
    val relations = ConcurrentHashMap<String, Relation>()
    /** Conversation keys of two users, by "low:high", then by epoch. */
    val conversationKeys = ConcurrentHashMap<String, MutableMap<Int, ByteArray>>()
    val messages = ConcurrentHashMap<String, WireMessage>()
    /** Pins by the chat they belong to ("u:low:high"); filled by the pin endpoints. */
    val pins = ConcurrentHashMap<String, MutableList<JsonObject>>()
    /** The users whose presence each socket asked for. */
    val presenceSubscriptions = ConcurrentHashMap<WsClient, MutableSet<Int>>()
    val lastActive = ConcurrentHashMap<Int, Long>()
    val turnSecret: ByteArray = unb64(randomKey())!!
}

private val chatStates = WeakHashMap<ServerState, ChatState>()

val ServerState.chat: ChatState get() = synchronized(chatStates) { chatStates.getOrPut(this) { ChatState() } }

private fun pairKey(a: Int, b: Int) = "${minOf(a, b)}:${maxOf(a, b)}"

fun iso(ms: Long): String = Instant.ofEpochMilli(ms).toString()

fun ms(iso: String): Long = runCatching { Instant.parse(iso).toEpochMilli() }.getOrDefault(0L)

private fun WireMessage.between(a: Int, b: Int) =
    roomId == 0 && ((senderId == a && receiverId == b) || (senderId == b && receiverId == a))

private fun WireMessage.involves(u: Int) = roomId == 0 && (senderId == u || receiverId == u)

fun ServerState.online(userId: Int) = sockets.any { it.user.id == userId }

/** A frame to every socket of [userId], less the device [exceptDevice]. */
suspend fun ServerState.sendToUser(userId: Int, type: String, data: String, exceptDevice: String? = null) {
    sockets.filter { it.user.id == userId && it.deviceId != exceptDevice }.forEach { runCatching { it.sendFrame(type, data) } }
}

/** The app's Contact of [other] as [viewer] sees it, with the conversation key wrapped for the viewer. */
fun ServerState.contactJson(viewer: User, other: User): String {
    val rel = chat.relations["${viewer.id}:${other.id}"]
    val last = chat.messages.values.filter { it.between(viewer.id, other.id) }.maxByOrNull { ms(it.createdAt) }
    val unread = chat.messages.values.count { it.senderId == other.id && it.receiverId == viewer.id && it.roomId == 0 && it.status < 2 }
    val keys = chat.conversationKeys[pairKey(viewer.id, other.id)] ?: emptyMap()
    val p = other.profile
    val isOnline = online(other.id)
    return buildJsonObject {
        put("id", "u_${other.id}"); put("userId", other.id); put("roomId", 0); put("botId", 0)
        put("name", listOf(p.firstName, p.lastName).filter { it.isNotBlank() }.joinToString(" ").ifBlank { p.username })
        put("username", p.username); put("about", p.about); put("image", p.image); put("note", rel?.note ?: "")
        put("senderId", last?.senderId ?: 0); put("messageId", last?.id); put("content", last?.content ?: "")
        put("msgDEK", last?.msgDEK ?: ""); put("category", 0)
        put("time", last?.createdAt ?: iso(rel?.updatedAt ?: 0L)); put("status", last?.status ?: 0); put("unread", unread)
        put("relation", rel?.code ?: 0); put("phone", ""); put("email", "")
        put("alarms", rel?.alarms ?: true); put("online", isOnline); put("calls", true); put("rooms", false)
        put("social", p.social); put("presence", if (isOnline) 1 else 3)
        put("lastOnline", iso(chat.lastActive[other.id] ?: 0L)); put("emojiList", "")
        putJsonObject("wrappedDEKs") { keys.forEach { (epoch, key) -> put(epoch.toString(), b64(seal(viewer.dek, key))) } }
    }.toString()
}

/** The time is the user's last activity, or when the server first told of him: it stays while he is idle. */
private fun ServerState.presenceJson(userId: Int) = buildJsonObject {
    put("id", userId); put("status", if (online(userId)) 1 else 3); put("ts", iso(chat.lastActive.getOrPut(userId) { System.currentTimeMillis() }))
}.toString()

private fun ApplicationCall.deviceId(state: ServerState) = state.sessionOf(this)?.deviceId

fun Route.chatRoutes(state: ServerState) {
    val chat = state.chat

    get("/get-contacts") {
        val me = call.authorizedUser(state) ?: return@get
        val since = call.request.queryParameters["since"]?.toLongOrNull() ?: 0L
        val blacklist = call.request.queryParameters["blacklist"] == "true"
        val list = chat.relations.values.filter { it.owner == me.id && (it.code == 3) == blacklist }.mapNotNull { rel ->
            val other = state.users[rel.other] ?: return@mapNotNull null
            val lastChange = chat.messages.values.filter { it.between(me.id, other.id) }.maxOfOrNull { ms(it.updatedAt) } ?: 0L
            if (maxOf(rel.updatedAt, lastChange) < since) null else state.contactJson(me, other)
        } + if (blacklist) emptyList() else state.roomContacts(me, since)
        call.respondText("[${list.joinToString(",")}]", io.ktor.http.ContentType.Application.Json)
    }

    // Adding someone makes a relation both ways and the conversation key; adding back makes friends.
    post("/new-relation") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<NewRelationBody>() ?: return@post call.respondText("bad request", status = HttpStatusCode.BadRequest)
        val other = state.users[body.userId]?.takeIf { !it.removed && it.id != me.id }
            ?: return@post call.respondText("not found", status = HttpStatusCode.NotFound)
        val now = System.currentTimeMillis()
        synchronized(chat) {
            val back = chat.relations["${other.id}:${me.id}"]
            val friends = back != null && back.code in listOf(1, 2)
            chat.relations.getOrPut("${me.id}:${other.id}") { Relation(me.id, other.id, 1, now) }.apply {
                code = if (friends) 2 else 1; updatedAt = now
            }
            if (back == null) chat.relations["${other.id}:${me.id}"] = Relation(other.id, me.id, -1, now)
            else if (friends) { back.code = 2; back.updatedAt = now }
            chat.conversationKeys.getOrPut(pairKey(me.id, other.id)) { mutableMapOf(1 to unb64(randomKey())!!) }
        }
        state.sendToUser(other.id, "append-contact", state.contactJson(other, me))
        state.sendToUser(me.id, "append-contact", state.contactJson(me, other), exceptDevice = call.deviceId(state))
        call.respondText(state.contactJson(me, other), io.ktor.http.ContentType.Application.Json)
    }

    // Stored as sent, stamped with the server's time; a repeat of a stored id answers the stored copy.
    post("/send-message") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<WireMessage>() ?: return@post call.respondText("bad request", status = HttpStatusCode.BadRequest)
        val rel = chat.relations["${me.id}:${body.receiverId}"]
        val back = chat.relations["${body.receiverId}:${me.id}"]
        val room = state.actions.rooms[body.roomId]
        if (if (body.roomId != 0) room?.canPost(me.id) != true else rel == null || rel.code in listOf(3, 4) || back?.code == 3) {
            return@post call.respondText("forbidden", status = HttpStatusCode.Forbidden)
        }
        val now = iso(System.currentTimeMillis())
        // Attachments come by upload only, or, for a forward, as the original's (opened with its key, ogMsgDEK).
        val attachments = body.forward?.let { chat.messages[it]?.attachments }
        val stored = chat.messages.putIfAbsent(body.id, body.copy(senderId = me.id, createdAt = now, updatedAt = now, status = 1, attachments = attachments))
        val msg = chat.messages.getValue(body.id)
        if (stored == null) {
            val data = serverJson.encodeToString(msg)
            (room?.memberIds() ?: setOf(msg.receiverId)).filter { it != me.id }.forEach { state.sendToUser(it, "message", data) }
            state.sendToUser(me.id, "message", data, exceptDevice = call.deviceId(state))
        }
        call.respondJson(msg)
    }

    // One chat (user_id or room_id) newest first before `before`, or every chat changed after `after`.
    get("/get-messages") {
        val me = call.authorizedUser(state) ?: return@get
        val q = call.request.queryParameters
        val userId = q["user_id"]?.toIntOrNull()
        val roomId = q["room_id"]?.toIntOrNull()
        val limit = q["limit"]?.toIntOrNull() ?: 50
        val before = q["before"]?.toLongOrNull()
        val after = q["after"]?.toLongOrNull()
        val myRooms = state.actions.rooms.values.filter { me.id in it.memberIds() }.map { it.id }
        var list = chat.messages.values.filter {
            when {
                roomId != null -> it.roomId == roomId && roomId in myRooms
                userId != null -> it.between(me.id, userId)
                else -> it.involves(me.id) || it.roomId in myRooms
            }
        }
        if (before != null) list = list.filter { ms(it.createdAt) < before }
        list = if (after != null) list.filter { ms(it.updatedAt) > after }.sortedBy { ms(it.updatedAt) }.take(limit)
        else list.sortedByDescending { ms(it.createdAt) }.take(limit)
        call.respondText(
            serverJson.encodeToString(buildJsonObject { put("messages", serverJson.encodeToJsonElement(list)) }),
            io.ktor.http.ContentType.Application.Json,
        )
    }

    // The reader's received messages become READ; each sender hears it as "messages-got-read".
    post("/update-to-read") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<ReadBody>() ?: return@post call.respondText("bad request", status = HttpStatusCode.BadRequest)
        val now = iso(System.currentTimeMillis())
        val read = body.messageIds.mapNotNull { id ->
            chat.messages.computeIfPresent(id) { _, m ->
                if (m.receiverId == me.id && m.status < 2) m.copy(status = 2, updatedAt = now, usersRead = (m.usersRead ?: emptyList()) + me.id) else m
            }?.takeIf { it.receiverId == me.id }
        }
        read.groupBy { it.senderId }.forEach { (sender, msgs) ->
            val data = buildJsonObject {
                put("messageIds", buildJsonArray { msgs.forEach { add(kotlinx.serialization.json.JsonPrimitive(it.id)) } })
                put("type", "user"); put("id", me.id)
            }.toString()
            state.sendToUser(sender, "messages-got-read", data)
        }
        call.respondText("ok")
    }

    get("/get-pinned-messages") {
        val me = call.authorizedUser(state) ?: return@get
        val userId = call.request.queryParameters["user_id"]?.toIntOrNull() ?: 0
        val key = call.request.queryParameters["room_id"]?.let { "r:$it" } ?: "u:${pairKey(me.id, userId)}"
        val pins = chat.pins[key].orEmpty() + chat.pins["$key:${me.id}"].orEmpty()
        call.respondText(serverJson.encodeToString(pins), io.ktor.http.ContentType.Application.Json)
    }

    // Time-limited TURN credentials: "<expiry>:<userId>" signed with the server's secret.
    get("/get-turn-credentials") {
        val me = call.authorizedUser(state) ?: return@get
        val ttl = 86_400L
        val username = "${state.now() + ttl}:${me.id}"
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(chat.turnSecret, "HmacSHA1")) }
        val password = java.util.Base64.getEncoder().encodeToString(mac.doFinal(username.encodeToByteArray()))
        call.respondText(
            buildJsonObject { put("username", username); put("password", password); put("ttl", ttl) }.toString(),
            io.ktor.http.ContentType.Application.Json,
        )
    }

    fun JsonObject.data(): JsonObject? =
        this["data"]?.jsonPrimitive?.content?.let { runCatching { serverJson.parseToJsonElement(it).jsonObject }.getOrNull() }

    // Users by name or username, the asker left out.
    state.frameHandlers["search"] = { frame ->
        val query = frame.data()?.get("query")?.jsonPrimitive?.content?.trim().orEmpty()
        val found = if (query.isEmpty()) emptyList() else state.users.values.filter { u ->
            !u.removed && u.id != user.id &&
                listOf(u.profile.username, u.profile.firstName, u.profile.lastName).any { it.contains(query, ignoreCase = true) }
        }.take(20)
        val data = buildJsonArray {
            found.forEach { u ->
                add(buildJsonObject {
                    put("userId", u.id); put("username", u.profile.username)
                    put("name", u.profile.firstName.ifBlank { u.profile.username })
                    put("firstName", u.profile.firstName); put("lastName", u.profile.lastName); put("image", u.profile.image)
                })
            }
        }.toString()
        sendFrame("search-results", data)
    }

    // Presence: the current state at once, then on each activity of the watched user.
    suspend fun WsClient.watch(ids: List<Int>) {
        chat.presenceSubscriptions.getOrPut(this) { ConcurrentHashMap.newKeySet() }.addAll(ids)
        chat.presenceSubscriptions.keys.retainAll(state.sockets)
        ids.forEach { sendFrame("presence", state.presenceJson(it)) }
    }
    state.frameHandlers["subscribe"] = { frame ->
        watch(frame.data()?.get("userIDs")?.jsonArray?.map { it.jsonPrimitive.int } ?: emptyList())
    }
    state.frameHandlers["subscribe-chat"] = { frame ->
        frame.data()?.get("contactId")?.jsonPrimitive?.content?.removePrefix("u_")?.toIntOrNull()?.let { watch(listOf(it)) }
    }
    state.frameHandlers["sync-user"] = { frame ->
        frame.data()?.get("id")?.jsonPrimitive?.int?.let { sendFrame("presence", state.presenceJson(it)) }
    }
    state.frameHandlers["user-activity"] = {
        chat.lastActive[user.id] = System.currentTimeMillis()
        val data = state.presenceJson(user.id)
        chat.presenceSubscriptions.filter { (c, ids) -> user.id in ids && c in state.sockets }.keys
            .forEach { runCatching { it.sendFrame("presence", data) } }
    }
}
