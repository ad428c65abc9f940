/*
 * Serializable payload of a room id, an action string and user ids, which default to empty.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class MembershipRequest(
    val roomId: Int,
    val action: String,
    val userIds: List<Int> = emptyList(),
)
