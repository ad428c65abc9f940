// stubs/server: part of the replacement backend (see StubServer.kt). This file: attachments.
// POST /upload-attachment stores a file as the app streams it (encrypted, never decrypted here),
// or its thumbnail, under the static paths that the app builds
// (/static/uploads/<category dir>/<dir>/[small/]<name>), against each user's quota
// (ServerConfig.diskLimitKb); the message then carries the attachment and is sent again as a
// "message" frame. GET /get-media-counts and /get-shared-media serve a chat's shared media; GET
// /get-my-uploads lists a user's uploads with the quota, POST /delete-uploads removes them and
// their stored files. Each upload is recorded in ServerState.uploads when stored.
package pw.prirovik.server

import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.server.request.receive
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.http.ContentType
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** One stored attachment; [paths] are its files under /static/uploads/ (full and thumbnail). */
@Serializable
class UploadRecord(
    val id: String,
    val fileName: String,
    val chatName: String,
    val size: Int,
    val date: Instant,
    val category: Short,
    val dir: String,
    val internalName: String,
) {
    @Transient var ownerId = 0
    @Transient var paths: List<String> = emptyList()
}

/** An attachment of a message, as the app's NetworkAttachment; [size] counts the encrypted bytes. */
@Serializable
data class WireAttachment(
    val id: String,
    val messageId: String,
    val category: Short,
    val mime: String,
    val width: Int,
    val height: Int,
    val duration: Int,
    val size: Int,
    val sortOrder: Short,
    val caption: String,
    val ogName: String,
    val name: String,
    val dir: String,
)

/** The folder of a category under /static/uploads/, as the app names it (getCategoryDir). */
fun categoryDir(category: Short) = when (category.toInt()) {
    1 -> "images"
    2 -> "documents"
    3 -> "archives"
    4 -> "audio"
    5 -> "video"
    else -> "text"
}

/** The messages of a request's chat (room_id, of a room [me] is in, or user_id) that no side has hidden. */
private fun ServerState.chatOf(q: Parameters, me: Int): (WireMessage) -> Boolean {
    val roomId = q["room_id"]?.toIntOrNull()
    val other = q["user_id"]?.toIntOrNull() ?: 0
    val inRoom = roomId != null && me in (actions.rooms[roomId]?.memberIds() ?: emptySet())
    return { m ->
        m.senderSee && m.receiverSee &&
            if (roomId != null) inRoom && m.roomId == roomId else m.roomId == 0 && setOf(m.senderId, m.receiverId) == setOf(me, other)
    }
}

/** Sizes in KiB, as the app reads them. */
@Serializable
class MyUploads(val items: List<UploadRecord>, val diskLimit: Int, val diskUsed: Int)

@Serializable
class DeleteUploads(val attachmentIds: List<String> = emptyList())

