// Stand-in for WebRTC's tracks, sources and streams (stubs/webrtc, see README). A track keeps its
// enabled flag, its state (LIVE until disposed) and its sinks; no media flows through it.
package org.webrtc

import java.util.concurrent.CopyOnWriteArrayList

open class MediaStreamTrack internal constructor(private val trackId: String, private val trackKind: String) {
    enum class State { LIVE, ENDED }

    enum class MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    @Volatile private var isEnabled = true
    @Volatile private var trackState = State.LIVE

    fun id(): String = trackId
    fun kind(): String = trackKind
    fun enabled(): Boolean = isEnabled

    fun setEnabled(enable: Boolean): Boolean {
        isEnabled = enable
        return true
    }

    fun state(): State = trackState

    /** A disposed track has ended for good. */
    open fun dispose() {
        // Dispose only marks the track ENDED, and its other calls keep working afterwards, whereas
        // the library's track throws IllegalStateException when used once disposed.
        trackState = State.ENDED
    }

    companion object {
        const val AUDIO_TRACK_KIND = "audio"
        const val VIDEO_TRACK_KIND = "video"
    }
}

open class VideoTrack internal constructor(id: String) : MediaStreamTrack(id, VIDEO_TRACK_KIND) {
    private val sinks = CopyOnWriteArrayList<VideoSink>()

    fun addSink(sink: VideoSink) {
        if (!sinks.contains(sink)) sinks.add(sink)
    }

    fun removeSink(sink: VideoSink) {
        sinks.remove(sink)
    }

    override fun dispose() {
        sinks.clear()
        super.dispose()
    }
}

open class AudioTrack internal constructor(id: String) : MediaStreamTrack(id, AUDIO_TRACK_KIND)

open class MediaSource internal constructor() {
    enum class State { INITIALIZING, LIVE, ENDED, MUTED }

    @Volatile private var sourceState = State.LIVE

    fun state(): State = sourceState

    open fun dispose() {
        sourceState = State.ENDED
    }
}

open class AudioSource internal constructor() : MediaSource()

/** Takes what a capturer reports: whether it runs, and how many frames it delivered. */
open class VideoSource internal constructor(val isScreencast: Boolean) : MediaSource() {
    @Volatile private var capturerRunning = false
    @Volatile private var framesCaptured = 0

    val capturerObserver: CapturerObserver = object : CapturerObserver {
        // Frames are only counted here; the library's source passes each frame on to its tracks.
        override fun onCapturerStarted(success: Boolean) { capturerRunning = success }
        override fun onCapturerStopped() { capturerRunning = false }
        override fun onFrameCaptured(frame: VideoFrame) { framesCaptured++ }
    }
}

open class MediaStream internal constructor(@Suppress("unused") private val streamId: String) {
    @JvmField val audioTracks: MutableList<AudioTrack> = CopyOnWriteArrayList()
    @JvmField val videoTracks: MutableList<VideoTrack> = CopyOnWriteArrayList()

    internal fun addTrack(track: AudioTrack): Boolean = audioTracks.add(track)
    internal fun addTrack(track: VideoTrack): Boolean = videoTracks.add(track)
}
