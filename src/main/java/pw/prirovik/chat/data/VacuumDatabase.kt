package pw.prirovik.chat.data

import androidx.room.execSQL
import androidx.room.useWriterConnection
import kotlinx.coroutines.delay
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.core.utils.DevLogger

/**
 * Cleans up database fragmentation by reclaiming unused space.
 */
suspend fun vacuumDatabase(): Boolean {
    // Any Exception returns false instead of propagating, so callers must check the result to know
    // whether VACUUM ran.
    val wasConnected = WebSocketManager.connectionState.value is ConnectionState.Connected
    // The state is read once here, so only a Connected socket is paused and later resumed.
    try {
        // 1. Pause WebSocket so the database can be locked exclusively
        if (wasConnected) {
            DevLogger.log("DATABASE", "Pausing WebSocket for exclusive DB lock...")
            // Disconnecting first lets the writer connection get the database without another
            // writer working against it.
            WebSocketManager.disconnect()
            // Short pause after disconnecting
            kotlinx.coroutines.delay(500)
        }

        // 2. Use the writer connection to ensure exclusive access
        // SQLite VACUUM cannot run within a transaction and requires no other active connections
        AppDatabaseProvider.instance.useWriterConnection { transactor ->
            transactor.execSQL("VACUUM")
        }

        // 3. Resume WebSocket
        if (wasConnected) {
            // Reconnects only after VACUUM returns, so chat traffic never writes while the file is
            // being rebuilt.
            WebSocketManager.connect()
        }

        DevLogger.log("DATABASE", "VACUUM completed successfully. Space reclaimed.")
        return true
    } catch (e: Exception) {
        DevLogger.log("DATABASE", "VACUUM failed: ${e.message}")
        e.printStackTrace()
        
        // Ensure WebSocket is resumed even on failure
        if (wasConnected && WebSocketManager.connectionState.value !is ConnectionState.Connected) {
            WebSocketManager.connect()
        }
        return false
    }
}
