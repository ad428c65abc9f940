package pw.prirovik.core.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import pw.prirovik.androidApp.R
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.AppContext
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.localization.getLocalizedStrings

/**
 * Posts the message and call notifications and starts what the chosen background delivery method
 * needs: the FCM token, ChatForegroundService, or the periodic ChatPollingWorker.
 */
object NotificationController {
    private const val MESSAGE_CHANNEL_ID = "prirovik_messages"
    private const val CALL_CHANNEL_ID = "prirovik_calls"
    private const val CALL_TAG = "call"
    private const val POLLING_WORK = "chat_polling"
    const val ACTION_REJECT_CALL = "pw.prirovik.action.REJECT_CALL"
    const val ACTION_MUTE_CALL = "pw.prirovik.action.MUTE_CALL"
    const val EXTRA_CALLER_ID = "incoming_call_id"

    private val context: Context get() = AppContext.context
    private val manager get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Creates the channels, named in the stored language; creating them again only renames them. */
    fun init() {
        val lang = runBlocking { getAppPreferences().getString("lang").firstOrNull() } ?: "ru"
        val strings = getLocalizedStrings(lang)
        manager.createNotificationChannel(
            NotificationChannel(MESSAGE_CHANNEL_ID, strings.notifications, NotificationManager.IMPORTANCE_HIGH)
        )
        manager.createNotificationChannel(
            NotificationChannel(CALL_CHANNEL_ID, strings.callNotifications, NotificationManager.IMPORTANCE_HIGH)
                .apply { description = strings.callChannelDesc }
        )
    }

    /**
     * Stores the method and starts what it needs, stopping the other two. FCM answers false when no
     * token can be had or the server does not take it; the callers then fall back to the service.
     */
    suspend fun setDeliveryMethod(method: AndroidDeliveryMethod): Boolean {
        val serviceIntent = Intent(context, ChatForegroundService::class.java)
        if (method != AndroidDeliveryMethod.FOREGROUND_SERVICE) context.stopService(serviceIntent)
        if (method != AndroidDeliveryMethod.POLLING) WorkManager.getInstance(context).cancelUniqueWork(POLLING_WORK)

        when (method) {
            AndroidDeliveryMethod.FCM -> {
                val token = try {
                    FirebaseMessaging.getInstance().token.await()
                } catch (e: Exception) {
                    DevLogger.log("FCM", "No FCM token: ${e.message}")
                    return false
                }
                if (!AuthRepository.updateFcmToken(token)) return false
            }
            AndroidDeliveryMethod.FOREGROUND_SERVICE -> ContextCompat.startForegroundService(context, serviceIntent)
            AndroidDeliveryMethod.POLLING -> {
                val request = PeriodicWorkRequestBuilder<ChatPollingWorker>(15, TimeUnit.MINUTES)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
                WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork(POLLING_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
            }
        }
        getAppPreferences().setString("android_delivery_method", method.name)
        return true
    }

    fun isAppInForeground(): Boolean = AppContext.isAppInForeground()

    /** One notification per chat; tapping it opens AppActivity on that chat. */
    fun showNotification(title: String, body: String, chatId: String?) {
        init()
        val intent = appIntent().apply { chatId?.let { putExtra("chatId", it) } }
        val id = chatId.hashCode()
        val notification = NotificationCompat.Builder(context, MESSAGE_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.brand_color))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(PendingIntent.getActivity(context, id, intent, PENDING_FLAGS))
            .build()
        manager.notify(id, notification)
    }

    /**
     * The ringing call: tapping opens the call screen, accept opens it and accepts, reject and mute
     * go to CallActionReceiver without opening the app.
     */
    fun showCallNotification(
        callerName: String,
        callerId: Int,
        avatar: String?,
        title: String,
        acceptText: String,
        rejectText: String,
        muteText: String,
    ) {
        init()
        fun callIntent(action: String) = appIntent().setAction(action)
            .putExtra(EXTRA_CALLER_ID, callerId)
            .putExtra("incoming_call_name", callerName)
        fun broadcast(action: String) = PendingIntent.getBroadcast(
            context, callerId, Intent(action).setPackage(context.packageName).putExtra(EXTRA_CALLER_ID, callerId), PENDING_FLAGS
        )
        val open = PendingIntent.getActivity(context, callerId, callIntent("pw.prirovik.action.OPEN_CALL"), PENDING_FLAGS)
        val accept = PendingIntent.getActivity(
            context, callerId, callIntent("pw.prirovik.action.ACCEPT_CALL").putExtra("call_action", "accept"), PENDING_FLAGS
        )
        // The avatar is the contact's picture in Base64; one that does not decode is left out.
        val picture = avatar?.let {
            runCatching { Base64.decode(it, Base64.DEFAULT).let { b -> BitmapFactory.decodeByteArray(b, 0, b.size) } }.getOrNull()
        }
        val notification = NotificationCompat.Builder(context, CALL_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.brand_color))
            .setContentTitle(title)
            .setContentText(callerName)
            .setLargeIcon(picture)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setContentIntent(open)
            .addAction(0, acceptText, accept)
            .addAction(0, rejectText, broadcast(ACTION_REJECT_CALL))
            .addAction(0, muteText, broadcast(ACTION_MUTE_CALL))
            .build()
        manager.notify(CALL_TAG, callerId, notification)
    }

    fun cancelCallNotification(id: Int) = manager.cancel(CALL_TAG, id)

    private fun appIntent(): Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!

    private const val PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}
