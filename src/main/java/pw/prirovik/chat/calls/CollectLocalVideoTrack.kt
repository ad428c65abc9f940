/*
 * Pipes the client's local video tracks into CallManager; does nothing without a client.
 */
package pw.prirovik.chat.calls

internal suspend fun collectLocalVideoTrack() {
    CallManager.webRtcClient?.localVideoTrack?.collect(
        collector =
            LocalVideoTrackCollector,
    )
}
