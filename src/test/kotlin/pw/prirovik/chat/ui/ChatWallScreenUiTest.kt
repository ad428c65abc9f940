package pw.prirovik.chat.ui

import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pw.prirovik.chat.data.AppAndPeerTest
import pw.prirovik.localization.EnStrings
import pw.prirovik.localization.LocalizationWrapper

/** The chat wall as the user works it: the composer, the bubble's menu and the emoji picker. */
@RunWith(RobolectricTestRunner::class)
class ChatWallScreenUiTest : AppAndPeerTest() {
    @get:Rule
    val compose = createComposeRule()

    // The view model resumes on the main looper, which is moved on with real time.
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in 20 s" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size

    @Test
    fun typedMessageShowsAndTakesAReaction(): Unit = runBlocking {
        val (contact, _) = befriend()
        compose.setContent {
            LocalizationWrapper {
                ChatWallScreen(contact, onBack = {}, onEditClick = {}, onCallClick = {}, onManageStorageClick = {}, onSwitchChat = {})
            }
        }
        until { shown(hasSetTextAction()) > 0 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Hi **Bob**")
        compose.onNodeWithContentDescription(EnStrings.send).performClick()
        // The bubble shows the markdown as text.
        until { shown(hasText("Hi Bob")) > 0 }
        compose.onAllNodes(hasText("Hi Bob"))[0].performClick()
        until { shown(hasText(EnStrings.react)) > 0 }
        compose.onAllNodes(hasText(EnStrings.react))[0].performClick()
        until { shown(hasText("😀")) > 0 }
        compose.onAllNodes(hasText("😀"))[0].performClick()
        // The picker closes and the reaction stands under the message.
        until { shown(hasText(EnStrings.emojiCategory("smileys"))) == 0 && shown(hasText("😀")) == 1 }
    }
}
