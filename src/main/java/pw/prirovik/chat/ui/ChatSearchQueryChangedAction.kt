/*
 * Relays each changed search query string to the view model's onChatSearchQueryChanged.
 */
package pw.prirovik.chat.ui

class ChatSearchQueryChangedAction(
    private val viewModel: ChatWallViewModel
) : Function1<String, Unit> {

    override fun invoke(query: String) {
        viewModel.onChatSearchQueryChanged(query)
    }
}
