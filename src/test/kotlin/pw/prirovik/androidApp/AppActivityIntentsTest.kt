package pw.prirovik.androidApp

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNotificationManager
import pw.prirovik.chat.calls.CallManager
import pw.prirovik.chat.calls.CallSignal
import pw.prirovik.chat.data.AppAndPeerTest
import pw.prirovik.core.network.appJson
import pw.prirovik.core.utils.DeepLinkManager
import pw.prirovik.localization.EnStrings

/** AppActivity started by an intent, with Alice logged in and Bob a peer on stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppActivityIntentsTest.FullScreenIntentAllowed::class])
class AppActivityIntentsTest : AppAndPeerTest() {
    /** The user has allowed full-screen call alerts in the settings (Robolectric answers no). */
    @Implements(NotificationManager::class)
    class FullScreenIntentAllowed : ShadowNotificationManager() {
        @Implementation(minSdk = 34)
        fun canUseFullScreenIntent() = true
    }

    @get:Rule val compose = createEmptyComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun launch(intent: Intent = Intent()) = ActivityScenario.launch<AppActivity>(
        intent.setClass(ApplicationProvider.getApplicationContext(), AppActivity::class.java)
    )

    // A chat's top bar: what the list does not show.
    private fun chatOpen() = compose.onAllNodes(hasContentDescription("Shared Media")).fetchSemanticsNodes().isNotEmpty()

    @After
    fun tearDownApp() {
        CallManager.endCall(notifyRemote = false, notifyOtherDevices = false)
        DeepLinkManager.clear()
    }

    @Test
    fun chatNotificationTapOpensThatChat(): Unit = runBlocking {
        val (contact, _) = befriend()
        launch(Intent().putExtra("chatId", contact.id))
        compose.runUntil { chatOpen() && shown("Bob") }
    }

    @Test
    fun chatDeepLinkOpensThatChat(): Unit = runBlocking {
        befriend()
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://messenger.example/chat/bob")))
        compose.runUntil { chatOpen() && shown("Bob") }
    }

    @Test
    fun sharedTextOpensTheShareDialog() {
        launch(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this"))
        compose.runUntil { shown(EnStrings.shareTo) && shown("look at this") }
    }

    @Test
    fun incomingCallOfferOpensTheCallScreen(): Unit = runBlocking {
        befriend()
        // An earlier test's call in this JVM ended moments ago; the app drops offers for 10 s after one.
        CallManager.lastCallEndTime = 0
        // The user has let the app use the camera and microphone.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(CAMERA, RECORD_AUDIO)
        launch()
        val socket = peerSocket()
        val offer = CallSignal("offer", alice.id, bob.id, "bob-device", "", "v=0\r\n", "offer")
        socket.send(Frame.Text(buildJsonObject { put("type", "offer"); put("data", appJson.encodeToString(offer)) }.toString()))

        compose.runUntil { shown(EnStrings.callStateRinging) && shown("Bob") }
        socket.close()
    }
}

/**
 * Waits as the app runs on a device: frame by frame, so the screens' delays (virtual time under
 * the compose rule) keep pace with the work that the main looper is handed from other threads.
 * ChatScreen logs out when no user id has been read 500 ms after it shows.
 */
internal fun ComposeTestRule.runUntil(condition: () -> Boolean) {
    mainClock.autoAdvance = false
    waitUntil(60_000) {
        shadowOf(Looper.getMainLooper()).idle()
        mainClock.advanceTimeByFrame()
        condition()
    }
}
