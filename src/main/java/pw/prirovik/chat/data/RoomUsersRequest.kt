/*
 * Serializable pair of one integer room id and a list of integer user ids.
 */
package pw.prirovik.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class RoomUsersRequest(val roomId: Int, val userIds: List<Int>)
