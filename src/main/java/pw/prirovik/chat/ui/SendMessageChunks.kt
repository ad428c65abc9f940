/*
 * Sends trimmed text as messages of at most 4000 characters, preferably split at whitespace, with
 * a short pause between chunks, then clears the contact's draft.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.delay
import pw.prirovik.chat.data.MessageWithRelations
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.chat.model.ShortContact

internal suspend fun ChatWallViewModel.sendMessageChunks(
    text: String,
    contact: Contact,
    attachmentsToSend: List<PendingAttachment>,
    replyToMsgWithRels: MessageWithRelations?,
    replyAuthor: ShortContact?
) {
    val trimmed = text.trim()
    val maxLen = 4000
    // Text of exactly 4000 characters still goes as one message.
    if (trimmed.length <= maxLen) {
        repository.sendMessage(contact, trimmed, attachmentsToSend, replyToMsgWithRels, replyAuthor)
        repository.updateDraftAsync(contact.id, "")
        return
    }
    val chunks = mutableListOf<String>()
    var start = 0
    while (start < trimmed.length) {
        val remaining = trimmed.length - start
        if (remaining <= maxLen) {
            chunks.add(trimmed.substring(start))
            break
        }
        var end = start + maxLen
        // Prefer splitting at the last whitespace within the limit, otherwise cut hard.
        var breakAt = -1
        // Index end exists because remaining exceeds maxLen; e.g. whitespace at 3990 from start 0
        // gives a 3990-character chunk.
        for (i in end downTo start) {
            if (trimmed[i].isWhitespace()) {
                breakAt = i
                break
            }
        }
        // A break at start would give an empty chunk, so the cut falls hard instead.
        if (breakAt == -1 || breakAt <= start) breakAt = start + maxLen
        chunks.add(trimmed.substring(start, breakAt))
        start = breakAt
        // Skips only the one whitespace used as the break; further spaces stay in the next chunk.
        if (start < trimmed.length && trimmed[start].isWhitespace()) start++
    }
    // Reply info goes with the first chunk, attachments with the last one.
    for ((idx, chunk) in chunks.withIndex()) {
        val isLast = idx == chunks.size - 1
        repository.sendMessage(
            contact, chunk,
            if (isLast) attachmentsToSend else emptyList(),
            if (idx == 0) replyToMsgWithRels else null,
            if (idx == 0) replyAuthor else null
        )
        if (!isLast) delay(100)
    }
    repository.updateDraftAsync(contact.id, "")
}
