// stubs/server: a small working replacement of the app's backend, which can't be had here (see
// README). A ktor server with WebSockets on 127.0.0.1, state in memory. Tests start it in-process
// with startStubServer(); main() runs it standalone for the start. The app reaches it through the
// server setting (pw.prirovik.core.network.SERVER_SETTING). This file: config, start, main.
package pw.prirovik.server

import com.ionspin.kotlin.crypto.LibsodiumInitializer
import io.ktor.server.application.Application
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * [latestVersion] is what /scripts/check-update compares the client's version with; its package
 * is read from [releasesDir] as "<platform>-<version>". [diskLimitKb] is each user's upload quota.
 */
class ServerConfig(
    val latestVersion: String = "0.7.90",
    val releaseNotes: String = "",
    val releasesDir: File? = null,
    val tokenTtlSeconds: Long = 3600,
    val diskLimitKb: Int = 1024 * 1024,
)

class StubServer(val state: ServerState, private val engine: EmbeddedServer<*, *>) {
    val port: Int = runBlocking { engine.engine.resolvedConnectors().first().port }
    val baseUrl = "http://127.0.0.1:$port"

    fun stop() = engine.stop(100, 1000)
}

fun Application.stubServerModule(state: ServerState) {
    install(WebSockets)
    routing {
        authRoutes(state)
        profileRoutes(state)
        reportRoutes(state)
        updateRoutes(state)
        webSocketRoutes(state)
        chatRoutes(state)
        uploadsRoutes(state)
        callRoutes(state)
        actionRoutes(state)
    }
}

/** Starts the server on 127.0.0.1; port 0 takes a free one. */
fun startStubServer(config: ServerConfig = ServerConfig(), port: Int = 0): StubServer {
    if (!LibsodiumInitializer.isInitialized()) runBlocking { LibsodiumInitializer.initialize() }
    val state = ServerState(config)
    val engine = embeddedServer(CIO, port = port, host = "127.0.0.1") { stubServerModule(state) }
    engine.start(wait = false)
    return StubServer(state, engine)
}

/** Standalone: `[--port N] [--latest VERSION] [--releases DIR]`. */
fun main(args: Array<String>) {
    val opts = args.toList().chunked(2).filter { it.size == 2 }.associate { it[0] to it[1] }
    val server = startStubServer(
        ServerConfig(
            latestVersion = opts["--latest"] ?: "0.7.90",
            releasesDir = opts["--releases"]?.let(::File),
        ),
        port = opts["--port"]?.toInt() ?: 8080,
    )
    println("stub server listening on ${server.baseUrl}")
    Thread.currentThread().join()
}
