/*
 * Adapts the view model's acceptJoinRequest into a no-argument function object.
 */
package pw.prirovik.chat.ui

class AcceptJoinRequestAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.acceptJoinRequest()
    }
}
