/*
 * With the WebSocket disconnected, a message the peer sends must reach the app through
 * ChatPollingWorker. The worker has to store the message and post one notification that opens the
 * chat. befriend, peerSend, storedMessages and awaitState come from AppAndPeerTest.
 */
package pw.prirovik.core.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pw.prirovik.chat.data.AppAndPeerTest
import pw.prirovik.chat.data.ConnectionState
import pw.prirovik.chat.data.WebSocketManager

/** The POLLING delivery method: the worker's delta sync against stubs/server, with the app idle. */
@RunWith(RobolectricTestRunner::class)
class ChatPollingWorkerTest : AppAndPeerTest() {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun pollingPicksUpMessageSentWhileIdleAndNotifies(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        WebSocketManager.disconnect()
        // Waiting for Disconnected keeps the socket from delivering the message, so the second
        // doWork is what brings it in.
        awaitState(ConnectionState.Disconnected)
        val worker = TestListenableWorkerBuilder<ChatPollingWorker>(app).build()
        // The first run, before anything is sent, must also succeed; the check for a single
        // notification below shows that this run posted none.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        peerSend(convKey, "m-idle", "sent while idle")
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        assertEquals(listOf("sent while idle"), storedMessages(contact).map { it.content })
        val notification = notifications.allNotifications.single()
        assertEquals("sent while idle", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The notification's tap target carries the contact id as the chatId extra.
        assertEquals(contact.id, shadowOf(notification.contentIntent).savedIntent.getStringExtra("chatId"))
    }
}
