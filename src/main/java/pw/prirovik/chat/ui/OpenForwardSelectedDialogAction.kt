/*
 * Adapts the view model's openForwardSelectedDialog into a no-argument function object.
 */
package pw.prirovik.chat.ui

class OpenForwardSelectedDialogAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.openForwardSelectedDialog()
    }
}
