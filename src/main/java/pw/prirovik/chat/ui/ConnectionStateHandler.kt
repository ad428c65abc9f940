/*
 * Reacts to connection state changes: a Connected state while a chat contact is open logs and
 * reloads messages; other states are ignored.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.core.utils.DevLogger

internal class ConnectionStateHandler(
  private val viewModel: ChatWallViewModel,
) {
  public suspend operator fun invoke(state: ConnectionState) {
    if(state is ConnectionState.Connected &&
          viewModel._currentContact.value != null) {
      DevLogger.log("SYNC", "WS Reconnected in active chat. Fetching missed messages...")
      viewModel.loadMessages()
    }
  }
}
