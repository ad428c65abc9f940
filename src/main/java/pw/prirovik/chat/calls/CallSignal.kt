package pw.prirovik.chat.calls

import kotlinx.serialization.Serializable

/**
 * One WebRTC signalling message between two call parties (offer, ping-offer, answer, candidate,
 * request-offer, video-toggled, end, busy, answered-elsewhere). The device ids route it to one
 * device of each account; a blank targetDeviceId reaches all of the target's devices.
 */
@Serializable
data class CallSignal(
    val type: String,
    val targetId: Int,
    val senderId: Int,
    val senderDeviceId: String? = null,
    val targetDeviceId: String? = null,
    val sdp: String? = null,
    val sdpType: String? = null,
    val candidate: String? = null,
    val sdpMid: String? = null,
    val sdpMLineIndex: Int? = null,
    val videoEnabled: Boolean? = null,
    val screenShareEnabled: Boolean? = null,
)
