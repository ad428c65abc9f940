// Stand-in for WebRTC's PeerConnectionFactory (stubs/webrtc, see README). The native library of
// io.getstream:stream-webrtc-android can't load on this JVM, so this plain Kotlin class, ahead of the
// AAR on the tests' class path, builds the stand-in peer connections, sources and tracks with the
// AAR's signatures. The encoder and decoder factories encode nothing.
package org.webrtc

import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

open class PeerConnectionFactory internal constructor() {

    class InitializationOptions internal constructor(internal val enableInternalTracer: Boolean) {
        class Builder internal constructor(@Suppress("unused") private val context: Context) {
            private var enableInternalTracer = false

            fun setEnableInternalTracer(enable: Boolean): Builder {
                enableInternalTracer = enable
                return this
            }

            fun createInitializationOptions(): InitializationOptions = InitializationOptions(enableInternalTracer)
        }

        companion object {
            @JvmStatic
            fun builder(context: Context): Builder = Builder(context)
        }
    }

    open class Options

    class Builder internal constructor() {
        private var options: Options? = null
        private var audioDeviceModule: org.webrtc.audio.AudioDeviceModule? = null
        private var encoderFactory: VideoEncoderFactory? = null
        private var decoderFactory: VideoDecoderFactory? = null

        fun setOptions(options: Options?): Builder { this.options = options; return this }
        fun setAudioDeviceModule(module: org.webrtc.audio.AudioDeviceModule?): Builder { audioDeviceModule = module; return this }
        fun setVideoEncoderFactory(factory: VideoEncoderFactory?): Builder { encoderFactory = factory; return this }
        fun setVideoDecoderFactory(factory: VideoDecoderFactory?): Builder { decoderFactory = factory; return this }

        fun createPeerConnectionFactory(): PeerConnectionFactory {
            // As in the library: the factory needs initialize() first.
            check(initialized) { "PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory." }
            return PeerConnectionFactory()
        }
    }

    private var disposed = false

    fun createPeerConnection(rtcConfig: PeerConnection.RTCConfiguration, observer: PeerConnection.Observer): PeerConnection? {
        check(!disposed) { "PeerConnectionFactory has been disposed." }
        return PeerConnection(rtcConfig, observer)
    }

    fun createAudioSource(constraints: MediaConstraints?): AudioSource = AudioSource()

    fun createAudioTrack(id: String, source: AudioSource?): AudioTrack = AudioTrack(id)

    fun createVideoSource(isScreencast: Boolean): VideoSource = VideoSource(isScreencast)

    fun createVideoTrack(id: String, source: VideoSource?): VideoTrack = VideoTrack(id)

    fun dispose() {
        disposed = true
    }

    companion object {
        @Volatile
        private var initialized = false

        /** The one thread on which every stand-in connection runs its work and its callbacks. */
        internal val signalingThread: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "webrtc-signaling").apply { isDaemon = true }
        }

        @JvmStatic
        fun initialize(options: InitializationOptions) {
            initialized = true
        }

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/** Stand-in: offers no hardware or software encoders. */
open class DefaultVideoEncoderFactory(
    @Suppress("unused") eglContext: EglBase.Context?,
    @Suppress("unused") enableIntelVp8Encoder: Boolean,
    @Suppress("unused") enableH264HighProfile: Boolean,
) : VideoEncoderFactory {
    override fun createEncoder(info: VideoCodecInfo): VideoEncoder? = null
    override fun getSupportedCodecs(): Array<VideoCodecInfo> = emptyArray()
}

/** Stand-in: offers no decoders. */
open class DefaultVideoDecoderFactory(@Suppress("unused") eglContext: EglBase.Context?) : VideoDecoderFactory {
    override fun createDecoder(info: VideoCodecInfo): VideoDecoder? = null
}
