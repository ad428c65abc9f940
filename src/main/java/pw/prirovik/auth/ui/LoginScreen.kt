/*
 * Renders the login form inside AuthCard and drives it with LoginViewModel's uiState. The typed
 * login and password are local state seeded from the prefill arguments, and they reach
 * viewModel.login only when the button is pressed, the login trimmed first. While state.loading is
 * true, the fields and the button are disabled and the button shows a spinner with its loading
 * text. An error message is shown under the button. A success message starts a LaunchedEffect that
 * greets the user and calls loginSuccessEffect with the chat navigation. The language picker
 * stores the chosen code in appPreferences, and the shown code is read back from there.
 */
package pw.prirovik.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.launch
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor
import pw.prirovik.theme.images.chat.ChatImages
import pw.prirovik.theme.images.chat.Eye
import pw.prirovik.theme.images.chat.EyeClosed
import pw.prirovik.theme.images.main.Langicon
import pw.prirovik.theme.images.main.MainImages
import pw.prirovik.theme.images.main.PrirovikLogoOrange

/**
 * The languages that LocalizationWrapper switches between, in its order.
 */
private val loginLanguageCodes = listOf("cn", "ru", "fr", "fa", "en")

/**
 * Login form: a login (e-mail, username or phone) and a password or single-use code, with links to
 * sign-up and password recovery and a language picker. The fields start from the prefill values
 * that App.kt passes after a sign-up.
 */
@Composable
fun LoginScreen(
    prefillUsername: String,
    prefillPassword: String,
    onNavigateToSignUp: () -> Unit,
    onNavigateToForgotPassword: () -> Unit,
    onNavigateToChat: () -> Unit,
    viewModel: LoginViewModel = viewModel(
        factory = viewModelFactory {
            // The factory runs only when the view model owner has no LoginViewModel yet; later
            // compositions receive the same instance.
            initializer { LoginViewModel() }
        }
    )
) {
    // The State object itself is kept because loginSuccessEffect receives it, while state is only
    // its value at this composition.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val strings = localStrings.current
    val scope = rememberCoroutineScope()

    // Seeded once: remember ignores later changes to prefillUsername or prefillPassword while the
    // screen stays in composition.
    var username by remember { mutableStateOf(prefillUsername) }
    var password by remember { mutableStateOf(prefillPassword) }
    var passwordVisible by remember { mutableStateOf(false) }
    var languageMenuOpen by remember { mutableStateOf(false) }
    // Starts as "en" until the preference store answers. A null value from the store is also shown
    // as "en" by the label below.
    val langCode by appPreferences.getString("lang").collectAsState(initial = "en")

    // Default top arrangement and start alignment; the language picker and the logo set their own
    // horizontal alignment through the column scope.
    AuthCard {
        // The language picker sits above the logo; the choice is stored at once, and
        // LocalizationWrapper switches the strings when the stored code changes.
        Box(modifier = Modifier.align(Alignment.End)) {
            // The whole row, icon and code together, opens the menu, and the Box around both
            // anchors the DropdownMenu to it.
            Row(
                modifier = Modifier.clickable { languageMenuOpen = true },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    imageVector = MainImages.Langicon,
                    contentDescription = strings.language,
                    modifier = Modifier.size(width = 34.dp, height = 24.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Shows the name that langCodes gives for the current code, not the raw code
                // itself.
                Text(strings.langCodes(langCode ?: "en"), fontSize = 14.sp, color = Color.DarkGray)
            }
            DropdownMenu(
                expanded = languageMenuOpen,
                onDismissRequest = { languageMenuOpen = false }
            ) {
                // Lists loginLanguageCodes in order. Each item closes the menu first, then saves
                // the choice in the screen's coroutine scope, which is cancelled if the screen
                // leaves composition.
                loginLanguageCodes.forEach { code ->
                    val language = Language(code, strings.langCodes(code))
                    DropdownMenuItem(
                        text = { Text(language.displayName) },
                        onClick = {
                            languageMenuOpen = false
                            scope.launch { saveLanguage(appPreferences, language) }
                        }
                    )
                }
            }
        }

        // The logo is centred in the card's column, while the language picker above is aligned to
        // the end.
        Image(
            imageVector = MainImages.PrirovikLogoOrange,
            contentDescription = "PriroVik Logo",
            modifier = Modifier
                .size(96.dp)
                .align(Alignment.CenterHorizontally)
        )

        FormTitle(strings.loginTitle, top = 8.dp, bottom = 24.dp)

        // The Email keyboard type only chooses the on-screen keyboard, and any text is accepted.
        // Editing is disabled during a login.
        FormField(
            strings.loginVariants, username, { username = it }, !state.loading,
            keyboardType = KeyboardType.Email
        )
        // passwordVisible starts false, so secret is true and the field is masked by default. The
        // icon toggles the flag and shows the closed eye while the text is visible.
        FormField(
            strings.passwordOrCode, password, { password = it }, !state.loading,
            keyboardType = KeyboardType.Password,
            secret = !passwordVisible,
            trailingIcon = {
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    Icon(
                        imageVector = if (passwordVisible) ChatImages.EyeClosed else ChatImages.Eye,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.Gray
                    )
                }
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The login is trimmed of surrounding whitespace before it goes to the view model, while
        // the password is passed exactly as typed. The button is disabled during loading, so a
        // second press cannot start another login.
        FormButton(
            strings.loginTitle, { viewModel.login(username.trim(), password) }, !state.loading, state.loading,
            brandColor, loadingText = strings.loggingInLoad
        )

        // The raw errorMessage is passed through strings.authFail before it is shown.
        if (state.errorMessage != null) FormError(strings.authFail(state.errorMessage))

        TextButton(
            onClick = onNavigateToSignUp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        ) {
            Text(strings.noAccount, color = brandColor)
        }

        TextButton(
            onClick = onNavigateToForgotPassword,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(strings.forgotPassword, color = Color.Gray)
        }
    }

    // The success message carries the user's first name: it is greeted, then loginSuccessEffect
    // opens the chat and clears the message so this does not fire again for it.
    LaunchedEffect(state.successMessage) {
        // A null message returns at once. The effect restarts only when successMessage changes,
        // and a new value cancels a run still in progress.
        val name = state.successMessage ?: return@LaunchedEffect
        SnackbarManager.show(strings.authSuccess(name))
        loginSuccessEffect(onNavigateToChat, viewModel, uiState)
    }

}
