/*
 * Starts AppActivity through ActivityScenario against the stub server and drives the real screens
 * with the compose rule. The tests cover a new user reaching login, logging in to an empty chat
 * list, and a crash log from an earlier run that the app finds and sends as a report. Results are
 * checked on the screen, in the stub server's state and in the app's cache directory.
 */
package pw.prirovik.androidApp

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.prirovik.BuildConfig
import pw.prirovik.auth.StubServerRule
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.auth.waitFor
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.localization.EnStrings

/** The app as Android starts it: PriroVikApplication, then AppActivity against stubs/server. */
@RunWith(RobolectricTestRunner::class)
class AppActivityTest {
    /**
     * With order -2 this rule wraps the compose rule, so the server is up before the activity
     * starts and stops after it.
     */
    @get:Rule(order = -2) val server = StubServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Returns false, not an assertion failure, when no node has exactly this text, so it can be
     * polled.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun newUserPassesTheStartupGateToLogin() {
        ActivityScenario.launch(AppActivity::class.java)
        // Both parts of the matcher are needed, so that only the clickable Login button counts.
        compose.waitFor { compose.onAllNodes(hasText("Login") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun loggingInShowsTheChatList() {
        server.register("ann@mail.example")
        ActivityScenario.launch(AppActivity::class.java)
        val login = hasText("Login") and hasClickAction()
        compose.waitFor { compose.onAllNodes(login).fetchSemanticsNodes().isNotEmpty() }
        // The test takes the first field as the e-mail field and the second as the password field.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("ann@mail.example")
        fields[1].performTextInput("secret-pass")
        compose.onNode(login).performScrollTo().performClick()

        // A new account's list: no contacts yet.
        compose.runUntil { shown(EnStrings.noContacts) }
    }

    @Test
    fun crashLogFromAnEarlierRunLeadsToTheCrashScreenAndASentReport() {
        server.register("ann@mail.example")
        // Logging in and choosing English beforehand means the start skips the login screen and
        // shows the EnStrings text.
        runBlocking {
            AuthRepository.login("ann@mail.example", "secret-pass").getOrThrow()
            appPreferences.setString("lang", "en")
        }
        val app = RuntimeEnvironment.getApplication()
        val log = "App Version: ${BuildConfig.APP_VERSION}\njava.lang.IllegalStateException: boom\n"
        // The file name starts with prirovik_crash, the same prefix that is checked at the end.
        File(app.cacheDir, "prirovik_crash_20260101_000000.log").writeText(log)

        ActivityScenario.launch(AppActivity::class.java)
        compose.waitFor { shown(EnStrings.crashMessage) }
        compose.onNodeWithText(EnStrings.sendReport).performClick()

        compose.waitFor { server.server.state.reports.values.any { it.description == "Crash report" } }
        // single() also fails the test if more than one report arrived.
        val sent = server.server.state.reports.values.single()
        assertEquals("ANDROID_BUG", sent.category)
        // The attachment's bytes must equal the log's UTF-8 bytes exactly.
        assertArrayEquals(log.encodeToByteArray(), sent.attachments.values.single().second)
        // The logs are gone and the activity starts again on the normal path.
        assertEquals(emptyList<String>(), app.cacheDir.list()!!.filter { it.startsWith("prirovik_crash") })
        // After sending, the app starts AppActivity anew. Robolectric's shadow records that start.
        assertEquals(AppActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}

