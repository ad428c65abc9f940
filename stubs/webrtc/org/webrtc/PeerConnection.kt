// Stand-in for WebRTC's PeerConnection (stubs/webrtc, see README). It negotiates as a real
// connection does, without media or network: createOffer/createAnswer write a plain SDP with one
// m-section per transceiver; setLocalDescription/setRemoteDescription move the signalling state
// (an answer needs a remote offer, a remote answer needs a local offer) and create the transceivers
// and remote tracks that the remote SDP announces; once its local description is set it gathers one
// loopback host candidate per m-section. ICE reports CHECKING when both descriptions are set and
// CONNECTED once a remote candidate has been added, as a connected pair would; with no remote
// candidate within ICE_CHECK_TIMEOUT_MS it reports FAILED. All work and every callback run on one
// signalling thread.
package org.webrtc

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

open class PeerConnection internal constructor(
    @Suppress("unused") private val rtcConfig: RTCConfiguration,
    private val observer: Observer,
) {
    enum class SdpSemantics { PLAN_B, UNIFIED_PLAN }

    enum class IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    enum class SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    enum class IceGatheringState { NEW, GATHERING, COMPLETE }

    class IceServer internal constructor(
        @JvmField val urls: List<String>,
        @JvmField val username: String,
        @JvmField val password: String,
    ) {
        class Builder internal constructor(private val urls: List<String>) {
            private var username = ""
            private var password = ""

            fun setUsername(username: String): Builder { this.username = username; return this }
            fun setPassword(password: String): Builder { this.password = password; return this }
            fun createIceServer(): IceServer = IceServer(urls, username, password)
        }

        companion object {
            @JvmStatic
            fun builder(uri: String): Builder = Builder(listOf(uri))
        }
    }

    class RTCConfiguration(@JvmField var iceServers: List<IceServer>) {
        @JvmField var sdpSemantics: SdpSemantics = SdpSemantics.UNIFIED_PLAN
    }

    interface Observer {
        fun onSignalingChange(newState: SignalingState)
        fun onIceConnectionChange(newState: IceConnectionState)
        fun onIceConnectionReceivingChange(receiving: Boolean)
        fun onIceGatheringChange(newState: IceGatheringState)
        fun onIceCandidate(candidate: IceCandidate)
        fun onIceCandidatesRemoved(candidates: Array<IceCandidate>)
        fun onAddStream(stream: MediaStream)
        fun onRemoveStream(stream: MediaStream)
        fun onDataChannel(dataChannel: DataChannel)
        fun onRenegotiationNeeded()
        fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<MediaStream>) {}
        fun onRemoveTrack(receiver: RtpReceiver) {}
    }

    private val transceivers = CopyOnWriteArrayList<RtpTransceiver>()
    @Volatile private var localDescription: SessionDescription? = null
    @Volatile private var remoteDescription: SessionDescription? = null
    @Volatile private var signalingState = SignalingState.STABLE
    @Volatile private var iceState = IceConnectionState.NEW
    private var gatheredCandidates = 0
    private var remoteCandidates = 0
    private val sessionId = sessions.incrementAndGet()
    private var sdpVersion = 1

    fun getTransceivers(): List<RtpTransceiver> = transceivers.toList()

    fun getReceivers(): List<RtpReceiver> = transceivers.map { it.receiver }

    fun addTransceiver(track: MediaStreamTrack, init: RtpTransceiver.RtpTransceiverInit): RtpTransceiver {
        val type = if (track.kind() == MediaStreamTrack.AUDIO_TRACK_KIND) MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO else MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
        // The streamIds of init are dropped: the SDP always names the stream as stream_ plus the
        // session id, where the library's transceiver announces the stream ids it was given.
        return addTransceiver(type, init).also { it.sender.setTrack(track, false) }
    }

    fun addTransceiver(mediaType: MediaStreamTrack.MediaType, init: RtpTransceiver.RtpTransceiverInit): RtpTransceiver =
        newTransceiver(mediaType, transceivers.size.toString(), init.direction)

    fun createOffer(sdpObserver: SdpObserver, constraints: MediaConstraints?) = post {
        if (signalingState == SignalingState.CLOSED) sdpObserver.onCreateFailure("PeerConnection is closed")
        else sdpObserver.onCreateSuccess(SessionDescription(SessionDescription.Type.OFFER, writeSdp()))
    }

    fun createAnswer(sdpObserver: SdpObserver, constraints: MediaConstraints?) = post {
        if (signalingState != SignalingState.HAVE_REMOTE_OFFER) sdpObserver.onCreateFailure("createAnswer needs a remote offer (state $signalingState)")
        else sdpObserver.onCreateSuccess(SessionDescription(SessionDescription.Type.ANSWER, writeSdp()))
    }

    fun setLocalDescription(sdpObserver: SdpObserver, sdp: SessionDescription) = post {
        // Only a local offer in STABLE or an answer to a remote offer moves the state, and
        // setRemoteDescription keeps the same rule; PRANSWER and ROLLBACK, which the library
        // accepts, always fail here.
        val next = when {
            sdp.type == SessionDescription.Type.OFFER && signalingState == SignalingState.STABLE -> SignalingState.HAVE_LOCAL_OFFER
            sdp.type == SessionDescription.Type.ANSWER && signalingState == SignalingState.HAVE_REMOTE_OFFER -> SignalingState.STABLE
            else -> null
        }
        if (next == null) {
            sdpObserver.onSetFailure("Failed to set local ${sdp.type.canonicalForm()} sdp in state $signalingState")
            return@post
        }
        localDescription = sdp
        changeSignalingState(next)
        sdpObserver.onSetSuccess()
        gatherCandidates()
        startChecks()
    }

    fun setRemoteDescription(sdpObserver: SdpObserver, sdp: SessionDescription) = post {
        val next = when {
            sdp.type == SessionDescription.Type.OFFER && signalingState == SignalingState.STABLE -> SignalingState.HAVE_REMOTE_OFFER
            sdp.type == SessionDescription.Type.ANSWER && signalingState == SignalingState.HAVE_LOCAL_OFFER -> SignalingState.STABLE
            else -> null
        }
        if (next == null) {
            sdpObserver.onSetFailure("Failed to set remote ${sdp.type.canonicalForm()} sdp in state $signalingState")
            return@post
        }
        remoteDescription = sdp
        // Each m-section of the remote SDP is matched to the transceiver at its index; an offer
        // with more sections than there are transceivers creates them, receive-only until the app
        // gives them a track.
        val announced = readSections(sdp.description)
        val stream = MediaStream("stream_${sessionId}_remote")
        announced.forEachIndexed { index, (kind, mid) ->
            val transceiver = transceivers.getOrNull(index)
                ?: newTransceiver(
                    if (kind == MediaStreamTrack.AUDIO_TRACK_KIND) MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO else MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
                    mid,
                    RtpTransceiver.RtpTransceiverDirection.RECV_ONLY,
                )
            val track = transceiver.receiver.track()
            if (track is VideoTrack) stream.addTrack(track) else if (track is AudioTrack) stream.addTrack(track)
        }
        changeSignalingState(next)
        // onAddTrack is raised for every announced transceiver on each remote description, so a
        // renegotiation reports the same receivers again, whereas the library reports each added
        // receiver once.
        transceivers.take(announced.size).forEach { observer.onAddTrack(it.receiver, arrayOf(stream)) }
        sdpObserver.onSetSuccess()
        startChecks()
    }

    fun addIceCandidate(candidate: IceCandidate): Boolean {
        // As in the library, a remote candidate needs the remote description first.
        if (remoteDescription == null || signalingState == SignalingState.CLOSED) return false
        post {
            remoteCandidates++
            connectIfReady()
        }
        return true
    }

    fun close() = post {
        if (signalingState == SignalingState.CLOSED) return@post
        transceivers.forEach { it.receiver.track()?.dispose() }
        changeIceState(IceConnectionState.CLOSED)
        changeSignalingState(SignalingState.CLOSED)
    }

    fun dispose() {
        // dispose only closes, and the transceivers and tracks stay reachable, whereas the
        // library's dispose also frees the native connection with its senders, receivers and
        // transceivers.
        close()
    }

    private fun newTransceiver(type: MediaStreamTrack.MediaType, mid: String, direction: RtpTransceiver.RtpTransceiverDirection): RtpTransceiver {
        val remoteId = "remote_${sessionId}_$mid"
        val remoteTrack = if (type == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) AudioTrack(remoteId) else VideoTrack(remoteId)
        return RtpTransceiver(type, mid, direction, RtpSender(), RtpReceiver(remoteTrack)).also { transceivers.add(it) }
    }

    private fun writeSdp(): String = buildString {
        append("v=0\r\n")
        append("o=- $sessionId ${sdpVersion++} IN IP4 127.0.0.1\r\n")
        append("s=-\r\n")
        append("t=0 0\r\n")
        transceivers.forEach { t ->
            val kind = if (t.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO) "audio" else "video"
            append("m=$kind 9 UDP/TLS/RTP/SAVPF ${if (kind == "audio") 111 else 96}\r\n")
            append("c=IN IP4 0.0.0.0\r\n")
            append("a=mid:${t.mid}\r\n")
            append("a=${t.getDirection().name.lowercase().replace("_", "")}\r\n")
            t.sender.track()?.let { append("a=msid:stream_$sessionId ${it.id()}\r\n") }
        }
    }

    /** The (kind, mid) of each m-section, in order. */
    private fun readSections(sdp: String?): List<Pair<String, String>> {
        val sections = mutableListOf<Pair<String, String>>()
        sdp.orEmpty().lineSequence().map { it.trim() }.forEach { line ->
            when {
                line.startsWith("m=") -> sections.add(line.removePrefix("m=").substringBefore(' ') to sections.size.toString())
                line.startsWith("a=mid:") && sections.isNotEmpty() -> sections[sections.lastIndex] = sections.last().first to line.removePrefix("a=mid:")
            }
        }
        return sections
    }

    private fun gatherCandidates() {
        if (gatheredCandidates > 0) return
        observer.onIceGatheringChange(IceGatheringState.GATHERING)
        transceivers.forEachIndexed { index, t ->
            gatheredCandidates++
            val port = ports.incrementAndGet()
            observer.onIceCandidate(IceCandidate(t.mid, index, "candidate:$gatheredCandidates 1 udp 2122260223 127.0.0.1 $port typ host"))
        }
        observer.onIceGatheringChange(IceGatheringState.COMPLETE)
    }

    private fun startChecks() {
        if (localDescription == null || remoteDescription == null || iceState != IceConnectionState.NEW) return
        changeIceState(IceConnectionState.CHECKING)
        connectIfReady()
        PeerConnectionFactory.signalingThread.schedule({
            if (iceState == IceConnectionState.CHECKING) changeIceState(IceConnectionState.FAILED)
        }, ICE_CHECK_TIMEOUT_MS, TimeUnit.MILLISECONDS)
    }

    private fun connectIfReady() {
        if (iceState == IceConnectionState.CHECKING && remoteCandidates > 0 && gatheredCandidates > 0) {
            changeIceState(IceConnectionState.CONNECTED)
        }
    }

    private fun changeSignalingState(state: SignalingState) {
        if (signalingState == state) return
        signalingState = state
        observer.onSignalingChange(state)
    }

    private fun changeIceState(state: IceConnectionState) {
        if (iceState == state) return
        iceState = state
        observer.onIceConnectionChange(state)
    }

    private fun post(work: () -> Unit) {
        PeerConnectionFactory.signalingThread.execute(work)
    }

    companion object {
        /** How long ICE checks last with no remote candidate before the connection fails. */
        const val ICE_CHECK_TIMEOUT_MS = 30_000L

        private val sessions = AtomicInteger(0)
        private val ports = AtomicInteger(50000)
    }
}

