/*
 * Adapts the view model's previousSearchResult into a no-argument function object.
 */
package pw.prirovik.chat.ui

class PreviousSearchResultAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.previousSearchResult()
    }
}
