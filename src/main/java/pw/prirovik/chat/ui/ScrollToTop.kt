package pw.prirovik.chat.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls the list [listState] to the top.
 */
internal suspend fun scrollToTop(listState: LazyListState) {
    // Animates rather than jumping, and suspends until index 0 is reached.
    listState.animateScrollToItem(0)
}
