/*
 * Holds the profile settings screen state in one StateFlow and runs loading, saving and deleting
 * through ProfileSettingsRepository in viewModelScope coroutines. fetchUserData fills profileData
 * and caches some fields in appPreferences. The screen edits that copy through updateData and the
 * image helpers, and saveSettings sends it. Every change replaces the state with a copy; loading,
 * success, errorMessage and profileDeleted report outcomes until clearMessages resets the message
 * flags.
 */
package pw.prirovik.profileSettings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pw.prirovik.chat.data.ChatRepositoryProvider
import pw.prirovik.core.preferences.appPreferences
import pw.prirovik.profileSettings.data.ProfileSettingsRepository
import pw.prirovik.profileSettings.model.ProfileSettingsData
import pw.prirovik.profileSettings.model.ProfileSettingsUiState

class ProfileSettingsViewModel : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only uiState below.
     */
    private val _uiState = MutableStateFlow(ProfileSettingsUiState())
    val uiState: StateFlow<ProfileSettingsUiState> = _uiState.asStateFlow()

    fun fetchUserData() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(loading = true)

            // A failed result skips the success branch and is handled by the exceptionOrNull check
            // below.
            val result = ProfileSettingsRepository.fetchSettings()
            when {
                result.isSuccess -> {
                    val data = result.getOrThrow()
                    // Cache basic profile fields locally
                    appPreferences.setString("firstName", data.firstName)
                    appPreferences.setString("username", data.username)
                    appPreferences.setString("image", data.image)
                    _uiState.value = _uiState.value.copy(loading = false, profileData = data)
                }
            }

            // On failure, profileData keeps its previous value and only loading and the fixed
            // message change.
            result.exceptionOrNull()?.let {
                _uiState.value = _uiState.value.copy(loading = false, errorMessage = "Could not load profile")
            }
        }
    }

    /**
     * The updater gets the current profileData and its return value replaces it; nothing is sent
     * until saveSettings.
     */
    fun updateData(updater: (ProfileSettingsData) -> ProfileSettingsData) {
        _uiState.value = _uiState.value.copy(profileData = updater(_uiState.value.profileData))
    }

    fun setImageBytes(bytes: ByteArray?) {
        // Picking a new image cancels any pending deletion, so at most one of the two is set.
        updateData { it.copy(newImageBytes = bytes, deleteExistingImage = false) }
    }

    fun markImageForDeletion() {
        // Deleting also drops any picked bytes.
        updateData { it.copy(newImageBytes = null, deleteExistingImage = true) }
    }

    fun saveSettings(newPassword: String, repeatPassword: String) {
        // Taken before the coroutine starts, so edits made while the save runs are not sent.
        val data = _uiState.value.profileData
        // A mismatch is checked only when a new password is typed. The early return leaves
        // loading and success unchanged.
        if (newPassword.isNotBlank() && newPassword != repeatPassword) {
            _uiState.value = _uiState.value.copy(errorMessage = "password_mismatch")
            return
        }
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(loading = true, success = false, errorMessage = null)
            // A blank password means it is left unchanged
            val passwordToSend = newPassword.takeIf { it.isNotBlank() }

            val result = ProfileSettingsRepository.saveSettings(data, passwordToSend)
            if (result.isSuccess) {
                appPreferences.setString("lang", data.lang)
                // This launches its own coroutine and is not awaited, so its loading updates may
                // land after success is set below.
                fetchUserData()
                ChatRepositoryProvider.instance.refreshContacts()
                _uiState.value = _uiState.value.copy(loading = false, success = true)
            }

            result.exceptionOrNull()?.let { error ->
                _uiState.value = _uiState.value.copy(loading = false, errorMessage = error.message ?: "server_error")
            }
        }
    }

    fun deleteProfile() {
        viewModelScope.launch {
            // profileDeleted is reset so observers see a fresh change from false to true.
            _uiState.value = _uiState.value.copy(loading = true, profileDeleted = false, errorMessage = null)
            val result = ProfileSettingsRepository.deleteProfile()
            if (result.isSuccess) {
                _uiState.value = _uiState.value.copy(loading = false, profileDeleted = true)
            }

            result.exceptionOrNull()?.let { error ->
                _uiState.value = _uiState.value.copy(loading = false, errorMessage = error.message ?: "server_error")
            }
        }
    }

    fun clearMessages() {
        // loading and profileDeleted are left as they are.
        _uiState.value = _uiState.value.copy(success = false, errorMessage = null)
    }
}
