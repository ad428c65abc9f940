/*
 * Renders a WebRTC video track into a TextureView by acting as its own VideoSink and passing each
 * frame to an EglRenderer. The EGL surface follows the lifecycle of the TextureView's
 * SurfaceTexture, and onLayout keeps the renderer's aspect ratio in step with the view size. init
 * must be called with a shared EGL context before anything is drawn, and cleanUp detaches the
 * track and then releases the renderer.
 */
package pw.prirovik.chat.calls

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.TextureView
import java.util.concurrent.CountDownLatch
import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.GlRectDrawer
import org.webrtc.ThreadUtils
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

internal class ComposeTextureViewRenderer(context: Context) : TextureView(context), TextureView.SurfaceTextureListener, VideoSink {

    private val eglRenderer = EglRenderer("TextureViewRenderer")
    private var currentTrack: org.webrtc.VideoTrack? = null

    init {
        // Registering itself as the listener means the EGL surface is created as soon as the
        // texture becomes available.
        surfaceTextureListener = this
    }

    fun init(sharedContext: EglBase.Context) {
        eglRenderer.init(sharedContext, EglBase.CONFIG_PLAIN, GlRectDrawer())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        val height = bottom - top
        // Zero sizes from early layout passes are skipped so the ratio is never infinite or NaN.
        // For example, a 1080x1920 view gives 0.5625.
        if (width > 0 && height > 0) {
            eglRenderer.setLayoutAspectRatio(width.toFloat() / height)
        }
    }

    fun setTrack(newTrack: org.webrtc.VideoTrack?) {
        if (currentTrack != newTrack) {
            currentTrack?.let { track ->
                try {
                    if (track.state() != org.webrtc.MediaStreamTrack.State.ENDED) {
                        track.removeSink(this)
                    }
                } catch (e: Exception) {}
            }
            currentTrack = newTrack
            newTrack?.let { track ->
                try {
                    if (track.state() != org.webrtc.MediaStreamTrack.State.ENDED) {
                        track.addSink(this)
                    } else {
                        currentTrack = null
                    }
                } catch (e: Exception) {
                    currentTrack = null
                }
            }
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        eglRenderer.createEglSurface(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // View size changed, but eglRenderer and onLayout handle aspect ratio.
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Blocks until the render thread has released the EGL surface, so it stops drawing into a
        // SurfaceTexture that is about to be freed. Returning true lets the system release that
        // texture.
        val latch = CountDownLatch(1)
        eglRenderer.releaseEglSurface { latch.countDown() }
        ThreadUtils.awaitUninterruptibly(latch)
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    override fun onFrame(frame: VideoFrame) {
        eglRenderer.onFrame(frame)
    }

    fun cleanUp() {
        setTrack(null)
        eglRenderer.release()
    }
}
