/*
 * Merges a room's members into the participant profiles by user id, replacing existing entries; an
 * empty member list changes nothing.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.model.Contact

internal class InitContactRoomMembers(private val model: ChatWallViewModel, private val contact: Contact) {
    suspend fun run() {
        val members = model.repository.getRoomMembers(contact.roomId)
        if (members.isNotEmpty()) {
            model._rawParticipantProfiles.value = model._rawParticipantProfiles.value.toMutableMap().apply {
                members.forEach { this[it.userId] = it }
            }
        }
    }
}
