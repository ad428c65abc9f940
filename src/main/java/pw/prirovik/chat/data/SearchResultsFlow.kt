/*
 * Wraps a message flow so that its collectors see only search-results messages, filtered by
 * SearchResultsCollector.
 */
package pw.prirovik.chat.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsFlow(val flow: Flow<WSMsg>): Flow<WSMsg> {
    override suspend fun collect(collector: FlowCollector<WSMsg>) {
        flow.collect(
            SearchResultsCollector(collector)
        )
    }

}
