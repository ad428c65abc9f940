package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector

// Passes on only values greater than zero
class PositiveCountCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<Int> {
    /**
     * Zero and negative values are dropped, so 0, 3, -1, 2 comes out as 3, 2.
     */
    override suspend fun emit(value: Int) {
        if (value > 0) collector.emit(value)
    }
}
