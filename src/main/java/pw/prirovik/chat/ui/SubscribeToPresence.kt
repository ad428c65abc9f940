/*
 * Forwards the user ID list to the repository's presence subscription.
 */
package pw.prirovik.chat.ui

private suspend fun ChatViewModel.subscribeToPresence(list: List<Int>) {
    repository.subscribeToPresence(list)
}
