/*
 * Shows a registration form whose field values live in composition state, while the view model's
 * uiState supplies only loading, errorMessage and success. Every input and the country picker are
 * disabled while loading. The checkbox is not, but the register button also needs it checked.
 * Pressing the button passes the current fields, the chosen country's id and the stored language
 * code to viewModel.register. When state.success turns true, a LaunchedEffect calls onSignUp with
 * the trimmed e-mail and the password.
 */
package pw.prirovik.signup.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import pw.prirovik.auth.ui.AuthCard
import pw.prirovik.auth.ui.FormButton
import pw.prirovik.auth.ui.FormError
import pw.prirovik.auth.ui.FormField
import pw.prirovik.auth.ui.FormTitle
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.localization.localStrings
import pw.prirovik.signup.model.Country
import pw.prirovik.theme.colors.brandColor

/**
 * Registration form. On success it hands the e-mail and password to onSignUp, so the login that
 * follows starts filled in.
 */
@Composable
fun SignUpScreen(
    onBack: () -> Unit,
    onSignUp: (email: String, password: String) -> Unit,
    viewModel: SignUpViewModel = viewModel(
        factory = viewModelFactory {
            // The factory builds the view model with no arguments, so viewModel() returns the same
            // instance for this owner across recompositions.
            initializer { SignUpViewModel() }
        }
    )
) {
    // loading drives both the enabled flags below and the button's spinner argument. errorMessage
    // and success are read further down.
    val state by viewModel.uiState.collectAsState()
    val strings = localStrings.current
    // The flow may emit null, so the register call below falls back to "en". Until the preference
    // is read, initial supplies "en".
    val langCode by appPreferences.getString("lang").collectAsState(initial = "en")
    // The countries map is keyed by id; the list shows them by name.
    val countries = remember(strings) {
        // Keyed on strings, so the list is rebuilt and re-sorted only when the localization
        // changes. Example: names "Peru" and "Chad" come out as Chad, Peru.
        strings.countries.map { (id, name) -> Country(id, name) }.sortedBy { it.name }
    }

    // These seven values are plain remember state. The view model sees them only when the register
    // button is pressed.
    var firstName by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    // Stays null until an item is picked, in which case register receives a null country id.
    var country by remember { mutableStateOf<Country?>(null) }
    var countryMenuOpen by remember { mutableStateOf(false) }
    var phone by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var repeatPassword by remember { mutableStateOf("") }
    var agreed by remember { mutableStateOf(false) }

    AuthCard {
        FormTitle(strings.signUpTitle, bottom = 8.dp)
        Text(
            text = strings.signUpPleaseFillAll,
            fontSize = 13.sp,
            color = Color.DarkGray,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        // The fourth argument is the enabled flag, false while a request is loading.
        FormField(strings.signUpFirstName, firstName, { firstName = it }, !state.loading)
        FormField(
            strings.email, email, { email = it }, !state.loading,
            placeholder = strings.signUpEmailPlaceholder,
            keyboardType = KeyboardType.Email
        )

        Text(
            text = strings.signUpSelectCountry,
            fontSize = 14.sp,
            modifier = Modifier.padding(bottom = 8.dp),
            color = Color.Black
        )
        Box {
            // The field only displays the chosen name. onValueChange is empty because typing is
            // impossible when readOnly and disabled.
            OutlinedTextField(
                value = country?.name ?: "",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                enabled = false,
                placeholder = { Text(strings.signUpSelectCountry) },
                singleLine = true,
                shape = RoundedCornerShape(4.dp)
            )
            // A disabled field takes no clicks, so a layer on top opens the list.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(enabled = !state.loading) { countryMenuOpen = true }
            )
            // The height cap keeps a long country list within 320 dp, so it scrolls instead of
            // covering the screen.
            DropdownMenu(
                expanded = countryMenuOpen,
                onDismissRequest = { countryMenuOpen = false },
                modifier = Modifier.heightIn(max = 320.dp)
            ) {
                // Picking an item both stores the country and closes the menu. Dismissing without
                // a pick leaves the earlier choice.
                countries.forEach { c ->
                    DropdownMenuItem(
                        text = { Text(c.name) },
                        onClick = {
                            country = c
                            countryMenuOpen = false
                        }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        FormField(
            strings.signUpPhone, phone, { phone = it }, !state.loading,
            placeholder = strings.signUpPhonePlaceholder,
            keyboardType = KeyboardType.Phone,
            hint = strings.signUpPhoneHint
        )
        FormField(
            strings.signUpCreatePassword, password, { password = it }, !state.loading,
            keyboardType = KeyboardType.Password,
            secret = true
        )
        FormField(
            strings.signUpRepeatPassword, repeatPassword, { repeatPassword = it }, !state.loading,
            keyboardType = KeyboardType.Password,
            secret = true
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = agreed,
                onCheckedChange = { agreed = it },
                colors = CheckboxDefaults.colors(checkedColor = brandColor)
            )
            // The four strings are joined into one plain Text, so the policy and agreement titles
            // are not separately clickable.
            Text(
                text = strings.signUpAgreementIntro + strings.signUpPrivacyPolicy +
                    strings.signUpAnd + strings.signUpUserAgreement,
                fontSize = 13.sp,
                color = Color.DarkGray
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The button is enabled only with the box checked and no request in flight. The e-mail
        // goes to register untrimmed, and langCode falls back to "en" when null.
        FormButton(
            strings.signUpRegisterBtn,
            { viewModel.register(firstName, email, country?.id, phone, langCode ?: "en", password, repeatPassword) },
            agreed && !state.loading, state.loading, brandColor
        )

        // Shown only while errorMessage is non-null. The raw message is wrapped by the localized
        // signUpError text.
        if (state.errorMessage != null) FormError(strings.signUpError(state.errorMessage!!))

        TextButton(
            onClick = onBack,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        ) {
            Text(strings.signUpBackToLogin, color = Color.Gray)
        }
    }

    // Keyed on success, so the effect restarts only when success changes. It calls onSignUp once
    // per change to true, or on first composition if success is already true. It uses the email
    // and password values of that composition.
    LaunchedEffect(state.success) {
        if (state.success) {
            onSignUp(email.trim(), password)
        }
    }
}
