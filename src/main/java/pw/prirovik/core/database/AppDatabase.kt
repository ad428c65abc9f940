/*
 * Declares the Room database over nine entity tables at schema version 8, with its schema
 * exported, and exposes DAOs for contacts, messages and reports. Room generates the implementation
 * of this abstract class and of its DAO getters.
 */
package pw.prirovik.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import pw.prirovik.chat.data.ContactDao
import pw.prirovik.chat.data.MessageDao
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.PendingDeletion
import pw.prirovik.chat.model.PinnedMessage
import pw.prirovik.chat.model.Reaction
import pw.prirovik.chat.model.RoomMember
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.reports.data.Report
import pw.prirovik.reports.data.ReportDao

/**
 * The step from 7 to 8 is the manual MIGRATION_7_8, because orphaned pins have to be filtered out;
 * older versions are rebuilt (configureCommon).
 */
@Database(
	entities = [
	           Message::class,
	           PinnedMessage::class,
	           Contact::class,
	           Attachment::class,
	           Reaction::class,
	           RoomMember::class,
	           ShortContact::class,
	           PendingDeletion::class,
	           Report::class],
	version = 8,
	exportSchema = true,
	)
/**
 * Every column whose type matches a Converters method, such as Instant or MessageStatus, is stored
 * in its converted form and turned back when read.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

	abstract fun contactDao(): ContactDao
	abstract fun messageDao(): MessageDao
	abstract fun reportDao(): ReportDao

}
