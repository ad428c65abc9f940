/*
 * Levels of a user's membership in a room, each carried by a numeric code.
 */
package pw.prirovik.chat.model

import kotlinx.serialization.Serializable

@Serializable(with = MemberLevelSerializer::class)
enum class MemberLevel(val code: Short) {
    UNDEFINED(0),
    PENDING_USER_REQUESTED(1),
    PENDING_ROOM_REQUESTED(2),
    USER_BANNED_ROOM(3),
    ROOM_BANNED_USER(4),
    USER_SILENCED(5),
    MEMBER(6),
    MODERATOR(8),
    ADMIN(9);

    companion object {
        /**
         * A code with no entry, such as 7, gives UNDEFINED.
         */
        fun fromCode(code: Short) = entries.find { it.code == code } ?: UNDEFINED
    }
}
