/*
 * Searches messages in the current chat and stores the matches and a selected index in the view
 * model.
 */
package pw.prirovik.chat.ui

internal class ChatSearchHandler(
  private val viewModel: ChatWallViewModel,
) {
  public suspend operator fun invoke(query: String) {
    // Queries under two characters clear the results and reset the index; with no current contact
    // the earlier results stay as they were.
    if(query.length < 2) {
      viewModel._chatSearchResults.value = emptyList()
      viewModel._currentSearchIndex.value = 0
    } else {
      var contact = viewModel._currentContact.value ?: return

      var msgs = viewModel.repository.searchMessagesInChat(contact,
            viewModel.myId.value, query)
      viewModel._chatSearchResults.value = msgs
      // Selection starts at the last match, e.g. three matches give index 2.
      viewModel._currentSearchIndex.value = if(msgs.isEmpty()) 0 else (msgs.size -
            1)
    }
  }
}
