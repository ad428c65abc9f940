/*
 * Adapts the view model's requestToJoin into a no-argument function object.
 */
package pw.prirovik.chat.ui

class RequestToJoinAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.requestToJoin()
    }
}
