/*
 * Routes a call signal to CallManager's current target contact through the chat repository.
 */
package pw.prirovik.chat.calls

import pw.prirovik.chat.data.ChatRepositoryProvider

internal suspend fun sendSignalToTargetContact(signal: CallSignal) {
    val target = CallManager._targetContact.value
    if (target != null) {
        ChatRepositoryProvider.getInstance().sendCallSignal(target, signal)
    } else {
        // With no target, the signal is dropped and the call is ended.
        CallManager.endCall(false, false)
    }
}
