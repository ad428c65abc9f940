/*
 * Forwards each value with null replaced by 0, so downstream cannot tell null from 0.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector

internal class ChatWallIntFlowCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) =
        collector.emit(value ?: 0)
}
