/*
 * Keeps a call alive as a foreground service with an ongoing, low-importance notification. Each
 * start command reads the texts from the intent, falling back to defaults, then refreshes the
 * channel, builds the notification and promotes the service to the foreground. Binding is not
 * supported.
 */
package pw.prirovik.chat.calls

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat

class CallForegroundService : Service() {
    private val CHANNEL_ID = "prirovik_ongoing_call"

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra falls back to the default text.
        val title = intent?.getStringExtra("title") ?: "Ongoing Call"
        val callerName = intent?.getStringExtra("callerName") ?: "PriroVik"
        val channelDesc = intent?.getStringExtra("channelDesc") ?: "Maintains hardware connection for active audio and video calls"

        createNotificationChannel(title, channelDesc)

        // getIdentifier returns 0 when no mipmap has that name, so a system icon is used instead.
        val smallIconResId = resources.getIdentifier("ic_launcher_monochrome", "mipmap", packageName)
        val safeSmallIcon = if (smallIconResId == 0) android.R.drawable.ic_dialog_info else smallIconResId

        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(callerName)
            .setSmallIcon(safeSmallIcon)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .build()

        // The typed startForeground overload is used from Q on, but microphone and camera types
        // are declared only from R, with 0 passed on Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
            } else {
                0
            }
            // Every start reuses id 1002, so repeated commands replace one notification instead of
            // adding more.
            startForeground(1002, notification, type)
        } else {
            startForeground(1002, notification)
        }

        // The system will not recreate this service after killing it.
        return START_NOT_STICKY
    }

    /**
     * Re-creating a channel with an existing id updates its name and description, so calling this
     * on every start keeps a single channel.
     */
    private fun createNotificationChannel(channelName: String, channelDesc: String) {
        val channel = NotificationChannel(
            CHANNEL_ID,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = channelDesc
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
