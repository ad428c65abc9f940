/*
 * Passes the given text unchanged to the view model's sendMessage as a callback.
 */
package pw.prirovik.chat.ui

class SendMessageAction(
    private val viewModel: ChatWallViewModel
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        viewModel.sendMessage(text)
    }
}
