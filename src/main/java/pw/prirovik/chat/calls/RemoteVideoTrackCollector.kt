/*
 * Flow collector that copies each remote track it receives, null included, into CallManager's
 * remote video state.
 */
package pw.prirovik.chat.calls

import kotlinx.coroutines.flow.FlowCollector

internal object RemoteVideoTrackCollector : FlowCollector<NativeVideoTrack?> {
    override suspend fun emit(track: NativeVideoTrack?) {
        CallManager._remoteVideoTrack.value = track
    }
}
