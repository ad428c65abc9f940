/*
 * Serializable request body holding two email strings, email1 and email2.
 */
package pw.prirovik.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class EmailSendCodeRequest(
    val email1: String,
    val email2: String
)
