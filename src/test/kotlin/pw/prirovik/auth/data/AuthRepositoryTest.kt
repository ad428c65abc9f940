/*
 * Checks the app's AuthRepository against the stub server from both sides: what the server's state
 * records (sessions, users and their keys) and what the app keeps in secureStorage and
 * appPreferences. Each test registers an account through the rule, logs in with AuthRepository,
 * and then compares the server's session fields with the values the app stored. The rule starts a
 * server for each test and points the app at it before the test body runs.
 */
package pw.prirovik.auth.data

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.auth.StubServerRule
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.core.secureStorage.secureStorage
import pw.prirovik.profileSettings.data.ProfileSettingsRepository
import pw.prirovik.server.b64

/** Sign-up and login through the app's repositories and clients against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    @get:Rule val rule = StubServerRule()
    private val server get() = rule.server

    @Test
    fun loginStoresTokenDekAndProfile() = runBlocking {
        val id = rule.register("ann@mail.example", "secret-1")
        assertEquals(Result.success("Ann"), AuthRepository.login("ann@mail.example", "secret-1"))

        // single also proves that this login made exactly one session for the user.
        val session = server.state.sessions.values.single { it.userId == id }
        assertEquals(session.token, secureStorage.get("cmpat"))
        assertEquals(session.deviceKey, secureStorage.get("devicekey"))
        // The server holds the user's DEK as raw bytes, while the app stores it as base64 text, so
        // the expected value is encoded with b64.
        assertEquals(b64(server.state.users[id]!!.dek), secureStorage.get("userdek"))
        assertEquals(id, appPreferences.getInt("userID").first())
        assertEquals("user$id", appPreferences.getString("username").first())
    }

    @Test
    fun wrongPasswordFailsAndStoresNothing() = runBlocking {
        rule.register("bob@mail.example", "secret-1")
        // Clears what may already be stored, so the null check below reflects only this failed
        // login.
        AuthRepository.clearAuthData()
        val result = AuthRepository.login("bob@mail.example", "not-it")
        // The whole message string is compared, so any change to how the app builds a failure
        // message breaks this check.
        assertEquals("invalid-credentials::", result.exceptionOrNull()?.message)
        assertNull(secureStorage.get("cmpat"))
    }

    @Test
    fun expiredTokenIsRefreshedAndARejectedSessionLogsOut() = runBlocking {
        val id = rule.register("cid@mail.example", "secret-1")
        AuthRepository.login("cid@mail.example", "secret-1").getOrThrow()
        val oldToken = secureStorage.get("cmpat")!!
        val oldKey = secureStorage.get("devicekey")
        // An expire of 0 makes the server treat the token as expired, so the next authenticated
        // request has to refresh it.
        server.state.sessions[oldToken]!!.expire = 0

        // True only if the request went through after the refresh, which is why the FCM token
        // shows up on the new session.
        assertTrue(AuthRepository.updateFcmToken("fcm-1"))

        // single shows that the refresh replaced the session rather than adding a second one for
        // the same user.
        val session = server.state.sessions.values.single { it.userId == id }
        assertEquals("fcm-1", session.fcmToken)
        assertEquals(session.token, secureStorage.get("cmpat"))
        assertNotEquals(oldToken, session.token)
        assertEquals(session.deviceKey, secureStorage.get("devicekey"))
        assertNotEquals(oldKey, session.deviceKey)

        // A session that the server no longer knows can't be refreshed: the app logs out.
        server.state.sessions.clear()
        // With no session left on the server, the refresh itself fails, and the app clears its
        // token.
        assertTrue(ProfileSettingsRepository.fetchSettings().isFailure)
        assertNull(secureStorage.get("cmpat"))
    }

    @Test
    fun logoutAllDevicesEndsEverySession() = runBlocking {
        val id = rule.register("dan@mail.example", "secret-1")
        AuthRepository.login("dan@mail.example", "secret-1").getOrThrow()
        assertTrue(server.state.sessions.values.any { it.userId == id })

        AuthRepository.logoutAllDevices()
        assertNull(secureStorage.get("cmpat"))
        // The server ends the sessions a little after logoutAllDevices returns, so this polls up
        // to 50 × 100 ms = 5 s and stops waiting once they are gone.
        repeat(50) { if (server.state.sessions.values.any { it.userId == id }) delay(100) }
        assertTrue(server.state.sessions.values.none { it.userId == id })
    }
}
