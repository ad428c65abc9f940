/*
 * Keeps one authenticated WebSocket session to the chat server alive, retrying in a loop until the
 * calling scope is cancelled or authentication ends for good. Each attempt reads the token and a
 * persisted device id, opens a session and publishes it under WebSocketManager.sessionMutex. It
 * then runs a write pump over outboundMessages and a heartbeat, while listenForMessages holds the
 * read side. When reading ends or throws, both helpers are cancelled and the session is closed and
 * cleared. The error then decides between a token refresh, a logout or a delayed retry.
 */
package pw.prirovik.chat.data

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.timeout
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.headers
import io.ktor.http.HttpStatusCode
import io.ktor.websocket.CloseReason
import io.ktor.websocket.close
import io.ktor.websocket.send
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.secureStorage.getSecureStorage
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.core.utils.generateUUID
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal suspend fun CoroutineScope.connectWebSocket() {
    // Starts at one second and is reset to one second after each successful connect or token
    // refresh, so only consecutive generic failures lengthen the wait.
    var backoff = 1.seconds
    while (isActive) {
        var sessionRef: DefaultClientWebSocketSession? = null
        try {
            DevLogger.log("WEBSOCKET", "Attempting WS connection...")
            val token = getSecureStorage().get("cmpat")
            // The id is generated once and stored, so every later attempt and restart sends the
            // same deviceId query value.
            var deviceId = getAppPreferences().getString("device_id").firstOrNull()
            if (deviceId.isNullOrBlank()) {
                deviceId = generateUUID()
                getAppPreferences().setString("device_id", deviceId)
            }

            // With no token, the state is set to Disconnected and the loop polls every 500 ms
            // without touching backoff.
            if (token.isNullOrEmpty()) {
                WebSocketManager._connectionState.value = ConnectionState.Disconnected
                delay(500)
                continue
            }

            val currentSession = WebSocketManager.client.webSocketSession("wss://pool.example/ws?client=cmp&deviceId=$deviceId") {
                headers {
                    append("Authorization", token)
                    append("Origin", "https://pool.example")
                }
                timeout {
                    socketTimeoutMillis = 60000
                    connectTimeoutMillis = 20000
                }
            }
            // Kept outside the try so the finally block can close this attempt's session even if a
            // later step throws.
            sessionRef = currentSession

            WebSocketManager.sessionMutex.withLock {
                WebSocketManager.session = currentSession
            }
            WebSocketManager._connectionState.value = ConnectionState.Connected
            backoff = 1.seconds // reset backoff
            DevLogger.log("WEBSOCKET", "WS connected successfully.")

            // Launched as a child of the receiver scope, so it must be cancelled explicitly below.
            // A frame that fails to send is reported as an Error event and then dropped, not
            // retried.
            val writePumpJob = launch {
                for (outMsg in WebSocketManager.outboundMessages) {
                    try {
                        currentSession.send(outMsg)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        WebSocketManager._events.emit(InboundEvent.Error("Failed to send text frame: ${e.message}"))
                    }
                }
            }

            val heartbeatJob = launch {
                while (isActive) {
                    // If the state stays Connected for 60 seconds, the wait times out with null
                    // and a ping is queued. If the state changes first, the else branch suspends
                    // until it is Connected again.
                    withTimeoutOrNull(60.seconds) {
                        WebSocketManager._connectionState.first { it != ConnectionState.Connected }
                    }
                    if (WebSocketManager._connectionState.value == ConnectionState.Connected) {
                        WebSocketManager.enqueuePingFrame("{\"type\":\"ping\",\"timestamp\":${Clock.System.now().toEpochMilliseconds()}}")
                    } else {
                        WebSocketManager._connectionState.first { it == ConnectionState.Connected }
                    }
                }
            }

            // listenForMessages only returns or throws once the session stops delivering frames.
            // The helpers are stopped here so they don't keep draining the outbound queue into a
            // dead session.
            try {
                WebSocketManager.listenForMessages(currentSession)
            } finally {
                heartbeatJob.cancel()
                writePumpJob.cancel()
            }
        } catch (e: CancellationException) {
            DevLogger.log("WEBSOCKET", "Job cancelled explicitly.")
            throw e
        } catch (e: Exception) {
            val errMsg = e.message ?: ""
            DevLogger.log("WEBSOCKET", "Error dropped connection: $errMsg")
            // A 401 is detected either from the message text or from the response status. Success
            // or a transient refresh failure both loop again without any delay; only AuthFail ends
            // the loop.
            if (errMsg.contains(" 401") || (e is ClientRequestException && e.response.status == HttpStatusCode.Unauthorized)) {
                val refreshResult = AuthRepository.refreshToken()
                if (refreshResult == AuthRepository.RefreshResult.Success) {
                    backoff = 1.seconds
                } else if (refreshResult != AuthRepository.RefreshResult.AuthFail) {
                    DevLogger.log("WEBSOCKET", "WS refresh network timeout, will retry")
                    WebSocketManager._connectionState.value = ConnectionState.Error("Network timeout during refresh")
                } else {
                    DevLogger.log("WEBSOCKET", "WS refresh failed permanently")
                    WebSocketManager._connectionState.value = ConnectionState.Error("WS refresh failed")
                    return
                }
            } else if (errMsg.contains(" 403") || errMsg.contains("'403 ") || (e is ClientRequestException && e.response.status == HttpStatusCode.Forbidden)) {
                println("Logging out on 403: $errMsg")
                // Logout stops this loop's own job; the wipe runs to its end regardless.
                withContext(NonCancellable) { AuthRepository.logout() }
                WebSocketManager._connectionState.value = ConnectionState.Disconnected
                return
            } else {
                WebSocketManager._connectionState.value = ConnectionState.Error("Connection Error")
                delay(backoff)
                val jitter = Random.nextLong(0, 1500).milliseconds
                // With backoff at 2 s, this wait is 2 s, after which backoff becomes 4 s plus
                // 0–1499 ms of jitter. The jitter is added after the 30 s cap, so the wait can
                // slightly exceed 30 s.
                backoff = (backoff * 2).coerceAtMost(30.seconds) + jitter
            }
        } finally {
            try {
                sessionRef?.close(CloseReason(CloseReason.Codes.NORMAL, "Reconnecting"))
            } catch (e: Exception) {
                // closing the old session is best effort
            }
            // The shared session is cleared only if it still refers to this attempt's session, so
            // a newer session stored there is never wiped.
            WebSocketManager.sessionMutex.withLock {
                if (WebSocketManager.session == sessionRef) {
                    WebSocketManager.session = null
                }
            }
        }
    }
}
