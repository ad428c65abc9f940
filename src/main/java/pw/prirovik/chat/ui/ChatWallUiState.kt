/*
 * Immutable screen state: message lists grouped by string key, plus a loading flag.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.data.MessageWithRelations

/**
 * The defaults give the starting state: no messages yet, and loading is still true.
 */
data class ChatWallUiState(
    val messages: Map<String, List<MessageWithRelations>> = emptyMap(),
    val isLoading: Boolean = true,
)
