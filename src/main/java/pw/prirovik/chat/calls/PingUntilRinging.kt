package pw.prirovik.chat.calls

import kotlinx.coroutines.delay
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.core.utils.DevLogger

internal suspend fun pingUntilRinging(contact: Contact) {
    // The first ping goes out 3 s after start, then every 4 s until the loop stops.
    delay(3000L)

    while (true) {
        // Terminal condition: Stop if we left the ringing state or if we are not the initiator
        if (CallManager._callState.value != CallState.RINGING || !CallManager._isInitiator.value) break

        val offer = CallManager.outgoingOffer
        // Without an offer, this round sends nothing, but the loop keeps polling.
        if (offer != null) {
            DevLogger.log("WEBRTC", "Sending silent ping-offer to catch asleep receivers...")
            ChatRepositoryProvider.getInstance().sendCallSignal(contact,
                offer.copy(type = "ping-offer"))
        }

        delay(4000L)
    }
}
