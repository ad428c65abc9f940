/*
 * Serializable request carrying one action string for a room id and a list of user ids.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class RoomActionRequest(
    val roomId: Int,
    val userIds: List<Int>,
    val action: String
)
