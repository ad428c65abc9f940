/*
 * Defines the Room database for chat and reports data. It creates nine tables with their indices
 * and foreign keys, checks an existing file against that same layout, and hands out one DAO object
 * of each kind. Room drives the open delegate: on a fresh file createAllTables runs and stamps the
 * identity hash, and on an existing file onValidateSchema compares each live table with an
 * expected TableInfo and stops at the first mismatch. onOpen then turns on foreign keys and starts
 * the invalidation tracker. The nine table names recur in the create, drop, validate, tracker and
 * clear lists, so adding or renaming a table means updating every one of those lists together.
 */
package pw.prirovik.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import pw.prirovik.chat.data.ContactDao
import pw.prirovik.chat.data.ContactDao_Impl
import pw.prirovik.chat.data.MessageDao
import pw.prirovik.chat.data.MessageDao_Impl
import pw.prirovik.reports.data.ReportDao
import pw.prirovik.reports.data.ReportDao_Impl

/**
 * Room subclass that backs the abstract AppDatabase. The suppression silences cast warnings for
 * the whole class. The three lazy DAO fields below are state shared by every caller of one
 * database instance.
 */
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first messageDao call and reused after that. Kotlin's default lazy is
   * synchronized, so threads racing on that first call still get a single MessageDao_Impl, which
   * receives this database as its owner.
   */
  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  /**
   * Follows the same single-instance rule as the message DAO: the ContactDao_Impl is made on the
   * first contactDao call.
   */
  private val _contactDao: Lazy<ContactDao> = lazy {
    ContactDao_Impl(this)
  }

  /**
   * ReportDao_Impl is created lazily on the first reportDao call and shared from then on.
   */
  private val _reportDao: Lazy<ReportDao> = lazy {
    ReportDao_Impl(this)
  }

  /**
   * Returns the object Room consults while opening the file. A new one is built on each call, it
   * holds no fields of its own, and each callback works only on the connection it is handed.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 8 is the schema version the file is opened at. The first string is the same one
    // createAllTables writes into room_master_table, so a freshly built file and this delegate
    // agree. The second string is passed unchanged to the base delegate.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(8,
        "e67f5063dfa5d62407cfe5019748fb4b", "57181476213b7815f7db81500e175e75") {
      // The statements use IF NOT EXISTS, so running them over tables that already exist leaves
      // those tables and their rows as they are. Every NOT NULL column here must appear with
      // notNull true in onValidateSchema, or the next open of the file fails validation.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `botId` INTEGER NOT NULL, `name` TEXT NOT NULL, `username` TEXT NOT NULL, `about` TEXT NOT NULL, `image` TEXT NOT NULL, `note` TEXT NOT NULL, `senderId` INTEGER NOT NULL, `messageId` TEXT, `content` TEXT NOT NULL, `msgDEK` TEXT NOT NULL, `category` INTEGER NOT NULL, `time` INTEGER NOT NULL, `status` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `relation` INTEGER NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `alarms` INTEGER NOT NULL, `online` INTEGER NOT NULL, `calls` INTEGER NOT NULL, `rooms` INTEGER NOT NULL, `social` INTEGER NOT NULL, `presence` INTEGER NOT NULL, `lastOnline` INTEGER NOT NULL, `emojiList` TEXT NOT NULL, `wrappedDEKs` TEXT NOT NULL, `draft` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // messages points at short_contacts, which is created further down. SQLite resolves a
        // foreign key target only when rows are written, so this order still works. With ON DELETE
        // SET NULL, deleting short_contacts row 'a' keeps its messages but sets their
        // shortContactId to NULL, which is why that column is nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `senderId` INTEGER NOT NULL, `receiverId` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `replyTo` TEXT, `forward` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `status` INTEGER NOT NULL, `multimedia` INTEGER NOT NULL, `post` INTEGER NOT NULL, `senderSee` INTEGER NOT NULL, `receiverSee` INTEGER NOT NULL, `msgDEK` TEXT NOT NULL, `content` TEXT NOT NULL, `ogMsgDEK` TEXT NOT NULL, `editedAt` INTEGER, `ogContent` TEXT NOT NULL, `epoch` INTEGER NOT NULL, `shortContactId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`shortContactId`) REFERENCES `short_contacts`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        // Four single-column indices on messages. Each name must equal the Index name checked in
        // onValidateSchema, because indices are matched by name.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_roomId` ON `messages` (`roomId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_senderId` ON `messages` (`senderId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_receiverId` ON `messages` (`receiverId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_shortContactId` ON `messages` (`shortContactId`)")
        // ON DELETE CASCADE: once foreign keys are on (see onOpen), deleting message 'm1' also
        // deletes every attachment whose messageId is 'm1'.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `category` INTEGER NOT NULL, `mime` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `caption` TEXT NOT NULL, `ogName` TEXT NOT NULL, `name` TEXT NOT NULL, `dir` TEXT NOT NULL, `url` TEXT NOT NULL, `thumb` TEXT NOT NULL, `localPath` TEXT, `localThumbPath` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Indexes the child key so the cascade from messages can find matching attachments without
        // scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_messageId` ON `attachments` (`messageId`)")
        // id is declared last but is the only primary key column. AUTOINCREMENT makes SQLite hand
        // out ids that are never reused, even after rows are deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reactions` (`messageId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `emoji` TEXT NOT NULL, `roomId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Unique over the pair. User 7 can hold one row per message, so a second insert for ('m1',
        // 7) violates the index, while ('m1', 8) and ('m2', 7) do not.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reactions_messageId_userId` ON `reactions` (`messageId`, `userId`)")
        // Composite primary key: the pair (roomId, userId) identifies a row, so one user appears
        // at most once per room. The table has no foreign keys, so its rows are not removed when
        // other tables change.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `room_members` (`roomId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `level` INTEGER NOT NULL, `note` TEXT NOT NULL, `alarms` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `wrappedDEK` TEXT NOT NULL, PRIMARY KEY(`roomId`, `userId`))")
        // Target of messages.shortContactId; this table has no foreign keys of its own.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `short_contacts` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `username` TEXT NOT NULL, `name` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `image` TEXT NOT NULL, `level` INTEGER NOT NULL, `note` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Stands alone, with no foreign keys or indices. Unlike the chat tables, its category
        // column is stored as TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reports` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `targetId` INTEGER NOT NULL, `targetType` INTEGER NOT NULL, `description` TEXT NOT NULL, `version` TEXT NOT NULL, `localImagePaths` TEXT NOT NULL, `status` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `isReadByAdmin` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Pins cascade away with their message. contactId is a plain TEXT column with no foreign
        // key, so removing a contact does not remove its pins.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pinned_messages` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `isGlobal` INTEGER NOT NULL, `pinnedAt` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The two pin columns are indexed separately: one index serves lookups by contactId and
        // the other serves the cascade on messageId.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pinned_messages_contactId` ON `pinned_messages` (`contactId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_pinned_messages_messageId` ON `pinned_messages` (`messageId`)")
        // Keyed by messageId alone, so there is at most one row per message. There is no foreign
        // key, so a row outlives the message it names.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_deletions` (`messageId` TEXT NOT NULL, `deleteForAll` INTEGER NOT NULL, PRIMARY KEY(`messageId`))")
        // Room's bookkeeping table. INSERT OR REPLACE with one fixed id keeps it to a single row
        // that is overwritten each time.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the same hash the delegate was constructed with. On later opens Room reads it
        // back to decide whether the file was built from this schema.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e67f5063dfa5d62407cfe5019748fb4b')")
      }

      // Drops the nine entity tables named in createAllTables but not room_master_table. IF EXISTS
      // lets it run without error on a file where some of those tables are absent.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `contacts`")
        connection.execSQL("DROP TABLE IF EXISTS `messages`")
        connection.execSQL("DROP TABLE IF EXISTS `attachments`")
        connection.execSQL("DROP TABLE IF EXISTS `reactions`")
        connection.execSQL("DROP TABLE IF EXISTS `room_members`")
        connection.execSQL("DROP TABLE IF EXISTS `short_contacts`")
        connection.execSQL("DROP TABLE IF EXISTS `reports`")
        connection.execSQL("DROP TABLE IF EXISTS `pinned_messages`")
        connection.execSQL("DROP TABLE IF EXISTS `pending_deletions`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Removes full-text sync triggers before any migration step runs. This schema declares no
      // full-text tables, as the empty shadow table map in createInvalidationTracker shows.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Builds the expected TableInfo for each table in turn, reads the live one from the
      // connection, and on the first difference returns a failure that names the table and shows
      // both layouts. Tables after that one are not checked. Success is returned only when all
      // nine match.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsContacts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, not-null flag, primary key position, default value
        // and a source flag. Position 1 marks id as the only key column, and 0 means the column is
        // not part of the key.
        _columnsContacts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsContacts.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("roomId", TableInfo.Column("roomId", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("botId", TableInfo.Column("botId", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsContacts.put("username", TableInfo.Column("username", "TEXT", true, 0, null, 1))
        _columnsContacts.put("about", TableInfo.Column("about", "TEXT", true, 0, null, 1))
        _columnsContacts.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
        _columnsContacts.put("note", TableInfo.Column("note", "TEXT", true, 0, null, 1))
        _columnsContacts.put("senderId", TableInfo.Column("senderId", "INTEGER", true, 0, null, 1))
        // messageId is the only nullable column in contacts, which matches its TEXT declaration
        // without NOT NULL in createAllTables.
        _columnsContacts.put("messageId", TableInfo.Column("messageId", "TEXT", false, 0, null, 1))
        _columnsContacts.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
        _columnsContacts.put("msgDEK", TableInfo.Column("msgDEK", "TEXT", true, 0, null, 1))
        _columnsContacts.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("unread", TableInfo.Column("unread", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("relation", TableInfo.Column("relation", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, 1))
        _columnsContacts.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
        _columnsContacts.put("alarms", TableInfo.Column("alarms", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("online", TableInfo.Column("online", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("calls", TableInfo.Column("calls", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("rooms", TableInfo.Column("rooms", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("social", TableInfo.Column("social", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("presence", TableInfo.Column("presence", "INTEGER", true, 0, null, 1))
        _columnsContacts.put("lastOnline", TableInfo.Column("lastOnline", "INTEGER", true, 0, null,
            1))
        _columnsContacts.put("emojiList", TableInfo.Column("emojiList", "TEXT", true, 0, null, 1))
        _columnsContacts.put("wrappedDEKs", TableInfo.Column("wrappedDEKs", "TEXT", true, 0, null,
            1))
        _columnsContacts.put("draft", TableInfo.Column("draft", "TEXT", true, 0, null, 1))
        // contacts declares no foreign keys or indices, so its expected layout consists of its
        // columns with two empty sets.
        val _foreignKeysContacts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesContacts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoContacts: TableInfo = TableInfo("contacts", _columnsContacts, _foreignKeysContacts,
            _indicesContacts)
        // read gathers the live table's columns, foreign keys and indices from this connection, so
        // they can be compared as a whole with the expected TableInfo.
        val _existingContacts: TableInfo = read(connection, "contacts")
        // On a mismatch the message prints the expected and the found layouts one after the other;
        // that text is what surfaces when opening fails.
        if (!_infoContacts.equals(_existingContacts)) {
          return RoomOpenDelegate.ValidationResult(false,
              "contacts(pw.prirovik.chat.model.Contact).\n" + " Expected:\n" + _infoContacts + "\n" + " Found:\n" + _existingContacts)
        }
        // messages carries one foreign key and four indices, so all three parts of its TableInfo
        // take part in the comparison.
        val _columnsMessages: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMessages.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsMessages.put("senderId", TableInfo.Column("senderId", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("receiverId", TableInfo.Column("receiverId", "INTEGER", true, 0, null,
            1))
        _columnsMessages.put("roomId", TableInfo.Column("roomId", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("replyTo", TableInfo.Column("replyTo", "TEXT", false, 0, null, 1))
        _columnsMessages.put("forward", TableInfo.Column("forward", "TEXT", false, 0, null, 1))
        _columnsMessages.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("multimedia", TableInfo.Column("multimedia", "INTEGER", true, 0, null,
            1))
        _columnsMessages.put("post", TableInfo.Column("post", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("senderSee", TableInfo.Column("senderSee", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("receiverSee", TableInfo.Column("receiverSee", "INTEGER", true, 0, null,
            1))
        _columnsMessages.put("msgDEK", TableInfo.Column("msgDEK", "TEXT", true, 0, null, 1))
        _columnsMessages.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
        _columnsMessages.put("ogMsgDEK", TableInfo.Column("ogMsgDEK", "TEXT", true, 0, null, 1))
        // editedAt is nullable, so a message that was never edited can hold NULL instead of a
        // timestamp.
        _columnsMessages.put("editedAt", TableInfo.Column("editedAt", "INTEGER", false, 0, null, 1))
        _columnsMessages.put("ogContent", TableInfo.Column("ogContent", "TEXT", true, 0, null, 1))
        _columnsMessages.put("epoch", TableInfo.Column("epoch", "INTEGER", true, 0, null, 1))
        _columnsMessages.put("shortContactId", TableInfo.Column("shortContactId", "TEXT", false, 0,
            null, 1))
        val _foreignKeysMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey arguments are target table, on-delete action, on-update action, local columns
        // and target columns. They mirror the SET NULL clause in createAllTables.
        _foreignKeysMessages.add(TableInfo.ForeignKey("short_contacts", "SET NULL", "NO ACTION",
            listOf("shortContactId"), listOf("id")))
        val _indicesMessages: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index arguments are name, unique flag, columns and sort orders. ASC is the order SQLite
        // records for a plain CREATE INDEX column.
        _indicesMessages.add(TableInfo.Index("index_messages_roomId", false, listOf("roomId"),
            listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_senderId", false, listOf("senderId"),
            listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_receiverId", false,
            listOf("receiverId"), listOf("ASC")))
        _indicesMessages.add(TableInfo.Index("index_messages_shortContactId", false,
            listOf("shortContactId"), listOf("ASC")))
        val _infoMessages: TableInfo = TableInfo("messages", _columnsMessages, _foreignKeysMessages,
            _indicesMessages)
        val _existingMessages: TableInfo = read(connection, "messages")
        if (!_infoMessages.equals(_existingMessages)) {
          return RoomOpenDelegate.ValidationResult(false,
              "messages(pw.prirovik.chat.model.Message).\n" + " Expected:\n" + _infoMessages + "\n" + " Found:\n" + _existingMessages)
        }
        // In attachments, localPath and localThumbPath are the only nullable columns; every other
        // column must be not-null on both sides.
        val _columnsAttachments: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAttachments.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsAttachments.put("messageId", TableInfo.Column("messageId", "TEXT", true, 0, null, 1))
        _columnsAttachments.put("category", TableInfo.Column("category", "INTEGER", true, 0, null, 1))
        _columnsAttachments.put("mime", TableInfo.Column("mime", "TEXT", true, 0, null, 1))
        _columnsAttachments.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, 1))
        _columnsAttachments.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, 1))
        _columnsAttachments.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        _columnsAttachments.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, 1))
        _columnsAttachments.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1))
        _columnsAttachments.put("caption", TableInfo.Column("caption", "TEXT", true, 0, null, 1))
        _columnsAttachments.put("ogName", TableInfo.Column("ogName", "TEXT", true, 0, null, 1))
        _columnsAttachments.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsAttachments.put("dir", TableInfo.Column("dir", "TEXT", true, 0, null, 1))
        _columnsAttachments.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
        _columnsAttachments.put("thumb", TableInfo.Column("thumb", "TEXT", true, 0, null, 1))
        _columnsAttachments.put("localPath", TableInfo.Column("localPath", "TEXT", false, 0, null, 1))
        _columnsAttachments.put("localThumbPath", TableInfo.Column("localThumbPath", "TEXT", false,
            0, null, 1))
        val _foreignKeysAttachments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Must agree with the CASCADE clause in the attachments CREATE TABLE, including NO ACTION
        // on update.
        _foreignKeysAttachments.add(TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",
            listOf("messageId"), listOf("id")))
        val _indicesAttachments: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAttachments.add(TableInfo.Index("index_attachments_messageId", false,
            listOf("messageId"), listOf("ASC")))
        val _infoAttachments: TableInfo = TableInfo("attachments", _columnsAttachments,
            _foreignKeysAttachments, _indicesAttachments)
        val _existingAttachments: TableInfo = read(connection, "attachments")
        if (!_infoAttachments.equals(_existingAttachments)) {
          return RoomOpenDelegate.ValidationResult(false,
              "attachments(pw.prirovik.chat.model.Attachment).\n" + " Expected:\n" + _infoAttachments + "\n" + " Found:\n" + _existingAttachments)
        }
        val _columnsReactions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReactions.put("messageId", TableInfo.Column("messageId", "TEXT", true, 0, null, 1))
        _columnsReactions.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, 1))
        _columnsReactions.put("emoji", TableInfo.Column("emoji", "TEXT", true, 0, null, 1))
        _columnsReactions.put("roomId", TableInfo.Column("roomId", "INTEGER", true, 0, null, 1))
        // id has key position 1 even though it is the last column, because primary key position is
        // counted separately from column order.
        _columnsReactions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _foreignKeysReactions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysReactions.add(TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",
            listOf("messageId"), listOf("id")))
        val _indicesReactions: MutableSet<TableInfo.Index> = mutableSetOf()
        // true marks the index as unique. Two columns give two sort orders, one per column, in the
        // same order as the DDL.
        _indicesReactions.add(TableInfo.Index("index_reactions_messageId_userId", true,
            listOf("messageId", "userId"), listOf("ASC", "ASC")))
        val _infoReactions: TableInfo = TableInfo("reactions", _columnsReactions,
            _foreignKeysReactions, _indicesReactions)
        val _existingReactions: TableInfo = read(connection, "reactions")
        if (!_infoReactions.equals(_existingReactions)) {
          return RoomOpenDelegate.ValidationResult(false,
              "reactions(pw.prirovik.chat.model.Reaction).\n" + " Expected:\n" + _infoReactions + "\n" + " Found:\n" + _existingReactions)
        }
        val _columnsRoomMembers: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Positions 1 and 2 encode the order of the composite key, roomId then userId, as in
        // PRIMARY KEY(`roomId`, `userId`).
        _columnsRoomMembers.put("roomId", TableInfo.Column("roomId", "INTEGER", true, 1, null, 1))
        _columnsRoomMembers.put("userId", TableInfo.Column("userId", "INTEGER", true, 2, null, 1))
        _columnsRoomMembers.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        _columnsRoomMembers.put("note", TableInfo.Column("note", "TEXT", true, 0, null, 1))
        _columnsRoomMembers.put("alarms", TableInfo.Column("alarms", "INTEGER", true, 0, null, 1))
        _columnsRoomMembers.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            1))
        _columnsRoomMembers.put("wrappedDEK", TableInfo.Column("wrappedDEK", "TEXT", true, 0, null,
            1))
        val _foreignKeysRoomMembers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomMembers: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomMembers: TableInfo = TableInfo("room_members", _columnsRoomMembers,
            _foreignKeysRoomMembers, _indicesRoomMembers)
        val _existingRoomMembers: TableInfo = read(connection, "room_members")
        if (!_infoRoomMembers.equals(_existingRoomMembers)) {
          return RoomOpenDelegate.ValidationResult(false,
              "room_members(pw.prirovik.chat.model.RoomMember).\n" + " Expected:\n" + _infoRoomMembers + "\n" + " Found:\n" + _existingRoomMembers)
        }
        // short_contacts is the target of the SET NULL key on messages and has no keys of its own
        // to check.
        val _columnsShortContacts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsShortContacts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsShortContacts.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, 1))
        _columnsShortContacts.put("roomId", TableInfo.Column("roomId", "INTEGER", true, 0, null, 1))
        _columnsShortContacts.put("username", TableInfo.Column("username", "TEXT", true, 0, null, 1))
        _columnsShortContacts.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsShortContacts.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null,
            1))
        _columnsShortContacts.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, 1))
        _columnsShortContacts.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
        _columnsShortContacts.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
        _columnsShortContacts.put("note", TableInfo.Column("note", "TEXT", true, 0, null, 1))
        val _foreignKeysShortContacts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShortContacts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoShortContacts: TableInfo = TableInfo("short_contacts", _columnsShortContacts,
            _foreignKeysShortContacts, _indicesShortContacts)
        val _existingShortContacts: TableInfo = read(connection, "short_contacts")
        if (!_infoShortContacts.equals(_existingShortContacts)) {
          return RoomOpenDelegate.ValidationResult(false,
              "short_contacts(pw.prirovik.chat.model.ShortContact).\n" + " Expected:\n" + _infoShortContacts + "\n" + " Found:\n" + _existingShortContacts)
        }
        val _columnsReports: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReports.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        // category is TEXT here on both sides; an INTEGER column under this name in the live table
        // would fail validation.
        _columnsReports.put("category", TableInfo.Column("category", "TEXT", true, 0, null, 1))
        _columnsReports.put("targetId", TableInfo.Column("targetId", "INTEGER", true, 0, null, 1))
        _columnsReports.put("targetType", TableInfo.Column("targetType", "INTEGER", true, 0, null, 1))
        _columnsReports.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsReports.put("version", TableInfo.Column("version", "TEXT", true, 0, null, 1))
        _columnsReports.put("localImagePaths", TableInfo.Column("localImagePaths", "TEXT", true, 0,
            null, 1))
        _columnsReports.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
        _columnsReports.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsReports.put("isReadByAdmin", TableInfo.Column("isReadByAdmin", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysReports: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReports: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReports: TableInfo = TableInfo("reports", _columnsReports, _foreignKeysReports,
            _indicesReports)
        val _existingReports: TableInfo = read(connection, "reports")
        if (!_infoReports.equals(_existingReports)) {
          return RoomOpenDelegate.ValidationResult(false,
              "reports(pw.prirovik.reports.data.Report).\n" + " Expected:\n" + _infoReports + "\n" + " Found:\n" + _existingReports)
        }
        val _columnsPinnedMessages: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPinnedMessages.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsPinnedMessages.put("messageId", TableInfo.Column("messageId", "TEXT", true, 0, null,
            1))
        _columnsPinnedMessages.put("contactId", TableInfo.Column("contactId", "TEXT", true, 0, null,
            1))
        _columnsPinnedMessages.put("isGlobal", TableInfo.Column("isGlobal", "INTEGER", true, 0, null,
            1))
        _columnsPinnedMessages.put("pinnedAt", TableInfo.Column("pinnedAt", "INTEGER", true, 0, null,
            1))
        val _foreignKeysPinnedMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Only messageId is a foreign key; contactId is checked as a plain column with its own
        // index.
        _foreignKeysPinnedMessages.add(TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",
            listOf("messageId"), listOf("id")))
        val _indicesPinnedMessages: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPinnedMessages.add(TableInfo.Index("index_pinned_messages_contactId", false,
            listOf("contactId"), listOf("ASC")))
        _indicesPinnedMessages.add(TableInfo.Index("index_pinned_messages_messageId", false,
            listOf("messageId"), listOf("ASC")))
        val _infoPinnedMessages: TableInfo = TableInfo("pinned_messages", _columnsPinnedMessages,
            _foreignKeysPinnedMessages, _indicesPinnedMessages)
        val _existingPinnedMessages: TableInfo = read(connection, "pinned_messages")
        if (!_infoPinnedMessages.equals(_existingPinnedMessages)) {
          return RoomOpenDelegate.ValidationResult(false,
              "pinned_messages(pw.prirovik.chat.model.PinnedMessage).\n" + " Expected:\n" + _infoPinnedMessages + "\n" + " Found:\n" + _existingPinnedMessages)
        }
        val _columnsPendingDeletions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // messageId has key position 1 and makes up the whole primary key.
        _columnsPendingDeletions.put("messageId", TableInfo.Column("messageId", "TEXT", true, 1,
            null, 1))
        _columnsPendingDeletions.put("deleteForAll", TableInfo.Column("deleteForAll", "INTEGER",
            true, 0, null, 1))
        val _foreignKeysPendingDeletions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPendingDeletions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPendingDeletions: TableInfo = TableInfo("pending_deletions",
            _columnsPendingDeletions, _foreignKeysPendingDeletions, _indicesPendingDeletions)
        val _existingPendingDeletions: TableInfo = read(connection, "pending_deletions")
        if (!_infoPendingDeletions.equals(_existingPendingDeletions)) {
          return RoomOpenDelegate.ValidationResult(false,
              "pending_deletions(pw.prirovik.chat.model.PendingDeletion).\n" + " Expected:\n" + _infoPendingDeletions + "\n" + " Found:\n" + _existingPendingDeletions)
        }
        // Reached only when the expected and live layouts of every table are equal.
        return RoomOpenDelegate.ValidationResult(true, null)
      }

      // Nothing runs after a fresh file is created beyond the tables createAllTables has already
      // made.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Does no work after migrations. The result of a migration is checked by onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    return _openDelegate
  }

  /**
   * The tracker watches the nine tables by name, so observers are told when rows in them change.
   * Both extra maps are empty because the schema has no full-text shadow tables and no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "contacts", "messages",
        "attachments", "reactions", "room_members", "short_contacts", "reports", "pinned_messages",
        "pending_deletions")
  }

  /**
   * Deletes all rows from the nine tables and leaves the tables in place. true tells Room that the
   * schema declares foreign keys, held here by messages, attachments, reactions and
   * pinned_messages.
   */
  public override fun clearAllTables() {
    super.performClear(true, "contacts", "messages", "attachments", "reactions", "room_members",
        "short_contacts", "reports", "pinned_messages", "pending_deletions")
  }

  /**
   * Each DAO reports the converter classes its queries need. Room uses this map to check that
   * those converters were supplied when the database was built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ContactDao::class, ContactDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReportDao::class, ReportDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration spec classes are required from callers.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so this class adds no automatic migrations, whatever specs are passed
   * in.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * These accessors only read the lazy fields above, so repeated calls return the same DAO object
   * without building a new one.
   */
  public override fun messageDao(): MessageDao = _messageDao.value

  public override fun contactDao(): ContactDao = _contactDao.value

  public override fun reportDao(): ReportDao = _reportDao.value
}
