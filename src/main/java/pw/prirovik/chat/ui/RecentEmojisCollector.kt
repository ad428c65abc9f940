/*
 * Turns a comma-separated string into the view model's recent emoji list; null or blank input
 * yields an empty list.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector

internal class RecentEmojisCollector(private val viewModel: ChatWallViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null && value.isNotBlank()) {
            // E.g. "a,b" gives ["a","b"]; the pieces are not trimmed.
            viewModel._recentEmojis.value = value.split(",")
        } else {
            viewModel._recentEmojis.value = listOf()
        }
    }
}
