/*
 * Adapts the view model's requestDeleteSelected into a no-argument function object.
 */
package pw.prirovik.chat.ui

class RequestDeleteSelectedAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.requestDeleteSelected()
    }
}
