// stubs/server: part of the replacement backend (see StubServer.kt). This file: what a user does to
// messages, contacts and rooms, and complaints. Each action changes the shared state and sends its
// frame to the other party and to the actor's other devices.
// Messages: /edit-message, /delete-messages, /clear-messages, /add-reaction, /remove-reaction,
// /pin-message, /unpin-message. Contacts: /update-note, /update-notifications, /block-contact,
// /unblock-contact, /unblock-user, /remove-contact. Rooms: /create-room, /update-room, /delete-room,
// /update-membership, /invite-members, /get-room-members, /update-members, /remove-members.
// Complaints: /create-complaint.
package pw.prirovik.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

@Serializable
data class WireReaction(val userId: Int, val emoji: String)

@Serializable
class IdTypeBody(val id: Int, val type: String = "user")

@Serializable
class NoteBody(val id: Int, val type: String, val note: String)

@Serializable
class DeleteBody(val messageIds: List<String>, val deleteForAll: Boolean)

@Serializable
class PinBody(val messageId: String, val pinForBoth: Boolean = false, val global: Boolean = false)

@Serializable
class ReactionBody(val messageId: String, val emoji: String = "")

@Serializable
class MembershipBody(val roomId: Int, val action: String, val userIds: List<Int> = emptyList())

@Serializable
class RoomUsersBody(val roomId: Int, val userIds: List<Int>, val action: String = "")

/** A group or channel; [members] holds each user's MemberLevel code (9 admin … 1 asked to join). */
class Room(val id: Int, var name: String, var status: Int, var image: String) {
    var username = ""
    var about = ""
    var emojiList = ""
    var updatedAt = System.currentTimeMillis()
    val members = ConcurrentHashMap<Int, Int>()
    val notes = ConcurrentHashMap<Int, String>()
    val muted: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    val key: ByteArray = unb64(randomKey())!!

    /** Members write in groups; in channels only moderators and admins (silenced members never). */
    fun canPost(userId: Int) = (members[userId] ?: 0) in (if (status >= 3) listOf(8, 9) else listOf(6, 8, 9))

    fun memberIds() = members.filterValues { it.isMember() }.keys
}

class Complaint(
    val userId: Int, val targetId: Int, val targetType: String, val reason: String,
    val description: String, val version: String, val images: List<ByteArray>,
)

class ActionState {
    private val nextRoomId = AtomicInteger(1)
    val rooms = ConcurrentHashMap<Int, Room>()
    val complaints: MutableList<Complaint> = java.util.Collections.synchronizedList(mutableListOf())
    /** The relation code a block replaced, by "owner:other", for the unblock. */
    val beforeBlock = ConcurrentHashMap<String, Int>()

    fun newRoomId() = nextRoomId.getAndIncrement()
}

private fun pair(a: Int, b: Int) = "${minOf(a, b)}:${maxOf(a, b)}"

/** Levels that make a member: silenced, member, moderator, admin. */
private fun Int.isMember() = this in listOf(5, 6, 8, 9)

/** The app's Contact of [room] as [viewer] sees it; members get the room's key wrapped for them. */
fun ServerState.roomJson(viewer: User, room: Room): String {
    val level = room.members[viewer.id] ?: 0
    return buildJsonObject {
        put("id", "r_${room.id}"); put("userId", 0); put("roomId", room.id); put("botId", 0)
        put("name", room.name); put("username", room.username); put("about", room.about); put("image", room.image)
        put("note", room.notes[viewer.id] ?: ""); put("senderId", 0); put("messageId", null as String?); put("content", "")
        put("msgDEK", ""); put("category", 0); put("time", iso(room.updatedAt)); put("status", 0); put("unread", 0)
        put("relation", level); put("phone", ""); put("email", ""); put("alarms", viewer.id !in room.muted)
        put("online", false); put("calls", false); put("rooms", room.status >= 3); put("social", room.status % 2 == 0)
        put("presence", 0); put("lastOnline", iso(0L)); put("emojiList", room.emojiList)
        putJsonObject("wrappedDEKs") { if (level.isMember()) put("1", b64(seal(viewer.dek, room.key))) }
    }.toString()
}

