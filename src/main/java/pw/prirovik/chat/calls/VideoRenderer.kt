/*
 * Hosts a native WebRTC renderer view in Compose, initialised with the shared EGL context; update
 * passes the track again on recomposition, and the view is cleaned up when it is released.
 */
package pw.prirovik.chat.calls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import org.webrtc.RendererCommon

@Composable
fun VideoRenderer(
    track: NativeVideoTrack,
    modifier: Modifier,
    corner: Int = 0
) {
    // Any positive corner takes the texture path; zero or negative takes the surface path.
    if (corner > 0) {
        // Rounded corners: texture-based renderer
        AndroidView(
            factory = { context ->
                ComposeTextureViewRenderer(context).apply {
                    init(WebRtcEgl.rootEglBase.eglBaseContext)
                }
            },
            modifier = modifier,
            onRelease = { it.cleanUp() },
            update = { it.setTrack(track.track) }
        )
    } else {
        // No corner radius: surface-based renderer
        AndroidView(
            factory = { context ->
                ComposeSurfaceViewRenderer(context).apply {
                    init(WebRtcEgl.rootEglBase.eglBaseContext, null)
                    // Fills the view keeping aspect ratio, cropping whatever overflows.
                    setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
                    setEnableHardwareScaler(true)
                    // Frames are drawn unflipped.
                    setMirror(false)
                }
            },
            modifier = modifier,
            onRelease = { it.cleanUp() },
            update = { it.setTrack(track.track) }
        )
    }
}
