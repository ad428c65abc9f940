/*
 * Writes one message and one attachment through the message DAO, sets the attachment's local path,
 * then reads both back as a joined row for the room. Comparing whole objects checks that every
 * stored column survives the round trip.
 */
package pw.prirovik.core.database

import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.MessageStatus

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Test
    fun messageWithAttachmentRoundTrip() = runBlocking {
        // createAndroidDatabase, as PriroVikApplication joins it
        val dao = AppDatabaseProvider.getInstance().messageDao()
        val at = Instant.fromEpochSeconds(1_700_000_000)
        val message = Message("m1", 1, 2, 5, null, null, at, at, MessageStatus.SENT, true, false, true, false,
            "dek", "hello", "", null, "")
        val attachment = Attachment("a1", "m1", AttachmentCategory.TEXT, "text/plain", 0, 0, 0, 5, 0, "", "a.txt", "n", "d")
        dao.insertMessages(listOf(message))
        dao.insertAttachments(listOf(attachment))
        dao.updateAttachmentPaths("a1", null, "/files/a.txt")

        // Room 5 is the message's fourth constructor value. first() takes the Flow's current
        // emission, and single() requires exactly one row.
        val row = dao.getMessagesForRoom(5, 10).first().single()
        assertEquals(message, row.message)
        // The attachment comes back as it was inserted, except for localPath, which
        // updateAttachmentPaths filled in.
        assertEquals(listOf(attachment.copy(localPath = "/files/a.txt")), row.attachments)
        AppDatabaseProvider.getInstance().close()
    }
}
