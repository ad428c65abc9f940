/*
 * Room data-access interface for the local chat cache. It stores messages, attachments, reactions,
 * pinned messages, short contacts and a queue of files waiting to be deleted, and reads them back
 * either once through suspend calls or continuously through Flows. A conversation is addressed
 * either by room_id or by a pair of user ids, where either user may be the sender. saveFetchResult
 * writes one fetched batch in a fixed order, and clearAll empties the message-related tables. The
 * queries that return MessageWithRelations or PinnedMessageWithDetails are marked @Transaction so
 * the related rows are read together with their parent rows.
 */
package pw.prirovik.chat.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.PendingDeletion
import pw.prirovik.chat.model.PinnedMessage
import pw.prirovik.chat.model.Reaction
import pw.prirovik.chat.model.ShortContact

/**
 * Messages, attachments and pending deletions are inserted with IGNORE, so a conflicting existing
 * row keeps its stored values, including local file paths. Contacts, reactions and pinned messages
 * use REPLACE, so the incoming row overwrites the old one.
 */
@Dao
interface MessageDao {

    // Контакты для интерфейса
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShortContacts(contacts: List<ShortContact>)

    // Сохранение сообщений (для room и для user одинаковое)
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMessages(messages: List<Message>)


    // Сохранение вложений
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAttachments(attachments: List<Attachment>)

    // Сохранение реакции
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReactions(reactions: List<Reaction>)

    /**
     * The ids are message ids, so every attachment of each listed message is removed. Because
     * insertAttachments ignores conflicts, deleting first is what lets freshly fetched attachment
     * rows replace the stored ones.
     */
    @Query("DELETE FROM attachments WHERE message_id IN (:ids)")
    suspend fun deleteAttachments(ids: List<String>)

    // Сброс всех локальных путей именно для указанных типов
    @Query("UPDATE attachments SET local_path = null WHERE type IN (:categories)")
    suspend fun nullifyAttachmentPathsForCategories(categories: List<Short>)

    // Сброс путей для конкретного вложения (когда удаляем только его файл, а само вложение должно остаться)
    @Query("UPDATE attachments SET local_path = null, local_thumb_path = null " +
            "WHERE local_path = :path OR local_thumb_path = :path")
    /**
     * Both path columns are cleared when either one matches, so deleting a single file detaches
     * both the original and the thumbnail from that attachment row.
     */
    suspend fun clearLocalPath(path: String)

    /**
     * Touches only the thumbnail column and leaves local_path as it is.
     */
    @Query("UPDATE attachments SET local_thumb_path = null WHERE local_thumb_path = :path")
    suspend fun clearLocalThumbPath(path: String)

    // Получить только те вложения, которые нужно удалить физически
    @Query("SELECT local_path FROM attachments WHERE type IN (:categories) AND local_path IS NOT NULL")
    suspend fun getAttachmentPathsForCategories(categories: List<Short>): List<String>

    /**
     * Queuing the same deletion again is a no-op when it conflicts with an existing row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPendingDeletion(deletion: PendingDeletion)

    @Query("SELECT * FROM pending_deletions")
    suspend fun getAllPendingDeletions(): List<PendingDeletion>

    /**
     * Despite the parameter name, the values are compared with file_path, so callers pass file
     * paths.
     */
    @Query("DELETE FROM pending_deletions WHERE file_path IN (:ids)")
    suspend fun removePendingDeletions(ids: List<String>)



    /**
     * Ascending order with LIMIT returns the oldest messages. For example, a room with 500
     * messages and limit 50 yields the first 50 by date_epoch. The Flow emits again whenever the
     * queried tables change.
     */
    @Transaction
    @Query("""
    SELECT m.* FROM messages_table m
    WHERE m.room_id = :roomId
    ORDER BY m.date_epoch ASC LIMIT :limit
""")
    fun getMessagesForRoom(roomId: Int, limit: Int): Flow<List<MessageWithRelations>>


    @Transaction
    @Query("""
    SELECT m.* FROM messages_table m
    WHERE 
        (m.u_from = :myID AND m.u_to = :otherUserID) OR 
        (m.u_from = :otherUserID AND m.u_to = :myID)
    ORDER BY date_epoch ASC LIMIT :limit """)
    /**
     * The OR condition makes the pair symmetric, so a chat between users 5 and 9 matches both 5→9
     * and 9→5 messages.
     */
    fun getMessagesForUser(myID: Int, otherUserID: Int, limit: Int): Flow<List<MessageWithRelations>>


