/*
 * Tests CallManager's signalling with Alice in the app and Bob writing and reading CallSignal
 * frames on his own server WebSocket. Each test befriends, usually opens Bob's socket, and starts
 * a call through CallManager or CallViewModel. It then either waits on CallManager.callState or
 * reads the frames the app sends. The outgoing path is offer out, answer in, CONNECTED, end out.
 * The incoming path is offer in, RINGING, accept, answer out, end in. CallManager keeps its state
 * across tests, so @Before resets its timing and device id, and @After ends any call still open.
 */
package pw.prirovik.chat.calls

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pw.prirovik.chat.data.AppAndPeerTest
import pw.prirovik.core.network.appJson
import pw.prirovik.core.preferences.getAppPreferences
import kotlin.time.Duration.Companion.seconds

/**
 * Calls between the app (Alice, through CallManager as the call screen drives it) and Bob, a peer
 * on the server's WebSocket speaking CallSignal. The stand-in peer connection needs only
 * well-formed SDP from Bob.
 */
@RunWith(RobolectricTestRunner::class)
class CallTest : AppAndPeerTest() {
    /**
     * Minimal SDP with one audio and one video section, mids 0 and 1, both sendrecv, with CRLF
     * line endings. It is sent as the sdp of every offer or answer from Bob.
     */
    private val sdp = "v=0\r\no=- 1 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n" +
        "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=sendrecv\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:1\r\na=sendrecv\r\n"

    // CallManager outlives each test's app: an earlier test's call ended moments ago (the app drops
    // offers for 10 s after a call), and the device id it keeps was that app's.
    @Before
    fun forgetEarlierApp() {
        CallManager.lastCallEndTime = 0
        CallManager.myDeviceId = ""
    }

    /**
     * Ends any call a failed or unfinished test left open, without sending end frames to Bob or to
     * Alice's other devices.
     */
    @After
    fun hangUp() = CallManager.endCall(notifyRemote = false, notifyOtherDevices = false)

    /**
     * Builds a CallSignal from Bob's device to Alice and wraps it in the server's envelope, with
     * data as a JSON string. sdpType is "answer" for an answer, "offer" for any other signal that
     * carries SDP, and null without SDP. aliceDevice stays empty until Bob has learned Alice's
     * device from one of her frames.
     */
    private suspend fun DefaultClientWebSocketSession.signal(type: String, aliceDevice: String = "", sdp: String? = null) {
        val signal = CallSignal(type, alice.id, bob.id, "bob-device", aliceDevice, sdp, sdp?.let { if (type == "answer") "answer" else "offer" })
        send(Frame.Text(buildJsonObject { put("type", type); put("data", appJson.encodeToString(signal)) }.toString()))
    }

    /**
     * callState is a flow, so first returns at once if the state already matches; otherwise it
     * waits up to 60 s.
     */
    private suspend fun awaitCall(state: CallState) = withTimeout(60.seconds) { CallManager.callState.first { it == state } }

    @Test
    fun outgoingCallConnectsOnAnswerAndHangUpSendsEnd(): Unit = runBlocking {
        val (contact, _) = befriend()
        val socket = peerSocket()
        CallManager.prepareOutgoingCall(contact)
        CallManager.startCall()
        // next skips frames of other types until the offer arrives.
        val offer = socket.next("offer")
        assertEquals("offer", offer.getValue("sdpType").jsonPrimitive.content)

        // The answer is addressed to the device the offer came from, which the app only accepts
        // from its own device.
        socket.signal("answer", offer.getValue("senderDeviceId").jsonPrimitive.content, sdp)
        awaitCall(CallState.CONNECTED)

        // The state is already ENDED when endCall returns, before the end frame has been read from
        // Bob's socket.
        CallViewModel().endCall()
        assertEquals(CallState.ENDED, CallManager.callState.value)
        val end = socket.next("end")
        assertEquals(alice.id, end.getValue("senderId").jsonPrimitive.int)
        assertEquals(bob.id, end.getValue("targetId").jsonPrimitive.int)
        socket.close()
    }

    @Test
    fun incomingOfferRingsAndAcceptingSendsAnswerUntilPeerHangsUp(): Unit = runBlocking {
        befriend()
        val socket = peerSocket()
        socket.signal("offer", sdp = sdp)
        awaitCall(CallState.RINGING)
        assertFalse(CallManager.isInitiator.value)

        CallViewModel().acceptCall()
        // Accepted before the app has buffered the offer, it asks for it again; Bob resends it
        // as the caller's CallManager does.
        var answer = socket.next("answer", "request-offer")
        if (answer.getValue("type").jsonPrimitive.content == "request-offer") {
            socket.signal("ping-offer", answer.getValue("senderDeviceId").jsonPrimitive.content, sdp)
            answer = socket.next("answer")
        }
        assertEquals("answer", answer.getValue("sdpType").jsonPrimitive.content)
        // The answer goes back to the device that made the offer, the fixed "bob-device" that
        // signal puts in every frame.
        assertEquals("bob-device", answer.getValue("targetDeviceId").jsonPrimitive.content)

        // Bob's end frame is addressed to the device that sent the answer.
        socket.signal("end", answer.getValue("senderDeviceId").jsonPrimitive.content)
        awaitCall(CallState.ENDED)
        socket.close()
    }

    @Test
    fun callStartedBeforeTheSocketGaveADeviceIdEndsSoTheNextCanStart(): Unit = runBlocking {
        val (contact, _) = befriend()
        // With device_id removed, startCall runs without a device id and no socket of Bob's is
        // open; the call still has to reach ENDED rather than stay in progress.
        getAppPreferences().remove("device_id")
        CallManager.prepareOutgoingCall(contact)
        CallManager.startCall()
        awaitCall(CallState.ENDED)
    }

    @Test
    fun unansweredCallEndsAfterRingTimeout(): Unit = runBlocking {
        val (contact, _) = befriend()
        val socket = peerSocket()
        CallManager.prepareOutgoingCall(contact)
        CallManager.startCall()
        socket.next("offer")
        // After the offer, an outgoing call waits in RINGING until Bob answers.
        assertEquals(CallState.RINGING, CallManager.callState.value)

        // The call's own 45 s ring timeout, in virtual time.
        runTest { waitForRingTimeout() }
        // The timeout ends the call on its own and still sends end to Bob.
        assertEquals(CallState.ENDED, CallManager.callState.value)
        assertEquals(bob.id, socket.next("end").getValue("targetId").jsonPrimitive.int)
        socket.close()
    }

    @Test
    fun rejectFromCallNotificationSendsEndToCaller(): Unit = runBlocking {
        befriend()
        val socket = peerSocket()
        socket.signal("offer", sdp = sdp)
        awaitCall(CallState.RINGING)

        // The app is in the background, so the ringing call shows its notification.
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is posted asynchronously, so this polls every 50 ms and expects exactly
        // one.
        val notification = withTimeout(60.seconds) {
            while (shadowOf(manager).allNotifications.isEmpty()) kotlinx.coroutines.delay(50)
            shadowOf(manager).allNotifications.single()
        }
        // Finds the action by its localized reject title and fires its PendingIntent; idling the
        // main looper then lets the receiver handle it.
        notification.actions.single { it.title == CallManager.getStrings().reject }.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(bob.id, socket.next("end").getValue("targetId").jsonPrimitive.int)
        assertEquals(CallState.ENDED, CallManager.callState.value)
        socket.close()
    }
}
