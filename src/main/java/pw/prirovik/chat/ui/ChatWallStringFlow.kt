/*
 * Turns a nullable String flow into a non-null one, routing each collection through
 * ChatWallStringFlowCollector.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatWallStringFlow(private val flow: Flow<String?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ChatWallStringFlowCollector(collector))
    }
}
