/*
 * Hands an emoji string to the view model's addRecentEmoji as a callback.
 */
package pw.prirovik.chat.ui

class AddRecentEmojiAction(
    private val viewModel: ChatWallViewModel
) : Function1<String, Unit> {

    override fun invoke(emoji: String) {
        viewModel.addRecentEmoji(emoji)
    }
}
