/*
 * Zero-argument action that holds one contact and, when run, passes it to the toggle callback.
 */
package pw.prirovik.chat.ui.components

import pw.prirovik.chat.model.Contact

internal class ToggleContactAction(private val onToggleContact: (Contact) -> Unit, private val contact: Contact) : () -> Unit {
    override fun invoke() {
        onToggleContact(contact)
    }
}