    // Получаем сообщения с ожидающей статусом для посылки
    @Transaction
    @Query("SELECT * FROM messages_table WHERE status == 0 AND u_from = :myId")
    suspend fun getPendingMessages(myId: Int): List<Message>


    /**
     * Newest attachments come first, the reverse of the message queries.
     */
    @Query("SELECT * FROM attachments WHERE room_id = :roomId ORDER BY date_epoch DESC")
    suspend fun getAttachmentsForRoom(roomId: Int): List<Attachment>

    /**
     * Flow variant of getAttachmentsForRoom, with the same filter and order.
     */
    @Query("SELECT * FROM attachments WHERE room_id = :roomId ORDER BY date_epoch DESC")
    fun getAttachmentsForRoomFlow(roomId: Int): Flow<List<Attachment>>

    @Query("""
        SELECT * FROM attachments 
        WHERE ((u_from = :myId AND u_to = :otherUserId) OR (u_from = :otherUserId AND u_to = :myId)) 
    ORDER BY date_epoch DESC""")
    /**
     * Uses the same symmetric sender/receiver pair condition as getMessagesForUser.
     */
    suspend fun getAttachmentsForUser(myId: Int, otherUserId: Int): List<Attachment>

    @Query("""
        SELECT * FROM attachments 
        WHERE ((u_from = :myId AND u_to = :otherUserId) OR (u_from = :otherUserId AND u_to = :myId)) 
    ORDER BY date_epoch DESC""")
    fun getAttachmentsForUserFlow(myId: Int, otherUserId: Int): Flow<List<Attachment>>


    // Список путей ОРИГИНАЛЬНЫХ файлов, которые нужно защитить от тотального удаления
    @Query("SELECT local_path FROM attachments WHERE type IN (2, 3) AND local_path IS NOT NULL")
    suspend fun getProtectedCachePaths(): List<String>


    /**
     * LENGTH counts the characters of text, and COALESCE makes a message without text count as
     * zero.
     */
    @Query("SELECT SUM(COALESCE(LENGTH(text), 0)) FROM messages_table")
    suspend fun getMessagesStorageSize(): Long

    // Подсчет размера только указанных типов
    @Query("SELECT SUM(file_size) FROM attachments WHERE type IN (:categories) AND local_thumb_path IS NOT NULL")
    suspend fun getAttachmentStorageSize(categories: List<Short>): Long



    /**
     * Both columns are overwritten, so passing null for either argument clears that path.
     */
    @Query("UPDATE attachments SET local_thumb_path = :thumbPath, local_path = :fullPath WHERE id = :id")
    suspend fun updateAttachmentPaths(id: String, thumbPath: String?, fullPath: String?)

    @Query("SELECT * FROM attachments WHERE message_id IN (:messageIds)")
    suspend fun getAttachmentsByMessageIds(messageIds: List<String>): List<Attachment>


    // 1. Сохранение закрепа
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPinnedMessage(pinnedMessage: PinnedMessage)

    // 2. Удаление (открепление)
    @Query("DELETE FROM pinned_messages WHERE m_id = :messageId AND contact_id = :contactId")
    suspend fun deletePinnedMessage(messageId: String, contactId: String)



    /**
     * Rows are grouped by chat_type in ascending order, and within each group the most recently
     * pinned come first.
     */
    @Transaction
    @Query("SELECT * FROM pinned_messages WHERE contact_id = :contactId ORDER BY chat_type, pinned_at DESC")
    fun getPinnedMessagesForContact(contactId: String): Flow<List<PinnedMessageWithDetails>>

    @Transaction
    @Query("""
    SELECT m.id FROM messages_table m
    INNER JOIN messages_fts f ON m.id = f.ROWID
    WHERE m.room_id = :roomId
    AND messages_fts MATCH :query 
    ORDER BY m.date_epoch ASC
""")
    /**
     * Returns only the ids of matching messages, oldest first. The query string is used as an FTS
     * MATCH expression, so its operators and syntax apply.
     */
    suspend fun searchMessagesInRoom(roomId: Int, query: String): List<String>

    @Transaction
    @Query("""
    SELECT m.id FROM messages_table m
    INNER JOIN messages_fts f ON m.id = f.ROWID
    WHERE (
            (m.u_from = :myId AND m.u_to = :otherId) OR 
            (m.u_from = :otherId AND m.u_to = :myId)
          ) AND messages_fts MATCH :query 
    ORDER BY m.date_epoch ASC
""")
    /**
     * Same search as searchMessagesInRoom, limited to the symmetric two-user conversation.
     */
    suspend fun searchMessagesInUserChat(myId: Int, otherId: Int, query: String): List<String>


