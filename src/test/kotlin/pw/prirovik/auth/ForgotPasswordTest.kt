/*
 * Composes ForgotPasswordScreen against the stub server and requests a reset code for an e-mail.
 * The onBackToLogin callback sets backToLogin, which the tests poll. One test expects mail sent to
 * a registered address and a return to login. The other expects the server's error text for an
 * unknown address, with no return to login.
 */
package pw.prirovik.auth

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.auth.ui.ForgotPasswordScreen
import pw.prirovik.localization.LocalizationWrapper

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @get:Rule(order = -2) val server = StubServerRule()
    @get:Rule val compose = createComposeRule()

    private var backToLogin = false

    /**
     * Types the e-mail into the first text field and presses Send. Both tests share this step.
     */
    private fun requestCode(email: String) {
        compose.setContent {
            LocalizationWrapper { ForgotPasswordScreen(onBackToLogin = { backToLogin = true }) }
        }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(email)
        compose.onNodeWithText("Send").performClick()
    }

    @Test
    fun codeIsSentToTheAccountsEmailAndLoginReturns() {
        server.register("cat@mail.example")
        requestCode("cat@mail.example")

        compose.waitFor { backToLogin }
        // The first item of each sent mail is its recipient.
        assertTrue(server.server.state.sentMail.any { it.first == "cat@mail.example" })
    }

    @Test
    fun unknownEmailShowsItsErrorCode() {
        // No account was registered for this address.
        requestCode("nobody@mail.example")

        compose.waitFor {
            compose.onAllNodesWithText("User with this email not found").fetchSemanticsNodes().isNotEmpty()
        }
        // The error leaves the screen in place, so the callback never ran.
        assertFalse(backToLogin)
    }
}
