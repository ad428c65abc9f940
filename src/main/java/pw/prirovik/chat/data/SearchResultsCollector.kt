/*
 * Passes on only messages whose type is search-results and silently drops all others.
 */
package pw.prirovik.chat.data

import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsCollector(
    private val collector: FlowCollector<WSMsg>
) : FlowCollector<WSMsg> {
    override suspend fun emit(value: WSMsg) {
        if (value.type == "search-results") collector.emit(value)
    }

}
