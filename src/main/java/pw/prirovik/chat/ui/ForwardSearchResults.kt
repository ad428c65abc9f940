package pw.prirovik.chat.ui

import pw.prirovik.chat.model.Contact

internal class ForwardSearchResults {
    operator fun invoke(all: List<Contact>, query: String): List<Contact> {
        // Users need relation 2; rooms accept a wider set of relation codes unless the rooms flag is set
        var results = all.filter { c ->
            when {
                // The user ID is checked first, so a contact with both IDs is judged as a user.
                c.userId > 0 -> c.relation == 2.toShort()
                c.roomId > 0 -> when {
                    !c.rooms -> c.relation in listOf<Short>(6, 7, 8, 9)
                    else -> c.relation in listOf<Short>(8, 9)
                }
                else -> false
            }
        }
        // A blank query keeps every eligible contact; matching ignores case.
        if (query.isNotBlank()) results = results.filter { c ->
            c.name.contains(query, true) || c.username.contains(query, true)
        }
        return results
    }
}
