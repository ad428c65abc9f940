package pw.prirovik.auth.data

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.core.network.SERVER_SETTING
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.core.secureStorage.secureStorage
import pw.prirovik.server.StubServer
import pw.prirovik.server.b64
import pw.prirovik.server.startStubServer
import pw.prirovik.signup.data.SignUpRepository
import pw.prirovik.signup.model.RegisterRequest
import stubs.keystore.AndroidKeyStoreStub

/** Sign-up and login through the app's repositories and clients against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun start() {
            server = startStubServer()
            System.setProperty(SERVER_SETTING, server.baseUrl)
        }

        @JvmStatic @AfterClass
        fun stop() {
            System.clearProperty(SERVER_SETTING)
            server.stop()
        }
    }

    @Before
    fun installKeystore() = AndroidKeyStoreStub.install()

    private fun signUp(email: String): Int = runBlocking {
        SignUpRepository.register(RegisterRequest("Ann", email, 1, "", "en", "secret-1")).getOrThrow()
    }

    @Test
    fun loginStoresTokenDekAndProfile() = runBlocking {
        val id = signUp("ann@mail.example")
        assertEquals(Result.success("Ann"), AuthRepository.login("ann@mail.example", "secret-1"))

        val session = server.state.sessions.values.single { it.userId == id }
        assertEquals(session.token, secureStorage.get("cmpat"))
        assertEquals(session.deviceKey, secureStorage.get("devicekey"))
        assertEquals(b64(server.state.users[id]!!.dek), secureStorage.get("userdek"))
        assertEquals(id, appPreferences.getInt("userID").first())
        assertEquals("user$id", appPreferences.getString("username").first())
    }

    @Test
    fun wrongPasswordFailsAndStoresNothing() = runBlocking {
        signUp("bob@mail.example")
        AuthRepository.clearAuthData()
        val result = AuthRepository.login("bob@mail.example", "not-it")
        assertEquals("invalid-credentials::", result.exceptionOrNull()?.message)
        assertNull(secureStorage.get("cmpat"))
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestRetried() = runBlocking {
        val id = signUp("cid@mail.example")
        AuthRepository.login("cid@mail.example", "secret-1").getOrThrow()
        val oldToken = secureStorage.get("cmpat")!!
        val oldKey = secureStorage.get("devicekey")
        server.state.sessions[oldToken]!!.expire = 0

        assertTrue(AuthRepository.updateFcmToken("fcm-1"))

        val session = server.state.sessions.values.single { it.userId == id }
        assertEquals("fcm-1", session.fcmToken)
        assertEquals(session.token, secureStorage.get("cmpat"))
        assertNotEquals(oldToken, session.token)
        assertEquals(session.deviceKey, secureStorage.get("devicekey"))
        assertNotEquals(oldKey, session.deviceKey)
    }

    @Test
    fun logoutAllDevicesEndsEverySession() = runBlocking {
        val id = signUp("dan@mail.example")
        AuthRepository.login("dan@mail.example", "secret-1").getOrThrow()
        assertTrue(server.state.sessions.values.any { it.userId == id })

        AuthRepository.logoutAllDevices()
        assertNull(secureStorage.get("cmpat"))
        repeat(50) { if (server.state.sessions.values.any { it.userId == id }) delay(100) }
        assertTrue(server.state.sessions.values.none { it.userId == id })
    }
}
