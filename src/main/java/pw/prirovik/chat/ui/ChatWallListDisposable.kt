/*
 * On dispose, saves this contact's first visible item index and scroll offset to ActiveChatTracker
 * under the contact id, then calls the view model's clearContactIf with that same id.
 */
package pw.prirovik.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

import pw.prirovik.chat.model.Contact
import pw.prirovik.core.utils.ActiveChatTracker

class ChatWallListDisposable(
    private val contact: Contact,
    private val listState: LazyListState,
    private val viewModel: ChatWallViewModel
) : DisposableEffectResult {
    override fun dispose() {
        ActiveChatTracker.saveScrollState(
            contact.id,
            listState.firstVisibleItemIndex,
            listState.firstVisibleItemScrollOffset
        )
        viewModel.clearContactIf(contact.id)
    }
}
