/*
 * Fills the view model's share-attachment state from shared content, setting an empty list without
 * resolving anything when there are no URIs.
 */
package pw.prirovik.chat.ui

import pw.prirovik.core.utils.SharedContent
import pw.prirovik.core.utils.resolveSharedContent

internal class ShareAttachmentsLoader(
    private val viewModel: ChatViewModel,
    private val sharedContent: SharedContent,
) {
    suspend fun load() {
        viewModel._shareAttachments.value =
            if (sharedContent.uris.isEmpty()) emptyList() else resolveSharedContent(sharedContent.uris)
    }
}
