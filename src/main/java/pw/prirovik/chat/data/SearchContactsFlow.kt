/*
 * Wraps a message flow so that collecting it sends every message through SearchContactsCollector,
 * yielding contact lists instead of raw messages.
 */
package pw.prirovik.chat.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.ShortContact

internal class SearchContactsFlow(
    private val flow: Flow<WSMsg>,
    private val repository: ChatRepository
): Flow<List<ShortContact>> {
    override suspend fun collect(collector: FlowCollector<List<ShortContact>>) {
        flow.collect(
            SearchContactsCollector(collector, repository)
        )
    }

}
