/*
 * Decodes a registration reply whose fields have defaults, so either key may be missing.
 */
package pw.prirovik.signup.model

import kotlinx.serialization.Serializable

@Serializable
data class RegisterResponse(
    val id: Int = 0,
    val err: String = ""
)
