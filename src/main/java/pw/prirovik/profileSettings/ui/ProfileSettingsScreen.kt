package pw.prirovik.profileSettings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import pw.prirovik.core.utils.SnackbarManager
import pw.prirovik.core.utils.rememberImagePicker
import pw.prirovik.appSettings.ui.SettingsPage
import pw.prirovik.localization.AppStrings
import pw.prirovik.localization.localStrings
import pw.prirovik.theme.colors.brandColor

/**
 * The profile form: every field of ProfileSettingsData, the privacy choices, the avatar and a new
 * password. Edits go straight into the view model's profileData and are sent on save.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileSettingsScreen(
    onBack: () -> Unit,
    onDeleteProfile: () -> Unit,
    viewModel: ProfileSettingsViewModel = viewModel { ProfileSettingsViewModel() }
) {
    val state by viewModel.uiState.collectAsState()
    val strings = localStrings.current
    val data = state.profileData

    // The passwords stay on the screen; saveSettings compares them.
    var newPassword by remember { mutableStateOf("") }
    var repeatPassword by remember { mutableStateOf("") }
    var confirmPhotoDelete by remember { mutableStateOf(false) }

    val imagePicker = rememberImagePicker { bytes ->
        if (bytes != null) viewModel.setImageBytes(bytes)
    }

    LaunchedEffect(Unit) { viewModel.fetchUserData() }

    // Keyed on success, so it runs once per save; clearMessages resets the flag.
    LaunchedEffect(state.success) {
        if (state.success) {
            SnackbarManager.show(strings.newDataSaved)
            newPassword = ""
            repeatPassword = ""
            viewModel.clearMessages()
        }
    }

    val privacyOptions = listOf(0 to strings.privacyEveryone, 1 to strings.privacyContacts, 2 to strings.privacyNobody)

    SettingsPage(strings.profileEditTitle, onBack) {
        // A picked image shows before it is saved; a photo marked for deletion is hidden.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFE0E0E0))
            ) {
                val model = data.newImageBytes
                    ?: data.image.takeIf { it.isNotBlank() && !data.deleteExistingImage }
                        ?.let { "https://messenger.example/static/uploads//profiles/small/$it" }
                if (model != null) {
                    AsyncImage(
                        model = model,
                        contentDescription = strings.userAvatar,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Column(modifier = Modifier.padding(start = 16.dp)) {
                TextButton(onClick = { imagePicker.pickImage() }) {
                    Text(strings.profileChangePhoto, color = brandColor)
                }
                if (data.newImageBytes != null || (data.image.isNotBlank() && !data.deleteExistingImage)) {
                    TextButton(onClick = { confirmPhotoDelete = true }) {
                        Text(strings.delete, color = Color.Gray)
                    }
                }
            }
        }

        ProfileField(strings.profileFirstName, data.firstName, !state.loading) { v -> viewModel.updateData { it.copy(firstName = v) } }
        ProfileField(strings.profileLastName, data.lastName, !state.loading) { v -> viewModel.updateData { it.copy(lastName = v) } }
        ProfileField(strings.profilePatronymic, data.patronymic, !state.loading) { v -> viewModel.updateData { it.copy(patronymic = v) } }
        ProfileField(strings.profileUsername, data.username, !state.loading) { v -> viewModel.updateData { it.copy(username = v) } }
        ProfileField(strings.profileAbout, data.about, !state.loading) { v -> viewModel.updateData { it.copy(about = v) } }
        ProfileField(strings.profileBio, data.bio, !state.loading, singleLine = false) { v -> viewModel.updateData { it.copy(bio = v) } }
        ProfileField(strings.profileEmail, data.email, !state.loading, KeyboardType.Email) { v -> viewModel.updateData { it.copy(email = v) } }
        ProfileField(strings.profileEmail2, data.email2, !state.loading, KeyboardType.Email) { v -> viewModel.updateData { it.copy(email2 = v) } }
        ProfileField(strings.profilePhone, data.phone, !state.loading, KeyboardType.Phone) { v -> viewModel.updateData { it.copy(phone = v) } }
        ProfileField(strings.profileCity, data.town, !state.loading) { v -> viewModel.updateData { it.copy(town = v) } }
        ProfileField(strings.profileBirthdate, data.birthdate, !state.loading) { v -> viewModel.updateData { it.copy(birthdate = v) } }

        ChoiceField(strings.profileCountry, strings.countries.toList(), data.countryId) { v -> viewModel.updateData { it.copy(countryId = v) } }
        ChoiceField(strings.profileLanguage, profileLanguages.map { it to strings.langCodes(it) }, data.lang) { v -> viewModel.updateData { it.copy(lang = v) } }
        ChoiceField(strings.profileGender, listOf("m" to strings.profileGenderMale, "f" to strings.profileGenderFemale), data.sex) { v -> viewModel.updateData { it.copy(sex = v) } }
        ChoiceField(strings.profileRelationship, listOf(true to strings.profileSingle, false to strings.profileMarried), data.single) { v -> viewModel.updateData { it.copy(single = v) } }
        ChoiceField(strings.profileSocial, listOf(true to strings.profileSocialVisible, false to strings.profileSocialHidden), data.social) { v -> viewModel.updateData { it.copy(social = v) } }

        Text(strings.profilePrivacyTitle, fontWeight = FontWeight.Bold, fontSize = 18.sp)
        ChoiceField(strings.profilePrivacyPhone, privacyOptions, data.phonePrivacy) { v -> viewModel.updateData { it.copy(phonePrivacy = v) } }
        ChoiceField(strings.profilePrivacyEmail, privacyOptions, data.emailPrivacy) { v -> viewModel.updateData { it.copy(emailPrivacy = v) } }
        ChoiceField(strings.profilePrivacyOnline, privacyOptions, data.onlinePrivacy) { v -> viewModel.updateData { it.copy(onlinePrivacy = v) } }
        ChoiceField(strings.profilePrivacyCalls, privacyOptions, data.callsPrivacy) { v -> viewModel.updateData { it.copy(callsPrivacy = v) } }
        ChoiceField(strings.profilePrivacyRooms, privacyOptions, data.roomsPrivacy) { v -> viewModel.updateData { it.copy(roomsPrivacy = v) } }

        ChoiceField(strings.profileSplitCode, listOf(true to strings.profileSplitCodeEnable, false to strings.profileSplitCodeDisable), data.splitCode) { v -> viewModel.updateData { it.copy(splitCode = v) } }
        Text(
            text = listOf(
                strings.splitCodeDescIntro,
                strings.splitCodeDescEnableTitle + strings.splitCodeDescEnableText,
                strings.splitCodeDescDisableTitle + strings.splitCodeDescDisableText,
                strings.splitCodeDescExtra,
                strings.splitCodeDescSmall
            ).joinToString("\n"),
            fontSize = 13.sp,
            lineHeight = 18.sp,
            color = Color.DarkGray
        )

        ProfileField(strings.profileNewPassword, newPassword, !state.loading, KeyboardType.Password) { newPassword = it }
        ProfileField(strings.profileRepeatPassword, repeatPassword, !state.loading, KeyboardType.Password) { repeatPassword = it }

        // Smart cast does not apply to the delegated state, so the message is read into a
        // local first.
        val error = state.errorMessage
        if (error != null) {
            Text(strings.profileError(error), color = MaterialTheme.colorScheme.error, fontSize = 14.sp)
        }

        Button(
            onClick = { viewModel.saveSettings(newPassword, repeatPassword) },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = !state.loading,
            colors = ButtonDefaults.buttonColors(containerColor = brandColor)
        ) {
            if (state.loading) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Text(strings.profileSave, color = Color.White)
            }
        }

        TextButton(onClick = onDeleteProfile, modifier = Modifier.fillMaxWidth()) {
            Text(strings.btnDeleteProfile, color = Color.Red)
        }
    }

    if (confirmPhotoDelete) {
        AlertDialog(
            onDismissRequest = { confirmPhotoDelete = false },
            text = { Text(strings.profileDeletePhoto) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.markImageForDeletion()
                    confirmPhotoDelete = false
                }) { Text(strings.delete) }
            },
            dismissButton = {
                TextButton(onClick = { confirmPhotoDelete = false }) { Text(strings.cancel) }
            }
        )
    }
}

/**
 * The languages that the app has strings for, by the codes that LocalizationWrapper reads.
 */
internal val profileLanguages = listOf("en", "ru", "cn", "fr", "fa")

@Composable
private fun ProfileField(
    label: String,
    value: String,
    enabled: Boolean,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    onValueChange: (String) -> Unit
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        singleLine = singleLine,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None
    )
}

/**
 * A labelled button that shows the chosen option and opens the list of the others. A value that
 * is not among the options shows as empty.
 */
@Composable
internal fun <T> ChoiceField(label: String, options: List<Pair<T, String>>, selected: T, onSelect: (T) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Column {
        Text(label, fontSize = 14.sp, color = Color.DarkGray)
        Box {
            OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth()) {
                Text(options.firstOrNull { it.first == selected }?.second ?: "", color = Color.Black)
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                options.forEach { (value, text) ->
                    DropdownMenuItem(
                        text = { Text(text) },
                        onClick = {
                            onSelect(value)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}

/** The view model's error keys: a password mismatch is the sign-up form's text, others the settings'. */
internal fun AppStrings.profileError(error: String) =
    if (error == "password_mismatch") signUpError(error) else settingsErrors(error)
