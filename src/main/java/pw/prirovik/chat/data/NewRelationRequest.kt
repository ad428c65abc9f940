/*
 * Serializable payload that carries only the user id for a new relation.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class NewRelationRequest(
    val userId: Int,
)
