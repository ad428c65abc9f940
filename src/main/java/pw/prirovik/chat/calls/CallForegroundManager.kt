/*
 * Starts and stops CallForegroundService through intents built on the shared application context,
 * passing the notification texts as extras that the service reads under the same keys.
 */
package pw.prirovik.chat.calls

import android.content.Intent
import pw.prirovik.core.utils.AppContext

object CallForegroundManager {

    fun startForegroundService(title: String, callerName: String, channelDesc: String) {
        val context = AppContext.context
        val intent = Intent(context, CallForegroundService::class.java).apply {
            putExtra("title", title)
            putExtra("callerName", callerName)
            putExtra("channelDesc", channelDesc)
        }
        // Android expects a service started this way to call startForeground promptly, which
        // CallForegroundService does in onStartCommand.
        context.startForegroundService(intent)
    }

    fun stopForegroundService() {
        val context = AppContext.context
        val intent = Intent(context, CallForegroundService::class.java)
        context.stopService(intent)
    }
}
