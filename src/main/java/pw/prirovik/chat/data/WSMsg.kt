/*
 * Serializable envelope of a type string plus a data string, so any structured payload travels
 * pre-encoded as text.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class WSMsg(
     val type: String,
    val data: String
)
