/*
 * Drives ProfileSettingsScreen and DeleteProfileScreen against the stub server with a logged-in
 * account, then checks the results on the server's state and through the repositories. One test
 * saves edited fields, a privacy choice and a picked photo. One shows that mismatched passwords
 * are caught before anything is sent, and one deletes the profile and checks that the session is
 * gone.
 */
package pw.prirovik.profileSettings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pw.prirovik.auth.StubServerRule
import pw.prirovik.auth.data.AuthRepository
import pw.prirovik.auth.offMain
import pw.prirovik.auth.waitFor
import pw.prirovik.core.secureStorage.getSecureStorage
import pw.prirovik.localization.EnStrings
import pw.prirovik.localization.LocalizationWrapper
import pw.prirovik.profileSettings.data.ProfileSettingsRepository
import pw.prirovik.profileSettings.ui.DeleteProfileScreen
import pw.prirovik.profileSettings.ui.ProfileSettingsScreen

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * Order -2 is lower than the default, so JUnit applies the stub server as the outer rule: it
     * is up before the compose rule starts and stops after it.
     */
    @get:Rule(order = -2)
    val server = StubServerRule()
    private val strings = EnStrings

    /**
     * Returns the account as (user id, e-mail) from server.login and waits until the screen shows
     * the decrypted e-mail.
     */
    private fun openProfile(): Pair<Int, String> {
        val account = server.login()
        compose.setContent { LocalizationWrapper { ProfileSettingsScreen(onBack = {}, onDeleteProfile = {}) } }
        // The e-mail comes sealed with the user's key; it shows only once decrypted.
        compose.waitFor { compose.onAllNodesWithText(account.second).fetchSemanticsNodes().isNotEmpty() }
        return account
    }

    @Test
    fun editedProfileIsSavedAndReadBack() {
        val (id, email) = openProfile()
        compose.onNodeWithText(strings.profileFirstName).performTextReplacement("Anna")
        compose.onNodeWithText(strings.profileCity).performScrollTo().performTextReplacement("Lyon")
        // The first privacy choice is the phone's.
        compose.onAllNodesWithText(strings.privacyEveryone)[0].performScrollTo().performClick()
        // Choosing Nobody for the phone is stored as phonePrivacy 2, as the assertion below
        // expects.
        compose.onNodeWithText(strings.privacyNobody).performClick()
        // A picture picked as on a device: once saved, the image loader fetches it from the server.
        compose.onNodeWithText(strings.profileChangePhoto).performScrollTo().performClick()
        val picked = File(compose.activity.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val shadow = shadowOf(compose.activity)
        // Answers the activity that the change-photo click started with RESULT_OK and the file's
        // Uri, the way a picker returns a chosen image.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        compose.onNodeWithText(strings.profileSave).performScrollTo().performClick()

        // Saving runs asynchronously, so the test waits until the server holds the new town before
        // it reads the settings back off the main thread.
        compose.waitFor { server.server.state.users[id]!!.profile.town == "Lyon" }
        val back = compose.offMain { ProfileSettingsRepository.fetchSettings().getOrThrow() }
        assertEquals("Anna", back.firstName)
        assertEquals("Lyon", back.town)
        assertEquals(2, back.phonePrivacy)
        assertEquals(email, back.email)
        // The image counts as loaded once the server has served its small version under the name
        // the settings report.
        compose.waitFor { "profiles/small/${back.image}" in server.server.state.servedFiles }
    }

    @Test
    fun mismatchedPasswordsAreNotSent() {
        val (id, email) = openProfile()
        compose.onNodeWithText(strings.profileFirstName).performTextReplacement("Anna")
        compose.onNodeWithText(strings.profileNewPassword).performScrollTo().performTextInput("new-pass-1")
        compose.onNodeWithText(strings.profileRepeatPassword).performScrollTo().performTextInput("new-pass-2")
        compose.onNodeWithText(strings.profileSave).performScrollTo().performClick()

        // The error appears on screen. After the UI goes idle, the server still has the registered
        // first name Ann, and the old password still logs in.
        compose.onNodeWithText("Passwords do not match.").assertExists()
        compose.waitForIdle()
        assertEquals("Ann", server.server.state.users[id]!!.profile.firstName)
        assertTrue(compose.offMain { AuthRepository.login(email, "secret-pass") }.isSuccess)
    }

    @Test
    fun deletedProfileEndsTheSession() {
        val (id, email) = server.login()
        var toLogin = false
        compose.setContent { LocalizationWrapper { DeleteProfileScreen(onBack = {}, onNavigateToLogin = { toLogin = true }) } }
        // Matches the node that has both the delete text and a click action, so the button is
        // chosen over any other node with the same text.
        compose.onNode(hasText(strings.btnDeleteProfile) and hasClickAction()).performClick()

        compose.waitFor { toLogin }
        assertTrue(server.server.state.users[id]!!.removed)
        // Deletion marks the server account removed, clears the cmpat entry from secure storage
        // and calls onNavigateToLogin. Logging in again then fails.
        assertNull(runBlocking { getSecureStorage().get("cmpat") })
        assertTrue(compose.offMain { AuthRepository.login(email, "secret-pass") }.isFailure)
    }
}
