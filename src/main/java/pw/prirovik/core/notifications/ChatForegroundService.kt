/*
 * Keeps the chat connection alive in the background as a foreground service. On creation it
 * registers a low-importance channel, posts a persistent notification with id 1001 and promotes
 * itself to foreground, then runs a delta sync followed by a WebSocket connect on an IO coroutine.
 * Destruction cancels that coroutine and disconnects the socket.
 */
package pw.prirovik.core.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.chat.data.WebSocketManager

class ChatForegroundService : Service() {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; only onDestroy cancels it.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val SERVICE_CHANNEL_ID = "prirovik_service_channel"

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // The channel must exist before the notification below refers to its id.
        createServiceChannel()

        // Create a low-priority, silent notification so Android allows the service to stay alive
        val notification = NotificationCompat.Builder(this, SERVICE_CHANNEL_ID)
            .setContentTitle("PriroVik Sync")
            .setContentText("Listening for new messages securely...")
            .setSmallIcon(android.R.drawable.ic_popup_sync)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

        // From Android Q the overload with a service type is used, declaring this service as data
        // sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(1001, notification)
        }

        // Both calls run in order in one coroutine, so the socket connects only after the sync
        // returns, and an exception from the sync skips the connect.
        serviceScope.launch {
            val repository = ChatRepositoryProvider.instance
            repository.performDeltaSync()
            WebSocketManager.connect()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks Android to recreate the service if it gets killed
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling first keeps an unfinished sync from connecting after the disconnect below.
        serviceScope.cancel()
        WebSocketManager.disconnect()
    }

    private fun createServiceChannel() {
        val channel = NotificationChannel(
            SERVICE_CHANNEL_ID,
            "Background Sync Service",
            NotificationManager.IMPORTANCE_LOW
        )
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }
}
