/*
 * Turns each contact list from upstream into the number of matching contacts and emits it
 * downstream, casting each value to List<Contact>.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.Contact

internal class ContactCountCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    
    // Функция для эмиссии
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val contacts = value as List<Contact>
        val count = contacts.count { contact: Contact ->
            var matches: Boolean = false
            // A positive roomId takes precedence: relation 1 or 2 counts; otherwise a positive
            // userId needs -1, 0, 1, 6 or 7, and a contact with neither id positive never counts.
            if (contact.roomId > 0) {
                val relation: Int = contact.relation.toInt()
                matches = kotlin.collections.listOf<Int>(1, 2).contains(relation)
            } else {
                if (contact.userId > 0) {
                    val relation: Int = contact.relation.toInt()
                    matches = kotlin.collections.listOf<Int>(-1, 0, 1, 6, 7).contains(relation)
                }
            }
            return@count matches
        }
        collector.emit(count)
    }
}
