/*
 * Holds the fields of a login result as one serializable value.
 */
package pw.prirovik.auth.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes input missing any key to zero or
 * an empty string.
 */
@Serializable
data class LoginResponse(
    val id: Int = 0,
    val level: Int = 0,
    val username: String = "",
    val firstName: String = "",
    val lang: String = "",
    val email: String = "",
    val phone: String = "",
    val image: String = "",
    val balance: Int = 0,
    val token: String = "",
    val expire: Long = 0,
    val encDEKB64: String = ""
)
