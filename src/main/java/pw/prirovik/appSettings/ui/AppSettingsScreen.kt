/*
 * Builds the device-settings screen from three AppSettingsViewModel state flows and the stored
 * "lang" preference. Each is read with collectAsState, so the screen recomposes whenever a value
 * changes. Taps go back into the view model for the delivery method, clearing, optimising and
 * logout. The language choice instead calls saveLanguage in a coroutine of this composition. The
 * storage figures all come from one stats object, which StorageRow shows per category with a clear
 * action each. The storage-manager button hands navigation to the caller, and logout receives
 * onBack from it.
 */
package pw.prirovik.appSettings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.core.notifications.AndroidDeliveryMethod
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.utils.TimeFormatter
import pw.prirovik.localization.localStrings
import pw.prirovik.profileSettings.ui.ChoiceField
import pw.prirovik.profileSettings.ui.profileLanguages
import pw.prirovik.theme.colors.brandColor

/**
 * Local settings of this device: the interface language, how messages arrive in the background,
 * the space that local data takes and its clean-up, and the way to the server-side uploads.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppSettingsScreen(
    onBack: () -> Unit,
    onNavigateToStorageManager: () -> Unit,
    viewModel: AppSettingsViewModel = viewModel { AppSettingsViewModel() }
) {
    val strings = localStrings.current
    val stats by viewModel.storageStats.collectAsState()
    val isOptimizing by viewModel.isOptimizingDb.collectAsState()
    val deliveryMethod by viewModel.deliveryMethod.collectAsState()
    // Null until the preference store answers, and null again whenever no language is stored.
    val langCode by getAppPreferences().getString("lang").collectAsState(initial = null)
    // This scope is tied to the screen's composition, so a language save still running when the
    // screen leaves is cancelled with it.
    val scope = rememberCoroutineScope()

    // Display names come from the current strings, so they follow the interface language and are
    // rebuilt after a switch.
    val languages = profileLanguages.map { Language(it, strings.langCodes(it)) }

    // The language field selects the first entry whose code equals the stored one, or "en" while
    // nothing is stored. A stored code that profileLanguages lacks leaves no entry selected. A
    // null choice from the field saves nothing.
    SettingsPage(strings.settingsTitle, onBack) {
        // LocalizationWrapper reads the same preference, so the screen changes language as
        // soon as it is saved.
        ChoiceField(
            strings.language,
            languages.map { it to it.displayName },
            languages.firstOrNull { it.code == (langCode ?: "en") }
        ) { lang -> if (lang != null) scope.launch { saveLanguage(lang) } }

        HorizontalDivider()
        Text(strings.backgroundDeliveryStrategy, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        // One row per delivery method, in this order. Tapping anywhere in the row or on its radio
        // button makes the same view-model call. A button is checked only while its method equals
        // the collected deliveryMethod.
        listOf(
            AndroidDeliveryMethod.FCM to strings.deliveryFcm,
            AndroidDeliveryMethod.FOREGROUND_SERVICE to strings.deliveryForegroundService,
            AndroidDeliveryMethod.POLLING to strings.deliveryPolling
        ).forEach { (method, label) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.updateDeliveryMethod(method) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = method == deliveryMethod,
                    onClick = { viewModel.updateDeliveryMethod(method) },
                    colors = RadioButtonDefaults.colors(selectedColor = brandColor)
                )
                Text(label)
            }
        }

        HorizontalDivider()
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(strings.storageUsage, fontWeight = FontWeight.Bold, fontSize = 18.sp)
            Spacer(Modifier.weight(1f))
            // While stats are being calculated, the total reads as the calculating text instead of
            // a size. The category rows below still show their current byte counts.
            Text(if (stats.isCalculating) strings.calculating else TimeFormatter.formatFileSize(stats.total), color = Color.Gray)
        }
        StorageRow(strings.storageImages, stats.images) { viewModel.clearMediaCategory(listOf(AttachmentCategory.IMAGES)) }
        StorageRow(strings.storageVideos, stats.videos) { viewModel.clearMediaCategory(listOf(AttachmentCategory.VIDEO)) }
        StorageRow(strings.storageAudio, stats.audio) { viewModel.clearMediaCategory(listOf(AttachmentCategory.AUDIO)) }
        // Documents and archives share one row, and its clear action passes both categories, so
        // one tap clears both.
        StorageRow(strings.storageDocuments, stats.documents) {
            viewModel.clearMediaCategory(listOf(AttachmentCategory.DOCUMENTS, AttachmentCategory.ARCHIVES))
        }
        // The messages row is not a media category: its clear action deletes the local messages
        // through the view model.
        StorageRow(strings.storageMessages, stats.messages) { viewModel.clearMessagesLocally() }

        // Disabled while isOptimizing is true, so a second optimisation cannot start from here
        // before the first ends. During that time the label is replaced by a 20 dp spinner.
        OutlinedButton(
            onClick = { viewModel.optimizeDatabase() },
            enabled = !isOptimizing,
            modifier = Modifier.fillMaxWidth()
        ) {
            if (isOptimizing) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(strings.optimizeDatabase, color = brandColor)
            }
        }
        // Clearing all data makes both local clears, messages first and then contacts.
        OutlinedButton(
            onClick = {
                viewModel.clearMessagesLocally()
                viewModel.clearContactsLocally()
            },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(strings.clearAllData, color = Color.Red)
        }
        Button(
            onClick = onNavigateToStorageManager,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = brandColor)
        ) {
            Text(strings.manageStorage, color = Color.White)
        }

        HorizontalDivider()
        // With the session gone, the chat screen behind this one returns to login.
        TextButton(onClick = { viewModel.logoutAllDevices(onBack) }, modifier = Modifier.fillMaxWidth()) {
            Text(strings.logOutAll, color = Color.Red)
        }
    }
}

/**
 * One storage line: the label takes the free width, then the formatted byte count, then a clear
 * button that calls onClear. The button text is read from localStrings here instead of being
 * passed in by the caller.
 */
@Composable
private fun StorageRow(label: String, bytes: Long, onClear: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(1f))
        Text(TimeFormatter.formatFileSize(bytes), color = Color.Gray)
        TextButton(onClick = onClear) {
            Text(localStrings.current.clearMediaData, color = brandColor)
        }
    }
}
