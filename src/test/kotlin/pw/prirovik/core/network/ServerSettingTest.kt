/*
 * Starts the stub server once for the class and stores its base URL under SERVER_SETTING before
 * any test instance builds its client. A registered, logged-in user is then driven through the
 * WebSocket handshake. The same session is checked for its ping reply, for rejecting an unknown
 * token, and for being closed and refused once the profile is deleted.
 */
package pw.prirovik.core.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.auth.model.LoginRequest
import pw.prirovik.auth.model.LoginResponse
import pw.prirovik.core.crypto.create32byteB64Key
import pw.prirovik.server.StubServer
import pw.prirovik.server.startStubServer
import pw.prirovik.signup.model.RegisterRequest
import pw.prirovik.signup.model.RegisterResponse

/**
 * The app's HTTP client, pointed by the server setting at stubs/server, against the hosts that the
 * code names: the WebSocket handshake (login and refresh run through AuthRepositoryTest).
 */
@RunWith(RobolectricTestRunner::class)
class ServerSettingTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun start() {
            server = startStubServer()
            // Set in @BeforeClass so the property exists before each instance creates its client
            // field. It is cleared in stop so it does not leak into other test classes.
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

    /**
     * deviceId defaults to dev-1, the same id the WebSocket URL passes in its query.
     */
    private suspend fun login(login: String, password: String, refKey: String, deviceId: String = "dev-1") =
        client.post("/login") { setBody(LoginRequest(login, password, "", refKey, deviceId, 1, 790)) }

    @Test
    fun webSocketChecksTheRawTokenAndAnswersPing() = runBlocking {
        register("dan@mail.example", "secret-1")
        val res: LoginResponse = login("dan@mail.example", "secret-1", create32byteB64Key()).body()
        suspend fun connect(token: String) =
            client.webSocketSession("wss://pool.example/ws?client=cmp&deviceId=dev-1") { header("Authorization", token) }

        // Bounds every socket wait to 60 seconds, so a missing frame fails the test instead of
        // hanging it.
        withTimeout(60_000) {
            val ws = connect(res.token)
            ws.send(Frame.Text("{\"type\":\"ping\",\"timestamp\":42}"))
            // The ping timestamp 42 comes back in the pong as the string "42".
            assertEquals("{\"type\":\"pong\",\"data\":\"42\"}", (ws.incoming.receive() as Frame.Text).readText())

            // A token the server never issued must fail the handshake with 401.
            val bad = runCatching { connect("nope") }.exceptionOrNull()
            assertTrue("$bad", bad?.message?.contains("401") == true)

            client.post("https://api.messenger.example/delete-profile") { header("Authorization", res.token) }
            // Deleting the profile closes the session that is already open, and a later handshake
            // with the same token gets 403 rather than 401.
            assertTrue(ws.incoming.receiveCatching().isClosed)
            val removed = runCatching { connect(res.token) }.exceptionOrNull()
            assertTrue("$removed", removed?.message?.contains("403") == true)
        }
    }
}
