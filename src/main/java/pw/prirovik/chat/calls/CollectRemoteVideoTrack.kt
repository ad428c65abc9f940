/*
 * Pipes the client's remote video tracks into CallManager; does nothing without a client.
 */
package pw.prirovik.chat.calls

internal suspend fun collectRemoteVideoTrack() {
    CallManager.webRtcClient?.remoteVideoTrack?.collect(
        collector =
            RemoteVideoTrackCollector,
    )
}
