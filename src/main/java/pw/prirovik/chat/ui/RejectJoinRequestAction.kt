/*
 * Adapts the view model's rejectJoinRequest into a no-argument function object.
 */
package pw.prirovik.chat.ui

class RejectJoinRequestAction(
    private val viewModel: ChatWallViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.rejectJoinRequest()
    }
}
