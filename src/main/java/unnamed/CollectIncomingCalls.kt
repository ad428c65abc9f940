/*
 * Handles incoming-call deep links: each non-null emission looks up the caller by id, prepares the
 * call manager, shows the call screen and clears the deep link.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import pw.prirovik.chat.calls.CallManager
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.core.navigation.ActiveCall
import pw.prirovik.core.navigation.Screen
import pw.prirovik.core.utils.DeepLinkManager
import pw.prirovik.core.utils.DevLogger

suspend fun collectIncomingCalls(backStack: SnapshotStateList<Screen>) {
    DeepLinkManager.incomingCall.collect { callData ->
        callData?.let { data ->
            DevLogger.log("GLOBAL", "Opening call screen from Deep Link for user ${data.callerId}")
            val stubCaller = ShortContact(id = "u_${data.callerId}", userId = data.callerId)
            // A null lookup skips preparation, but the call screen below still opens.
            val realCaller = ChatRepositoryProvider.instance.findContact(stubCaller)
            if (realCaller != null) {
                CallManager.prepareForIncomingCall(realCaller, data.autoAccept)
            }
            // Added only when not already on top of the back stack.
            if (backStack.lastOrNull() != ActiveCall) {
                backStack.add(ActiveCall)
            }
            DeepLinkManager.clear()
        }
    }
}
