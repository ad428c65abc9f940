package pw.prirovik.reports

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pw.prirovik.localization.EnStrings
import pw.prirovik.localization.LocalizationWrapper
import pw.prirovik.profileSettings.TestSession
import pw.prirovik.profileSettings.await
import pw.prirovik.reports.ui.CreateReportScreen
import pw.prirovik.reports.ui.ReportDetailScreen
import pw.prirovik.reports.ui.ReportsListScreen

@RunWith(RobolectricTestRunner::class)
class ReportsScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val strings = EnStrings

    @Test
    fun blankDescriptionLeavesSendOff() {
        compose.setContent { LocalizationWrapper { CreateReportScreen(onBack = {}) } }
        compose.onNodeWithText(strings.submitTicket).assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextInput("   ")
        compose.onNodeWithText(strings.submitTicket).assertIsNotEnabled()
    }
}
