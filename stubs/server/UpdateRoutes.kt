// stubs/server: part of the replacement backend (see StubServer.kt). This file: the updater:
// GET /scripts/check-update against the latest version in ServerConfig, and the package download
// that it names.
package pw.prirovik.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.plugins.origin
import io.ktor.server.response.respondFile
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import kotlinx.serialization.Serializable

@Serializable
class UpdateReply(
    val hasUpdate: Boolean,
    val latestVersion: String = "",
    val downloadUrl: String = "",
    val releaseNotes: String = "",
    val isMandatory: Boolean = false,
)

/** Dotted versions compared part by part as numbers: "0.7.90" < "0.7.100". */
fun versionLess(a: String, b: String): Boolean {
    val x = a.split('.').map { it.toIntOrNull() ?: 0 }
    val y = b.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
        if (d != 0) return d < 0
    }
    return false
}

fun Route.updateRoutes(state: ServerState) {
    get("/scripts/check-update") {
        val platform = call.request.queryParameters["platform"] ?: ""
        val version = call.request.queryParameters["version"]
            ?: return@get call.respondText("version is required", status = HttpStatusCode.BadRequest)
        val latest = state.config.latestVersion
        if (!versionLess(version, latest)) return@get call.respondJson(UpdateReply(hasUpdate = false, latestVersion = latest))
        val o = call.request.origin
        call.respondJson(
            UpdateReply(
                hasUpdate = true, latestVersion = latest,
                downloadUrl = "${o.scheme}://${o.serverHost}:${o.serverPort}/releases/$platform-$latest",
                releaseNotes = state.config.releaseNotes,
            )
        )
    }

    get("/releases/{name}") {
        val file = state.config.releasesDir?.resolve(call.parameters["name"]!!)?.takeIf { it.isFile }
            ?: return@get call.respondText("not found", status = HttpStatusCode.NotFound)
        call.respondFile(file)
    }
}
