/*
 * Starts an outgoing call. It loads the stored user and device ids, sets the call state to
 * RINGING, starts the foreground service and posts an outgoing-call chat message. It then fetches
 * TURN credentials, builds the WebRTC client, starts the ringback tone and sends the call to the
 * contact. Last, it launches two jobs on CallManager.scope, one that pings the contact and one
 * that waits for the ring timeout. Any throwable ends the call through CallManager.endCall(true,
 * true).
 */
package pw.prirovik.chat.calls

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.model.Contact
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.DevLogger

internal suspend fun startCallCoroutine(contact: Contact) {
    try {
        // Marks the call ended and returns if either stored id is missing; both ids are kept
        // on CallManager for later signals.
        val userId = getAppPreferences().getInt("userID").firstOrNull() ?: run {
            CallManager._callState.value = CallState.ENDED
            return
        }
        CallManager.myUserId = userId
        val deviceId = getAppPreferences().getString("device_id").firstOrNull() ?: run {
            CallManager._callState.value = CallState.ENDED
            return
        }
        CallManager.myDeviceId = deviceId

        // If the call was ended while the preferences were being read, this returns so that
        // RINGING does not overwrite the ENDED state.
        if (CallManager._callState.value == CallState.ENDED) return

        CallManager._callState.value = CallState.RINGING

        val s = CallManager.getStrings()
        CallForegroundManager.startForegroundService(s.ongoingCall, contact.name, s.callChannelDesc)

        ChatRepositoryProvider.instance.sendMessage(contact, s.callOutgoing)

        val turnCredentials = ChatRepositoryProvider.instance.getTurnCredentials()
        // Fetching the credentials suspends, so the state is checked again before a WebRTC client
        // is built for a call that may already be over.
        if (CallManager._callState.value == CallState.ENDED) return
        CallManager.initWebRtcClient(turnCredentials)

        CallSoundManager.startRingback()

        DevLogger.log("WEBRTC", "Initiating call to ${contact.userId}")
        CallManager.webRtcClient?.startCall(contact.userId)

        CallManager.scope.launch {
            pingUntilRinging(contact)
        }
        CallManager.scope.launch { waitForRingTimeout() }

    } catch (e: Throwable) {
        DevLogger.log("WEBRTC", "FATAL CRASH in startCall: ${e.stackTraceToString()}")
        CallManager.endCall(true, true)
    }
}
