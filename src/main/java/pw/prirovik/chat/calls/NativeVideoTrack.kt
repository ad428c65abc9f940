/*
 * Wraps a WebRTC VideoTrack for the VideoRenderer composable to display.
 */
package pw.prirovik.chat.calls

import org.webrtc.VideoTrack

class NativeVideoTrack(val track: VideoTrack)
