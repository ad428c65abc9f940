/*
 * Drives AppSettingsScreen and StorageManagerScreen, each wrapped in LocalizationWrapper, against
 * the stub server and the app database. The tests switch the language there and back. They clear
 * one kind of media and then the messages, and check the message DAO. They also select one of two
 * server uploads, delete it, and check the server's upload and file maps. Each test seeds its own
 * data first, then composes the screen and waits on the UI or on the stored state.
 */
package pw.prirovik.appSettings

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import java.io.File
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.appSettings.ui.AppSettingsScreen
import pw.prirovik.appSettings.ui.StorageManagerScreen
import pw.prirovik.auth.StubServerRule
import pw.prirovik.auth.waitFor
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.localization.EnStrings
import pw.prirovik.localization.LocalizationWrapper
import pw.prirovik.localization.RuStrings
import pw.prirovik.server.UploadRecord

@RunWith(RobolectricTestRunner::class)
class AppSettingsScreenTest {
    /**
     * The compose rule sets content in a host activity, so the screens render without AppActivity.
     */
    @get:Rule
    val compose = createComposeRule()
    /**
     * With order -2 this rule wraps the compose rule, so the server runs for the whole test.
     */
    @get:Rule(order = -2)
    val server = StubServerRule()

    /**
     * The navigation callbacks do nothing, so the test stays on the settings screen.
     */
    private fun open() = compose.setContent { LocalizationWrapper { AppSettingsScreen(onBack = {}, onNavigateToStorageManager = {}) } }

    @Test
    fun chosenLanguageChangesTheStrings() {
        open()
        compose.waitFor { compose.onAllNodesWithText(EnStrings.settingsTitle).fetchSemanticsNodes().isNotEmpty() }
        // Clicking the current language's name opens the picker. The next click chooses Russian.
        compose.onNodeWithText(EnStrings.langCodes("en")).performClick()
        compose.onNodeWithText(EnStrings.langCodes("ru")).performClick()
        compose.waitFor { compose.onAllNodesWithText(RuStrings.settingsTitle).fetchSemanticsNodes().isNotEmpty() }
        // The Russian picker names each language, and English is picked back through it.
        compose.onNode(hasText(RuStrings.langCodes("ru")) and hasClickAction()).performClick()
        compose.onNodeWithText(RuStrings.langCodes("en")).performClick()
        compose.waitFor { compose.onAllNodesWithText(EnStrings.settingsTitle).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun clearedMessagesLeaveTheDatabase() {
        val dao = AppDatabaseProvider.getInstance().messageDao()
        // A fixed instant keeps the seeded message the same on every run.
        val at = Instant.fromEpochSeconds(1_700_000_000)
        runBlocking {
            // The 5 here is the same value later passed to getMessagesForRoom(5, 10).
            dao.insertMessages(listOf(Message("m1", 1, 2, 5, null, null, at, at, MessageStatus.SENT, true, false, true, false, "dek", "hello", "", null, "")))
            // Each attachment's id is its category's name, and each has a real temp file, so the
            // test can check which file survives.
            dao.insertAttachments(listOf(AttachmentCategory.IMAGES, AttachmentCategory.VIDEO).map {
                Attachment("$it", "m1", it, "", 0, 0, 0, 1, 0, "", "", "", "", localPath = File.createTempFile("$it", null).path)
            })
        }
        open()
        // The images row clears only the images' files: the message and the video stay.
        compose.onAllNodesWithText(EnStrings.clearMediaData)[0].performScrollTo().performClick()
        // Waits until either attachment's localPath becomes null.
        compose.waitFor { runBlocking { dao.getAttachmentsByMessageIds(listOf("m1")) }.any { it.localPath == null } }
        val (image, video) = runBlocking { dao.getAttachmentsByMessageIds(listOf("m1")) }.partition { it.category == AttachmentCategory.IMAGES }
        assertNull(image.single().localPath)
        assertTrue(File(video.single().localPath!!).exists())
        // The messages row is the last of the storage rows.
        compose.onAllNodesWithText(EnStrings.clearMediaData).let { it[it.fetchSemanticsNodes().size - 1] }.performScrollTo().performClick()
        // first() reads the flow's current list. The wait ends when the room holds no messages.
        compose.waitFor { runBlocking { dao.getMessagesForRoom(5, 10).first() }.isEmpty() }
    }

    @Test
    fun selectedUploadIsDeletedOnTheServerAfterConfirmation() {
        // The id returned by login becomes the owner of both uploads.
        val (id, _) = server.login()
        val state = server.server.state
        // As the upload endpoint records them: the attachment and its stored file.
        for (name in listOf("a$id", "b$id")) {
            // Setting ownerId ties the uploads to the logged-in user. The stored file sits under
            // the record's first path.
            state.uploads[name] = UploadRecord(name, "$name.png", "Bob", 2048, Clock.System.now(), 1, "d", name)
                .apply { ownerId = id; paths = listOf("images/d/$name"); state.files[paths[0]] = byteArrayOf(1) }
        }
        compose.setContent { LocalizationWrapper { StorageManagerScreen(onBack = {}) } }
        // Waiting for the second name shows that the list has loaded.
        compose.waitFor { compose.onAllNodesWithText("b$id.png").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("a$id.png").performClick()
        // substring = true because the button's label holds more than this string.
        compose.onNodeWithText(EnStrings.deleteSelected, substring = true).performClick()
        // This click answers the confirmation dialog.
        compose.onNodeWithText(EnStrings.delete).performClick()

        compose.waitFor { compose.onAllNodesWithText("a$id.png").fetchSemanticsNodes().isEmpty() }
        // Only the unselected upload is still owned by the user.
        assertEquals(listOf("b$id"), state.uploads.values.filter { it.ownerId == id }.map { it.id })
        assertNull(state.files["images/d/a$id"])
    }
}
