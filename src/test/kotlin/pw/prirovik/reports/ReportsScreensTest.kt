/*
 * Creates a support report with a description and a picked image, checks what the stub server
 * received, then follows the report into the list and its detail screen. A second test checks that
 * the submit button stays disabled while the description is blank.
 */
package pw.prirovik.reports

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pw.prirovik.auth.StubServerRule
import pw.prirovik.auth.waitFor
import pw.prirovik.localization.EnStrings
import pw.prirovik.localization.LocalizationWrapper
import pw.prirovik.reports.ui.CreateReportScreen
import pw.prirovik.reports.ui.ReportDetailScreen
import pw.prirovik.reports.ui.ReportsListScreen

@RunWith(RobolectricTestRunner::class)
class ReportsScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule(order = -2)
    val server = StubServerRule()
    private val strings = EnStrings

    @Test
    fun reportWithAnImageIsSentListedAndShown() {
        val (id, _) = server.login()
        // As App.kt joins the three screens.
        var screen by mutableStateOf("create")
        compose.setContent {
            LocalizationWrapper {
                when (screen) {
                    "create" -> CreateReportScreen(onBack = { screen = "list" })
                    "list" -> ReportsListScreen(onBack = {}, onNewTicket = {}, onReportClick = { screen = it })
                    else -> ReportDetailScreen(reportId = screen, onBack = {})
                }
            }
        }
        // The create screen has one text field, so matching by set-text action finds the
        // description input.
        compose.onNode(hasSetTextAction()).performTextInput("Crash on send")
        // The add-image tile, scrolled into view above the button: the one clickable without text,
        // description or selection.
        compose.onNodeWithText(strings.submitTicket).performScrollTo()
        // Empty substrings match any text, so this matcher drops every node with text or a content
        // description, as well as selectable nodes and text fields. Only the unlabelled image tile
        // is left.
        compose.onNode(hasClickAction() and !isSelectable() and !hasSetTextAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true)).performClick()
        val picked = File(compose.activity.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val shadow = shadowOf(compose.activity)
        // Answers the picker that the tile started with RESULT_OK and the file's Uri; the
        // attachments label with (1) confirms the image was taken.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        compose.waitFor { compose.onAllNodesWithText("${strings.attachments} (1)").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(strings.submitTicket).performScrollTo().performClick()

        compose.waitFor { server.server.state.reports.values.any { it.description == "Crash on send" } }
        val sent = server.server.state.reports.values.single { it.description == "Crash on send" }
        assertEquals(id, sent.userId)
        // The PNG bytes arrive unchanged, in the attachment pair whose first part is a name ending
        // in .jpg.
        assertArrayEquals(byteArrayOf(1, 2, 3), sent.attachments.values.first { it.first.endsWith(".jpg") }.second)

        // After submitting, the create screen's onBack switches to the list, where the new report
        // shows by its description; clicking it opens its detail.
        compose.waitFor { compose.onAllNodesWithText("Crash on send").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Crash on send").performClick()
        compose.waitFor { compose.onAllNodesWithText(strings.reportDetailsTitle).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(strings.attachments).assertExists()
    }

    @Test
    fun blankDescriptionLeavesSendOff() {
        compose.setContent { LocalizationWrapper { CreateReportScreen(onBack = {}) } }
        compose.onNodeWithText(strings.submitTicket).assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextInput("   ")
        // Whitespace alone counts as blank, so submitting stays off.
        compose.onNodeWithText(strings.submitTicket).assertIsNotEnabled()
    }
}
