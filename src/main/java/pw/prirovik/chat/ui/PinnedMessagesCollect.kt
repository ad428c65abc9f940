/*
 * Supplies the selected contact's pinned messages, read straight from the message DAO.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import pw.prirovik.chat.data.PinnedMessageWithDetails
import pw.prirovik.chat.model.Contact

internal suspend fun ChatWallViewModel.collectPinnedMessages(collector: FlowCollector<List<PinnedMessageWithDetails>>, ct: Contact?) {
    // Without a contact a single empty list is emitted, so observers see the pinned list cleared.
    val f = if (ct == null) flowOf(emptyList()) else repository.messageDao.getPinnedMessagesForContact(ct.id)
    collector.emitAll(f)
}
