/*
 * Stores each emitted list of local contacts in the view model's contact state, replacing the
 * previous list.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.Contact

internal class AllLocalContactsCollector(private val viewModel: ChatWallViewModel) : FlowCollector<List<Contact>> {
  public override suspend fun emit(list: List<Contact>) {
    viewModel._allLocalContacts.value = list
      }
}
