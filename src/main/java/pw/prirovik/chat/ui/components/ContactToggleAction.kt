package pw.prirovik.chat.ui.components

import pw.prirovik.chat.model.Contact

// Click action for a contact row: toggles that contact's selection.
private class ContactToggleAction(
    private val onToggleContact: (Contact) -> Unit,
    private val contact: Contact
) : () -> Unit {
    /**
     * Toggles the contact captured at construction, not a later one.
     */
    override fun invoke() {
        onToggleContact(contact)
    }
}
