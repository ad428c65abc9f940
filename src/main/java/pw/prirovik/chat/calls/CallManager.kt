/*
 * A process-wide call controller that publishes call and media state to observers as read-only
 * StateFlows backed by private or internal mutable flows. Public methods check the current state
 * synchronously, update the flows, and then launch helper coroutines on an IO scope for the
 * network work. An outgoing call runs prepareOutgoingCall then startCall, and an incoming call
 * runs prepareForIncomingCall then acceptCall. Both paths end in endCall, which resets every flag,
 * clears the signal buffers and hands the detached WebRtcClient to endCallBlock. The mutable vars
 * and buffers are shared between these synchronous methods and the launched coroutines.
 */
package pw.prirovik.chat.calls

import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import pw.prirovik.chat.model.Contact
import pw.prirovik.core.notifications.NotificationController
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.localization.AppStrings
import pw.prirovik.localization.getLocalizedStrings

object CallManager {
    /**
     * Work launched here runs on IO threads, so it can run at the same time as the synchronous
     * methods that change the same fields.
     */
    internal val scope = CoroutineScope(Dispatchers.IO)

    internal val callStateMutex = Mutex()

    /**
     * ENDED is the idle state, and both prepare methods do nothing unless the call is in it.
     */
    internal val _callState = MutableStateFlow(CallState.ENDED)
    val callState: StateFlow<CallState> = _callState.asStateFlow()

    internal val _targetContact = MutableStateFlow<Contact?>(null)
    val targetContact: StateFlow<Contact?> = _targetContact.asStateFlow()

    internal val _isInitiator = MutableStateFlow(false)
    val isInitiator: StateFlow<Boolean> = _isInitiator.asStateFlow()

    internal val _isVideoEnabled = MutableStateFlow(false)
    val isVideoEnabled: StateFlow<Boolean> = _isVideoEnabled.asStateFlow()

    internal val _isRemoteVideoEnabled = MutableStateFlow(false)
    val isRemoteVideoEnabled: StateFlow<Boolean> = _isRemoteVideoEnabled.asStateFlow()

    private val _isMicMuted = MutableStateFlow(false)
    val isMicMuted: StateFlow<Boolean> = _isMicMuted.asStateFlow()

    private val _isSpeakerOn = MutableStateFlow(false)
    val isSpeakerOn: StateFlow<Boolean> = _isSpeakerOn.asStateFlow()
    internal val _isRingingMuted = MutableStateFlow(false)
    val isRingingMuted: StateFlow<Boolean> = _isRingingMuted.asStateFlow()
    /**
     * The flag stays set until acceptCall or endCall clears it.
     */
    fun muteRinging() { _isRingingMuted.value = true; CallSoundManager.stopRinging() }

    private val _autoAccept = MutableStateFlow(false)
    val autoAccept: StateFlow<Boolean> = _autoAccept.asStateFlow()
    internal val _localVideoTrack = MutableStateFlow<NativeVideoTrack?>(null)
    val localVideoTrack: StateFlow<NativeVideoTrack?> = _localVideoTrack.asStateFlow()

    internal val _remoteVideoTrack = MutableStateFlow<NativeVideoTrack?>(null)
    val remoteVideoTrack: StateFlow<NativeVideoTrack?> = _remoteVideoTrack.asStateFlow()

    /**
     * These values are read when the client is built and when outgoing signals are stamped, so
     * they must hold this user's identity before initWebRtcClient runs.
     */
    internal var myUserId: Int = 0
    internal var myDeviceId: String = ""
    internal var currentTargetUserId: Int? = null
    /**
     * This is null until a remote device is chosen. It selects which buffered incoming candidates
     * are replayed and where outgoing signals are routed.
     */
    internal var activeRemoteDeviceId: String? = null
    internal var webRtcClient: WebRtcClient? = null

    /**
     * Incoming candidates are buffered per sender device until a client exists. Only the active
     * device's list is replayed, and the whole map is then cleared.
     */
    internal val incomingCandidates = mutableMapOf<String, MutableList<CallSignal>>()

    /**
     * This list collects every candidate emitted through onSignalReady and is emptied by endCall.
     */
    internal val outgoingCandidates = mutableListOf<CallSignal>()

    internal val _isScreenSharing = MutableStateFlow(false)
    val isScreenSharing: StateFlow<Boolean> = _isScreenSharing.asStateFlow()

    internal val _isRemoteScreenSharing = MutableStateFlow(false)
    val isRemoteScreenSharing: StateFlow<Boolean> = _isRemoteScreenSharing.asStateFlow()

    private val _videoQuality = MutableStateFlow(VideoQuality.P480)
    val videoQuality: StateFlow<VideoQuality> = _videoQuality.asStateFlow()
    /**
     * The new quality takes effect immediately only when a client exists. endCall resets it to
     * P480.
     */
    fun setVideoQuality(quality: VideoQuality) {
        _videoQuality.value = quality
        webRtcClient?.changeVideoQuality(quality)
    }

