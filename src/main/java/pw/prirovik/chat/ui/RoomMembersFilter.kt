/*
 * Filters room members by mode, then by a case-insensitive query over first name, last name and
 * username.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.model.MemberLevel
import pw.prirovik.chat.model.ShortContact

internal class RoomMembersFilter {
    fun filter(
        list: List<ShortContact>,
        query: String,
        mode: RoomMembersMode,
    ): List<ShortContact> {
        val filtered =
            if (mode == RoomMembersMode.BLACKLIST) {
                // Blacklist mode keeps only members the room has banned.
                list.filter { it.level == MemberLevel.ROOM_BANNED_USER }
            } else {
                // Every other mode drops members banned in either direction.
                list.filter {
                    it.level != MemberLevel.USER_BANNED_ROOM && it.level != MemberLevel.ROOM_BANNED_USER
                }
            }
        if (query.isBlank()) return filtered
        // The query is lowercased once, while each member's fields are lowercased for every
        // comparison.
        val q = query.lowercase()
        return filtered.filter {
            it.firstName.lowercase().contains(q) ||
                it.lastName.lowercase().contains(q) ||
                it.username.lowercase().contains(q)
        }
    }
}
