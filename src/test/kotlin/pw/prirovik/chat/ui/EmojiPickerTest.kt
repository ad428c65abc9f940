/*
 * Checks that EmojiPicker, given a room's allowed reactions, shows only those and hands a tapped
 * emoji to onEmojiSelected.
 */
package pw.prirovik.chat.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.chat.ui.components.EmojiPicker
import pw.prirovik.localization.LocalizationWrapper

@RunWith(RobolectricTestRunner::class)
class EmojiPickerTest {
    @get:Rule
    val compose = createComposeRule()

    // A room with its own reactions offers only those, recent ones included.
    @Test
    fun roomOffersOnlyItsAllowedReactions() {
        // Collects each emoji the picker reports, so the test can see exactly one 👍 after the
        // click.
        val picked = mutableListOf<String>()
        compose.setContent {
            LocalizationWrapper {
                // With 😀 and 🔥 as recent and 👍 and 🔥 allowed, 😀 is dropped, 🔥 shows twice and 👍
                // once.
                EmojiPicker(listOf("😀", "🔥"), listOf("👍", "🔥"), onEmojiSelected = { picked += it }, onDismiss = {})
            }
        }
        assertEquals(0, compose.onAllNodesWithText("😀").fetchSemanticsNodes().size)
        // 🔥 stands once under recent and once in the room's list.
        assertEquals(2, compose.onAllNodesWithText("🔥").fetchSemanticsNodes().size)
        compose.onNodeWithText("👍").performClick()
        assertEquals(listOf("👍"), picked)
    }
}
