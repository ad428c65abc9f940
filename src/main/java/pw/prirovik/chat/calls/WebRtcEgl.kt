package pw.prirovik.chat.calls

import org.webrtc.EglBase

/**
 * Shared EGL context for all WebRTC video rendering, created lazily on first use.
 */
internal object WebRtcEgl {
    /**
     * Created on first access, then reused by every renderer.
     */
    val rootEglBase: EglBase by lazy { EglBase.create() }
}
