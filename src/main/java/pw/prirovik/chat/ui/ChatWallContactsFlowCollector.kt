/*
 * Rewrites each emitted contact map using the view model's local contacts.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.ShortContact

internal class ChatWallContactsFlowCollector(
    private val collector: FlowCollector<Map<Int, ShortContact>>,
    private val model: ChatWallViewModel
) : FlowCollector<Map<Int, ShortContact>> {
    /**
     * Each map key is matched against userId, and the first match wins; a non-blank note replaces
     * the contact's note and clears lastName, otherwise the contact passes unchanged.
     */
    override suspend fun emit(value: Map<Int, ShortContact>) {
        // Read once per emission, so a change to local contacts shows only after the next upstream
        // value.
        val contacts = model._allLocalContacts.value
        // Apply the note of the matching local contact, if it has one
        collector.emit(value.mapValues { (key, contact) ->
            contacts.find { it.userId == key }
                ?.let { lc ->
                    if (lc.note.isNotBlank()) contact.copy(note = lc.note, lastName = "")
                    else contact
                } ?: contact
        })
    }
}
