/*
 * Holds the result of decoding one raw message: the message, its optional short contact,
 * attachments and reactions.
 */
package pw.prirovik.chat.data

import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.Reaction
import pw.prirovik.chat.model.ShortContact

class DecryptedPayload(
    val message: Message,
    val shortContact: ShortContact?,
    val attachments: List<Attachment>,
    val reactions: List<Reaction>
)
