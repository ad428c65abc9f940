package pw.prirovik.profileSettings.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Data class representing user profile settings data.
 */
@Serializable
data class ProfileSettingsData(
    // Main data
    val firstName: String = "",
    val lastName: String = "",
    val patronymic: String = "",

    val about: String = "",
    
    // Email and phone
    val email: String = "",
    val email2: String = "", // additional email
    val phone: String = "",
    
    // Geography and language
    val countryId: Int = 1,
    val lang: String = "en", // language code

    val social: Boolean = true,
    
    // Additional profile data
    val sex: String = "m",
    val birthdate: String = "",
    val town: String = "",
    val single: Boolean = true,
    val username: String = "",
    val bio: String = "",
    
    // Privacy settings
    val phonePrivacy: Int = 0, // Who can see my phone number
    val emailPrivacy: Int = 0, // Who can see my email address
    val onlinePrivacy: Int = 0, // Who can see when I'm online
    val callsPrivacy: Int = 0, // Who can call me
    val roomsPrivacy: Int = 0, // Who can add me to rooms
    val splitCode: Boolean = true,
    
    // Profile image
    val image: String = "",
    // Local-only image changes, not serialized
    @Transient
    val newImageBytes: ByteArray? = null,
    @Transient
    val deleteExistingImage: Boolean = false
)
