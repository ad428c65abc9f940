/*
 * Builds the Android database file prirovik.db and sets how an existing file is upgraded. Version
 * 7 moves to 8 through MIGRATION_7_8, which rebuilds pinned_messages with a cascading foreign key
 * to messages. Any version without a migration path loses all its tables and starts empty.
 * createAndroidDatabase applies configureCommon before build, so both rules hold for the database
 * it creates.
 */
@file:JvmName("AppDatabaseKt")

package pw.prirovik.core.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

val MIGRATION_7_8 = object : Migration(7, 8) {
    // SQLite can't add a foreign key to an existing table, so the table is recreated, filled and
    // swapped in under the old name.
    override fun migrate(connection: SQLiteConnection) {
        // 1. Create the new table with a cascading foreign key to messages
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `pinned_messages_new` (\n" +
                    "    `id` TEXT NOT NULL, \n" +
                    "    `messageId` TEXT NOT NULL, \n" +
                    "    `contactId` TEXT NOT NULL, \n" +
                    "    `isGlobal` INTEGER NOT NULL, \n" +
                    "    `pinnedAt` INTEGER NOT NULL, \n" +
                    "    PRIMARY KEY(`id`),\n" +
                    "    FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n" +
                    ")"
        )

        // 2. Copy only the pins whose message still exists
        connection.execSQL(
            "INSERT INTO `pinned_messages_new` (`id`, `messageId`, `contactId`, `isGlobal`, `pinnedAt`)\n" +
                    "SELECT p.`id`, p.`messageId`, p.`contactId`, p.`isGlobal`, p.`pinnedAt`\n" +
                    "FROM `pinned_messages` p\n" +
                    "INNER JOIN `messages` m ON p.`messageId` = m.`id`"
        )

        // 3. Clean up the old table and rename the new one
        connection.execSQL("DROP TABLE `pinned_messages`")
        // The old table must already be dropped here, or the rename would collide with its name.
        connection.execSQL("ALTER TABLE `pinned_messages_new` RENAME TO `pinned_messages`")

        // 4. Recreate indices
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pinned_messages_contactId` ON `pinned_messages` (`contactId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pinned_messages_messageId` ON `pinned_messages` (`messageId`)")
    }
}

/**
 * Extension function to streamline database configuration across all platforms.
 */
fun <T : RoomDatabase> RoomDatabase.Builder<T>.configureCommon(): RoomDatabase.Builder<T> {
    // Room runs the registered migration when one fits. The destructive fallback applies only when
    // no path exists, for example from version 5, and dropAllTables also removes tables outside
    // the current schema.
    return this
        .addMigrations(MIGRATION_7_8)
        .fallbackToDestructiveMigration(dropAllTables = true)
}

fun createAndroidDatabase(context: Context): AppDatabase =
    Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "prirovik.db").configureCommon().build()
