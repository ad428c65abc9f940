/*
 * Passes the given text unchanged to the view model's submitEditMessage as a callback.
 */
package pw.prirovik.chat.ui

class SubmitEditMessageAction(
    private val viewModel: ChatWallViewModel
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        viewModel.submitEditMessage(text)
    }
}