    internal var incomingTimeoutJob: Job? = null
    /**
     * This holds epoch milliseconds, stamped each time endCall gets past its ENDED guard.
     */
    internal var lastCallEndTime = 0L

    internal var hasProcessedOffer = false

    internal var incomingOffer: CallSignal? = null
    internal var outgoingOffer: CallSignal? = null
    internal var outgoingAnswer: CallSignal? = null

    /**
     * The language falls back to "ru" when the preference flow yields null or emits nothing.
     */
    internal suspend fun getStrings(): AppStrings = getLocalizedStrings(getAppPreferences().getString("lang").firstOrNull() ?: "ru")

    /**
     * This method only takes effect from ENDED, moving the call to CONNECTING as initiator. Its
     * stored contact is what startCall later reads.
     */
    fun prepareOutgoingCall(contact: Contact, video: Boolean = false) {
        if (_callState.value != CallState.ENDED) return
        currentTargetUserId = contact.userId
        _targetContact.value = contact
        _isInitiator.value = true
        _isVideoEnabled.value = video
        _callState.value = CallState.CONNECTING
    }

    /**
     * This does nothing without a contact from a prepare call, and it is ignored while the call is
     * RINGING.
     */
    fun startCall() {
        val contact = _targetContact.value ?: return
        if (_callState.value == CallState.RINGING) return
        scope.launch { startCallCoroutine(contact) }
    }

    fun handleIncomingSignal(signal: CallSignal, contact: Contact) {
        scope.launch { processIncomingSignal(signal, contact) }
    }

    /**
     * Any earlier timeout job is cancelled before the new one starts, so only one incoming setup
     * coroutine stays referenced.
     */
    fun prepareForIncomingCall(contact: Contact, autoAccept: Boolean = false) {
        if (_callState.value != CallState.ENDED) return
        currentTargetUserId = contact.userId
        _targetContact.value = contact
        _isInitiator.value = false
        _callState.value = CallState.CONNECTING
        _autoAccept.value = autoAccept
        incomingTimeoutJob?.cancel()
        incomingTimeoutJob = scope.launch { prepareForIncomingCallCoroutine(contact) }
    }

    /**
     * Only the callee can accept, and only in RINGING or CONNECTING; an initiator calling this
     * returns at once. The state becomes CONNECTED before acceptCallBlock starts, so observers see
     * the change immediately.
     */
    fun acceptCall() {
        if ((_callState.value != CallState.RINGING && _callState.value != CallState.CONNECTING) || _isInitiator.value) return
        _autoAccept.value = false
        incomingTimeoutJob?.cancel()
        CallSoundManager.stopRinging()
        _isRingingMuted.value = false
        _callState.value = CallState.CONNECTED
        currentTargetUserId?.let { NotificationController.cancelCallNotification(it) }
        scope.launch { acceptCallBlock() }
    }

    /**
     * Repeated calls are harmless because the second one returns at the ENDED check.
     */
    fun endCall(notifyRemote: Boolean = true, notifyOtherDevices: Boolean = true) {
        if (_callState.value == CallState.ENDED) return

        lastCallEndTime = Clock.System.now().toEpochMilliseconds()
        _callState.value = CallState.ENDED
        _isVideoEnabled.value = false
        _isMicMuted.value = false
        _isSpeakerOn.value = false
        _isRemoteVideoEnabled.value = false
        _isScreenSharing.value = false
        _isRemoteScreenSharing.value = false
        _isRingingMuted.value = false
        hasProcessedOffer = false
        _videoQuality.value = VideoQuality.P480

        CallSoundManager.stopRinging()
        incomingTimeoutJob?.cancel()
        CallForegroundManager.stopForegroundService()
        currentTargetUserId?.let { NotificationController.cancelCallNotification(it) }

        // The contact, target and client are captured before the fields are cleared, because
        // endCallBlock needs the old values after the reset.
        val localContact = _targetContact.value
        val localTargetUserId = currentTargetUserId

        _targetContact.value = null
        currentTargetUserId = null
        activeRemoteDeviceId = null
        _localVideoTrack.value = null
        _remoteVideoTrack.value = null

        incomingOffer = null
        incomingCandidates.clear()

        outgoingOffer = null
        outgoingCandidates.clear()

        _autoAccept.value = false
        val localClient = webRtcClient
        // Clearing the field before teardown makes the old client fail the identity check in its
        // onCallEnded callback, so its own shutdown cannot re-enter endCall.
        webRtcClient = null

        scope.launch { endCallBlock(scope, localContact, localTargetUserId, notifyRemote, notifyOtherDevices, localClient) }
    }

