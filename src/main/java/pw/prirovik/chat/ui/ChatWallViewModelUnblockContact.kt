/*
 * Unblocks a positive user id by user; otherwise removes the contact's room.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.model.Contact

internal suspend fun ChatWallViewModel.unblockContact(contact: Contact) {
    if (contact.userId > 0)
        repository.unblockUser(contact.userId)
    else
        repository.removeContact(contact.roomId, "room")
}
