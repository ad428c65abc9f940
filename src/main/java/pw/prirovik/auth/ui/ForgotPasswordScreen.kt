/*
 * Shows a password-recovery form inside a centered card: two email fields, an explanatory note, a
 * send button, an optional error line and a link back to login. The typed emails live only in this
 * composable's remembered state and are passed to the view model solely when the button is
 * pressed. The view model's collected state drives the rest. While it reports loading, both fields
 * and the button are disabled and the button shows a spinner. An error message appears under the
 * button, and a success message triggers a snackbar, a message reset and navigation back to login.
 */
package pw.prirovik.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor

/**
 * The default view model is built through a no-argument factory initializer, and callers may pass
 * their own instance instead.
 */
@Composable
fun ForgotPasswordScreen(
    onBackToLogin: () -> Unit,
    viewModel: ForgotPasswordViewModel = viewModel(
        factory = viewModelFactory {
            initializer { ForgotPasswordViewModel() }
        }
    )
) {
    // Collecting the flow as Compose state makes every new emission recompose the screen, and each
    // read of `state` below sees the latest value.
    val state by viewModel.uiState.collectAsState()
    val strings = localStrings.current

    // Both emails start empty and are kept with plain `remember`, so they survive recomposition
    // but not recreation of the composition, such as after a configuration change; neither field
    // is checked here before sending.
    var email1 by remember { mutableStateOf("") }
    var email2 by remember { mutableStateOf("") }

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
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = strings.recoveryTitle,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    textAlign = TextAlign.Center
                )

                Text(
                    text = strings.recoveryEmail1,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.Black
                )

                // Editing is blocked whenever `state.loading` is true, so the values cannot change
                // while the view model is working with the ones it was given.
                OutlinedTextField(
                    value = email1,
                    onValueChange = { email1 = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.loading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                    shape = RoundedCornerShape(4.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = strings.recoveryEmail2Text,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.Black
                )

                // Configured exactly like the first field; the two differ only in the label above
                // them and the variable they write.
                OutlinedTextField(
                    value = email2,
                    onValueChange = { email2 = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.loading,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                    shape = RoundedCornerShape(4.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = strings.recoveryEmailSpecification,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    color = Color.DarkGray
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The button reads the current `email1` and `email2` at tap time. Because it is
                // disabled while loading, taps during that time do not call `sendRecoveryCode`
                // again.
                Button(
                    onClick = {
                        viewModel.sendRecoveryCode(email1, email2)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    enabled = !state.loading,
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = brandColor)
                ) {
                    // The 24dp spinner replaces the label inside the 48dp-high button, so the
                    // button keeps its size while loading.
                    if (state.loading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = strings.recoverySend,
                            fontSize = 16.sp,
                            color = Color.White
                        )
                    }
                }

                // The null check is what makes the `!!` below valid. The raw message is not shown
                // directly but is passed through `strings.recoveryError` to build the displayed
                // text.
                if (state.errorMessage != null) {
                    Text(
                        text = strings.recoveryError(state.errorMessage!!),
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp
                    )
                }


                TextButton(
                    onClick = onBackToLogin,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                ) {
                    Text(strings.signUpBackToLogin, color = Color.Gray)
                }
            }
        }
    }

    // The effect restarts whenever `successMessage` changes. The snackbar shows the localized
    // `recoverySuccess` text rather than the message from the state. `clearMessages` runs before
    // `onBackToLogin`, so the view model is reset before leaving. If clearing changes
    // `successMessage`, the effect runs again, and the null check stops it from showing the
    // snackbar or navigating a second time.
    LaunchedEffect(state.successMessage) {
        if (state.successMessage != null) {
            SnackbarManager.show(strings.recoverySuccess)
            viewModel.clearMessages()
            onBackToLogin()
        }
    }
}
