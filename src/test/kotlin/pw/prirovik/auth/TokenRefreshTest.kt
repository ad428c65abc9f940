package pw.prirovik.auth

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.core.secureStorage.secureStorage
import pw.prirovik.profileSettings.data.ProfileSettingsRepository

/** A 401 on an authenticated request goes through HttpClientProvider's refresh, as it is built. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    @get:Rule val server = StubServerRule()

    @Test
    fun expiredTokenIsRefreshedAndARejectedSessionLogsOut() = runBlocking {
        server.register("eve@mail.example")
        AuthRepository.login("eve@mail.example", "secret-pass").getOrThrow()
        val first = secureStorage.get("cmpat")
        val sessions = server.server.state.sessions
        sessions.values.forEach { it.expire = 0 }

        assertEquals("eve@mail.example", ProfileSettingsRepository.fetchSettings().getOrThrow().email)
        assertNotEquals(first, secureStorage.get("cmpat"))

        // A session that the server no longer knows can't be refreshed: the app logs out.
        sessions.clear()
        assertTrue(ProfileSettingsRepository.fetchSettings().isFailure)
        assertNull(secureStorage.get("cmpat"))
    }
}
