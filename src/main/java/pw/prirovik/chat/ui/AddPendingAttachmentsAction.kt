/*
 * Passes each list of pending attachments straight to the view model's addPendingAttachments, with
 * no check here for an empty list.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.model.PendingAttachment

class AddPendingAttachmentsAction(
    private val viewModel: ChatWallViewModel
) : Function1<List<PendingAttachment>, Unit> {

    override fun invoke(attachments: List<PendingAttachment>) {
        viewModel.addPendingAttachments(attachments)
    }
}
