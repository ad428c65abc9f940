/*
 * Cancels any reconnect job, then closes the shared session with a normal close code while holding
 * the session mutex.
 */
package pw.prirovik.chat.data

import io.ktor.websocket.CloseReason
import io.ktor.websocket.close
import kotlinx.coroutines.sync.withLock

suspend fun disconnect() {
    WebSocketManager.reconnectJob?.cancel()
    WebSocketManager.sessionMutex.withLock {
        try {
            WebSocketManager.session?.close(CloseReason(CloseReason.Codes.NORMAL, "Client disconnect"))
        } catch (e: Exception) {
            // Ignore close errors
        } finally {
            // Runs even if close throws, so the session is always cleared and the state set to
            // Disconnected.
            WebSocketManager.session = null
            WebSocketManager._connectionState.value = ConnectionState.Disconnected
        }
    }
}
