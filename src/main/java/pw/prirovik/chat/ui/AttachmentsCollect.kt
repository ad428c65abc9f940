/*
 * Forwards the repository's attachment flow for a contact, scoped to the current user's id.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.model.Contact

internal suspend fun ChatWallViewModel.collectAttachments(collector: FlowCollector<List<MessageWithRelations>>, ct: Contact) {
    // myId is read once here, so later changes to it do not reach this flow.
    collector.emitAll(repository.getAttachmentsFlow(ct, myId.value))
}
