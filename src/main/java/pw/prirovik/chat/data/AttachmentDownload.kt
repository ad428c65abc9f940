/*
 * Bundles what one attachment download needs and passes it to the repository, together with the
 * messages from the response it came with.
 */
package pw.prirovik.chat.data

import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.Contact

internal class AttachmentDownload(
    private val repository: ChatRepository,
    private val attachmentsToSave: List<Attachment>,
    private val response: MessagesResponse,
    private val contact: Contact,
    private val userMasterKey: String
) {
    suspend fun download() {
        repository.downloadAttachments(attachmentsToSave, response.messages, contact, userMasterKey)
    }
}
