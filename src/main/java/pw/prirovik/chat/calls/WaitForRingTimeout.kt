/*
 * Ends a call that is still ringing 45 seconds after this starts, logging it as unanswered.
 */
package pw.prirovik.chat.calls

import pw.prirovik.core.utils.DevLogger

internal suspend fun waitForRingTimeout() {
    kotlinx.coroutines.delay(45_000L)
    // Any other state at that moment leaves the call untouched.
    if (CallManager._callState.value ==
        CallState.RINGING
    ) {
        DevLogger.log(
            "WEBRTC",
            "Call rang for 45s with no answer. Auto-ending.",
        )
        CallManager.endCall(true, true)
    }
}
