package pw.prirovik.core.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import pw.prirovik.chat.calls.CallManager

/**
 * The call notification's reject and mute actions, handled without opening the app: reject ends
 * the call (sending "end" to the caller), mute silences the ringtone.
 */
class CallActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val callerId = intent.getIntExtra(NotificationController.EXTRA_CALLER_ID, -1)
        when (intent.action) {
            NotificationController.ACTION_REJECT_CALL -> {
                NotificationController.cancelCallNotification(callerId)
                CallManager.rejectCallFromNotification(callerId)
            }
            NotificationController.ACTION_MUTE_CALL -> CallManager.muteRinging()
        }
    }
}
