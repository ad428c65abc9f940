/*
 * Builds the message-list flow from a triple key of k, the user's id and the contact.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll
import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.model.Contact

internal suspend fun ChatWallViewModel.collectMessages(
    collector: FlowCollector<List<MessageWithRelations>>,
    key: Triple<Int, Int, Contact?>,
) {
    val (k, myIdVal, contact) = key
    // An empty flow completes at once, so the collector gets no list at all, not an empty one.
    val f: Flow<List<MessageWithRelations>> = if (k == 0 || contact == null) emptyFlow()
    else {
        // If this coroutine is cancelled during the pause, no repository query is started.
        delay(350)
        repository.getMessagesFlow(k, contact, myIdVal)
    }
    collector.emitAll(f)
}
