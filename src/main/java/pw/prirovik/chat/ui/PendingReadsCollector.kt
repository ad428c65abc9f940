/*
 * Marks each emitted batch of ids as read for the active contact, then removes that batch from the
 * view model's pending set.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector

internal class PendingReadsCollector(private val viewModel: ChatWallViewModel) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        // With no active contact the batch is not marked and stays pending.
        val contact = viewModel.activeContact.value ?: return
        viewModel.repository.markMessagesAsRead(value.toList(), contact)
        val flow = viewModel._pendingReadIds
        // Drop the handled ids from the pending set without losing concurrent updates
        while (true) {
            val oldValue = flow.value
            // E.g. pending {a,b,c} minus batch {a,b} leaves {c}; if ids arrive meanwhile, the swap
            // fails and is retried.
            val newValue = oldValue - value
            if (flow.compareAndSet(oldValue, newValue)) break
        }
    }
}
