/*
 * SurfaceViewRenderer that remembers the one WebRTC video track it is attached to. Swapping tracks
 * detaches the old sink before attaching the new one, and cleanUp detaches the track and then
 * releases the renderer.
 */
package pw.prirovik.chat.calls

import android.content.Context
import org.webrtc.SurfaceViewRenderer

internal class ComposeSurfaceViewRenderer(context: Context) : SurfaceViewRenderer(context) {

    private var currentTrack: org.webrtc.VideoTrack? = null

    fun setTrack(newTrack: org.webrtc.VideoTrack?) {
        if (currentTrack != newTrack) {
            currentTrack?.let { track ->
                try {
                    // Skips removeSink on an ended track, and errors are swallowed so that
                    // detaching never prevents the new track from being attached.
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

    fun cleanUp() {
        setTrack(null)
        try {
            release()
        } catch (e: Exception) {}
    }
}
