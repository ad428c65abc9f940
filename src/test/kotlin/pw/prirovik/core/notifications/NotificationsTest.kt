/*
 * Checks how NotificationController.setDeliveryMethod switches between the foreground service, the
 * unique chat_polling work and FCM, and what it stores in preferences. A second test checks that
 * an FCM data message becomes a notification that opens AppActivity on its chat. The steps of the
 * first test run in order, each switch starting from the state the previous one left.
 */
package pw.prirovik.core.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pw.prirovik.core.preferences.getAppPreferences

// Through PriroVikApplication, which sets the preferences, the database and AppContext.
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        // A test WorkManager is set up before each test, so WorkManager.getInstance works and
        // enqueued work can be inspected.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @Test
    fun eachDeliveryMethodStartsItsServiceOrWorker() = runBlocking {
        // single() requires exactly one work record under the unique name chat_polling.
        val polling = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("chat_polling").get().single().state }

        assertTrue(NotificationController.setDeliveryMethod(AndroidDeliveryMethod.FOREGROUND_SERVICE))
        // nextStartedService takes the start off Robolectric's queue, so each check sees only what
        // the switch before it did.
        assertEquals(ChatForegroundService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        assertTrue(NotificationController.setDeliveryMethod(AndroidDeliveryMethod.POLLING))
        // Switching to POLLING stops the service started above and enqueues the polling work.
        assertEquals(ChatForegroundService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertEquals(WorkInfo.State.ENQUEUED, polling())
        assertEquals("POLLING", getAppPreferences().getString("android_delivery_method").first())

        // No Google service is reachable: no token, so FCM reports failure (the callers then fall
        // back to the service) and the stored method stays.
        assertFalse(NotificationController.setDeliveryMethod(AndroidDeliveryMethod.FCM))
        // The failed FCM switch still cancels the polling work, while the stored choice stays
        // POLLING.
        assertEquals(WorkInfo.State.CANCELLED, polling())
        assertEquals("POLLING", getAppPreferences().getString("android_delivery_method").first())
    }

    @Test
    fun chatPushShowsNotificationThatOpensTheChat() {
        // setupService creates the service through its lifecycle, so onMessageReceived runs on a
        // created service.
        val service = Robolectric.setupService(PriroVikFcmService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("chatId", "u_2")
            putString("title", "Bob")
            putString("body", "hello")
        }))

        // The notification is posted asynchronously, so the test polls every 50 ms for up to 15
        // seconds, then asserts there is exactly one.
        val deadline = System.currentTimeMillis() + 15_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val notification = notifications.allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        // The chatId from the data message reaches the activity intent unchanged.
        assertEquals("pw.prirovik.androidApp.AppActivity", intent.component?.className)
        assertEquals("u_2", intent.getStringExtra("chatId"))
    }
}
