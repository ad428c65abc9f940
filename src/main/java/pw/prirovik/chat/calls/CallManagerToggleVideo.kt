/*
 * Sends the call peer a video-toggled signal for a camera change; this function does not touch the
 * WebRTC client.
 */
package pw.prirovik.chat.calls

import pw.prirovik.chat.data.ChatRepositoryProvider

internal suspend fun toggleVideoCoroutine(newState: Boolean) {
    val contact = CallManager._targetContact.value
    val targetId = CallManager.currentTargetUserId
    // Nothing is sent unless a target contact and user id are set; video is reported on while the
    // camera or a screen share is active.
    if (contact != null && targetId != null) {
        ChatRepositoryProvider.instance.sendCallSignal(
            contact,
            CallSignal(
                type = "video-toggled",
                targetId = targetId,
                senderId = CallManager.myUserId,
                senderDeviceId = CallManager.myDeviceId,
                videoEnabled = newState || CallManager._isScreenSharing.value
            )
        )
    }
}
