/*
 * Wraps the view model as a plain (Attachment) -> Unit callback, so each gallery page change
 * passes its attachment to onGalleryPageChanged.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.model.Attachment

/** Forwards gallery page changes to [ChatWallViewModel.onGalleryPageChanged]. */
internal class GalleryPageChangedHandler(
    private val viewModel: ChatWallViewModel,
) : (Attachment) -> Unit {
    override fun invoke(attachment: Attachment) {
        viewModel.onGalleryPageChanged(attachment)
    }
}
