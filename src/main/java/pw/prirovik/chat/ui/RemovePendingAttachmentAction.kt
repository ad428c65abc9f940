/*
 * Passes an attachment id string to the view model's removePendingAttachment as a callback.
 */
package pw.prirovik.chat.ui

class RemovePendingAttachmentAction(
    private val viewModel: ChatWallViewModel
) : Function1<String, Unit> {

    override fun invoke(attachmentId: String) {
        viewModel.removePendingAttachment(attachmentId)
    }
}
