/*
 * Creates the shared WebRTC client from fetched TURN credentials only when none exists yet.
 */
package pw.prirovik.chat.calls

import pw.prirovik.chat.data.ChatRepositoryProvider

internal suspend fun initWebRtcClientIfNeeded() {
    if (CallManager.webRtcClient == null) {
        val iceServers = ChatRepositoryProvider.getInstance().getTurnCredentials()
        CallManager.initWebRtcClient(iceServers)
    }
}