open class RtpTransceiver internal constructor(
    val mediaType: MediaStreamTrack.MediaType,
    val mid: String,
    @Volatile private var transceiverDirection: RtpTransceiverDirection,
    val sender: RtpSender,
    val receiver: RtpReceiver,
) {
    enum class RtpTransceiverDirection { SEND_RECV, SEND_ONLY, RECV_ONLY, INACTIVE, STOPPED }

    class RtpTransceiverInit(internal val direction: RtpTransceiverDirection, internal val streamIds: List<String>)

    fun getDirection(): RtpTransceiverDirection = transceiverDirection

    fun setDirection(direction: RtpTransceiverDirection): Boolean {
        // Any direction, STOPPED included, is stored and true is returned, whereas the library's
        // transceiver returns false for STOPPED or once it has been stopped.
        transceiverDirection = direction
        return true
    }
}

open class RtpSender internal constructor() {
    @Volatile private var sendTrack: MediaStreamTrack? = null

    /**
     * takeOwnership is ignored, so a replaced track is never disposed here, while the library
     * disposes a track it owns when that track is replaced or the sender is disposed.
     */
    fun setTrack(track: MediaStreamTrack?, takeOwnership: Boolean): Boolean {
        sendTrack = track
        return true
    }

    fun track(): MediaStreamTrack? = sendTrack
}

open class RtpReceiver internal constructor(private val receiveTrack: MediaStreamTrack) {
    fun track(): MediaStreamTrack? = receiveTrack

    fun id(): String = receiveTrack.id()
}
