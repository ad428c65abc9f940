/*
 * Joins SignUpScreen and LoginScreen in one compose tree and lets a mutable screen state switch
 * between them. Plain text stands in for the chat. Callbacks move that state: a sign-up replaces
 * the form with a Login carrying the new e-mail and password, and a successful login moves to
 * Chat. The tests sign up and then log in, and they check the server's messages for a taken e-mail
 * and for a wrong password. Each test picks its start screen, fills forms through semantics
 * matchers and waits for the state or the shown text.
 */
package pw.prirovik.auth

import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.auth.ui.LoginScreen
import pw.prirovik.core.navigation.Chat
import pw.prirovik.core.navigation.Login
import pw.prirovik.core.navigation.Screen
import pw.prirovik.core.navigation.SignUp
import pw.prirovik.localization.LocalizationWrapper
import pw.prirovik.signup.ui.SignUpScreen

@RunWith(RobolectricTestRunner::class)
class LoginSignUpTest {
    @get:Rule(order = -2) val server = StubServerRule()
    @get:Rule val compose = createComposeRule()

    /**
     * The value is held in compose state, so setting it in a callback recomposes the when below.
     */
    private var screen: Screen by mutableStateOf(SignUp)

    /** SignUp and Login joined as App.kt joins them: a sign-up puts a prefilled Login in its place. */
    private fun showScreens(start: Screen) {
        screen = start
        compose.setContent {
            LocalizationWrapper {
                // Login is matched by type because it carries the prefill values. SignUp is
                // matched as a single value.
                when (val s = screen) {
                    is Login -> LoginScreen(
                        prefillUsername = s.prefillUsername,
                        prefillPassword = s.prefillPassword,
                        onNavigateToSignUp = { screen = SignUp },
                        onNavigateToForgotPassword = {},
                        onNavigateToChat = { screen = Chat }
                    )
                    SignUp -> SignUpScreen(
                        onBack = {},
                        onSignUp = { email, pass -> screen = Login(prefillUsername = email, prefillPassword = pass) }
                    )
                    else -> Text("chat")
                }
            }
        }
    }

    private fun fillSignUp(email: String) {
        // The form's text fields in order: first name, e-mail, phone, password, repeat.
        val fields = compose.onAllNodes(hasSetTextAction() and isEnabled())
        listOf("Ann", email, "+7 900 000 0001", "secret-pass", "secret-pass").forEachIndexed { i, text ->
            fields[i].performScrollTo().performTextInput(text)
        }
        // The second node with this text is the one clicked.
        compose.onAllNodesWithText("Select a country")[1].performScrollTo().performClick()
        compose.onNodeWithText("Russia").performScrollTo().performClick()
        // onNode expects a single toggleable node, and this test clicks it to check it.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Register").performScrollTo().performClick()
    }

    /**
     * hasClickAction keeps other nodes with the text Login from matching.
     */
    private fun clickLogin() = compose.onNode(hasText("Login") and hasClickAction()).performScrollTo().performClick()

    @Test
    fun signUpThenLogInWithTheNewAccount() {
        showScreens(SignUp)
        fillSignUp("ann@mail.example")

        compose.waitFor { screen is Login }
        // The sign-up passes the typed e-mail and password on to Login as its prefill.
        assertEquals(Login("ann@mail.example", "secret-pass"), screen)
        clickLogin()
        // Logging in with the prefilled values ends on Chat.
        compose.waitFor { screen == Chat }
    }

    @Test
    fun takenEmailShowsTheServerCode() {
        server.register("ann@mail.example")
        showScreens(SignUp)
        fillSignUp("ann@mail.example")

        compose.waitFor {
            compose.onAllNodesWithText("This email is already registered.").fetchSemanticsNodes().isNotEmpty()
        }
        // The failed sign-up never called onSignUp.
        assertEquals(SignUp, screen)
    }

    @Test
    fun wrongPasswordShowsAuthFail() {
        server.register("bob@mail.example")
        showScreens(Login("bob@mail.example", "not-the-password"))
        clickLogin()

        compose.waitFor {
            compose.onAllNodesWithText("Login and/or password are wrong").fetchSemanticsNodes().isNotEmpty()
        }
        // The comparison is by class, so a Login with any prefill passes.
        assertEquals(Login::class, screen::class)
    }
}
