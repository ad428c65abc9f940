/*
 * Reacts to connection-state changes: only a Connected state triggers a contact refresh through
 * the view model, and every other state is ignored.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.core.utils.DevLogger

internal class ConnectionSyncHandler(private val viewModel: ChatViewModel) {
    suspend fun handle(state: ConnectionState) {
        if (state is ConnectionState.Connected) {
            DevLogger.log("SYNC", "WebSocket connected. Triggering safe Delta Sync.")
            viewModel.forceRefreshContacts()
        }
    }
}
