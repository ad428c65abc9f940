/*
 * Converts each emitted attachment list into a category map before passing it downstream.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory

internal class ChatWallAttachmentsFlowCollector(
    private val collector: FlowCollector<Map<AttachmentCategory, List<Attachment>>>
) : FlowCollector<List<Attachment>> {

    /**
     * Names are deduplicated first, keeping the first occurrence, so [a.png, a.png, b.txt] leaves
     * two attachments; a category with no attachments gets no key.
     */
    override suspend fun emit(value: List<Attachment>) =
        collector.emit(value.distinctBy(Attachment::name).groupBy(Attachment::category))
}
