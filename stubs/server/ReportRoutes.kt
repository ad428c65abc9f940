// stubs/server: part of the replacement backend (see StubServer.kt). This file: support tickets:
// GET /my-reports, POST /create-report (multipart, with attachments).
package pw.prirovik.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ReportRecord(
    val id: String,
    val category: String,
    @SerialName("target_id") val targetId: Int,
    @SerialName("target_type") val targetType: Int,
    val description: String,
    val version: String,
    val read: Boolean = false,
    @SerialName("created_at") val createdAt: String,
) {
    @Transient var userId = 0
    /** Attachment id to its file name and bytes, as sent. */
    @Transient var attachments: Map<String, Pair<String, ByteArray>> = emptyMap()
}

fun Route.reportRoutes(state: ServerState) {
    get("/my-reports") {
        val user = call.authorizedUser(state) ?: return@get
        call.respondJson(state.reports.values.filter { it.userId == user.id }.sortedBy { it.createdAt })
    }

    // The client picks the report's id, so a retry of a stored report replaces it (200).
    post("/create-report") {
        val user = call.authorizedUser(state) ?: return@post
        val parts = call.receiveParts()
        val id = parts.text("id")
        val category = parts.text("category")
        if (id.isNullOrBlank() || category.isNullOrBlank()) {
            return@post call.respondText("id and category are required", status = HttpStatusCode.BadRequest)
        }
        val ids = parts.filter { it.name == "attachment_ids" }.mapNotNull { it.text }
        val files = parts.filter { it.name == "attachments" && it.bytes != null }
        val report = ReportRecord(
            id = id, category = category,
            targetId = parts.text("target_id")?.toIntOrNull() ?: 0,
            targetType = parts.text("target_type")?.toIntOrNull() ?: 0,
            description = parts.text("description") ?: "", version = parts.text("version") ?: "",
            createdAt = state.reports[id]?.createdAt ?: Instant.now().toString(),
        ).apply {
            userId = user.id
            attachments = ids.zip(files).associate { (aid, f) -> aid to ((f.fileName ?: "") to f.bytes!!) }
        }
        val existed = state.reports.put(id, report) != null
        call.respondText("ok", status = if (existed) HttpStatusCode.OK else HttpStatusCode.Created)
    }
}
