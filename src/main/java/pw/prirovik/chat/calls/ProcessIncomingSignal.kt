/*
 * Decides what to do with one incoming call signal by running it through ordered guards, then
 * acting on it. It needs the local user and device ids, drops stale offers for ten seconds after a
 * call ends, follows hang-ups made on the user's other devices, ignores the peer's other devices,
 * and sends a busy signal to anyone else who calls during a call. Whatever passes either starts
 * ringing or goes to the per-type handler. All state lives in CallManager, and the candidate and
 * cached-signal collections are only touched under callStateMutex.
 */
package pw.prirovik.chat.calls

import kotlin.time.Clock
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.withLock
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.model.Contact
import pw.prirovik.core.notifications.NotificationController
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.core.utils.DevLogger

// ---------------------------------------------------------------------------
// Incoming signal handler
// ---------------------------------------------------------------------------

/**
 * Central dispatcher for incoming WebRTC call signals.
 *
 * Handles multi-device routing, zombie rings, busy rejection, delayed offers
 * and video/screen-share state notifications.
 */
internal suspend fun processIncomingSignal(signal: CallSignal, contact: Contact) {
    // With no stored user id the signal is dropped without a log entry, because nothing below can
    // tell its own signals from the peer's.
    val userId = appPreferences.getInt("userID").firstOrNull() ?: return
    CallManager.myUserId = userId
    // The device id is read from preferences only once and then kept in CallManager; a missing
    // preference becomes an empty string, which the next check rejects.
    if (CallManager.myDeviceId.isBlank()) {
        CallManager.myDeviceId = appPreferences.getString("device_id").firstOrNull() ?: ""
    }

    if (CallManager.myDeviceId.isBlank()) {
        DevLogger.log("WEBRTC", "CRITICAL: No Device ID found. Dropping incoming signal to prevent split-brain routing.")
        return
    }

    // Only offers are held back by the cooldown. For example, a call that ended at 1,000,000 ms
    // drops an offer arriving at 1,009,999 (gap 9,999) but accepts one at 1,010,000.
    if (signal.type == "offer" || signal.type == "ping-offer") {
        val now = Clock.System.now().toEpochMilliseconds()
        if (now - CallManager.lastCallEndTime < 10000) {
            DevLogger.log("WEBRTC", "Dropping delayed offer from ${signal.senderId} (Zombie Ring Cooldown).")
            return
        }
    }

    // Other signal types from the user's own other devices are not handled here and go on through
    // the checks below.
    if (signal.senderId == CallManager.myUserId && signal.senderDeviceId != CallManager.myDeviceId) {
        if (signal.type == "answered-elsewhere" || signal.type == "end") {
            DevLogger.log("WEBRTC", "Call handled on another device. Closing locally.")
            CallManager.endCall(notifyRemote = false, notifyOtherDevices = false)
            return
        }
    }

    val activeRemoteDevice = CallManager.activeRemoteDeviceId
    // The pinned device is set by the answer handler and by offers. If the peer rings on devices A
    // and B and B answers, later signals from A are dropped.
    if (activeRemoteDevice != null && signal.senderId == CallManager.currentTargetUserId && signal.senderDeviceId != activeRemoteDevice) {
        DevLogger.log("WEBRTC", "Dropping signal from rogue device: ${signal.senderDeviceId}")
        return
    }

    // A state other than ENDED with a different sender means the user is busy. Only a plain
    // "offer" gets a busy reply and a missed-call message; a "ping-offer" or any other signal from
    // that sender is dropped without reply.
    if (CallManager._callState.value != CallState.ENDED && CallManager.currentTargetUserId != signal.senderId) {
        if (signal.type == "offer") {
            DevLogger.log("WEBRTC", "Rejecting call from ${signal.senderId} because user is busy.")
            val busySignal = CallSignal(
                type = "busy",
                senderId = CallManager.myUserId,
                targetId = signal.senderId,
                senderDeviceId = CallManager.myDeviceId,
                targetDeviceId = signal.senderDeviceId,
            )
            ChatRepositoryProvider.instance.sendCallSignal(contact, busySignal)
            // Leave a "missed call" message in the chat with the rejected caller
            val strings = CallManager.getStrings()
            ChatRepositoryProvider.instance.sendMessage(contact, strings.callMissed)
        }
        return
    }

    // In CONNECTING the sender must already be the current target, because the busy check has
    // returned for anyone else; in ENDED any sender may start ringing.
    if ((CallManager._callState.value == CallState.ENDED || CallManager._callState.value == CallState.CONNECTING) &&
        (signal.type == "offer" || signal.type == "ping-offer")
    ) {
        CallManager.currentTargetUserId = signal.senderId
        CallManager.activeRemoteDeviceId = signal.senderDeviceId
        CallManager._targetContact.value = contact
        CallManager._isInitiator.value = false
        CallManager._callState.value = CallState.RINGING
        // Cleared so that a later offer in the CONNECTED state is treated as the first one.
        CallManager.hasProcessedOffer = false

        if (signal.videoEnabled != null) CallManager._isRemoteVideoEnabled.value = signal.videoEnabled
        if (signal.screenShareEnabled != null) CallManager._isRemoteScreenSharing.value = signal.screenShareEnabled

        val isMuted = CallManager._isRingingMuted.value
        if (!isMuted) CallSoundManager.startRinging()

        if (!NotificationController.isAppInForeground()) {
            val strings = CallManager.getStrings()
            val callerName = contact.name.takeIf { it.isNotBlank() } ?: strings.unknown
            NotificationController.showCallNotification(callerName, signal.senderId, contact.image, strings.callIncoming, strings.accept, strings.reject, "🔕")
        }

        // Cancelling first leaves at most one ring timeout running, even if a re-sent offer
        // arrives while already ringing.
        CallManager.incomingTimeoutJob?.cancel()
        CallManager.incomingTimeoutJob = CallManager.scope.launch { waitForRingTimeout() }
        // Stored with its type set to "offer", so a ping-offer is later applied the same way as a
        // first offer.
        CallManager.incomingOffer = signal.copy(type = "offer")
        return
    }

    when (signal.type) {
        "answer" -> {
            // Pins the answering device so that the rogue-device check drops its siblings from now
            // on.
            CallManager.activeRemoteDeviceId = signal.senderDeviceId
            CallManager._callState.value = CallState.CONNECTED
            CallSoundManager.stopRinging()
            if (signal.videoEnabled != null) CallManager._isRemoteVideoEnabled.value = signal.videoEnabled
            if (signal.screenShareEnabled != null) CallManager._isRemoteScreenSharing.value = signal.screenShareEnabled
            CallManager.webRtcClient?.handleIncomingSignal(signal)
            // Candidates buffered from this device before the answer arrived are fed to the client
            // after it, in arrival order. A null device id uses the empty-string bucket, the same
            // key the candidate buffering below uses.
            CallManager.callStateMutex.withLock {
                CallManager.incomingCandidates[signal.senderDeviceId ?: ""]?.forEach { CallManager.webRtcClient?.handleIncomingSignal(it) }
                CallManager.incomingCandidates.remove(signal.senderDeviceId ?: "")
            }
        }
        "video-toggled" -> {
            // A missing videoEnabled counts as off, unlike the answer handler, which keeps the old
            // value when it is null.
            CallManager._isRemoteVideoEnabled.value = signal.videoEnabled == true
            if (signal.videoEnabled == true) CallManager.webRtcClient?.extractRemoteTracks()
            signal.screenShareEnabled?.let {
                CallManager._isRemoteScreenSharing.value = it
                // The local camera is switched off only when remote screen sharing turns on while
                // local video is on; turning sharing off leaves the camera as it is.
                if (it && CallManager._isVideoEnabled.value) {
                    DevLogger.log("WEBRTC", "Remote user started screen share. Force-closing local camera to prevent layout collision.")
                    CallManager.toggleVideo(forceOff = true)
                }
            }
        }
        "request-offer" -> {
            DevLogger.log("WEBRTC", "Receiver requested offer. Resending payload...")
            val outgoingOffer = CallManager.outgoingOffer
            if (outgoingOffer != null) {
                val pingOffer = outgoingOffer.copy(type = "ping-offer")
                ChatRepositoryProvider.instance.sendCallSignal(contact, pingOffer)
            }

            // Puts a short gap between the re-sent offer and the candidates that follow it.
            delay(100)

            // Snapshot under the lock, send outside of it
            val candidates = CallManager.callStateMutex.withLock { CallManager.outgoingCandidates.toList() }
            candidates.forEach { ice ->
                ChatRepositoryProvider.instance.sendCallSignal(contact, ice)
            }
        }
        "end", "busy" -> {
            CallManager.endCall(notifyRemote = false, notifyOtherDevices = false)
        }
        "offer", "ping-offer" -> {
            // The first offer seen while connected is applied here. Later offers mean the caller
            // is re-sending, so the cached answer and candidates are sent back to it.
            if (CallManager._callState.value == CallState.CONNECTED && !CallManager.hasProcessedOffer) {
                DevLogger.log("WEBRTC", "Applying delayed offer to connected session.")
                val offerToApply = signal.copy(type = "offer")
                CallManager.currentTargetUserId = signal.senderId
                CallManager.activeRemoteDeviceId = signal.senderDeviceId

                if (CallManager.webRtcClient != null) {
                    CallManager.webRtcClient?.handleIncomingSignal(offerToApply)
                    CallManager.hasProcessedOffer = true

                    CallManager.callStateMutex.withLock {
                        CallManager.incomingCandidates[signal.senderDeviceId ?: ""]?.forEach { CallManager.webRtcClient?.handleIncomingSignal(it) }
                        CallManager.incomingCandidates.remove(signal.senderDeviceId ?: "")
                    }
                } else {
                    DevLogger.log("WEBRTC", "Engine warming up. Queueing offer.")
                    // The offer is kept in incomingOffer instead of being applied, and
                    // hasProcessedOffer stays false.
                    CallManager.incomingOffer = offerToApply
                }
            } else if (CallManager._callState.value == CallState.CONNECTED && CallManager.hasProcessedOffer) {
                DevLogger.log("WEBRTC", "Caller missed our answer. Resending cached answer...")
                CallManager.callStateMutex.withLock {
                    CallManager.outgoingAnswer?.let { ChatRepositoryProvider.instance.sendCallSignal(contact, it) }
                    CallManager.outgoingCandidates.forEach { ChatRepositoryProvider.instance.sendCallSignal(contact, it) }
                }
            }
        }
        else -> {
            // Remaining types are passed to the client only when the sender is the pinned device;
            // two null device ids also count as a match. If they are not passed on, only
            // "candidate" signals are buffered per device, and any other type is dropped.
            if (CallManager.webRtcClient != null && CallManager.activeRemoteDeviceId == signal.senderDeviceId) {
                CallManager.webRtcClient?.handleIncomingSignal(signal)
            } else if (signal.type == "candidate") {
                val senderDeviceKey = signal.senderDeviceId ?: ""
                CallManager.callStateMutex.withLock { CallManager.incomingCandidates.getOrPut(senderDeviceKey) { mutableListOf() }.add(signal) }
            }
        }
    }
}
