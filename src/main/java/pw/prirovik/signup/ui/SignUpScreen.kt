package pw.prirovik.signup.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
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
            initializer { SignUpViewModel() }
        }
    )
) {
    val state by viewModel.uiState.collectAsState()
    val strings = localStrings.current
    val langCode by appPreferences.getString("lang").collectAsState(initial = "en")
    // The countries map is keyed by id; the list shows them by name.
    val countries = remember(strings) {
        strings.countries.map { (id, name) -> Country(id, name) }.sortedBy { it.name }
    }

    var firstName by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var country by remember { mutableStateOf<Country?>(null) }
    var countryMenuOpen by remember { mutableStateOf(false) }
    var phone by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var repeatPassword by remember { mutableStateOf("") }
    var agreed by remember { mutableStateOf(false) }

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
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = strings.signUpTitle,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    textAlign = TextAlign.Center
                )
                Text(
                    text = strings.signUpPleaseFillAll,
                    fontSize = 13.sp,
                    color = Color.DarkGray,
                    modifier = Modifier.padding(bottom = 16.dp)
                )

                SignUpField(strings.signUpFirstName, firstName, { firstName = it }, !state.loading)
                SignUpField(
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
                    DropdownMenu(
                        expanded = countryMenuOpen,
                        onDismissRequest = { countryMenuOpen = false },
                        modifier = Modifier.heightIn(max = 320.dp)
                    ) {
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

                SignUpField(
                    strings.signUpPhone, phone, { phone = it }, !state.loading,
                    placeholder = strings.signUpPhonePlaceholder,
                    keyboardType = KeyboardType.Phone,
                    hint = strings.signUpPhoneHint
                )
                SignUpField(
                    strings.signUpCreatePassword, password, { password = it }, !state.loading,
                    keyboardType = KeyboardType.Password,
                    secret = true
                )
                SignUpField(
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
                    Text(
                        text = strings.signUpAgreementIntro + strings.signUpPrivacyPolicy +
                            strings.signUpAnd + strings.signUpUserAgreement,
                        fontSize = 13.sp,
                        color = Color.DarkGray
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Button(
                    onClick = {
                        viewModel.register(
                            firstName, email, country?.id, phone, langCode ?: "en", password, repeatPassword
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    enabled = agreed && !state.loading,
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = brandColor)
                ) {
                    if (state.loading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(text = strings.signUpRegisterBtn, fontSize = 16.sp, color = Color.White)
                    }
                }

                if (state.errorMessage != null) {
                    Text(
                        text = strings.signUpError(state.errorMessage!!),
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp
                    )
                }

                TextButton(
                    onClick = onBack,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                ) {
                    Text(strings.signUpBackToLogin, color = Color.Gray)
                }
            }
        }
    }

    LaunchedEffect(state.success) {
        if (state.success) {
            onSignUp(email.trim(), password)
        }
    }
}

/**
 * A labelled field of the form, with an optional hint under the label.
 */
@Composable
private fun SignUpField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    placeholder: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    hint: String? = null,
    secret: Boolean = false
) {
    Text(
        text = label,
        fontSize = 14.sp,
        modifier = Modifier.padding(bottom = 8.dp),
        color = Color.Black
    )
    if (hint != null) {
        Text(
            text = hint,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            modifier = Modifier.padding(bottom = 8.dp),
            color = Color.DarkGray
        )
    }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        placeholder = placeholder?.let { { Text(it, color = Color.Gray) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
        singleLine = true,
        shape = RoundedCornerShape(4.dp)
    )
    Spacer(modifier = Modifier.height(16.dp))
}
