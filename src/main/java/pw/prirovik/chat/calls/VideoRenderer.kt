package pw.prirovik.chat.calls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import org.webrtc.RendererCommon

@Composable
actual fun VideoRenderer(
    videoTrack: NativeVideoTrack,
    modifier: Modifier,
    cornerRadius: Int
) {
    // A TextureView draws inside the view hierarchy, so it can be clipped to rounded corners; a
    // SurfaceView renders in its own layer.
    if (cornerRadius > 0) {
        // Rounded corners: texture-based renderer
        AndroidView(
            factory = { context ->
                ComposeTextureViewRenderer(context).apply {
                    // Both renderers use the one shared EGL context.
                    init(WebRtcEgl.rootEglBase.eglBaseContext)
                }
            },
            modifier = modifier,
            onRelease = { it.cleanUp() },
            update = { it.setTrack(videoTrack.track) }
        )
    } else {
        // No corner radius: surface-based renderer
        AndroidView(
            factory = { context ->
                ComposeSurfaceViewRenderer(context).apply {
                    init(WebRtcEgl.rootEglBase.eglBaseContext, null)
                    // Fill keeps the aspect ratio and crops edges to cover the bounds.
                    setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                    setEnableHardwareScaler(true)
                    setMirror(false)
                }
            },
            modifier = modifier,
            onRelease = { it.cleanUp() },
            update = { it.setTrack(videoTrack.track) }
        )
    }
}
