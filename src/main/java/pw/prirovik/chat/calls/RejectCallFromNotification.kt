/*
 * Rejects an incoming call from a notification, possibly before the app is running, by sending
 * "end" call signals over the WebSocket. If the socket is not connected, it connects and waits up
 * to 3 s for Connected, then 500 ms more. The user and device ids come from CallManager first and
 * otherwise from stored preferences. The openedHere flag records whether this function opened the
 * socket, and the early exits and the catch block use it.
 */
package pw.prirovik.chat.calls

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.chat.data.WebSocketManager
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.DevLogger

/**
 * Sends "end" to the caller and to our own user, then disconnects. Any failure is logged and closes
 * a socket opened here, and an unresolved user id or caller sends nothing.
 */
internal suspend fun rejectCallFromNotificationCoroutine(callerId: Int) {
    DevLogger.log("WEBRTC", "Starting cold-boot rejection for caller: $callerId")
    var openedHere = false

    try {
        AuthRepository.ensureSodiumInitialized()

        if (WebSocketManager.connectionState.value !is ConnectionState.Connected) {
            WebSocketManager.connect()
            openedHere = true
            // A timeout yields null and does not throw, so the code goes on and tries to send even
            // if the socket never reported Connected.
            withTimeoutOrNull(3000) {
                WebSocketManager.connectionState.firstOrNull { it is ConnectionState.Connected }
            }

            kotlinx.coroutines.delay(500)
        }

        // A positive cached id wins. Zero or a negative id falls back to the stored "userID", then
        // to 0, which the next check rejects.
        val myId = CallManager.myUserId.takeIf { it > 0 }
            ?: getAppPreferences().getInt("userID").firstOrNull() ?: 0

        if (myId <= 0) {
            DevLogger.log("WEBRTC", "Cold-boot reject failed: Could not resolve myUserId.")
            if (openedHere) WebSocketManager.disconnect()
            return
        }

        // A blank device id falls back to the stored "device_id", then to an empty string, and the
        // signal is still sent.
        val myDeviceId = CallManager.myDeviceId.takeIf { it.isNotBlank() }
            ?: getAppPreferences().getString("device_id").firstOrNull() ?: ""

        val caller = ChatRepositoryProvider.getInstance().findContact(ShortContact("u_$callerId", callerId))
        if (caller == null) {
            DevLogger.log("WEBRTC", "Cold-boot reject failed: Could not resolve contact for $callerId.")
            if (openedHere) WebSocketManager.disconnect()
            return
        }

        DevLogger.log("WEBRTC", "Sending end signal to ${caller.userId}...")
        ChatRepositoryProvider.getInstance().sendCallSignal(caller, CallSignal("end", callerId, myId, myDeviceId, ""))

        // Also send the end signal to our own user so other sessions stop ringing
        val selfContact = ChatRepositoryProvider.getInstance().findContact(ShortContact("u_$myId", myId))
        if (selfContact != null) {
            // This passes myId in both id slots, where the caller's signal passes callerId then
            // myId.
            val selfEndSignal = CallSignal("end", myId, myId, myDeviceId, "")
            ChatRepositoryProvider.getInstance().sendCallSignal(selfContact, selfEndSignal)
        } else {
            DevLogger.log("WEBRTC", "Could not find self-contact for kill switch broadcast.")
        }

        // After the 1 s pause, the success path disconnects whether or not openedHere is set.
        kotlinx.coroutines.delay(1000)
        DevLogger.log("WEBRTC", "Cold-boot rejection complete. Disconnecting WS.")
        WebSocketManager.disconnect()

    } catch (e: Exception) {
        DevLogger.log("WEBRTC", "Failed to send cold-boot reject signal: ${e.message}")
        if (openedHere) WebSocketManager.disconnect()
    }
}
