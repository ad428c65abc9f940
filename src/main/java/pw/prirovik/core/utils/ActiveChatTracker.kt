package pw.prirovik.core.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The chat that is open on screen (null when none), and the scroll position each chat was left at
 * (first visible item index and its pixel offset), kept for this process's lifetime.
 */
object ActiveChatTracker {
    private val _currentChatId = MutableStateFlow<String?>(null)
    val currentChatId: StateFlow<String?> = _currentChatId.asStateFlow()

    private val scrollStates = java.util.concurrent.ConcurrentHashMap<String, Pair<Int, Int>>()

    fun setActiveChat(id: String?) {
        _currentChatId.value = id
    }

    fun saveScrollState(contactId: String, index: Int, offset: Int) {
        scrollStates[contactId] = index to offset
    }

    fun getScrollState(contactId: String): Pair<Int, Int>? = scrollStates[contactId]
}
