/*
 * Serializable record of one user's membership in one room, with its settings and update time.
 */
package pw.prirovik.chat.model

import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class RoomMember(
    val roomId: Int,
    val userId: Int,
    val level: MemberLevel,
    val note: String,
    val alarms: Boolean,
    val updatedAt: Instant,
    val wrappedDEK: String,
)
