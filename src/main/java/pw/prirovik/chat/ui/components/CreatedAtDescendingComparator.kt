/*
 * Sorts attachments newest first by the createdAt of the message each one belongs to, found
 * through its messageId.
 */
package pw.prirovik.chat.ui.components

import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.Message

class CreatedAtDescendingComparator(
    private val sharedMediaMessages: Map<String, Message>
) : Comparator<Attachment> {
    override fun compare(a: Attachment, b: Attachment): Int {
        // A missing message or createdAt counts as 0, so that attachment sorts last.
        val aCreatedAt = sharedMediaMessages[a.messageId]?.createdAt?.toEpochMilliseconds() ?: 0L
        val bCreatedAt = sharedMediaMessages[b.messageId]?.createdAt?.toEpochMilliseconds() ?: 0L

        // descending order
        return bCreatedAt compareTo aCreatedAt
    }
}
