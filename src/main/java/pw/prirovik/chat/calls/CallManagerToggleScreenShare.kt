/*
 * Sends the contact a video-toggled signal with the new screen-share flag, then switches screen
 * sharing on the WebRTC client.
 */
package pw.prirovik.chat.calls

import kotlinx.coroutines.delay
import pw.prirovik.chat.data.ChatRepositoryProvider

internal suspend fun toggleScreenShareCoroutine(newState: Boolean) {
    val contact = CallManager._targetContact.value
    val targetId = CallManager.currentTargetUserId
    // Without a target contact and user id, no signal is sent, but the local toggle below still
    // runs.
    if (contact != null && targetId != null) {
        ChatRepositoryProvider.instance.sendCallSignal(
            contact,
            CallSignal(
                type = "video-toggled",
                targetId = targetId,
                senderId = CallManager.myUserId,
                senderDeviceId = CallManager.myDeviceId,
                videoEnabled = newState || CallManager._isVideoEnabled.value,
                screenShareEnabled = newState
            )
        )
    }
    // Turning sharing on waits one second after the signal before capture starts; turning it off
    // has no delay.
    if (newState) delay(1000)
    CallManager.webRtcClient?.toggleScreenShare(newState)
}
