/*
 * Adapts the view model's cancelJoinRequest into a no-argument function object.
 */
package pw.prirovik.chat.ui

class CancelJoinRequestAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.cancelJoinRequest()
    }
}
