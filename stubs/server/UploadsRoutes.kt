// stubs/server: part of the replacement backend (see StubServer.kt). This file: a user's uploads
// for the storage manager: GET /get-my-uploads lists them with the quota, POST /delete-uploads
// removes them and their stored files. Each upload is recorded in ServerState.uploads when stored.
package pw.prirovik.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import kotlin.time.Instant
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

/** Sizes in KiB, as the app reads them. */
@Serializable
class MyUploads(val items: List<UploadRecord>, val diskLimit: Int, val diskUsed: Int)

@Serializable
class DeleteUploads(val attachmentIds: List<String> = emptyList())

fun Route.uploadsRoutes(state: ServerState) {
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
        }
        call.respondText("ok")
    }
}
