package pw.prirovik.chat.data

import androidx.room.Embedded
import androidx.room.Relation
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.Reaction
import pw.prirovik.chat.model.ShortContact

/**
 * shortContact links room_id to r_id and is null when no contact has that r_id; attachments and
 * reactions default to empty lists.
 */
data class MessageWithRelations(
    @Embedded val message: Message, // берет все поля из Message и "вкладывает" их сюда
    @Relation(
        parentColumn = "room_id",
        entityColumn = "r_id"
    )
    val shortContact: ShortContact?,

    @Relation(
        parentColumn = "id",      // Поле в Message
        entityColumn = "message_id" // Поле в Attachment
    )
    val attachments: List<Attachment> = emptyList(),

    @Relation(
        parentColumn = "id",
        entityColumn = "message_id"
    )
    val reactions: List<Reaction> = emptyList()
)