fun Route.uploadsRoutes(state: ServerState) {
    // The sender's file of one message, its place given by sortOrder: query parameters describe
    // it, the body is the encrypted stream; thumb=true stores the thumbnail beside it. One folder
    // per message, so an upload that is repeated replaces the earlier one.
    post("/upload-attachment") {
        val user = call.authorizedUser(state) ?: return@post
        val q = call.request.queryParameters
        val msg = q["messageId"]?.let { state.chat.messages[it] }?.takeIf { it.senderId == user.id }
            ?: return@post call.respondText("no such message", status = HttpStatusCode.NotFound)
        val sortOrder = q["sortOrder"]?.toShortOrNull() ?: 0
        val category = q["category"]?.toShortOrNull() ?: 0
        val ogName = q["ogName"].orEmpty()
        val name = "${sortOrder}_${ogName.substringAfterLast('/').substringAfterLast('\\').ifBlank { "file" }}"
        val full = "${categoryDir(category)}/${msg.id}/$name"
        val small = "${categoryDir(category)}/${msg.id}/small/$name"
        val bytes = call.receive<ByteArray>()
        if (q["thumb"] == "true") {
            state.files[small] = bytes
            return@post call.respondText("ok")
        }
        val id = "${msg.id}-$sortOrder"
        val used = state.uploads.values.filter { it.ownerId == user.id && it.id != id }.sumOf { it.size.toLong() }
        if (used + bytes.size > state.config.diskLimitKb * 1024L) {
            state.files.remove(small)
            return@post call.respondText("quota exceeded", status = HttpStatusCode.PayloadTooLarge)
        }
        state.files[full] = bytes
        val att = WireAttachment(
            id, msg.id, category, q["mime"].orEmpty(), q["width"]?.toIntOrNull() ?: 0, q["height"]?.toIntOrNull() ?: 0,
            q["duration"]?.toIntOrNull() ?: 0, bytes.size, sortOrder, q["caption"].orEmpty(), ogName, name, msg.id,
        )
        val room = state.actions.rooms[msg.roomId]
        val chatName = room?.name ?: state.users[msg.receiverId]?.profile?.let { "${it.firstName} ${it.lastName}".trim().ifBlank { it.username } }.orEmpty()
        state.uploads[id] = UploadRecord(id, ogName, chatName, bytes.size, Clock.System.now(), category, msg.id, name).apply {
            ownerId = user.id; paths = listOf(full, small)
        }
        val updated = state.chat.messages.computeIfPresent(msg.id) { _, m ->
            m.copy(attachments = (m.attachments.orEmpty().filter { it.id != id } + att).sortedBy { it.sortOrder }, updatedAt = iso(System.currentTimeMillis()))
        }!!
        val data = serverJson.encodeToString(updated)
        (room?.memberIds() ?: setOf(updated.receiverId)).filter { it != user.id }.forEach { state.sendToUser(it, "message", data) }
        state.sendToUser(user.id, "message", data, exceptDevice = state.sessionOf(call)?.deviceId)
        call.respondJson(att)
    }

    // How many attachments of each category a chat holds.
    get("/get-media-counts") {
        val user = call.authorizedUser(state) ?: return@get
        val counts = state.chat.messages.values.filter(state.chatOf(call.request.queryParameters, user.id))
            .flatMap { it.attachments.orEmpty() }.groupingBy { it.category }.eachCount()
        call.respondText(
            serverJson.encodeToString(counts.map { (category, count) -> buildJsonObject { put("category", category); put("count", count) } }),
            ContentType.Application.Json,
        )
    }

    // A page of a chat's messages with attachments of one category, newest first before `before`.
    get("/get-shared-media") {
        val user = call.authorizedUser(state) ?: return@get
        val q = call.request.queryParameters
        val inChat = state.chatOf(q, user.id)
        val category = q["category"]?.toShortOrNull()
        val before = q["before"]?.toLongOrNull() ?: Long.MAX_VALUE
        val list = state.chat.messages.values
            .filter { m -> inChat(m) && ms(m.createdAt) < before && m.attachments.orEmpty().any { category == null || it.category == category } }
            .sortedByDescending { ms(it.createdAt) }.take(q["limit"]?.toIntOrNull() ?: 30)
        call.respondText(
            serverJson.encodeToString(buildJsonObject { put("messages", serverJson.encodeToJsonElement(list)) }),
            ContentType.Application.Json,
        )
    }

    get("/get-my-uploads") {
        val user = call.authorizedUser(state) ?: return@get
        val items = state.uploads.values.filter { it.ownerId == user.id }
        val used = items.sumOf { it.size.toLong() }
        call.respondJson(MyUploads(items, state.config.diskLimitKb, ((used + 1023) / 1024).toInt()))
    }

    // Only the caller's own uploads go; ids of others' are ignored.
    post("/delete-uploads") {
        val user = call.authorizedUser(state) ?: return@post
        val request = call.receiveJson<DeleteUploads>()
            ?: return@post call.respondText("attachmentIds required", status = HttpStatusCode.BadRequest)
        for (id in request.attachmentIds) {
            val upload = state.uploads[id]?.takeIf { it.ownerId == user.id } ?: continue
            state.uploads.remove(id)
            upload.paths.forEach { state.files.remove(it) }
            // From the message and any forward of it.
            state.chat.messages.replaceAll { _, m -> if (m.attachments.orEmpty().any { it.id == id }) m.copy(attachments = m.attachments!!.filter { it.id != id }) else m }
        }
        call.respondText("ok")
    }
}
