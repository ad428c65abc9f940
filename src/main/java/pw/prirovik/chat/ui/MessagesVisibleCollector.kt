/*
 * Takes each snapshot of visible lazy-list items and reports their String keys to the view model
 * as visible messages. It also signals onReachedBottom whenever the first visible index is 0.
 */
package pw.prirovik.chat.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.flow.FlowCollector

class MessagesVisibleCollector(
    private val viewModel: ChatWallViewModel,
    private val listState: LazyListState
) : FlowCollector<List<LazyListItemInfo>> {

    override suspend fun emit(value: List<LazyListItemInfo>) {
        val visible = ArrayList<String>()
        for (item in value) {
            // Items whose key is null or not a String are skipped.
            val key = item.key as? String ?: continue
            visible.add(key)
        }
        if (visible.isNotEmpty()) viewModel.onMessagesVisible(visible)

        // This is checked on every emission, so onReachedBottom can fire repeatedly while index 0
        // stays visible.
        if (listState.firstVisibleItemIndex == 0) {
            viewModel.onReachedBottom()
        }
    }
}
