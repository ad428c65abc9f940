/*
 * Adapts the view model's closeQuotaDialog into a no-argument function object.
 */
package pw.prirovik.chat.ui

class CloseQuotaDialogAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.closeQuotaDialog()
    }
}
