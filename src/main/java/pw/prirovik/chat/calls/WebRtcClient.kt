/*
 * Runs one WebRTC audio/video call on Android. initialize builds the factory, the local audio
 * track and a camera-backed video track that starts disabled. startCall on the caller side, or the
 * first handleIncomingSignal on the callee side, lazily creates the peer connection. Offers,
 * answers and ICE candidates leave through onSignalReady and arrive through handleIncomingSignal.
 * Remote candidates that arrive before a remote description is set are buffered under a lock and
 * replayed by drainCandidates. Remote video reaches remoteVideoTrack from three paths. endCall
 * runs once, resets state and audio routing, then frees native objects on an IO coroutine.
 * initialize must come first, because without a factory the peer connection stays null and every
 * later call does nothing.
 */
package pw.prirovik.chat.calls

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.Camera2Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import org.webrtc.audio.JavaAudioDeviceModule
import pw.prirovik.core.utils.AppContext
import pw.prirovik.core.utils.DevLogger

/**
 * isInitiator decides whether createPeerConnection adds its own transceivers. The three callbacks
 * are invoked from inside WebRTC observer callbacks as well as from public methods, so they may
 * run on WebRTC's threads.
 */
class WebRtcClient(
    private val myUserId: Int,
    private val turnCredentials: TurnCredentials?,
    private val isInitiator: Boolean,
    private val onSignalReady: (CallSignal) -> Unit,
    private val onCallEnded: () -> Unit,
    private val onIceStateWarning: (String) -> Unit
) {
    /**
     * Set by startCall, or taken from the sender of the first incoming signal, and cleared by
     * endCall. Local ICE candidates generated while it is null are dropped rather than queued.
     */
    private var currentTargetUserId: Int? = null

    private var peerConnectionFactory: PeerConnectionFactory? = null
    private var peerConnection: PeerConnection? = null

    private var videoCapturer: VideoCapturer? = null
    private var surfaceTextureHelper: SurfaceTextureHelper? = null
    private var localAudioSource: AudioSource? = null
    private var localVideoSource: VideoSource? = null
    private var localAudioTrack: AudioTrack? = null
    private var rawLocalVideoTrack: VideoTrack? = null

    /**
     * Flipped only once, by endCall's compareAndSet, and never reset. After that, endCall returns
     * at once and incoming signals are ignored, so an instance serves a single call.
     */
    private val isDisposed = AtomicBoolean(false)

    /**
     * Read by toggleVideo when capture starts. changeVideoQuality replaces it even while video is
     * off.
     */
    private var currentQuality = VideoQuality.P480

    /**
     * Written inside iceCandidateLock by drainCandidates and read inside the same lock on the
     * candidate path. This decides whether a remote candidate is applied now or queued.
     */
    @Volatile private var isRemoteDescriptionSet = false

    /**
     * Built once at construction. The two STUN entries are always present. The three TURN entries
     * (UDP, TCP, and TLS via the turns scheme) are added only when turnCredentials is non-null,
     * and all three share the same username and password.
     */
    private val iceServers: List<PeerConnection.IceServer> =
        mutableListOf<PeerConnection.IceServer>(
            PeerConnection.IceServer.builder("stun:stun.l.google.com:19302")
                .createIceServer(),
            PeerConnection.IceServer.builder("stun:stun1.l.google.com:19302")
                .createIceServer()
        ).apply {
            turnCredentials?.let { creds ->
                add(
                    PeerConnection.IceServer.builder("turn:turn.example:3478?transport=udp")
                        .setUsername(creds.username)
                        .setPassword(creds.password)
                        .createIceServer()
                )
                add(
                    PeerConnection.IceServer.builder("turn:turn.example:3478?transport=tcp")
                        .setUsername(creds.username)
                        .setPassword(creds.password)
                        .createIceServer()
                )
                add(
                    PeerConnection.IceServer.builder("turns:turn.example:5349?transport=tcp")
                        .setUsername(creds.username)
                        .setPassword(creds.password)
                        .createIceServer()
                )
            }
        }

    /**
     * Remote candidates received before setRemoteDescription has succeeded. WebRTC rejects
     * addIceCandidate until a remote description exists, so these are held until drainCandidates
     * replays them.
     */
    private val pendingIceCandidates = mutableListOf<IceCandidate>()
    private val iceCandidateLock = Any()

    /**
     * Each flow holds at most one wrapped track. null means no track yet, or the call has ended.
     */
    private val _localVideoTrack = MutableStateFlow<NativeVideoTrack?>(null)
    val localVideoTrack: StateFlow<NativeVideoTrack?> = _localVideoTrack.asStateFlow()

    private val _remoteVideoTrack = MutableStateFlow<NativeVideoTrack?>(null)
    val remoteVideoTrack: StateFlow<NativeVideoTrack?> = _remoteVideoTrack.asStateFlow()

    /**
     * Sets the flag and empties the queue inside one lock. A concurrent candidate therefore either
     * lands in the list before the replay or, once the flag is visible, goes straight to the peer
     * connection, so none can be stranded. It is called only from successful setRemoteDescription
     * callbacks.
     */
    private fun drainCandidates() {
        synchronized(iceCandidateLock) {
            isRemoteDescriptionSet = true
            for (candidate in pendingIceCandidates) {
                peerConnection?.addIceCandidate(candidate)
            }
            pendingIceCandidates.clear()
        }
    }

    fun initialize() {
        val context = AppContext.context

        try {
            // Starts in communication mode on the earpiece. On Android S and later the built-in
            // earpiece is chosen if listed, otherwise the device choice is cleared. Older versions
            // just turn speakerphone off. A failure here is only logged, so setup continues.
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
            audioManager.mode = android.media.AudioManager.MODE_IN_COMMUNICATION

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                val earpiece = audioManager.availableCommunicationDevices
                    .find { it.type == android.media.AudioDeviceInfo.TYPE_BUILTIN_EARPIECE }
                if (earpiece != null) audioManager.setCommunicationDevice(earpiece)
                else audioManager.clearCommunicationDevice()
            } else {
                audioManager.isSpeakerphoneOn = false
            }
        } catch (e: Exception) {
            DevLogger.log("WEBRTC", "Failed to set initial audio routing: ${e.message}")
        }

        // Global one-time WebRTC initialisation, which must happen before the factory builder is
        // used.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context)
                .setEnableInternalTracer(true)
                .createInitializationOptions()
        )

        // The shared EGL context lets the hardware encoder, the decoder and the capture thread
        // exchange texture frames.
        val eglBase = WebRtcEgl.rootEglBase
        val encoderFactory = DefaultVideoEncoderFactory(eglBase.eglBaseContext, true, true)
        val decoderFactory = DefaultVideoDecoderFactory(eglBase.eglBaseContext)
        // Hardware echo cancellation and noise suppression are requested only when the device
        // reports them.
        val adm = JavaAudioDeviceModule.builder(context)
            .setUseHardwareAcousticEchoCanceler(JavaAudioDeviceModule.isBuiltInAcousticEchoCancelerSupported())
            .setUseHardwareNoiseSuppressor(JavaAudioDeviceModule.isBuiltInNoiseSuppressorSupported())
            .createAudioDeviceModule()

        val options = PeerConnectionFactory.Options()

        peerConnectionFactory = PeerConnectionFactory.builder()
            .setOptions(options)
            .setAudioDeviceModule(adm)
            .setVideoEncoderFactory(encoderFactory)
            .setVideoDecoderFactory(decoderFactory)
            .createPeerConnectionFactory()
        adm.release()

        val audioConstraints = MediaConstraints()
        localAudioSource = peerConnectionFactory?.createAudioSource(audioConstraints)
        localAudioTrack = peerConnectionFactory?.createAudioTrack("audio_track", localAudioSource)

        // Prefers Camera2 and falls back to Camera1 only when Camera2 yields no capturer.
        videoCapturer = createCameraCapturer(Camera2Enumerator(context))
            ?: createCameraCapturer(Camera1Enumerator(true))

        // With no camera, no video source or track is created. localVideoTrack stays null, and the
        // initiator then adds a bare video transceiver instead.
        if (videoCapturer != null) {
            surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.eglBaseContext)
            localVideoSource = peerConnectionFactory?.createVideoSource(videoCapturer!!.isScreencast)
            videoCapturer?.initialize(surfaceTextureHelper, context, localVideoSource?.capturerObserver)

            rawLocalVideoTrack = peerConnectionFactory?.createVideoTrack("video_track", localVideoSource)
            // The track starts disabled and capture is not started. Video stays off until
            // toggleVideo(true) starts both.
            rawLocalVideoTrack?.setEnabled(false)
            _localVideoTrack.value = rawLocalVideoTrack?.let { NativeVideoTrack(it) }
        }
    }

    /**
     * The new quality is always stored, but the capture format changes only while the track is
     * enabled, which toggleVideo ties to capture running. For example, with video off, a change
     * from P480 to another quality only updates the field, and the next toggleVideo(true) starts
     * capture at the new size and fps.
     */
    fun changeVideoQuality(quality: VideoQuality) {
        this.currentQuality = quality
        if (rawLocalVideoTrack?.enabled() == true) {
            try {
                videoCapturer?.changeCaptureFormat(quality.width, quality.height, quality.fps)
            } catch (e: Exception) {
                DevLogger.log("WEBRTC-ANDROID", "Failed to hot-swap format: ${e.message}")
            }
        }
    }

    /**
     * Enabling starts capture before the track is turned on. Disabling stops capture, ignoring
     * failures such as stopping a capturer that never started, and always disables the track.
     */
    fun toggleVideo(enable: Boolean) {
        if (enable) {
            // Capture starts at the currently stored quality.
            videoCapturer?.startCapture(currentQuality.width, currentQuality.height, currentQuality.fps)
            rawLocalVideoTrack?.setEnabled(true)
        } else {
            try { videoCapturer?.stopCapture() } catch (e: Exception) {}
            rawLocalVideoTrack?.setEnabled(false)
        }
    }

    fun toggleMicrophone(muted: Boolean) {
        // Muting only disables the track. The sender and transceiver stay in place, so unmuting
        // needs no renegotiation.
        localAudioTrack?.setEnabled(!muted)
    }

    /**
     * On Android S and later, enabling picks the built-in speaker if one is listed and otherwise
     * leaves routing unchanged. Disabling clears the device choice, which returns routing to the
     * system default rather than explicitly selecting the earpiece as initialize does. Errors are
     * logged and swallowed.
     */
    fun toggleSpeaker(enabled: Boolean) {
        try {
            val context = AppContext.context
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
            audioManager.mode = android.media.AudioManager.MODE_IN_COMMUNICATION

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                if (enabled) {
                    val speaker = audioManager.availableCommunicationDevices
                        .find { it.type == android.media.AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
                    if (speaker != null) audioManager.setCommunicationDevice(speaker)
                } else {
                    audioManager.clearCommunicationDevice()
                }
            } else {
                @Suppress("DEPRECATION")
                audioManager.isSpeakerphoneOn = enabled
            }
        } catch (e: Exception) {
            DevLogger.log("WEBRTC", "Failed to toggle speaker: ${e.message}")
        }
    }

    /**
     * Caller path. The offer's media sections come from the transceivers that createPeerConnection
     * adds when isInitiator is set. The offer is sent right after setLocalDescription is
     * requested, without waiting for that call to succeed.
     */
    fun startCall(targetUserId: Int) {
        currentTargetUserId = targetUserId
        createPeerConnection()

        val constraints = MediaConstraints()

        peerConnection?.createOffer(object : SimpleSdpObserver() {
            override fun onCreateSuccess(sdp: SessionDescription?) {
                sdp?.let { desc ->
                    peerConnection?.setLocalDescription(SimpleSdpObserver(), desc)
                    onSignalReady(CallSignal(type = "offer", targetId = targetUserId, senderId = myUserId, sdp = desc.description, sdpType = desc.type.canonicalForm()))
                }
            }
        }, constraints)
    }


    /**
     * Once a remote offer is applied, Unified Plan creates one transceiver per offered media line.
     * The first audio and first video transceivers are found by their receiver track kind,
     * switched to SEND_RECV and given the local tracks. This must happen before createAnswer so
     * that the answer advertises local media.
     */
    private fun bindCalleeTransceivers() {
        val transceivers = peerConnection?.transceivers ?: return
        val audioTransceiver = transceivers.firstOrNull { it?.receiver?.track()?.kind() == "audio" }
        val videoTransceiver = transceivers.firstOrNull { it?.receiver?.track()?.kind() == "video" }

        // Force SEND_RECV so the transceiver can both receive remote media
        // and send local tracks via setTrack().
        audioTransceiver?.direction = org.webrtc.RtpTransceiver.RtpTransceiverDirection.SEND_RECV
        localAudioTrack?.let { track -> audioTransceiver?.sender?.setTrack(track, true) }

        videoTransceiver?.direction = org.webrtc.RtpTransceiver.RtpTransceiverDirection.SEND_RECV
        rawLocalVideoTrack?.let { track -> videoTransceiver?.sender?.setTrack(track, true) }
    }

    /**
     * Signals are dropped after endCall. The first signal fixes the peer to reply to, and the peer
     * connection is created on demand, because the callee never calls startCall.
     */
    fun handleIncomingSignal(signal: CallSignal) {
        if (isDisposed.get()) return
        if (currentTargetUserId == null) {
            currentTargetUserId = signal.senderId
        }
        if (peerConnection == null) {
            createPeerConnection()
        }

        when (signal.type) {
            "offer" -> {
                // Callee order: apply the offer, attach local tracks, replay buffered candidates,
                // publish any remote video, then create the answer, set it locally and send it to
                // the offer's sender.
                val sdp = SessionDescription(SessionDescription.Type.OFFER, signal.sdp)
                peerConnection?.setRemoteDescription(object : SimpleSdpObserver() {
                    override fun onSetSuccess() {
                        bindCalleeTransceivers()
                        drainCandidates()
                        extractRemoteTracks()

                        val constraints = MediaConstraints()
                        peerConnection?.createAnswer(object : SimpleSdpObserver() {
                            override fun onCreateSuccess(answerSdp: SessionDescription?) {
                                answerSdp?.let { desc ->
                                    peerConnection?.setLocalDescription(SimpleSdpObserver(), desc)
                                    onSignalReady(CallSignal(type = "answer", targetId = signal.senderId, senderId = myUserId, sdp = desc.description, sdpType = desc.type.canonicalForm()))
                                }
                            }
                        }, constraints)
                    }
                }, sdp)
            }
            "answer" -> {
                // Caller side: once the answer is applied, queued candidates are replayed and any
                // remote video track is published.
                val sdp = SessionDescription(SessionDescription.Type.ANSWER, signal.sdp)
                peerConnection?.setRemoteDescription(object : SimpleSdpObserver() {
                    override fun onSetSuccess() {
                        drainCandidates()
                        extractRemoteTracks()
                    }
                }, sdp)
            }
            "candidate" -> {
                // A candidate missing its text, mid or line index is silently ignored. Signal
                // types other than the four handled here are also ignored.
                if (signal.candidate != null && signal.sdpMid != null && signal.sdpMLineIndex != null) {
                    val iceCandidate = IceCandidate(signal.sdpMid, signal.sdpMLineIndex, signal.candidate)
                    synchronized(iceCandidateLock) {
                        if (isRemoteDescriptionSet) {
                            peerConnection?.addIceCandidate(iceCandidate)
                        } else {
                            pendingIceCandidates.add(iceCandidate)
                        }
                    }
                }
            }
            "end" -> endCall()
        }
    }

    /**
     * Guarded by this and returns early if a connection exists, so repeated calls from startCall
     * and handleIncomingSignal create only one. If the factory is null, peerConnection stays null.
     */
    private fun createPeerConnection() {
        synchronized(this) {
            if (peerConnection != null) return
            val rtcConfig = PeerConnection.RTCConfiguration(iceServers)
            rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN

            peerConnection = peerConnectionFactory?.createPeerConnection(rtcConfig, object : PeerConnection.Observer {
                // Each local candidate is sent immediately as its own signal, addressed to the
                // current target.
                override fun onIceCandidate(candidate: IceCandidate) {
                    DevLogger.log("WEBRTC-ICE", "Generated local ICE candidate, sending to $currentTargetUserId")
                    currentTargetUserId?.let { targetId ->
                        onSignalReady(
                            CallSignal(type = "candidate", targetId = targetId, senderId = myUserId, candidate = candidate.sdp, sdpMid = candidate.sdpMid, sdpMLineIndex = candidate.sdpMLineIndex)
                        )
                    }
                }

                // CONNECTED triggers one more receiver scan for remote video. DISCONNECTED is only
                // reported, since ICE may still recover. FAILED ends the call.
                override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
                    DevLogger.log("WEBRTC", "ICE Network State Changed: $newState")

                    // When connected, try extracting remote tracks from the receivers
                    if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                        extractRemoteTracks()
                    }

                    if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                        onIceStateWarning("DISCONNECTED")
                    }
                    if (newState == PeerConnection.IceConnectionState.FAILED) {
                        endCall()
                    }
                }

                override fun onSignalingChange(newState: PeerConnection.SignalingState?) {}
                override fun onIceConnectionReceivingChange(p0: Boolean) {}
                override fun onIceGatheringChange(p0: PeerConnection.IceGatheringState?) {}
                override fun onIceCandidatesRemoved(p0: Array<out IceCandidate>?) {}
                // Overwrites the remote flow with the stream's first video track, if it has one.
                override fun onAddStream(stream: MediaStream) {
                    DevLogger.log("WEBRTC-STREAM", "onAddStream fired! Legacy fallback. Video tracks: ${stream.videoTracks.size}")
                    if (stream.videoTracks.isNotEmpty()) {
                        _remoteVideoTrack.value = NativeVideoTrack(stream.videoTracks[0])
                    }
                }
                override fun onRemoveStream(p0: MediaStream?) {}
                override fun onDataChannel(p0: org.webrtc.DataChannel?) {}
                override fun onRenegotiationNeeded() {}
                // Publishes any remote video track unconditionally, replacing a previous one.
                // extractRemoteTracks, by contrast, fills the flow only while it is empty.
                override fun onAddTrack(receiver: org.webrtc.RtpReceiver?, mediaStreams: Array<out MediaStream>?) {
                    val track = receiver?.track()
                    DevLogger.log("WEBRTC-TRACK", "onAddTrack fired! Track ID: ${track?.id()}, Kind: ${track?.kind()}")

                    if (track?.kind() == "video") {
                        val videoTrack = track as? org.webrtc.VideoTrack
                        if (videoTrack != null) {
                            DevLogger.log("WEBRTC", "Remote Video Track Received & Cast Successfully!")
                            _remoteVideoTrack.value = NativeVideoTrack(videoTrack)
                        } else {
                            DevLogger.log("WEBRTC", "CRITICAL: Track is 'video' but failed to cast to org.webrtc.VideoTrack")
                        }
                    }
                }
                override fun onRemoveTrack(receiver: org.webrtc.RtpReceiver?) {}

            })

            // Only the caller adds transceivers up front, one audio and one video, both SEND_RECV
            // on stream id stream_1. Each carries the local track when one exists, or is created
            // by media type with no track.
            if (isInitiator) {
                val transceiverInit = org.webrtc.RtpTransceiver.RtpTransceiverInit(
                    org.webrtc.RtpTransceiver.RtpTransceiverDirection.SEND_RECV, listOf("stream_1")
                )

                if (localAudioTrack != null) peerConnection?.addTransceiver(localAudioTrack, transceiverInit)
                else peerConnection?.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, transceiverInit)

                if (rawLocalVideoTrack != null) peerConnection?.addTransceiver(rawLocalVideoTrack, transceiverInit)
                else peerConnection?.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO, transceiverInit)
            }
        }
    }

    /**
     * Returns a capturer for the first front-facing camera, otherwise the first other camera, or
     * null when no devices are listed. No camera event handler is attached.
     */
    private fun createCameraCapturer(enumerator: CameraEnumerator): VideoCapturer? {
        val deviceNames = enumerator.deviceNames
        for (deviceName in deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) return enumerator.createCapturer(deviceName, null)
        }
        for (deviceName in deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) return enumerator.createCapturer(deviceName, null)
        }
        return null
    }

    fun endCall() {
        // compareAndSet makes every call after the first a no-op, including the one made when the
        // peer's end signal or an ICE failure races a local hang-up.
        if (!isDisposed.compareAndSet(false, true)) return

        currentTargetUserId = null
        _localVideoTrack.value = null
        _remoteVideoTrack.value = null
        isRemoteDescriptionSet = false
        pendingIceCandidates.clear()

        // Routing goes back to the system default, then the audio mode that initialize set is undone.
        toggleSpeaker(false)
        try {
            val audioManager = AppContext.context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
            audioManager.mode = android.media.AudioManager.MODE_NORMAL
        } catch (e: Exception) {
            DevLogger.log("WEBRTC", "Failed to restore audio mode: ${e.message}")
        }

        // onCallEnded fires before native teardown, which runs later on an IO coroutine.
        onCallEnded()

        // Teardown follows a fixed order: stop capture, close and dispose the connection, then
        // tracks, capturer, texture helper and sources, and the factory last. Each step catches
        // its own exception so that later steps still run.
        CoroutineScope(Dispatchers.IO).launch {
            try { videoCapturer?.stopCapture() } catch (e: Exception) {}
            try { peerConnection?.close() } catch (e: Exception) {}
            try { peerConnection?.dispose() } catch (e: Exception) {}
            try { localAudioTrack?.dispose() } catch (e: Exception) {}
            try { rawLocalVideoTrack?.dispose() } catch (e: Exception) {}
            try { videoCapturer?.dispose() } catch (e: Exception) {}
            try { surfaceTextureHelper?.dispose() } catch (e: Exception) {}
            try { localVideoSource?.dispose() } catch (e: Exception) {}
            try { localAudioSource?.dispose() } catch (e: Exception) {}
            try { peerConnectionFactory?.dispose() } catch (e: Exception) {}

            videoCapturer = null
            surfaceTextureHelper = null
            localVideoSource = null
            localAudioSource = null
            peerConnection = null
            peerConnectionFactory = null
        }
    }

    /**
     * Acts only when the capturer is a CameraVideoCapturer, with no completion handler. Any
     * Throwable is logged, so a failed switch leaves the call running.
     */
    fun switchCamera() {
        try {
            (videoCapturer as? CameraVideoCapturer)?.switchCamera(null)
        } catch (e: Throwable) {
            DevLogger.log("WEBRTC-ANDROID", "Switch camera failed: ${e.message}")
        }
    }

    fun toggleScreenShare(enable: Boolean) {
    }

    /**
     * Manually walks all RtpReceivers and publishes a remote video track found
     * there if none has been delivered yet.
     */
    fun extractRemoteTracks() {
        // Called after each remote description is applied and again when ICE connects. The
        // emptiness check runs per receiver, so only the first video track found is published.
        // Nothing happens when the peer connection is null.
        peerConnection?.receivers?.forEach { receiver ->
            val track = receiver.track()
            if (track?.kind() == "video" && _remoteVideoTrack.value == null) {
                val videoTrack = track as? org.webrtc.VideoTrack
                if (videoTrack != null) {
                    DevLogger.log("WEBRTC", "Manually extracted Remote Video Track!")
                    _remoteVideoTrack.value = NativeVideoTrack(videoTrack)
                }
            }
        }
    }
}
