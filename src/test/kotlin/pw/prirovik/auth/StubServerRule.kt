package pw.prirovik.auth

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.core.network.SERVER_SETTING
import pw.prirovik.server.ServerConfig
import pw.prirovik.server.StubServer
import pw.prirovik.server.startStubServer
import pw.prirovik.signup.data.SignUpRepository
import pw.prirovik.signup.model.RegisterRequest
import stubs.keystore.AndroidKeyStoreStub

/**
 * stubs/server started in-process for one test, with the app's server setting pointed at it, and
 * the device keystore's stand-in installed for the session's secrets. As a
 * rule it serves the whole test; before/after are public for a test that picks the config itself.
 */
class StubServerRule(private val config: ServerConfig = ServerConfig()) : ExternalResource() {
    lateinit var server: StubServer

    public override fun before() {
        AndroidKeyStoreStub.install()
        // On a device the startup provider of the work library does this; login schedules work.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        server = startStubServer(config)
        System.setProperty(SERVER_SETTING, server.baseUrl)
    }

    public override fun after() {
        System.clearProperty(SERVER_SETTING)
        server.stop()
        settle()
    }

    /**
     * Robolectric empties the main looper after each test, while the app's objects live on in this
     * JVM: a coroutine whose resumption is dropped there keeps what it holds (the HTTP client's token
     * lock), and the next test's requests wait for it for ever. So the work still in flight ends
     * first: the main looper runs until nothing has come due on it for half a second. Outermost
     * rule (order -2), so that the screens are gone by then.
     */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        var quiet = 0
        while (quiet < 25 && System.currentTimeMillis() < end) {
            if (looper.isIdle) quiet++ else { looper.idle(); quiet = 0 }
            Thread.sleep(20)
        }
    }

    /** An account made through the app's own sign-up repository. */
    fun register(email: String, password: String = "secret-pass") = runBlocking {
        SignUpRepository.register(RegisterRequest("Ann", email, 1, "", "en", password)).getOrThrow()
    }

    /** A fresh account signed in on this device through the app's own login; its id and e-mail. */
    fun login(password: String = "secret-pass"): Pair<Int, String> {
        val email = "u${UUID.randomUUID().toString().take(8)}@mail.example"
        val id = register(email, password)
        runBlocking { AuthRepository.login(email, password).getOrThrow() }
        return id to email
    }
}

/**
 * Waits as the UI would run: the main looper is paused under Robolectric, so the view models'
 * coroutines, resumed there after the network, run only when it is idled.
 */
fun ComposeTestRule.waitFor(condition: () -> Boolean) = waitUntil(60_000) {
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}

/**
 * [block] run off the main thread while the main looper keeps running, as on a device: a screen's
 * coroutines resume on that looper and take the HTTP client's token lock, which [block]'s own
 * requests then wait for.
 */
fun <T> ComposeTestRule.offMain(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    waitFor { result.isCompleted }
    return runBlocking { result.await() }
}
