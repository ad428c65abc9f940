/*
 * Tells whether a connection state is the Connected variant; used as a flow filter.
 */
package pw.prirovik.chat.calls

import pw.prirovik.chat.data.ConnectionState

internal fun isConnectedState(state: ConnectionState): Boolean =
    state is
        ConnectionState.Connected
