package pw.prirovik.profileSettings

import androidx.compose.ui.test.junit4.ComposeContentTestRule
import java.util.UUID
import kotlinx.coroutines.runBlocking
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.core.network.SERVER_SETTING
import pw.prirovik.server.startStubServer
import pw.prirovik.signup.data.SignUpRepository
import pw.prirovik.signup.model.RegisterRequest
import stubs.keystore.AndroidKeyStoreStub

/**
 * stubs/server started once per test class loader, and a fresh account signed in on this device
 * through the app's own sign-up and login.
 */
object TestSession {
    val server by lazy { startStubServer() }
    const val PASSWORD = "secret-1"

    /** Returns the new account's id and e-mail. */
    fun login(): Pair<Int, String> = runBlocking {
        // Other test classes point the setting at servers of their own.
        System.setProperty(SERVER_SETTING, server.baseUrl)
        AndroidKeyStoreStub.install()
        val email = "u${UUID.randomUUID().toString().take(8)}@mail.example"
        val id = SignUpRepository.register(RegisterRequest("Ann", email, 1, "", "en", PASSWORD)).getOrThrow()
        AuthRepository.login(email, PASSWORD).getOrThrow()
        id to email
    }
}

/**
 * Waits in real time: the view models' coroutines resume on the main dispatcher after work on
 * other threads, which waitForIdle lets run and waitUntil alone does not.
 */
fun ComposeContentTestRule.await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
        Thread.sleep(50)
        waitForIdle()
    }
}
