package pw.prirovik.chat.ui

import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.chat.model.Contact

/**
 * Collects the distinct positive user IDs of the contacts while connected,
 * for presence subscription. Returns null when not connected.
 */
private fun connectedUserIds(
    list: List<Contact>,
    state: ConnectionState,
): List<Int>? = when (state) {
    is ConnectionState.Connected ->
        list.filter { it.userId > 0 }.map { it.userId }.distinct()

    else -> null
}
