/*
 * Adapts the view model's unblockContact into a no-argument function object.
 */
package pw.prirovik.chat.ui

class UnblockContactAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.unblockContact()
    }
}
