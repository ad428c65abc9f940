package pw.prirovik.core.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.auth.model.LoginRequest
import pw.prirovik.auth.model.LoginResponse
import pw.prirovik.auth.model.RefreshResponse
import pw.prirovik.core.crypto.Crypto
import pw.prirovik.core.crypto.create32byteB64Key
import pw.prirovik.core.crypto.decodeBase64Url
import pw.prirovik.core.crypto.encodeBase64Url
import pw.prirovik.profileSettings.model.ProfileSettingsData
import pw.prirovik.server.StubServer
import pw.prirovik.server.startStubServer
import pw.prirovik.signup.model.RegisterRequest
import pw.prirovik.signup.model.RegisterResponse

/**
 * The app's HTTP client, pointed by the server setting at stubs/server, against the hosts that the
 * code names: sign-up, login with the DEK sealed by the refKey, the two-phase refresh, and the
 * WebSocket handshake.
 */
@RunWith(RobolectricTestRunner::class)
class ServerSettingTest {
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

    // HttpClientProvider.authClient as it is built (the provider joins the build with AuthRepository).
    private val client = httpClient().config { commonConfig() }

    private suspend fun register(email: String, password: String): RegisterResponse =
        client.post("https://pool.signup-host.example/register") {
            setBody(RegisterRequest("Ann", email, 1, "", "en", password))
        }.body()

    private suspend fun login(login: String, password: String, refKey: String, deviceId: String = "dev-1") =
        client.post("/login") { setBody(LoginRequest(login, password, "", refKey, deviceId, 1, 790)) }

    @Test
    fun registerThenLoginReturnsTheDekSealedWithTheRefKey() = runBlocking {
        val reg = register("ann@mail.example", "secret-1")
        assertEquals("", reg.err)
        assertEquals("email_taken", register("ANN@mail.example", "secret-2").err)
        assertEquals("short_password", register("bob@mail.example", "12345").err)

        val refKey = create32byteB64Key()
        val ok = login("ann@mail.example", "secret-1", refKey)
        assertEquals(HttpStatusCode.OK, ok.status)
        val res: LoginResponse = ok.body()
        assertEquals(reg.id, res.id)
        val dek = Crypto.xChaDecrypt(refKey, decodeBase64Url(res.encDEKB64)!!)
        assertArrayEquals(server.state.users[reg.id]!!.dek, dek)

        // The same DEK under another device's key, by username; a wrong password gets 401.
        val other = create32byteB64Key()
        val byName: LoginResponse = login(res.username, "secret-1", other, "dev-2").body()
        assertArrayEquals(dek, Crypto.xChaDecrypt(other, decodeBase64Url(byName.encDEKB64)!!))
        assertEquals(HttpStatusCode.Unauthorized, login("ann@mail.example", "wrong", refKey).status)

        // Profile fields come sealed with that DEK.
        val settings: ProfileSettingsData = client.get("https://api.messenger.example/user-settings") {
            header("Authorization", res.token)
        }.body()
        assertEquals("ann@mail.example", Crypto.xChaDecrypt(encodeBase64Url(dek), decodeBase64Url(settings.email)!!).decodeToString())
    }

    @Test
    fun refreshIsSealedWithTheDeviceKeyAndTakesEffectOnConfirm() = runBlocking {
        register("cid@mail.example", "secret-1")
        val refKey = create32byteB64Key()
        val res: LoginResponse = login("cid@mail.example", "secret-1", refKey).body()
        val settings = "https://api.messenger.example/user-settings"

        val sealed = client.post("/refresh") { bearerAuth(res.token); header("Device-ID", "dev-1") }.bodyAsText()
        val fresh = Json.decodeFromString<RefreshResponse>(Crypto.xChaDecrypt(refKey, decodeBase64Url(sealed)!!).decodeToString())
        // Until confirmed, the old token still works and the new one doesn't.
        assertEquals(HttpStatusCode.OK, client.get(settings) { bearerAuth(res.token) }.status)
        assertEquals(HttpStatusCode.Unauthorized, client.get(settings) { bearerAuth(fresh.token) }.status)

        val confirm = client.post("/refresh-confirm") { bearerAuth(fresh.token); header("Device-ID", "dev-1") }
        assertEquals(HttpStatusCode.OK, confirm.status)
        assertEquals(HttpStatusCode.Unauthorized, client.get(settings) { bearerAuth(res.token) }.status)
        assertEquals(HttpStatusCode.OK, client.get(settings) { bearerAuth(fresh.token) }.status)

        // The next refresh is sealed with the new device key; a stranger's token gets 401.
        val next = client.post("/refresh") { bearerAuth(fresh.token); header("Device-ID", "dev-1") }.bodyAsText()
        Crypto.xChaDecrypt(fresh.ref, decodeBase64Url(next)!!)
        assertEquals(HttpStatusCode.Unauthorized, client.post("/refresh") { bearerAuth("nope"); header("Device-ID", "dev-1") }.status)
    }

    @Test
    fun webSocketChecksTheRawTokenAndAnswersPing() = runBlocking {
        register("dan@mail.example", "secret-1")
        val res: LoginResponse = login("dan@mail.example", "secret-1", create32byteB64Key()).body()
        suspend fun connect(token: String) =
            client.webSocketSession("wss://pool.example/ws?client=cmp&deviceId=dev-1") { header("Authorization", token) }

        withTimeout(20_000) {
            val ws = connect(res.token)
            ws.send(Frame.Text("{\"type\":\"ping\",\"timestamp\":42}"))
            assertEquals("{\"type\":\"pong\",\"data\":\"42\"}", (ws.incoming.receive() as Frame.Text).readText())

            val bad = runCatching { connect("nope") }.exceptionOrNull()
            assertTrue("$bad", bad?.message?.contains("401") == true)

            client.post("https://api.messenger.example/delete-profile") { header("Authorization", res.token) }
            assertTrue(ws.incoming.receiveCatching().isClosed)
            val removed = runCatching { connect(res.token) }.exceptionOrNull()
            assertTrue("$removed", removed?.message?.contains("403") == true)
        }
    }
}
