/*
 * Routes remote search results into invite results while the invite dialog is open, otherwise into
 * general search results.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.ShortContact

internal class InviteResultsCollector(
    private val viewModel: ChatViewModel,
) : FlowCollector<List<ShortContact>> {
    override suspend fun emit(value: List<ShortContact>) {
        val remoteResults = value
        if (viewModel._showInviteDialog.value) {
            val memberIds = viewModel._rawRoomMembers.value.map { it.userId }.toSet()
            val filteredRemote =
                remoteResults
                    .filter { it.userId > 0 && it.userId !in memberIds }

            // Appends to current invite results; distinctBy keeps the first entry per id, so
            // earlier entries win.
            viewModel._inviteSearchResults.value =
                (viewModel._inviteSearchResults.value + filteredRemote).distinctBy { it.id }
        } else {
            // Rebuilt from cached local results, so emissions don't accumulate.
            viewModel._searchResults.value =
                (viewModel._cachedLocalResults + remoteResults).distinctBy { it.id }
        }
    }
}
