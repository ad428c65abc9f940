/*
 * Runs StartupScreen against a stub server started per test and records which navigation callback
 * it calls. A stored login leads to chat, and no login leads to login. An offered update is
 * downloaded into the cache and handed to the installer through the file provider, and the user
 * can then skip it.
 */
package pw.prirovik.startup

import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.prirovik.auth.StubServerRule
import pw.prirovik.auth.waitFor
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.localization.LocalizationWrapper
import pw.prirovik.server.ServerConfig

@RunWith(RobolectricTestRunner::class)
class StartupScreenTest {
    @get:Rule val releases = TemporaryFolder()
    @get:Rule val compose = createComposeRule()

    private var destination: String? = null
    private lateinit var server: StubServerRule

    /**
     * Starts the rule by hand so each test can pass its own ServerConfig, and keeps it so
     * stopServer can end it after the test.
     */
    private fun serve(config: ServerConfig = ServerConfig()) = StubServerRule(config).also { it.before(); server = it }

    @After
    fun stopServer() = server.after()

    private fun startUp() {
        compose.setContent {
            LocalizationWrapper {
                StartupScreen(onReplaceWithLogin = { destination = "login" }, onReplaceWithChat = { destination = "chat" })
            }
        }
    }

    @Test
    fun loggedInUserGoesToChat() {
        // Registering and logging in before the screen starts leaves a session for StartupScreen
        // to find.
        serve().register("dan@mail.example")
        runBlocking { AuthRepository.login("dan@mail.example", "secret-pass").getOrThrow() }
        startUp()

        compose.waitFor { destination != null }
        assertEquals("chat", destination)
    }

    @Test
    fun newUserGoesToLogin() {
        serve()
        startUp()

        compose.waitFor { destination != null }
        assertEquals("login", destination)
    }

    @Test
    fun offeredUpdateInstallsThroughTheFileProviderOrIsSkipped() {
        val apk = "new release".encodeToByteArray()
        // The stub serves releases from this folder; the file name joins android- with the version
        // set as latestVersion.
        releases.newFile("android-0.7.91").writeBytes(apk)
        serve(ServerConfig(latestVersion = "0.7.91", releasesDir = releases.root))
        // StartupScreen falls back to Russian without a stored language.
        runBlocking { appPreferences.setString("lang", "en") }
        startUp()
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // Waits for any node whose text contains the version, then clicks it, which starts the
        // download.
        compose.waitFor {
            compose.onAllNodesWithText("0.7.91", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("0.7.91", substring = true).performClick()
        compose.waitFor { app.peekNextStartedActivity() != null }
        val install = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The installer intent views the APK MIME type through the pw.prirovik.fileprovider
        // authority, with read permission granted, and points at PriroVik_Update.apk under the
        // cache path.
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("pw.prirovik.fileprovider", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertEquals("/cache/PriroVik_Update.apk", install.data!!.path)
        // The cached file holds exactly the bytes the server served, and no destination is chosen
        // while the update offer stays on screen.
        assertTrue(apk.contentEquals(File(RuntimeEnvironment.getApplication().cacheDir, "PriroVik_Update.apk").readBytes()))
        assertEquals(null, destination)

        compose.onNodeWithText("Proceed without update").performClick()
        compose.waitFor { destination != null }
        // Skipping the update with no stored session continues to login.
        assertEquals("login", destination)
    }
}
