/*
 * Models three connection states, of which only Error carries a message.
 */
package pw.prirovik.chat.data

sealed class ConnectionState {
    data object Connected : ConnectionState()
    data object Disconnected : ConnectionState()
    data class Error(val message: String) : ConnectionState()
}
