package pw.prirovik.core.network

import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.isSecure
import io.ktor.http.isWebsocket

/**
 * The one server setting: the JVM system property `prirovik.server`, a base URL such as
 * `http://127.0.0.1:8080`. When it is set, every request and the WebSocket of the clients built
 * with commonConfig go to that scheme, host and port, whatever host the code names, with path and
 * query kept; unset, the hosts stay as written.
 */
const val SERVER_SETTING = "prirovik.server"

/**
 * Read here only, at each request, so a test may point the long-lived clients at a new server.
 */
fun serverBaseUrl(): Url? = System.getProperty(SERVER_SETTING)?.takeIf { it.isNotBlank() }?.let { Url(it) }

val ServerSettingPlugin: ClientPlugin<Unit> = createClientPlugin("ServerSettingPlugin") {
    onRequest { request, _ ->
        val base = serverBaseUrl() ?: return@onRequest
        // ws/wss stay WebSocket schemes so the handshake is still made as one.
        request.url.protocol = when {
            !request.url.protocol.isWebsocket() -> base.protocol
            base.protocol.isSecure() -> URLProtocol.WSS
            else -> URLProtocol.WS
        }
        request.url.host = base.host
        request.url.port = base.port
    }
}
