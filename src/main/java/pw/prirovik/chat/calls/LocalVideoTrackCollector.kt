/*
 * Flow collector that copies each local track it receives, null included, into CallManager's local
 * video state.
 */
package pw.prirovik.chat.calls

import kotlinx.coroutines.flow.FlowCollector

internal object LocalVideoTrackCollector : FlowCollector<NativeVideoTrack?> {
    override suspend fun emit(track: NativeVideoTrack?) {
        CallManager._localVideoTrack.value = track
    }
}
