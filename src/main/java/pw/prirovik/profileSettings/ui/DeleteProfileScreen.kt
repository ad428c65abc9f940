package pw.prirovik.profileSettings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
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

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(0.95f),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(strings.deleteProfileTitle, fontSize = 24.sp)
                Text(strings.deleteProfileConfirm, fontSize = 16.sp, textAlign = TextAlign.Center)

                Button(
                    onClick = { viewModel.deleteProfile() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    enabled = !state.loading,
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Red)
                ) {
                    if (state.loading) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
                    } else {
                        Text(strings.btnDeleteProfile, color = Color.White)
                    }
                }

                val error = state.errorMessage
                if (error != null) {
                    Text(strings.settingsErrors(error), color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
                }

                TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
                    Text(strings.cancel, color = Color.Gray)
                }
            }
        }
    }
}
