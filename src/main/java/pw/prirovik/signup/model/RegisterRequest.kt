/*
 * Carries the sign-up fields for kotlinx serialization, writing firstName and countryId under
 * snake_case keys.
 */
package pw.prirovik.signup.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The other properties use their own names as keys.
 */
@Serializable
data class RegisterRequest(
    @SerialName("first_name")
    val firstName: String,
    val email: String,
    @SerialName("country_id")
    val countryId: Int,
    val phone: String,
    val lang: String,
    val password: String
)
