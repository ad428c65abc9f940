/*
 * Passes each set of strings downstream only when it is non-empty; empty sets are dropped without
 * notice.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector

public class NonEmptyFilterCollector(private val downstream: FlowCollector<Set<String>>) :
        FlowCollector<Set<String>> {
  override suspend fun emit(`value`: Set<String>) {
    if (`value`.isEmpty() == false) {
      downstream.emit(`value`)
    }
  }
}
