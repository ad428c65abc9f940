/*
 * Adapts the view model's openSharedMediaDialog into a no-argument function object.
 */
package pw.prirovik.chat.ui

class OpenSharedMediaDialogAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.openSharedMediaDialog()
    }
}
