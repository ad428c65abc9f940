/*
 * Thin ViewModel that re-exposes CallManager's StateFlows unchanged and forwards each user action
 * to the matching CallManager method. No call state is held here, so every screen that uses this
 * ViewModel sees the same values. Only toggleVideo adds logic of its own: it refuses to switch
 * video while either side is sharing its screen.
 */
package pw.prirovik.chat.calls

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import pw.prirovik.chat.model.Contact

class CallViewModel : ViewModel() {
    /**
     * Each property is the same flow object CallManager holds, not a copy, so values read here
     * always match CallManager.
     */
    val callState: StateFlow<CallState> = CallManager.callState
    val targetContact: StateFlow<Contact?> = CallManager.targetContact
    val isInitiator: StateFlow<Boolean> = CallManager.isInitiator
    // The caller cannot accept or silence its own outgoing ring: while it rings out, the call
    // screen offers hang-up only.
    val isEndingEarly: StateFlow<Boolean> = CallManager.isInitiator
    val localVideoTrack: StateFlow<NativeVideoTrack?> = CallManager.localVideoTrack
    val remoteVideoTrack: StateFlow<NativeVideoTrack?> = CallManager.remoteVideoTrack
    val isVideoEnabled: StateFlow<Boolean> = CallManager.isVideoEnabled
    val isRemoteVideoEnabled: StateFlow<Boolean> = CallManager.isRemoteVideoEnabled
    val isMicMuted: StateFlow<Boolean> = CallManager.isMicMuted
    val isSpeakerOn: StateFlow<Boolean> = CallManager.isSpeakerOn
    val isScreenSharing: StateFlow<Boolean> = CallManager.isScreenSharing
    val isRemoteScreenSharing: StateFlow<Boolean> = CallManager.isRemoteScreenSharing
    val isRingingMuted: StateFlow<Boolean> = CallManager.isRingingMuted
    val videoQuality: StateFlow<VideoQuality> = CallManager.videoQuality

    fun setVideoQuality(quality: VideoQuality) {
        CallManager.setVideoQuality(quality)
    }

    fun muteRinging() = CallManager.muteRinging()

    fun acceptCall() = CallManager.acceptCall()
    fun endCall() = CallManager.endCall()
    /**
     * While screen sharing is active the tap is ignored without any message, and no state changes.
     */
    fun toggleVideo() {
        // Prevent toggling video if screen sharing is active
        if (!isScreenSharing.value && !isRemoteScreenSharing.value) {
            CallManager.toggleVideo()
        }
    }
    fun toggleMic() = CallManager.toggleMic()
    fun toggleSpeaker() = CallManager.toggleSpeaker()
    fun toggleScreenShare() = CallManager.toggleScreenShare()
    fun switchCamera() = CallManager.switchCamera()
}
