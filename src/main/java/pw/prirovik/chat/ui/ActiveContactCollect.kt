/*
 * Turns the selected contact into a flow: a single null when none is selected, otherwise that
 * contact's stored record, followed live.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import pw.prirovik.chat.model.Contact

internal suspend fun ChatWallViewModel.collectActiveContact(collector: FlowCollector<Contact?>, ct: Contact?) {
    // When the repository emits null for the id, the passed-in contact is emitted instead.
    val f = if (ct == null) flowOf(null) else repository.getContactByIdFlow(ct.id).map { it ?: ct }
    collector.emitAll(f)
}
