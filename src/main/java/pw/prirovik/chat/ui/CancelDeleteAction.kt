/*
 * Adapts the view model's cancelDelete into a no-argument function object.
 */
package pw.prirovik.chat.ui

class CancelDeleteAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.cancelDelete()
    }
}