    /**
     * This is a no-op while a client exists.
     */
    internal fun initWebRtcClient(turnCreds: TurnCredentials) {
        if (webRtcClient != null) return

        // The variable is declared first so the onCallEnded lambda can compare webRtcClient
        // against the exact instance that contains it.
        lateinit var client: WebRtcClient
        client = WebRtcClient(
            myUserId = myUserId,
            turnCredentials = turnCreds,
            isInitiator = _isInitiator.value,
            onSignalReady = { signal ->
                // Stamp the generated signal with device routing and current media state
                val fullSignal = signal.copy(
                        senderDeviceId = myDeviceId,
                        targetDeviceId = activeRemoteDeviceId ?: "",
                        videoEnabled = _isVideoEnabled.value || _isScreenSharing.value,
                        screenShareEnabled = _isScreenSharing.value,
                )
                if (fullSignal.type == "offer") outgoingOffer = fullSignal
                if (fullSignal.type == "answer") outgoingAnswer = fullSignal
                if (fullSignal.type == "candidate") outgoingCandidates.add(fullSignal)
                scope.launch { sendSignalToTargetContact(fullSignal) }
            },
            // A client that ends itself (ICE failure) ends the call through endCall, which stops
            // the service and sounds and drops the disposed client; a client already handed to
            // the teardown is no longer the active one and changes nothing.
            onCallEnded = { if (webRtcClient === client) endCall() },
            onIceStateWarning = { state ->
                if (state == "DISCONNECTED") {
                    // Passing forceOff means toggleVideo can only switch video off. If video is
                    // already off, nothing happens.
                    DevLogger.log("WEBRTC", "Network degraded. Force-disabling video to save bandwidth.")
                    if (_isVideoEnabled.value) toggleVideo(forceOff = true)
                }
            }
        )
        // The client is assigned before initialize so that any callback fired during
        // initialization passes the identity check.
        webRtcClient = client
        webRtcClient?.initialize()
        // These lines apply media choices made before the client existed, such as video=true from
        // prepareOutgoingCall.
        if (_isVideoEnabled.value) webRtcClient?.toggleVideo(true)
        if (_isMicMuted.value) webRtcClient?.toggleMicrophone(true)
        if (_isSpeakerOn.value) webRtcClient?.toggleSpeaker(true)
        if (_isScreenSharing.value) webRtcClient?.toggleScreenShare(true)

        // Replay candidates that arrived before the client existed
        activeRemoteDeviceId?.let { remoteDeviceId ->
            incomingCandidates[remoteDeviceId]?.forEach { webRtcClient?.handleIncomingSignal(it)
            }
        }
        // This also drops candidates buffered from devices other than the active one.
        incomingCandidates.clear()

        // A fresh pair of collectors starts for every new client.
        scope.launch { collectLocalVideoTrack() }
        scope.launch { collectRemoteVideoTrack() }
    }

    /**
     * With video on and forceOff false, willBeEnabled is false and video turns off. Calling with
     * forceOff while video is off returns at the equality check. Camera and screen share are
     * exclusive, so turning the camera on stops sharing.
     */
    fun toggleVideo(forceOff: Boolean = false) {
        val willBeEnabled = if (forceOff) false else !_isVideoEnabled.value
        if (_isVideoEnabled.value == willBeEnabled) return

        _isVideoEnabled.value = willBeEnabled
        webRtcClient?.toggleVideo(willBeEnabled)

        if (willBeEnabled && _isScreenSharing.value) {
            _isScreenSharing.value = false
            webRtcClient?.toggleScreenShare(false)
        }

        scope.launch { toggleVideoCoroutine(willBeEnabled) }
    }

    /**
     * Mute and speaker flags change even without a client, and initWebRtcClient applies them when
     * one is created.
     */
    fun toggleMic() {
        val newMuted = !_isMicMuted.value
        _isMicMuted.value = newMuted
        webRtcClient?.toggleMicrophone(newMuted)
    }

    fun toggleSpeaker() {
        val newSpeaker = !_isSpeakerOn.value
        _isSpeakerOn.value = newSpeaker
        webRtcClient?.toggleSpeaker(newSpeaker)
    }

    /**
     * This has no guard on the call state. Starting a share switches the camera off, keeping the
     * two sources exclusive.
     */
    fun toggleScreenShare() {
        val newState = !_isScreenSharing.value
        _isScreenSharing.value = newState

        if (newState && _isVideoEnabled.value) {
            _isVideoEnabled.value = false
            webRtcClient?.toggleVideo(false)
        }

        scope.launch { toggleScreenShareCoroutine(newState) }
    }

    fun switchCamera() {
        webRtcClient?.switchCamera()
    }

    /**
     * A notification for a different caller, or one that arrives with no active call, is rejected
     * separately. A notification for the current caller ends the call and notifies the remote side
     * and other devices.
     */
    fun rejectCallFromNotification(callerId: Int) {
        if (currentTargetUserId != callerId || _callState.value == CallState.ENDED) {
            scope.launch { rejectCallFromNotificationCoroutine(callerId) }
        } else {
            endCall(notifyRemote = true, notifyOtherDevices = true)
        }
    }

}
