/*
 * Wraps a collector so each null emitted upstream reaches it as 0.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector

internal class NullToZeroCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) = downstream.emit(value ?: 0)
}
