/*
 * A serializable request body that pairs an integer id with a type string.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class IdAndTypeRequest(
    val id: Int,
    val type: String
)
