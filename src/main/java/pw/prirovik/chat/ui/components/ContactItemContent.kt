/*
 * Renders one lazy-list entry: it takes the contact at the given index from the held list and
 * shows it as a pill whose click toggles that contact.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import pw.prirovik.chat.model.Contact

class ContactItemContent(private val items: List<Contact>, private val isSending: Boolean, private val onToggleContact: (Contact) -> Unit) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val contact = items[index]

        SelectedContactPill(
                contact = contact,
                onClick = { if (!isSending) onToggleContact(contact) })
    }
}
