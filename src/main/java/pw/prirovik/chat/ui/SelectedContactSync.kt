/*
 * Keeps the selected and edited contacts in step with each new contact list, matching by id.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.Contact

internal class SelectedContactSync(
    private val viewModel: ChatViewModel,
) : FlowCollector<List<Contact>> {
    override suspend fun emit(value: List<Contact>) {
        val currentList = value
        // Sync selectedContact
        viewModel._selectedContact.value?.let { current ->
            val updated = currentList.find { it.id == current.id }
            when {
                // A selected contact missing from the list is cleared.
                updated == null -> viewModel._selectedContact.value = null
                // Replaced only when the found contact differs.
                updated != current -> viewModel._selectedContact.value = updated
            }
        }
        // Sync activeEditContact
        viewModel._activeEditContact.value?.let { current ->
            val updated = currentList.find { it.id == current.id }
            // Unlike the selection, an edited contact that disappears is kept as it was.
            if (updated != null && updated != current) {
                viewModel._activeEditContact.value = updated
            }
        }
    }
}
