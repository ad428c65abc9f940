/*
 * Turns a flow of attachment lists into a flow of maps keyed by category; each collection wraps
 * the downstream collector in ChatWallAttachmentsFlowCollector, which converts every emission.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory

internal class ChatWallAttachmentsFlow(
    private val flow: Flow<List<Attachment>>
) : Flow<Map<AttachmentCategory, List<Attachment>>> {

    override suspend fun collect(collector: FlowCollector<Map<AttachmentCategory, List<Attachment>>>) {
        flow.collect(ChatWallAttachmentsFlowCollector(collector))
    }
}
