package pw.prirovik.profileSettings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import pw.prirovik.auth.ui.AuthCard
import pw.prirovik.auth.ui.FormButton
import pw.prirovik.localization.localStrings

/**
 * Asks once more before the profile is deleted on the server. The repository wipes the session
 * when the server confirms, and the caller then leaves for the login screen.
 */
@Composable
fun DeleteProfileScreen(
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    viewModel: ProfileSettingsViewModel = viewModel { ProfileSettingsViewModel() }
) {
    val state by viewModel.uiState.collectAsState()
    val strings = localStrings.current

    LaunchedEffect(state.profileDeleted) {
        if (state.profileDeleted) onNavigateToLogin()
    }

    AuthCard(Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
        Text(strings.deleteProfileTitle, fontSize = 24.sp)
        Text(strings.deleteProfileConfirm, fontSize = 16.sp, textAlign = TextAlign.Center)

        FormButton(strings.btnDeleteProfile, { viewModel.deleteProfile() }, !state.loading, state.loading, Color.Red)

        val error = state.errorMessage
        if (error != null) {
            Text(strings.profileError(error), color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
        }

        TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
            Text(strings.cancel, color = Color.Gray)
        }
    }
}
