/*
 * Unblocks a user or removes a room contact, then clears the active edit contact only if the
 * repository call succeeds.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.model.Contact

suspend fun unblockContact(contact: Contact, model: ChatViewModel) {
    val success = if (contact.userId > 0) model.repository.unblockUser(contact.userId) else model.repository.removeContact(contact.roomId, "room")
    if (!success) return

    model._activeEditContact.value = null
}
