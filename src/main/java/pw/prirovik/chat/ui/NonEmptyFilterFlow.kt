/*
 * Flow view of its upstream that omits empty sets, wrapping the collector in
 * NonEmptyFilterCollector on each collection.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class NonEmptyFilterFlow(private val upstream: Flow<Set<String>>) : Flow<Set<String>> {
  public override suspend fun collect(collector: FlowCollector<Set<String>>) {
    upstream.collect(NonEmptyFilterCollector(collector))
  }
}
