/*
 * Adapts the view model's nextSearchResult into a no-argument function object.
 */
package pw.prirovik.chat.ui

class NextSearchResultAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.nextSearchResult()
    }
}
