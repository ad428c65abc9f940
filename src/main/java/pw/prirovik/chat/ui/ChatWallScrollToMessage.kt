package pw.prirovik.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

/**
 * Scrolls the LazyColumn to a message by ID.
 * - If the message is already loaded in state: scrolls to its item index and highlights it.
 * - If not yet loaded: repeatedly loads older messages until it appears, or asks the
 *   view model to jump to it when no more messages arrive.
 */
internal suspend fun scrollToMessage(
    targetId: String,
    viewModel: ChatWallViewModel,
    listState: LazyListState,
    pendingScrollTargetId: MutableState<String?>,
    highlightedMessageId: MutableState<String?>
) {
    // Only one scroll runs at a time; a call made while another target is pending returns at once.
    if (pendingScrollTargetId.value != null) return
    pendingScrollTargetId.value = targetId

    val maxAttempts = 20
    var attempts = 0

    // Changing pendingScrollTargetId to another value stops the loop; at most 20 older pages are
    // requested.
    try {
    while (pendingScrollTargetId.value == targetId && attempts < maxAttempts) {
        val messages = viewModel.uiState.value.messages

        // Find the flat list index of the target message
        var flatIndex = 0
        var foundIndex = -1
        // Each group adds one extra list item after its messages. Example: groups of 3 and 2,
        // target second in group two, gives 3 + 1 + 1 = 5.
        for ((_, group) in messages) {
            for (msg in group) {
                if (msg.message.id == targetId) { foundIndex = flatIndex; break }
                flatIndex++
            }
            if (foundIndex != -1) break
            flatIndex++ // extra item per group
        }

        if (foundIndex != -1) {
            // Message is already loaded — animate to it
            listState.animateScrollToItem(foundIndex)
            // Highlight the message
            highlightedMessageId.value = targetId
            // The highlight lasts 1.5 s and is cleared only if no newer target replaced it.
            delay(1500)
            if (highlightedMessageId.value == targetId) highlightedMessageId.value = null
            break
        }

        // Not in state — scroll to the last item first
        val currentTotalCount = messages.values.sumOf { it.size } + messages.size
        // The item count includes one extra item per group. Example: 5 messages in 2 groups give 7
        // items, last index 6.
        if (currentTotalCount > 1) {
            listState.animateScrollToItem(currentTotalCount - 1)
        }

        // Take a snapshot of the total loaded count before the request
        val countBeforeScroll = messages.values.sumOf { it.size }

        // Ask the view model to load the next older page
        viewModel.loadOlderMessages()

        // Wait for the StateFlow to emit a genuinely larger list (new page merged in)
        var waited = 0
        // Polls every 100 ms, up to 30 times, about 3 s. Only messages are counted, not group
        // items.
        while (viewModel.uiState.value.messages.values.sumOf { it.size } <= countBeforeScroll && waited < 30) {
            delay(100)
            waited++
        }

        val countAfterScroll = viewModel.uiState.value.messages.values.sumOf { it.size }
        if (countAfterScroll <= countBeforeScroll) {
            // No older messages arrived; let the view model jump to the message
            viewModel.jumpToMessage(targetId)
            pendingScrollTargetId.value = null
            return
        }
        attempts++
    }

    // Reached after a highlight, after 20 attempts, or after cancellation; clearing it lets the
    // next call run.
    } finally {
        pendingScrollTargetId.value = null
    }
}
