/*
 * Shared Ktor client setup: calling commonConfig in a client builder applies WebSocket pings,
 * DevLogger request and response logging, JSON negotiation with appJson, a default base URL and
 * headers, and timeouts.
 */
package pw.prirovik.core.network

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import pw.prirovik.core.utils.DevLogger

const val SERVER_HOSTNAME = "pool.chatservice.example"

/**
 * Logs each request's method and URL, then each response by status.
 */
val DevLoggerPlugin: ClientPlugin<Unit> = createClientPlugin("DevLoggerPlugin") {
    onRequest { request, _ ->
        DevLogger.log("${request.method.value} REQUEST", request.url.toString())
    }

    onResponse { response ->
        val statusCode = response.status.value

        // 2xx codes log only the number, 101 marks a WebSocket upgrade, and any other status also
        // logs its body.
        if (statusCode in 200..299) {
            DevLogger.log("RESPONSE", "$statusCode")
        } else if (statusCode == 101) {
            DevLogger.log("RESPONSE", "101 Switching Protocols (WebSocket Connected)")
        } else {
            // A failed body read is logged as its message rather than thrown from the hook.
            val bodyText = try {
                response.bodyAsText()
            } catch (e: Exception) {
                "Cannot read body: ${e.message}"
            }
            DevLogger.log("RESPONSE", "$statusCode: $bodyText")
        }
    }
}

/**
 * Extra server fields are ignored and lenient input accepted, while default values are still
 * encoded.
 */
val appJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
    prettyPrint = false
}

fun HttpClientConfig<*>.commonConfig() {
    install(WebSockets) {
        // 20 seconds becomes 20000 ms between pings.
        pingIntervalMillis = 20.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }

    install(DevLoggerPlugin)

    install(ServerSettingPlugin)

    install(ContentNegotiation) { json(appJson) }

    // Used where a request sets nothing itself: relative paths resolve against this host and
    // bodies default to JSON.
    defaultRequest {
        url("https://pool.chatservice.example")
        contentType(ContentType.Application.Json)
        header("Client-Type", "cmp")
    }

    install(Logging) {
        level = LogLevel.INFO
        logger = Logger.DEFAULT
    }

    install(HttpTimeout) {
        // Connecting fails after 10 seconds; a whole request or an idle socket after 30.
        connectTimeoutMillis = 10_000
        requestTimeoutMillis = 30_000
        socketTimeoutMillis = 30_000
    }
}

const val UPLOADS_REPOSITORY = "https://chatservice.example/static/uploads/"
