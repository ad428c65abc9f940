/*
 * Exposes a nullable Int flow as non-null by collecting upstream through NullToZeroCollector, so
 * nulls become 0.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NullToZeroFlow(private val upstream: Flow<Int?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect(NullToZeroCollector(collector))
}
