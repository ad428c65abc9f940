/*
 * A serializable request body that holds one integer id for kotlinx.serialization encoding.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class IdRequest(
    val id: Int,
)
