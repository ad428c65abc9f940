// stubs/server: part of the replacement backend (see StubServer.kt). This file: the WebSocket
// /ws?client=cmp&deviceId=<id> with the raw token in Authorization: 401 for a bad token, 403 for
// a removed user; frames are {"type", "data"} text, each type answered by its handler in
// ServerState.frameHandlers ("ping" gets a "pong").
package pw.prirovik.server

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.createRouteScopedPlugin
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.route
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Sends a frame as the app reads it: `data` is a JSON-encoded string. */
suspend fun WsClient.sendFrame(type: String, data: String) {
    socket.send(Frame.Text(buildJsonObject { put("type", JsonPrimitive(type)); put("data", JsonPrimitive(data)) }.toString()))
}

fun Route.webSocketRoutes(state: ServerState) {
    state.frameHandlers["ping"] = { frame -> sendFrame("pong", frame["timestamp"]?.toString() ?: "") }

    route("/ws") {
        // The handshake is answered before the upgrade.
        install(createRouteScopedPlugin("WsTokenCheck") {
            onCall { call ->
                val session = state.sessionOf(call)
                val user = session?.let { state.users[it.userId] }
                when {
                    user == null -> call.respondText("unauthorized", status = HttpStatusCode.Unauthorized)
                    user.removed -> call.respondText("removed", status = HttpStatusCode.Forbidden)
                }
            }
        })
        webSocket {
            val token = state.tokenOf(call)!!
            val user = state.users[state.sessions[token]!!.userId]!!
            val client = WsClient(user, call.request.queryParameters["deviceId"] ?: "", token, this)
            state.sockets += client
            try {
                for (frame in incoming) {
                    if (frame !is Frame.Text) continue
                    val msg = runCatching { serverJson.parseToJsonElement(frame.readText()).jsonObject }.getOrNull() ?: continue
                    val type = msg["type"]?.jsonPrimitive?.content ?: continue
                    state.frameHandlers[type]?.invoke(client, msg)
                }
            } finally {
                state.sockets -= client
            }
        }
    }
}
