// Stand-in for WebRTC's video renderers (stubs/webrtc, see README): they take the calls that the app
// makes, accept frames as video sinks, and draw nothing.
package org.webrtc

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.SurfaceView

open class SurfaceViewRenderer(context: Context) : SurfaceView(context), VideoSink {
    fun init(sharedContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?) {}
    fun setScalingType(scalingType: RendererCommon.ScalingType?) {}
    fun setEnableHardwareScaler(enabled: Boolean) {}
    fun setMirror(mirror: Boolean) {}
    fun release() {}
    override fun onFrame(frame: VideoFrame) {}
}

open class EglRenderer(@Suppress("unused") private val name: String) : VideoSink {
    fun init(sharedContext: EglBase.Context?, configAttributes: IntArray?, drawer: RendererCommon.GlDrawer?) {}
    fun setLayoutAspectRatio(layoutAspectRatio: Float) {}
    fun createEglSurface(surfaceTexture: SurfaceTexture?) {}

    /** There is no render thread to wait for: the surface is released at once. */
    fun releaseEglSurface(completionCallback: Runnable) {
        completionCallback.run()
    }

    fun release() {}
    override fun onFrame(frame: VideoFrame) {}
}

open class GlRectDrawer : RendererCommon.GlDrawer {
    override fun drawOes(oesTextureId: Int, texMatrix: FloatArray?, frameWidth: Int, frameHeight: Int, viewportX: Int, viewportY: Int, viewportWidth: Int, viewportHeight: Int) {}
    override fun drawRgb(textureId: Int, texMatrix: FloatArray?, frameWidth: Int, frameHeight: Int, viewportX: Int, viewportY: Int, viewportWidth: Int, viewportHeight: Int) {}
    override fun drawYuv(yuvTextures: IntArray?, texMatrix: FloatArray?, frameWidth: Int, frameHeight: Int, viewportX: Int, viewportY: Int, viewportWidth: Int, viewportHeight: Int) {}
    override fun release() {}
}
