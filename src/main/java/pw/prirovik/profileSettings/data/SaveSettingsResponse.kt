/*
 * Serializable save-settings reply; a missing token or err field decodes as an empty string.
 */
package pw.prirovik.profileSettings.data

import kotlinx.serialization.Serializable

@Serializable
data class SaveSettingsResponse(
    val token: String = "",
    val err: String = ""
)
