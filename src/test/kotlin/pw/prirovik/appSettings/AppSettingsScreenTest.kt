package pw.prirovik.appSettings

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.appSettings.ui.AppSettingsScreen
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.localization.EnStrings
import pw.prirovik.localization.LocalizationWrapper
import pw.prirovik.localization.RuStrings
import pw.prirovik.profileSettings.await

@RunWith(RobolectricTestRunner::class)
class AppSettingsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private fun open() = compose.setContent { LocalizationWrapper { AppSettingsScreen(onBack = {}, onNavigateToStorageManager = {}) } }

    @Test
    fun chosenLanguageChangesTheStrings() {
        open()
        compose.await { compose.onAllNodesWithText(EnStrings.settingsTitle).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(EnStrings.langCodes("en")).performClick()
        compose.onNodeWithText(EnStrings.langCodes("ru")).performClick()
        compose.await { compose.onAllNodesWithText(RuStrings.settingsTitle).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun clearedMessagesLeaveTheDatabase() {
        val dao = AppDatabaseProvider.getInstance().messageDao()
        val at = Instant.fromEpochSeconds(1_700_000_000)
        runBlocking {
            dao.insertMessages(listOf(Message("m1", 1, 2, 5, null, null, at, at, MessageStatus.SENT, true, false, true, false, "dek", "hello", "", null, "")))
        }
        open()
        // The messages row is the last of the storage rows.
        compose.onAllNodesWithText(EnStrings.clearMediaData).let { it[it.fetchSemanticsNodes().size - 1] }.performScrollTo().performClick()
        compose.await { runBlocking { dao.getMessagesForRoom(5, 10).first() }.isEmpty() }
    }
}
