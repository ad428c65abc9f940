/*
 * Forwards each value with null replaced by an empty string; blank strings pass unchanged.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector

internal class ChatWallStringFlowCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) =
        collector.emit(value ?: "")
}
