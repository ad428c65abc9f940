/*
 * Wraps a count flow so its collectors receive only values above zero, via PositiveCountCollector.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositiveCountFlow(private val source: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(PositiveCountCollector<Int>(collector))
    }
}
