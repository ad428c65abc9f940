/*
 * Narrows contacts to those eligible for sharing by relation code, then optionally matches the
 * query case-insensitively against name or username.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.model.Contact

internal class ContactShareSearch {
    fun search(
        list: List<Contact>,
        query: String,
    ): List<Contact> {
        // Users qualify with relation 2; rooms by relation code, with a narrower set when `rooms` is set.
        val filtered =
            list.filter { contact ->
                if (contact.userId > 0) {
                    contact.relation == 2.toShort()
                } else if (contact.roomId > 0) {
                    (!contact.rooms && contact.relation in listOf<Short>(6, 7, 8, 9)) ||
                        (contact.rooms && contact.relation in listOf<Short>(8, 9))
                } else {
                    // Entries with neither a positive userId nor a positive roomId are always
                    // excluded.
                    false
                }
            }
        // A blank query, such as an empty or whitespace-only string, returns the relation-filtered
        // list unchanged.
        if (query.isBlank()) return filtered
        return filtered.filter { contact ->
            contact.name.contains(query, ignoreCase = true) || contact.username.contains(query, ignoreCase = true)
        }
    }
}
