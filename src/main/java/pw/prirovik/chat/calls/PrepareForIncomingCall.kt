/*
 * Prepares the receiving side of a call: loads user and device IDs into CallManager, waits for a
 * connected socket, asks the caller again for its offer while still connecting, then ends any call
 * still stuck ringing or connecting.
 */
package pw.prirovik.chat.calls

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.data.WebSocketManager
import pw.prirovik.chat.model.Contact
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.core.utils.DevLogger

internal suspend fun prepareForIncomingCallCoroutine(contact: Contact) {
    // With no stored user ID, everything is skipped, including the later timeout.
    val uid =
        appPreferences
            .getInt("userID")
            .firstOrNull() ?: return
    CallManager.myUserId = uid
    // An existing device ID is kept; a missing stored one becomes an empty string.
    if (CallManager.myDeviceId.isBlank()) {
        CallManager.myDeviceId =
            appPreferences
                .getString("device_id")
                .firstOrNull() ?: ""
    }

    // Suspends until connected; if the flow completes first, execution continues anyway.
    WebSocketManager.connectionState
        .firstOrNull { isConnectedState(it) }
    delay(500)

    // The caller's offer may have been lost; ask for it again while still connecting.
    repeat(3) { attempt ->
        if (CallManager._callState.value == CallState.CONNECTING) {
            DevLogger.log("WEBRTC", "Requesting lost offer from caller (Attempt ${attempt + 1})...")
            ChatRepositoryProvider
                .getInstance()
                .sendCallSignal(
                    contact,
                    CallSignal("request-offer", contact.userId, CallManager.myUserId, CallManager.myDeviceId),
                )
        }
        delay(3000)
    }
    // The deadline falls about 45.5 s after connecting: 0.5 + 3 × 3 + 36.
    delay(36_000)
    if (CallManager._callState.value ==
        CallState.CONNECTING ||
        CallManager._callState.value ==
        CallState.RINGING
    ) {
        DevLogger.log("WEBRTC", "Ghost call timeout reached. Auto-ending.")
        CallManager.endCall(true, true)
    }
}
