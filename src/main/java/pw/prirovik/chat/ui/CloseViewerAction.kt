package pw.prirovik.chat.ui

/** Requests the view model to close the viewer. */
internal class CloseViewerAction(
    private val viewModel: ChatWallViewModel,
) : () -> Unit {
    override fun invoke() {
        // Takes no arguments, so it fits any () -> Unit close callback.
        viewModel.closeViewer()
    }
}
