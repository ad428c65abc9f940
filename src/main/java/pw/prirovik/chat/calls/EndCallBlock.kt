/*
 * Ends a call. Missing ids are first loaded from preferences. Then, if requested, "end" signals go
 * to the remote party and to the user's own other devices. After a fixed delay the given client is
 * ended. The signals are launched in the caller's scope, so this function does not wait for them
 * to finish.
 */
package pw.prirovik.chat.calls

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.model.Contact
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.core.preferences.getAppPreferences

internal suspend fun endCallBlock(
    scope: CoroutineScope,
    target: Contact?,
    targetId: Int?,
    notifyRemote: Boolean,
    notifyOtherDevices: Boolean,
    clientToDispose: WebRtcClient?
) {
    if (CallManager.myUserId <= 0) {
        CallManager.myUserId = getAppPreferences().getInt("userID").firstOrNull() ?: 0
    }
    if (CallManager.myDeviceId.isBlank()) {
        CallManager.myDeviceId = getAppPreferences().getString("device_id").firstOrNull() ?: ""
    }

    // Both notifications need target and targetId; if either is null, only the delayed client
    // shutdown runs.
    if (target != null && targetId != null) {
        if (notifyRemote) {
            // A null active remote device becomes an empty target device id.
            val targetDevice = CallManager.activeRemoteDeviceId ?: ""
            val signal = CallSignal(type = "end", targetId = targetId, senderId = CallManager.myUserId, senderDeviceId = CallManager.myDeviceId, targetDeviceId = targetDevice)
            scope.launch { ChatRepositoryProvider.getInstance().sendCallSignal(target, signal) }
        }
        if (notifyOtherDevices) {
            // Looks up "u_<id>" (user 42 gives "u_42"); if the contact is absent, other devices
            // get no signal.
            val selfContact = AppDatabaseProvider.getInstance().contactDao().getContactById("u_${CallManager.myUserId}")
            if (selfContact != null) {
                val killSignal = CallSignal(
                    type = "end",
                    targetId = CallManager.myUserId,
                    senderId = CallManager.myUserId,
                    senderDeviceId = CallManager.myDeviceId,
                    targetDeviceId = ""
                )
                scope.launch { ChatRepositoryProvider.getInstance().sendCallSignal(selfContact, killSignal) }
            }
        }
    }
    
    // Wait before disposing the client so the launched "end" signals can go out first.
    delay(1500)
    clientToDispose?.endCall()
}
