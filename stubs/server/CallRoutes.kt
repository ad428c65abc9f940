// stubs/server: part of the replacement backend (see StubServer.kt). This file: call signalling.
// A call signal comes as a frame of its own type whose data is the app's CallSignal as JSON text;
// it goes on unchanged to the sockets of its targetId: to targetDeviceId alone once the call is
// bound to a device, else to all of them, never back to the sending socket. So a signal that an
// account sends to itself ("answered-elsewhere", "end") reaches its other devices.
package pw.prirovik.server

import io.ktor.server.routing.Route
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

fun Route.callRoutes(state: ServerState) {
    listOf("offer", "ping-offer", "answer", "candidate", "request-offer", "video-toggled", "end", "busy", "answered-elsewhere").forEach { type ->
        state.frameHandlers[type] = { frame ->
            val data = frame["data"]?.jsonPrimitive?.contentOrNull
            val signal = data?.let { runCatching { serverJson.parseToJsonElement(it).jsonObject }.getOrNull() }
            val targetId = signal?.get("targetId")?.jsonPrimitive?.intOrNull
            val device = signal?.get("targetDeviceId")?.jsonPrimitive?.contentOrNull.orEmpty()
            state.sockets
                .filter { it.user.id == targetId && it !== this && (device.isBlank() || it.deviceId == device) }
                .forEach { runCatching { it.sendFrame(type, data!!) } }
        }
    }
}
