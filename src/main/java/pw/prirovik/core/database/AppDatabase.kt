package pw.prirovik.core.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import pw.prirovik.chat.data.Attachment
import pw.prirovik.chat.data.Contact
import pw.prirovik.chat.data.ContactDao
import pw.prirovik.chat.data.Message
import pw.prirovik.chat.data.MessageDao
import pw.prirovik.chat.data.PinnedMessage
import pw.prirovik.reports.data.Report
import pw.prirovik.reports.data.ReportDao

/**
 * Versions 1 to 7 migrate automatically, which needs the exported schemas. The step from 7 to 8 is
 * the manual MIGRATION_7_8, because orphaned pins have to be filtered out.
 */
@Database(
	entities = [
	           Message::class,
	           PinnedMessage::class,
	           Contact::class,
	           Attachment::class,
	           Report::class],
	version = 8,
	exportSchema = true,
	autoMigrations = [
	           AutoMigration(1, 2),
	           AutoMigration(2, 3),
	           AutoMigration(3, 4),
	           AutoMigration(4, 5),
	           AutoMigration(from = 5, to = 6, spec = AutoMigration5to6::class),
	           AutoMigration(6, 7),
	           ],
	)
/**
 * These converters apply to every entity and DAO in this database.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

	abstract fun contactDao(): ContactDao
	abstract fun messageDao(): MessageDao
	abstract fun reportDao(): ReportDao

}
