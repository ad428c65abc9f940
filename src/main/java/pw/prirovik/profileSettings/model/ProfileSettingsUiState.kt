/*
 * Immutable state for the profile-settings screen, with status flags, an optional error message
 * and the profile data.
 */
package pw.prirovik.profileSettings.model

data class ProfileSettingsUiState(
    val loading: Boolean = false,
    val success: Boolean = false,
    val profileDeleted: Boolean = false,
    val errorMessage: String? = null,
    val profileData: ProfileSettingsData = ProfileSettingsData(),
)
