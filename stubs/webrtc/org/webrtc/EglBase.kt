// Stand-in for WebRTC's EglBase (stubs/webrtc, see README): an EGL context that is only a handle,
// shared by the stand-in renderers and capture helpers, which draw nothing.
package org.webrtc

interface EglBase {
    interface Context {
        fun getNativeEglContext(): Long
    }

    val eglBaseContext: Context

    fun release()

    companion object {
        @JvmField
        val CONFIG_PLAIN: IntArray = intArrayOf(0x3024, 8, 0x3023, 8, 0x3022, 8, 0x3040, 4, 0x3038)

        @JvmStatic
        fun create(): EglBase = object : EglBase {
            override val eglBaseContext: Context = object : Context {
                override fun getNativeEglContext(): Long = 0L
            }

            override fun release() {}
        }
    }
}

/** Stand-in: gives capturers their (frameless) texture thread. */
open class SurfaceTextureHelper internal constructor(@Suppress("unused") private val threadName: String) {
    @Volatile private var isDisposed = false

    fun dispose() {
        isDisposed = true
    }

    companion object {
        @JvmStatic
        fun create(threadName: String, sharedContext: EglBase.Context?): SurfaceTextureHelper = SurfaceTextureHelper(threadName)
    }
}
