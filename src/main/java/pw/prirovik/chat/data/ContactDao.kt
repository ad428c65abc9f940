/*
 * Declares Room queries over the contacts, short_contacts, room_members and messages tables, with
 * the implementation generated by Room. Reads come as one-shot suspend calls or as Flows that emit
 * again when a queried table changes. Inserts replace rows with the same key, and clearAll empties
 * the three contact tables together.
 */
package pw.prirovik.chat.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.ShortContact

@Dao
interface ContactDao {
    /**
     * Groups ROOM first, then FAVORITE, then PRIVATE, then any other category, sorting each group
     * by nickname; a FAVORITE named "z" comes before a PRIVATE named "a".
     */
    @Query("SELECT * FROM contacts ORDER BY CASE WHEN category = 'ROOM' THEN 0 WHEN category = 'FAVORITE' THEN 1 WHEN category = 'PRIVATE' THEN 2 ELSE 3 END ASC, nickname ASC")
    fun getAllContacts(): Flow<List<Contact>>

    @Query("SELECT * FROM contacts WHERE id = :id")
    suspend fun getContactById(id: String): Contact?

    @Query("SELECT * FROM contacts WHERE id = :id")
    fun getContactByIdFlow(id: String): Flow<Contact?>

    @Query("SELECT * FROM contacts WHERE id IN (:ids)")
    suspend fun getContactsByIds(ids: List<String>): List<Contact>

    /**
     * The query text is wrapped in % wildcards for substring matching, and a backslash marks a
     * literal % or _ in the caller's text.
     */
    @Query("SELECT * FROM contacts WHERE nickname LIKE '%' || :query || '%' ESCAPE '\\'")
    suspend fun searchLocalContacts(query: String): List<Contact>

    @Query("SELECT * FROM room_members WHERE roomId = :roomId")
    suspend fun getCachedRoomMembers(roomId: Int): List<ShortContact>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(contacts: List<Contact>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShortContacts(contacts: List<ShortContact>)

    @Query("DELETE FROM contacts")
    suspend fun deleteAllContacts()

    @Query("DELETE FROM short_contacts")
    suspend fun deleteAllShortContacts()

    @Query("DELETE FROM room_members")
    suspend fun deleteAllRoomMembers()

    @Query("DELETE FROM contacts WHERE id = :id")
    suspend fun deleteContact(id: String)

    /**
     * All three deletes run in one transaction, so a failure clears none of the tables.
     */
    @Transaction
    suspend fun clearAll() {
        deleteAllRoomMembers()
        deleteAllShortContacts()
        deleteAllContacts()
    }

    @Query("UPDATE contacts SET draft = :draft WHERE id = :id")
    suspend fun updateDraft(id: String, draft: String)

    /**
     * Only listed rows whose date equals the newest non-local message date in their room are
     * updated; a listed id older than its room's latest non-local message keeps its status.
     */
    @Query("""
        UPDATE messages SET status = :status 
        WHERE id IN (:messageIds) 
        AND date = (
            SELECT MAX(date) FROM messages AS m2 
            WHERE m2.roomId = messages.roomId AND m2.isLocal = 0
        )
    """)
    suspend fun updateStatusForLatestMessages(messageIds: List<String>, status: Short)

    @Query("SELECT COUNT(*) FROM contacts")
    suspend fun getContactCount(): Int
}