/** The rooms that [viewer] belongs to or is asked into, changed since [since]; for /get-contacts. */
fun ServerState.roomContacts(viewer: User, since: Long): List<String> =
    actions.rooms.values.filter { (it.members[viewer.id] ?: 0) > 0 && it.updatedAt >= since }.map { roomJson(viewer, it) }

private suspend fun ServerState.sendRoom(room: Room, userId: Int, exceptDevice: String? = null) =
    users[userId]?.let { sendToUser(userId, "append-contact", roomJson(it, room), exceptDevice) }

private suspend fun ApplicationCall.bad(text: String = "bad request", status: HttpStatusCode = HttpStatusCode.BadRequest) =
    respondText(text, status = status)

fun Route.actionRoutes(state: ServerState) {
    val chat = state.chat
    val actions = state.actions
    fun ApplicationCall.device() = state.sessionOf(this)?.deviceId

    /** The message if [me] is its sender or receiver, or a member of its room. */
    fun visible(id: String, me: Int): WireMessage? = chat.messages[id]?.takeIf {
        if (it.roomId > 0) actions.rooms[it.roomId]?.members?.get(me)?.isMember() == true
        else it.senderId == me || it.receiverId == me
    }

    /** Sends a frame about [msg] to everyone in its chat but the acting device; [data] gets the receiver's id. */
    suspend fun toChat(msg: WireMessage, me: Int, device: String?, type: String, data: (Int) -> String) {
        val ids = if (msg.roomId > 0) actions.rooms[msg.roomId]?.memberIds() ?: emptySet()
        else setOf(msg.senderId, msg.receiverId)
        ids.forEach { state.sendToUser(it, type, data(it), exceptDevice = device.takeIf { _ -> it == me }) }
    }

    // ---- messages ----------------------------------------------------------------------------

    // The sender's new content under the same message key; both sides hear a "message" with editedAt.
    post("/edit-message") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<WireMessage>() ?: return@post call.bad()
        val old = visible(body.id, me.id)?.takeIf { it.senderId == me.id } ?: return@post call.bad("forbidden", HttpStatusCode.Forbidden)
        val now = iso(System.currentTimeMillis())
        val edited = old.copy(content = body.content, msgDEK = body.msgDEK.ifBlank { old.msgDEK }, editedAt = now, updatedAt = now)
        chat.messages[old.id] = edited
        val data = serverJson.encodeToString(edited)
        toChat(edited, me.id, call.device(), "message") { data }
        call.respondJson(edited)
    }

    // For everyone (the sender's own messages): hidden from both; else hidden from the asker only.
    post("/delete-messages") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<DeleteBody>() ?: return@post call.bad()
        val now = iso(System.currentTimeMillis())
        body.messageIds.mapNotNull { visible(it, me.id) }.groupBy { body.deleteForAll && it.senderId == me.id }.forEach { (forAll, list) ->
            list.forEach { m ->
                chat.messages[m.id] = when {
                    forAll -> m.copy(senderSee = false, receiverSee = false, updatedAt = now)
                    m.senderId == me.id -> m.copy(senderSee = false, updatedAt = now)
                    else -> m.copy(receiverSee = false, updatedAt = now)
                }
                if (forAll) chat.pins.values.forEach { pins -> pins.removeIf { it["messageId"]?.jsonPrimitive?.content == m.id } }
            }
            val data = serverJson.encodeToString(DeleteBody(list.map { it.id }, forAll))
            if (forAll) list.groupBy { it.roomId to it.receiverId }.values.forEach { toChat(it.first(), me.id, call.device(), "messages-deleted") { data } }
            else state.sendToUser(me.id, "messages-deleted", data, exceptDevice = call.device())
        }
        call.respondText("ok")
    }

    // A chat's history, hidden from the asker only.
    post("/clear-messages") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<IdTypeBody>() ?: return@post call.bad()
        val now = iso(System.currentTimeMillis())
        chat.messages.replaceAll { _, m ->
            when {
                body.type == "room" || m.roomId != 0 -> m
                m.senderId == me.id && m.receiverId == body.id -> m.copy(senderSee = false, updatedAt = now)
                m.receiverId == me.id && m.senderId == body.id -> m.copy(receiverSee = false, updatedAt = now)
                else -> m
            }
        }
        state.sendToUser(me.id, "messages-cleared", serverJson.encodeToString(body), exceptDevice = call.device())
        call.respondText("ok")
    }

    // One reaction per user and message; a room with an allowed set takes only those.
    post("/add-reaction") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<ReactionBody>() ?: return@post call.bad()
        val msg = visible(body.messageId, me.id) ?: return@post call.bad("not found", HttpStatusCode.NotFound)
        val allowed = actions.rooms[msg.roomId]?.emojiList?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
        if (body.emoji.isBlank() || (allowed.isNotEmpty() && body.emoji !in allowed)) return@post call.bad("forbidden", HttpStatusCode.Forbidden)
        val updated = chat.messages.computeIfPresent(msg.id) { _, m ->
            m.copy(reactions = m.reactions.orEmpty().filter { it.userId != me.id } + WireReaction(me.id, body.emoji), updatedAt = iso(System.currentTimeMillis()))
        }!!
        val data = buildJsonObject { put("messageId", msg.id); put("emoji", body.emoji); put("userId", me.id) }.toString()
        toChat(updated, me.id, call.device(), "reaction") { data }
        call.respondText("ok")
    }

    post("/remove-reaction") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<ReactionBody>() ?: return@post call.bad()
        val msg = visible(body.messageId, me.id) ?: return@post call.bad("not found", HttpStatusCode.NotFound)
        chat.messages.computeIfPresent(msg.id) { _, m ->
            m.copy(reactions = m.reactions.orEmpty().filter { it.userId != me.id }, updatedAt = iso(System.currentTimeMillis()))
        }
        val data = buildJsonObject { put("messageId", msg.id); put("userId", me.id) }.toString()
        toChat(msg, me.id, call.device(), "removed-reaction") { data }
        call.respondText("ok")
    }

    /** Where a pin of [msg] is kept: the chat's list, or the asker's own list of it when it is for him alone. */
    fun pinKey(msg: WireMessage, me: Int, shared: Boolean): String =
        (if (msg.roomId > 0) "r:${msg.roomId}" else "u:${pair(msg.senderId, msg.receiverId)}") + if (shared) "" else ":$me"

    // For both sides (or, in a room, for all) the chat hears "message-pinned"; else the asker's devices.
    post("/pin-message") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<PinBody>() ?: return@post call.bad()
        val msg = visible(body.messageId, me.id) ?: return@post call.bad("not found", HttpStatusCode.NotFound)
        val shared = body.pinForBoth || body.global
        val pinnedAt = iso(System.currentTimeMillis())
        val id = UUID.randomUUID().toString()
        /** The pin as [viewer] reads it: userId is the other side of the chat. */
        fun pinJson(viewer: Int) = buildJsonObject {
            put("id", id); put("messageId", msg.id); put("userId", if (msg.senderId == viewer) msg.receiverId else msg.senderId)
            put("roomId", msg.roomId); put("global", body.global); put("pinnedAt", pinnedAt)
        }
        chat.pins.values.forEach { pins -> pins.removeIf { it["messageId"]?.jsonPrimitive?.content == msg.id } }
        chat.pins.getOrPut(pinKey(msg, me.id, shared)) { java.util.Collections.synchronizedList(mutableListOf()) } += pinJson(me.id)
        if (shared) toChat(msg, me.id, call.device(), "message-pinned") { pinJson(it).toString() }
        else state.sendToUser(me.id, "message-pinned", pinJson(me.id).toString(), exceptDevice = call.device())
        call.respondText(pinJson(me.id).toString(), ContentType.Application.Json)
    }

    post("/unpin-message") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<PinBody>() ?: return@post call.bad()
        val msg = visible(body.messageId, me.id) ?: return@post call.bad("not found", HttpStatusCode.NotFound)
        val data = buildJsonObject { put("messageId", msg.id); put("roomId", msg.roomId) }.toString()
        val isPin: (JsonObject) -> Boolean = { it["messageId"]?.jsonPrimitive?.content == msg.id }
        if (chat.pins[pinKey(msg, me.id, true)]?.removeIf(isPin) == true) toChat(msg, me.id, call.device(), "message-unpinned") { data }
        else if (chat.pins[pinKey(msg, me.id, false)]?.removeIf(isPin) == true) state.sendToUser(me.id, "message-unpinned", data, exceptDevice = call.device())
        call.respondText("ok")
    }

    // ---- contacts ----------------------------------------------------------------------------

    /** The asker's relation with a user, or null after answering 404. */
    suspend fun ApplicationCall.relation(me: User, other: Int): Relation? =
        chat.relations["${me.id}:$other"] ?: run { bad("not found", HttpStatusCode.NotFound); null }

    post("/update-note") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<NoteBody>() ?: return@post call.bad()
        if (body.type == "room") actions.rooms[body.id]?.notes?.put(me.id, body.note) ?: return@post call.bad("not found", HttpStatusCode.NotFound)
        else (call.relation(me, body.id) ?: return@post).apply { note = body.note; updatedAt = System.currentTimeMillis() }
        state.sendToUser(me.id, "note-updated", serverJson.encodeToString(body), exceptDevice = call.device())
        call.respondText("ok")
    }

    // Toggles the asker's notifications of a chat.
    post("/update-notifications") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<IdTypeBody>() ?: return@post call.bad()
        val alarms = if (body.type == "room") {
            val room = actions.rooms[body.id] ?: return@post call.bad("not found", HttpStatusCode.NotFound)
            if (!room.muted.remove(me.id)) room.muted += me.id
            me.id !in room.muted
        } else (call.relation(me, body.id) ?: return@post).run { alarms = !alarms; updatedAt = System.currentTimeMillis(); alarms }
        val data = buildJsonObject { put("id", body.id); put("type", body.type); put("alarms", alarms) }.toString()
        state.sendToUser(me.id, "notifications-updated", data, exceptDevice = call.device())
        call.respondText("ok")
    }

    // A block turns the asker's relation into 3 and the other's into 4, an unblock puts back what
    // was there; both sides hear "contact-blocked" and read the relation with the contacts.
    suspend fun ApplicationCall.setBlocked(me: User, other: Int, blocked: Boolean) {
        val mine = relation(me, other) ?: return
        val theirs = chat.relations["$other:${me.id}"]
        val now = System.currentTimeMillis()
        listOfNotNull(mine to 3, theirs?.let { it to 4 }).forEach { (rel, code) ->
            val key = "${rel.owner}:${rel.other}"
            if (blocked && rel.code != code) { actions.beforeBlock[key] = rel.code; rel.code = code }
            if (!blocked && rel.code == code) rel.code = actions.beforeBlock.remove(key) ?: 1
            rel.updatedAt = now
        }
        state.sendToUser(other, "contact-blocked", serverJson.encodeToString(IdTypeBody(me.id)))
        state.sendToUser(me.id, "contact-blocked", serverJson.encodeToString(IdTypeBody(other)), exceptDevice = device())
        respondText("ok")
    }

    post("/block-contact") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<IdTypeBody>() ?: return@post call.bad()
        if (body.type != "room") return@post call.setBlocked(me, body.id, true)
        // Blocking a room leaves it for good (USER_BANNED_ROOM).
        val room = actions.rooms[body.id] ?: return@post call.bad("not found", HttpStatusCode.NotFound)
        room.members[me.id] = 3
        state.sendToUser(me.id, "contact-blocked", serverJson.encodeToString(body), exceptDevice = call.device())
        call.respondText("ok")
    }

    post("/unblock-contact") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<IdTypeBody>() ?: return@post call.bad()
        if (body.type != "room") return@post call.setBlocked(me, body.id, false)
        actions.rooms[body.id]?.members?.remove(me.id, 3)
        state.sendToUser(me.id, "contact-blocked", serverJson.encodeToString(body), exceptDevice = call.device())
        call.respondText("ok")
    }

    post("/unblock-user") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<IdTypeBody>() ?: return@post call.bad()
        call.setBlocked(me, body.id, false)
    }

    // The asker's relation goes (the other sees "they removed you"); for a room, the asker leaves.
    post("/remove-contact") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<IdTypeBody>() ?: return@post call.bad()
        if (body.type == "room") {
            actions.rooms[body.id]?.members?.remove(me.id)
        } else {
            chat.relations.remove("${me.id}:${body.id}") ?: return@post call.bad("not found", HttpStatusCode.NotFound)
            chat.relations["${body.id}:${me.id}"]?.apply { code = 6; updatedAt = System.currentTimeMillis() }
            state.users[body.id]?.let { state.sendToUser(it.id, "append-contact", state.contactJson(it, me)) }
        }
        state.sendToUser(me.id, "contact-removed", serverJson.encodeToString(body), exceptDevice = call.device())
        call.respondText("ok")
    }

    // ---- rooms -------------------------------------------------------------------------------

    /** The room if the asker's level is at least [min], or null after answering. */
    suspend fun ApplicationCall.room(me: User, id: Int?, min: Int): Room? {
        val room = id?.let { actions.rooms[it] } ?: run { bad("not found", HttpStatusCode.NotFound); return null }
        if ((room.members[me.id] ?: 0) < min) { bad("forbidden", HttpStatusCode.Forbidden); return null }
        return room
    }

    fun Room.takeImage(parts: List<Part>) {
        parts.firstOrNull { it.name == "image" && it.bytes != null }?.let {
            image = "${UUID.randomUUID()}.jpg"
            state.files["profiles/big/$image"] = it.bytes!!
            state.files["profiles/small/$image"] = it.bytes
        }
    }

    // "group" makes a private group (status 1), "channel" a private channel (3); the creator is admin.
    post("/create-room") {
        val me = call.authorizedUser(state) ?: return@post
        val parts = call.receiveParts()
        val name = parts.text("name")?.trim().orEmpty().ifEmpty { return@post call.bad() }
        val room = Room(actions.newRoomId(), name, if (parts.text("type") == "channel") 3 else 1, "")
        room.takeImage(parts)
        room.members[me.id] = 9
        actions.rooms[room.id] = room
        state.sendRoom(room, me.id, exceptDevice = call.device())
        call.respondText(state.roomJson(me, room), ContentType.Application.Json)
    }

    // Moderators and admins; every member hears the new state as "append-contact".
    post("/update-room") {
        val me = call.authorizedUser(state) ?: return@post
        val parts = call.receiveParts()
        val room = call.room(me, parts.text("roomId")?.toIntOrNull(), 8) ?: return@post
        parts.text("name")?.takeIf { it.isNotBlank() }?.let { room.name = it }
        parts.text("username")?.let { room.username = it }
        parts.text("about")?.let { room.about = it }
        parts.text("status")?.toIntOrNull()?.takeIf { it in 1..4 }?.let { room.status = it }
        parts.text("emojiList")?.let { list -> room.emojiList = list.split(",").filter { it.isNotBlank() }.take(20).joinToString(",") }
        room.takeImage(parts)
        room.updatedAt = System.currentTimeMillis()
        room.members.keys.forEach { state.sendRoom(room, it, exceptDevice = call.device().takeIf { _ -> it == me.id }) }
        call.respondText(state.roomJson(me, room), ContentType.Application.Json)
    }

    post("/delete-room") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<IdTypeBody>() ?: return@post call.bad()
        val room = call.room(me, body.id, 9) ?: return@post
        actions.rooms.remove(room.id)
        val data = serverJson.encodeToString(IdTypeBody(room.id, "room"))
        room.members.keys.forEach { state.sendToUser(it, "contact-removed", data, exceptDevice = call.device().takeIf { _ -> it == me.id }) }
        call.respondText("ok")
    }

    // The asker's own side: ask to join (a public room lets him in at once), cancel the request or
    // turn down an invitation ("reject-join"), take an invitation ("accept-join").
    post("/update-membership") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<MembershipBody>() ?: return@post call.bad()
        val room = call.room(me, body.roomId, 0) ?: return@post
        val level = room.members[me.id] ?: 0
        val next = when (body.action) {
            "request-join" -> if (level in listOf(3, 4)) null else if (level > 0) level else if (room.status % 2 == 0) 6 else 1
            "accept-join" -> if (level == 2) 6 else null
            "reject-join" -> if (level in listOf(1, 2)) 0 else null
            else -> null
        } ?: return@post call.bad("forbidden", HttpStatusCode.Forbidden)
        if (next == 0) room.members.remove(me.id) else room.members[me.id] = next
        val data = buildJsonObject { put("roomId", room.id); put("relation", next) }.toString()
        // Every device takes the new relation, and the room's key with it.
        state.sendToUser(me.id, "membership-updated", data, exceptDevice = call.device())
        if (next.isMember()) state.sendRoom(room, me.id)
        call.respondText(data, ContentType.Application.Json)
    }

    // Members invite into groups, moderators into channels; the invited see the room as asking them (2).
    post("/invite-members") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<RoomUsersBody>() ?: return@post call.bad()
        val room = call.room(me, body.roomId, if ((actions.rooms[body.roomId]?.status ?: 0) >= 3) 8 else 6) ?: return@post
        body.userIds.filter { state.users.containsKey(it) && (room.members[it] ?: 0) == 0 }.forEach {
            room.members[it] = 2
            state.sendRoom(room, it)
        }
        call.respondText("ok")
    }

    get("/get-room-members") {
        val me = call.authorizedUser(state) ?: return@get
        val room = call.room(me, call.request.queryParameters["room_id"]?.toIntOrNull(), 5) ?: return@get
        val list = buildJsonArray {
            room.members.forEach { (id, level) ->
                val p = state.users[id]?.profile ?: return@forEach
                add(buildJsonObject {
                    put("id", "u_$id"); put("userId", id); put("roomId", room.id); put("username", p.username)
                    put("name", listOf(p.firstName, p.lastName).filter { it.isNotBlank() }.joinToString(" ").ifBlank { p.username })
                    put("firstName", p.firstName); put("lastName", p.lastName); put("image", p.image); put("level", level)
                    put("note", chat.relations["${me.id}:$id"]?.note ?: "")
                })
            }
        }
        call.respondText(list.toString(), ContentType.Application.Json)
    }

    // Moderators and admins act on others below them; each one touched hears the room again.
    post("/update-members") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<RoomUsersBody>() ?: return@post call.bad()
        val room = call.room(me, body.roomId, 8) ?: return@post
        val mine = room.members.getValue(me.id)
        body.userIds.filter { it != me.id }.forEach { id ->
            val level = room.members[id] ?: return@forEach
            val next = when (body.action) {
                "promote" -> when (level) { 5, 6 -> 8; 8 -> 9; else -> null }?.takeIf { it <= mine }
                "demote" -> when (level) { 9 -> 8; 8 -> 6; else -> null }?.takeIf { level <= mine }
                "accept-bulk" -> if (level == 1) 6 else null
                "mute" -> if (level == 6) 5 else null
                "unmute" -> if (level == 5) 6 else null
                "block" -> if (level < mine) 4 else null
                else -> null
            } ?: return@forEach
            room.members[id] = next
            state.sendRoom(room, id)
        }
        call.respondText("ok")
    }

    post("/remove-members") {
        val me = call.authorizedUser(state) ?: return@post
        val body = call.receiveJson<RoomUsersBody>() ?: return@post call.bad()
        val room = call.room(me, body.roomId, 8) ?: return@post
        val data = serverJson.encodeToString(IdTypeBody(room.id, "room"))
        body.userIds.filter { it != me.id && (room.members[it] ?: 0) < room.members.getValue(me.id) }.forEach {
            room.members.remove(it)
            state.sendToUser(it, "contact-removed", data)
        }
        call.respondText("ok")
    }

    // ---- complaints --------------------------------------------------------------------------

    post("/create-complaint") {
        val me = call.authorizedUser(state) ?: return@post
        val parts = call.receiveParts()
        val targetId = parts.text("target_id")?.toIntOrNull() ?: return@post call.bad()
        actions.complaints += Complaint(
            me.id, targetId, parts.text("target_type").orEmpty(), parts.text("reason").orEmpty(),
            parts.text("description").orEmpty(), parts.text("version").orEmpty(),
            parts.filter { it.name == "attachments" && it.bytes != null }.map { it.bytes!! },
        )
        call.respondText("ok", status = HttpStatusCode.Created)
    }
}
