/*
 * Serializable error payload; either string field decodes as empty when absent.
 */
package pw.prirovik.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorMsgResponse(
    val error_msg: String = "",
    val error: String = ""
)
