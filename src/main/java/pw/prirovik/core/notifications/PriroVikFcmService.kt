/*
 * Receives Firebase Cloud Messaging token refreshes and data messages and does the work on a
 * background coroutine scope. New tokens are passed to AuthRepository. Each message is first
 * filtered by stored preferences: the delivery method must be FCM and global mute must be off.
 * Call messages show an incoming-call notification only while the app is in the background. Any
 * other message is dropped if its chat is open; otherwise a delta sync runs with a time limit
 * before the notification is shown. Messages whose body contains the phone symbol are suppressed
 * while a call is ringing, connecting or connected.
 */
package pw.prirovik.core.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.firstOrNull
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.ActiveChatTracker
import pw.prirovik.core.utils.AppContext
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.localization.getLocalizedStrings

class PriroVikFcmService : FirebaseMessagingService() {

    /**
     * SupervisorJob stops one failed launch from cancelling the others. The IO dispatcher is used
     * because preferences and the database are read here.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        serviceScope.launch {
            AuthRepository.updateFcmToken(token)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        serviceScope.launch {
            // A missing preference defaults to FCM, so this delivery path stays active unless
            // another method was stored.
            val deliveryMethod = getAppPreferences().getString("android_delivery_method").firstOrNull() ?: "FCM"
            if (deliveryMethod != "FCM") return@launch
            // Only the value 1 mutes; 0 or a missing value lets the message through.
            val globalMute = getAppPreferences().getInt("global_mute").firstOrNull() ?: 0
            if (globalMute == 1) return@launch
            val data = message.data
            val langCode = getAppPreferences().getString("lang").firstOrNull() ?: "ru"
            val strings = getLocalizedStrings(langCode)

            if (data["type"] == "call") {
                // A missing or non-numeric callerId drops the call message: "42" yields 42, while
                // "abc" yields null and the coroutine returns.
                val callerId = data["callerId"]?.toIntOrNull() ?: return@launch
                val callerName = data["callerName"] ?: strings.callIncoming
                // Contact ids carry a "u_" prefix, so caller 42 is looked up as "u_42". The avatar
                // is null when no contact exists.
                val contact = AppDatabaseProvider.instance.contactDao().getContactById("u_$callerId")
                val base64Avatar = contact?.image

                if (!AppContext.isAppInForeground()) {
                    NotificationController.showCallNotification(
                        callerName, 
                        callerId, 
                        base64Avatar,
                        strings.callIncoming,
                        strings.accept,
                        strings.reject,
                        "🔕"
                    )
                }
            } else {
                val chatId = data["chatId"]
                val title = data["title"] ?: "PriroVik"
                val body = data["body"] ?: strings.newMessage

                if (ActiveChatTracker.currentChatId.value != chatId) {
                    try {
                        // Limits the sync to 8000 ms. A timeout is caught below, so the
                        // notification is still shown after it.
                        withTimeout(8000) {
                            ChatRepositoryProvider.getInstance().performDeltaSync(false)
                        }
                    } catch (e: kotlinx.coroutines.TimeoutCancellationException) {
                        DevLogger.log("FCM", "Delta sync timed out, showing notification anyway.")
                    } catch (e: Exception) {
                        DevLogger.log("FCM", "Delta sync failed: ${e.message}")
                    }
                } else {
                    return@launch
                }

                // Ordinary messages are shown immediately; only bodies containing the phone symbol
                // go on to the call-state check.
                if (!body.contains("📞")) {
                    NotificationController.showNotification(title, body, chatId)
                    return@launch
                }
                
                val currentCallState = pw.prirovik.chat.calls.CallManager.callState.value
                // While a call is ringing, connecting or connected, a call message is not shown.
                if (currentCallState == pw.prirovik.chat.calls.CallState.RINGING || 
                    currentCallState == pw.prirovik.chat.calls.CallState.CONNECTED ||
                    currentCallState == pw.prirovik.chat.calls.CallState.CONNECTING) {
                    return@launch
                }

                // Reached only when no call is ringing, connecting or connected.
                NotificationController.showNotification(title, body, chatId)
            }
        }
    }
}
