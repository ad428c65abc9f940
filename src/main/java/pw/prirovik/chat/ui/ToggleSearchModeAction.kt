/*
 * Adapts the view model's toggleSearchMode into a no-argument function object.
 */
package pw.prirovik.chat.ui

class ToggleSearchModeAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.toggleSearchMode()
    }
}
