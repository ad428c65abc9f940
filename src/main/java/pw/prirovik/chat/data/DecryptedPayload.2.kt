package pw.prirovik.chat.data

import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.Reaction
import pw.prirovik.chat.model.ShortContact

/**
 * Groups one message with its attachments and reactions; shortContact may be absent.
 */
class DecryptedPayload(
    val message: Message,
    val shortContact: ShortContact?,
    val attachments: List<Attachment>,
    val reactions: List<Reaction>
)
