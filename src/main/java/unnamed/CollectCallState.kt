/*
 * On each call state emission, pushes the call screen when an incoming call rings for a
 * non-initiator with a known contact.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import pw.prirovik.chat.calls.CallManager
import pw.prirovik.chat.calls.CallState
import pw.prirovik.core.navigation.ActiveCall
import pw.prirovik.core.navigation.Screen

suspend fun collectCallState(backStack: SnapshotStateList<Screen>) {
    CallManager.callState.collect { state ->
        val isInitiator = CallManager.isInitiator.value
        val callerContact = CallManager.targetContact.value

        if (state == CallState.RINGING && !isInitiator && callerContact != null) {
            val callerName = callerContact.name.ifBlank { "Incoming Call" }
            // Only pushes when the call screen isn't already on top, so repeated ringing emissions
            // don't stack duplicates.
            if (backStack.lastOrNull() !is ActiveCall) {
                backStack.add(ActiveCall)
            }
        }
    }
}