    // Обновление сообщений
    @Query("UPDATE messages_table SET status = :status, updated_at = :updatedAt WHERE id = :id")
    suspend fun updateMessageStatus(id: String, status: Short, updatedAt: Long)

    /**
     * Every listed message gets the same status and the same updated_at value.
     */
    @Query("UPDATE messages_table SET status = :status, updated_at = :updatedAt WHERE id IN (:ids)")
    suspend fun updateMessageStatuses(ids: List<String>, status: Short, updatedAt: Long)

    // Удаление сообщений и связанных с ними вещей
    @Query("DELETE FROM attachments")
    suspend fun deleteAllAttachments()
    @Query("DELETE FROM reactions")
    suspend fun deleteAllReactions()
    @Query("DELETE FROM messages_table")
    suspend fun deleteAllMessages()
    @Query("DELETE FROM pinned_messages")
    suspend fun deleteAllPinnedMessages()

    /**
     * Empties attachments, reactions, messages and pinned messages, in that order. Short contacts
     * and pending deletions are left in place.
     */
    suspend fun clearAll() {
        deleteAllAttachments()
        deleteAllReactions()
        deleteAllMessages()
        deleteAllPinnedMessages()
    }

    @Query("DELETE FROM messages_table WHERE id = :messageId")
    suspend fun deleteMessageById(messageId: String)

    @Query("DELETE FROM messages_table WHERE room_id = :roomId")
    suspend fun deleteMessagesByRoomId(roomId: Int)

    @Query("""
        DELETE FROM messages_table 
        WHERE (u_from = :myId AND u_to = :otherUserId) OR (u_from = :otherUserId AND u_to = :myId) 
       """)
    /**
     * Removes messages in both directions between the two users.
     */
    suspend fun deleteMessagesBetweenUsers(myId: Int, otherUserId: Int)


    /**
     * Each step runs only when its list is not empty, so passing all empty lists writes nothing.
     * Messages are inserted before attachments. attachmentsToDelete holds message ids, so a
     * re-fetched message first loses all its stored attachments and then gets exactly the ones
     * passed in.
     */
    suspend fun saveFetchResult(
        messages: List<Message>,
        shortContacts: List<ShortContact>,
        attachments: List<Attachment>,
        reactions: List<Reaction>,
        attachmentsToDelete: List<String> = emptyList()
    ) {
        // 1. Сначала контакты (самые "мелкие")
        if (shortContacts.isNotEmpty()) {
            insertShortContacts(shortContacts)
        }

        // 2. Затем сами сообщения
        if (messages.isNotEmpty()) {
            insertMessages(messages)
        }

        // 3. Удаляем старые вложения, если нужно
        if (attachmentsToDelete.isNotEmpty()) {
            deleteAttachments(attachmentsToDelete)
        }

        // 4. Теперь вставляем вложения (сообщения уже есть в базе)
        if (attachments.isNotEmpty()) {
            insertAttachments(attachments)
        }

        // 5. И реакции
        if (reactions.isNotEmpty()) {
            insertReactions(reactions)
        }
    }


    /**
     * Returns null when no message has this id.
     */
    @Query("SELECT * FROM messages_table WHERE id = :id")
    suspend fun getMessageById(id: String): Message?

    @Query("""
        SELECT COUNT(*) FROM messages_table 
        WHERE room_id = :roomId 
        AND created_at > :timestamp
    """)
    /**
     * The comparison is strict, so a message whose created_at equals the timestamp is not counted.
     */
    suspend fun countMessagesNewerThanInRoom(roomId: Int, timestamp: Long): Int

    @Query("""
        SELECT COUNT(*) FROM messages_table 
        WHERE (
            (u_from = :myId AND u_to = :otherId) OR 
            (u_from = :otherId AND u_to = :myId)
        )
        AND created_at > :timestamp
    """)
    /**
     * Uses the same strict created_at comparison, applied to the symmetric two-user conversation.
     */
    suspend fun countMessagesNewerThanInUserChat(myId: Int, otherId: Int, timestamp: Long): Int



    // Все реакции
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertReaction(reaction: Reaction)

    /**
     * If several rows match, LIMIT 1 returns only one of them, while
     * deleteReactionsForUserOnMessage removes every row for that message and user.
     */
    @Query("SELECT * FROM reactions WHERE message_id = :msgId AND user_id = :uId LIMIT 1")
    suspend fun getReactionByUser(msgId: String, uId: Int): Reaction?

    @Query("DELETE FROM reactions WHERE message_id = :msgId AND user_id = :uId")
    suspend fun deleteReactionsForUserOnMessage(msgId: String, uId: Int)

}
