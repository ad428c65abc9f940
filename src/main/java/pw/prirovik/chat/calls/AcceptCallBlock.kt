/*
 * Answers an incoming call using the shared state in CallManager. It first loads any missing user
 * and device ids, creates the WebRTC client if needed, starts the foreground service and sends
 * "answered-elsewhere" to the user's own contact. It then either replays an offer and ICE
 * candidates that arrived before answering, or asks the caller to send the offer again.
 */
package pw.prirovik.chat.calls

import kotlinx.coroutines.flow.firstOrNull

import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.DevLogger

internal suspend fun acceptCallBlock() {
    // A user id of 0 or below, or a blank device id, is read from preferences; a missing
    // preference leaves 0 or an empty string.
    if (CallManager.myUserId <= 0) {
        CallManager.myUserId = getAppPreferences().getInt("userID").firstOrNull() ?: 0
    }
    if (CallManager.myDeviceId.isBlank()) {
        CallManager.myDeviceId = getAppPreferences().getString("device_id").firstOrNull() ?: ""
    }

    if (CallManager.webRtcClient == null) {
        val iceServers = ChatRepositoryProvider.getInstance().getTurnCredentials()
        CallManager.initWebRtcClient(iceServers)
    }

    val strings = CallManager.getStrings()
    // A missing contact or a blank name both fall back to strings.unknown, so a contact named " "
    // is shown as unknown.
    val contactName = CallManager.targetContact.value?.name?.ifBlank { strings.unknown } ?: strings.unknown

    // 0. Start the foreground service
    CallForegroundManager.startForegroundService(
        title = strings.ongoingCall,
        callerName = contactName,
        channelDesc = strings.callChannelDesc
    )
    
    // 1. Silence siblings instantly
    val killSwitch = CallSignal(
        type = "answered-elsewhere",

        targetId = CallManager.myUserId,

        senderId = CallManager.myUserId,

        senderDeviceId = CallManager.myDeviceId,

        targetDeviceId = ""
    )
    // The user's own contact id is "u_" plus the user id, so user 42 looks up "u_42"; if it is
    // missing, no kill switch is sent.
    val selfContact = AppDatabaseProvider.getInstance().contactDao().getContactById("u_${CallManager.myUserId}")
    if (selfContact != null) {
        ChatRepositoryProvider.getInstance().sendCallSignal(selfContact, killSwitch)
    } else {
        DevLogger.log("WEBRTC", "Could not find self-contact to broadcast kill switch!")
    }
    
    // 2. Replay buffered offer if it arrived before the user tapped answer
    if (CallManager.incomingOffer != null) {
        // The offer is handled before any buffered candidate, since ICE candidates can only be
        // applied once a remote description is set.
        CallManager.webRtcClient?.handleIncomingSignal(CallManager.incomingOffer!!)
        CallManager.hasProcessedOffer = true
        
        // 3. Replay buffered ICE
        val remoteId = CallManager.activeRemoteDeviceId ?: ""
        // Candidates are buffered per remote device id, and a null active device id uses the ""
        // key.
        val bufferedCandidates = CallManager.incomingCandidates[remoteId] ?: emptyList()
        for (candidate in bufferedCandidates) {
            CallManager.webRtcClient?.handleIncomingSignal(candidate)
        }
        // The replayed candidates and the offer are cleared so a later accept cannot apply them
        // twice.
        CallManager.incomingCandidates.remove(remoteId)
        CallManager.incomingOffer = null // Cleared
    } else {
        // We accepted the call, but no offer has been received yet.
        // Ask the caller's devices to send the SDP again.
        val targetContact = CallManager.targetContact.value ?: return
        ChatRepositoryProvider.getInstance().sendCallSignal(
            contact = targetContact,
            signal = CallSignal(
                type = "request-offer",

                targetId = targetContact.userId,

                senderId = CallManager.myUserId,

                senderDeviceId = CallManager.myDeviceId
            )
        )
    }
}
