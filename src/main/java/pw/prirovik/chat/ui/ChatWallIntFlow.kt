/*
 * Turns a nullable Int flow into a non-null one, using ChatWallIntFlowCollector on every
 * collection.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatWallIntFlow(private val flow: Flow<Int?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(ChatWallIntFlowCollector(collector))
    }
}
