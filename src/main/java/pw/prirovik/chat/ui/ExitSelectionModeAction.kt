/*
 * Adapts the view model's exitSelectionMode into a no-argument function object.
 */
package pw.prirovik.chat.ui

class ExitSelectionModeAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.exitSelectionMode()
    }
}
