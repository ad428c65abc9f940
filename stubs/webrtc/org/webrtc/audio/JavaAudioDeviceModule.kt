// Stand-in for WebRTC's JavaAudioDeviceModule (stubs/webrtc, see README): records and plays no
// audio, reports no built-in echo canceller or noise suppressor, and keeps its mute flags.
package org.webrtc.audio

import android.content.Context

open class JavaAudioDeviceModule internal constructor() : AudioDeviceModule {
    private var speakerMuted = false
    private var microphoneMuted = false

    class Builder internal constructor(@Suppress("unused") private val context: Context) {
        private var hardwareAcousticEchoCanceler = false
        private var hardwareNoiseSuppressor = false

        fun setUseHardwareAcousticEchoCanceler(use: Boolean): Builder { hardwareAcousticEchoCanceler = use; return this }
        fun setUseHardwareNoiseSuppressor(use: Boolean): Builder { hardwareNoiseSuppressor = use; return this }
        /**
         * The hardware echo canceller and noise suppressor choices are dropped, whereas the
         * library's builder passes them to the module it creates.
         */
        fun createAudioDeviceModule(): JavaAudioDeviceModule = JavaAudioDeviceModule()
    }

    override fun getNativeAudioDeviceModulePointer(): Long = 0L
    override fun release() {}
    override fun setSpeakerMute(mute: Boolean) { speakerMuted = mute }
    override fun setMicrophoneMute(mute: Boolean) { microphoneMuted = mute }

    companion object {
        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)

        @JvmStatic
        fun isBuiltInAcousticEchoCancelerSupported(): Boolean = false

        @JvmStatic
        fun isBuiltInNoiseSuppressorSupported(): Boolean = false
    }
}
