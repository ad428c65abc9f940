package pw.prirovik.chat.calls

import org.webrtc.VideoTrack

/**
 * Platform side of the common type, holding the WebRTC video track.
 */
actual class NativeVideoTrack(val track: VideoTrack)
