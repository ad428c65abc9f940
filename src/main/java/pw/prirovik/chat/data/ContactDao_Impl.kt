/*
 * Stores chat contacts and compact member records in a Room SQLite database and reads them back as
 * Contact and ShortContact objects. Writes go through two upsert adapters: each inserts a row and,
 * on a key conflict, runs an UPDATE keyed on id. One shared Converters instance turns enums,
 * instants and the key map into column values and back. Reads either run once inside a suspending
 * read-only call or sit inside a Flow that re-runs its query whenever the contacts table changes.
 * Each read resolves column positions by name, steps through the rows and rebuilds objects in
 * constructor order. The other methods send a single DELETE or UPDATE, each in its own write
 * transaction.
 */
package pw.prirovik.chat.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.MemberLevel
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.chat.model.Presence
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.core.database.Converters

/**
 * Implements ContactDao on top of the RoomDatabase passed in. Every query, flow and transaction
 * below runs through that database, so the class holds no per-call state beyond its adapters and
 * its converter instance.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantQualifierName")
public class ContactDao_Impl(
  __db: RoomDatabase,
) : ContactDao {
  /**
   * Backing database for every performSuspending, createFlow and transaction call in this class;
   * it is assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance shared by both adapters and by every read path, so writing and reading
   * a column always use the same pair of mappings.
   */
  private val __converters: Converters = Converters()

  /**
   * Writes whole Contact rows: insert first, then update by id when the insert hits a unique-key
   * conflict. Used only by insertAll.
   */
  private val __upsertAdapterOfContact: EntityUpsertAdapter<Contact>

  /**
   * Same insert-or-update behaviour for ShortContact rows in short_contacts; used only by
   * insertShortContacts.
   */
  private val __upsertAdapterOfShortContact: EntityUpsertAdapter<ShortContact>
  /**
   * Both adapters are built here because the anonymous bind overrides read __converters, which is
   * initialised in its own declaration above.
   */
  init {
    this.__db = __db
    // EntityUpsertAdapter pairs the insert adapter below with the update adapter that follows it.
    // For each entity it tries the INSERT, and if SQLite reports a unique-constraint conflict it
    // runs the UPDATE with the same entity instead. An existing id therefore has every column
    // overwritten, not skipped and not duplicated.
    this.__upsertAdapterOfContact = EntityUpsertAdapter<Contact>(object : EntityInsertAdapter<Contact>() {
      // Lists 30 columns with 30 placeholders; the bind indices 1 to 30 below must follow this
      // column order exactly, or values land in the wrong columns.
      protected override fun createQuery(): String = "INSERT INTO `contacts` (`id`,`userId`,`roomId`,`botId`,`name`,`username`,`about`,`image`,`note`,`senderId`,`messageId`,`content`,`msgDEK`,`category`,`time`,`status`,`unread`,`relation`,`phone`,`email`,`alarms`,`online`,`calls`,`rooms`,`social`,`presence`,`lastOnline`,`emojiList`,`wrappedDEKs`,`draft`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills the INSERT placeholders from one Contact; the adapter calls it once per entity
      // before stepping the statement.
      protected override fun bind(statement: SQLiteStatement, entity: Contact) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.userId.toLong())
        statement.bindLong(3, entity.roomId.toLong())
        statement.bindLong(4, entity.botId.toLong())
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.username)
        statement.bindText(7, entity.about)
        statement.bindText(8, entity.image)
        statement.bindText(9, entity.note)
        statement.bindLong(10, entity.senderId.toLong())
        // messageId is the only nullable plain text field, so it gets an explicit NULL bind
        // instead of bindText.
        val _tmpMessageId: String? = entity.messageId
        if (_tmpMessageId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpMessageId)
        }
        // Non-null Kotlin strings are bound directly; the schema behind these columns must accept
        // them as text.
        statement.bindText(12, entity.content)
        statement.bindText(13, entity.msgDEK)
        // The enum is stored as the converter's numeric code, widened to Long because SQLite binds
        // integers as 64-bit values.
        statement.bindLong(14, __converters.fromAttachmentCategory(entity.category).toLong())
        // The converter may return null for an Instant, and then the column gets SQL NULL. Every
        // read path here rejects a null time with error(), so such a row cannot be read back.
        val _tmp: Long? = __converters.fromInstant(entity.time)
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp)
        }
        statement.bindLong(16, __converters.fromMessageStatus(entity.status).toLong())
        statement.bindLong(17, entity.unread.toLong())
        statement.bindLong(18, entity.relation.toLong())
        statement.bindText(19, entity.phone)
        statement.bindText(20, entity.email)
        // Booleans are stored as 1 or 0. The read side treats any non-zero value as true, so a
        // stored 2 also reads as true.
        val _tmp_1: Int = if (entity.alarms) 1 else 0
        statement.bindLong(21, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.online) 1 else 0
        statement.bindLong(22, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.calls) 1 else 0
        statement.bindLong(23, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.rooms) 1 else 0
        statement.bindLong(24, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.social) 1 else 0
        statement.bindLong(25, _tmp_5.toLong())
        statement.bindLong(26, __converters.fromPresence(entity.presence).toLong())
        // lastOnline follows the same nullable-Long path as time, and its read path fails the same
        // way on null.
        val _tmp_6: Long? = __converters.fromInstant(entity.lastOnline)
        if (_tmp_6 == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmp_6)
        }
        statement.bindText(28, entity.emojiList)
        // The Int-to-String map is stored as one text value produced by the converter, and
        // toIntStringMap reverses it on read. Changing either converter without the other breaks
        // rows that are already stored.
        statement.bindText(29, __converters.fromIntStringMap(entity.wrappedDEKs))
        statement.bindText(30, entity.draft)
      }
    }, object : EntityDeleteOrUpdateAdapter<Contact>() {
      // SETs all 30 columns including id, then matches WHERE id with a 31st placeholder. Because
      // both receive the same entity.id, the primary key never changes through this path.
      protected override fun createQuery(): String = "UPDATE `contacts` SET `id` = ?,`userId` = ?,`roomId` = ?,`botId` = ?,`name` = ?,`username` = ?,`about` = ?,`image` = ?,`note` = ?,`senderId` = ?,`messageId` = ?,`content` = ?,`msgDEK` = ?,`category` = ?,`time` = ?,`status` = ?,`unread` = ?,`relation` = ?,`phone` = ?,`email` = ?,`alarms` = ?,`online` = ?,`calls` = ?,`rooms` = ?,`social` = ?,`presence` = ?,`lastOnline` = ?,`emojiList` = ?,`wrappedDEKs` = ?,`draft` = ? WHERE `id` = ?"

      // Binds in the same 1-to-30 order as the insert, then adds the key for the WHERE clause at
      // the end.
      protected override fun bind(statement: SQLiteStatement, entity: Contact) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.userId.toLong())
        statement.bindLong(3, entity.roomId.toLong())
        statement.bindLong(4, entity.botId.toLong())
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.username)
        statement.bindText(7, entity.about)
        statement.bindText(8, entity.image)
        statement.bindText(9, entity.note)
        statement.bindLong(10, entity.senderId.toLong())
        val _tmpMessageId: String? = entity.messageId
        if (_tmpMessageId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpMessageId)
        }
        statement.bindText(12, entity.content)
        statement.bindText(13, entity.msgDEK)
        statement.bindLong(14, __converters.fromAttachmentCategory(entity.category).toLong())
        val _tmp: Long? = __converters.fromInstant(entity.time)
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp)
        }
        statement.bindLong(16, __converters.fromMessageStatus(entity.status).toLong())
        statement.bindLong(17, entity.unread.toLong())
        statement.bindLong(18, entity.relation.toLong())
        statement.bindText(19, entity.phone)
        statement.bindText(20, entity.email)
        val _tmp_1: Int = if (entity.alarms) 1 else 0
        statement.bindLong(21, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.online) 1 else 0
        statement.bindLong(22, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.calls) 1 else 0
        statement.bindLong(23, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.rooms) 1 else 0
        statement.bindLong(24, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.social) 1 else 0
        statement.bindLong(25, _tmp_5.toLong())
        statement.bindLong(26, __converters.fromPresence(entity.presence).toLong())
        val _tmp_6: Long? = __converters.fromInstant(entity.lastOnline)
        if (_tmp_6 == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmp_6)
        }
        statement.bindText(28, entity.emojiList)
        statement.bindText(29, __converters.fromIntStringMap(entity.wrappedDEKs))
        statement.bindText(30, entity.draft)
        // Index 31 feeds the WHERE id = ? clause; dropping it would leave that parameter unbound,
        // so the UPDATE would change no row.
        statement.bindText(31, entity.id)
      }
    })
    // ShortContact counterpart: 10 columns, with level as the only value that passes through a
    // converter.
    this.__upsertAdapterOfShortContact = EntityUpsertAdapter<ShortContact>(object : EntityInsertAdapter<ShortContact>() {
      protected override fun createQuery(): String = "INSERT INTO `short_contacts` (`id`,`userId`,`roomId`,`username`,`name`,`firstName`,`lastName`,`image`,`level`,`note`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ShortContact) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.userId.toLong())
        statement.bindLong(3, entity.roomId.toLong())
        statement.bindText(4, entity.username)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.firstName)
        statement.bindText(7, entity.lastName)
        statement.bindText(8, entity.image)
        // MemberLevel is stored as its numeric code and read back through toMemberLevel after
        // narrowing to Short.
        statement.bindLong(9, __converters.fromMemberLevel(entity.level).toLong())
        statement.bindText(10, entity.note)
      }
    }, object : EntityDeleteOrUpdateAdapter<ShortContact>() {
      // As with contacts, id is both set and matched, and bind index 11 supplies the WHERE key.
      protected override fun createQuery(): String = "UPDATE `short_contacts` SET `id` = ?,`userId` = ?,`roomId` = ?,`username` = ?,`name` = ?,`firstName` = ?,`lastName` = ?,`image` = ?,`level` = ?,`note` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ShortContact) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.userId.toLong())
        statement.bindLong(3, entity.roomId.toLong())
        statement.bindText(4, entity.username)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.firstName)
        statement.bindText(7, entity.lastName)
        statement.bindText(8, entity.image)
        statement.bindLong(9, __converters.fromMemberLevel(entity.level).toLong())
        statement.bindText(10, entity.note)
        // Extra bind for WHERE id = ?; keep it last if columns are added above.
        statement.bindText(11, entity.id)
      }
    })
  }

  /**
   * Runs the interface's default clearAll body inside one suspending transaction, so its writes
   * commit together, or roll back together if it throws.
   */
  public override suspend fun clearAll(): Unit = performInTransactionSuspending(__db) {
    // Calls the interface's own default implementation rather than anything in this class, so
    // changing what clearAll clears means editing ContactDao.
    super@ContactDao_Impl.clearAll()
  }

  /**
   * Upserts the whole list inside one write transaction (read-only false, in-transaction true). A
   * failure on any element rolls back the batch, and an empty list writes nothing.
   */
  public override suspend fun insertAll(contacts: List<Contact>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfContact.upsert(_connection, contacts)
  }

  /**
   * Same single-transaction upsert for short_contacts; a duplicate id within one list ends with
   * the later element's values, because its insert conflicts and falls back to update.
   */
  public override suspend fun insertShortContacts(contacts: List<ShortContact>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfShortContact.upsert(_connection, contacts)
  }

  /**
   * Emits every contact ordered by the stored numeric time, largest value first, and emits again
   * after any write to contacts.
   */
  public override fun getAllContacts(): Flow<List<Contact>> {
    val _sql: String = "SELECT * FROM contacts ORDER BY time DESC"
    // The Flow watches only the contacts table; each invalidation re-runs the full query on a
    // connection and emits a freshly built list. Writes to other tables do not trigger it.
    return createFlow(__db, false, arrayOf("contacts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement even when column lookup or a converter
      // throws partway through the rows.
      try {
        // Positions are looked up by name, so SELECT * column order does not matter. A missing
        // column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfBotId: Int = getColumnIndexOrThrow(_stmt, "botId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAbout: Int = getColumnIndexOrThrow(_stmt, "about")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfMsgDEK: Int = getColumnIndexOrThrow(_stmt, "msgDEK")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
        val _columnIndexOfRelation: Int = getColumnIndexOrThrow(_stmt, "relation")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAlarms: Int = getColumnIndexOrThrow(_stmt, "alarms")
        val _columnIndexOfOnline: Int = getColumnIndexOrThrow(_stmt, "online")
        val _columnIndexOfCalls: Int = getColumnIndexOrThrow(_stmt, "calls")
        val _columnIndexOfRooms: Int = getColumnIndexOrThrow(_stmt, "rooms")
        val _columnIndexOfSocial: Int = getColumnIndexOrThrow(_stmt, "social")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfLastOnline: Int = getColumnIndexOrThrow(_stmt, "lastOnline")
        val _columnIndexOfEmojiList: Int = getColumnIndexOrThrow(_stmt, "emojiList")
        val _columnIndexOfWrappedDEKs: Int = getColumnIndexOrThrow(_stmt, "wrappedDEKs")
        val _columnIndexOfDraft: Int = getColumnIndexOrThrow(_stmt, "draft")
        // Starts empty, so an empty table emits an empty list, never null.
        val _result: MutableList<Contact> = mutableListOf()
        // step() advances one row at a time and returns false after the last row, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: Contact
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: Int
          // Integer columns come back as Long and are narrowed with toInt(), which keeps only the
          // low 32 bits of values outside the Int range.
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpBotId: Int
          _tmpBotId = _stmt.getLong(_columnIndexOfBotId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpAbout: String
          _tmpAbout = _stmt.getText(_columnIndexOfAbout)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          // Mirrors the NULL bind on write: SQL NULL becomes a Kotlin null instead of calling
          // getText on a NULL cell.
          val _tmpMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          }
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpMsgDEK: String
          _tmpMsgDEK = _stmt.getText(_columnIndexOfMsgDEK)
          val _tmpCategory: AttachmentCategory
          val _tmp: Short
          // Double narrowing keeps only the low 16 bits; for example a stored 65537 becomes 65537
          // as Int and then 1 as Short before it reaches the converter.
          _tmp = _stmt.getLong(_columnIndexOfCategory).toInt().toShort()
          _tmpCategory = __converters.toAttachmentCategory(_tmp)
          val _tmpTime: Instant
          // Nullable holder so a NULL time column can be passed to toInstant instead of reading it
          // as 0 with getLong.
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfTime)
          }
          // Contact needs a non-null Instant, so a null from the converter makes error() throw
          // IllegalStateException. That aborts the whole query, not just this row.
          val _tmp_2: Instant? = __converters.toInstant(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpTime = _tmp_2
          }
          val _tmpStatus: MessageStatus
          val _tmp_3: Short
          _tmp_3 = _stmt.getLong(_columnIndexOfStatus).toInt().toShort()
          _tmpStatus = __converters.toMessageStatus(_tmp_3)
          val _tmpUnread: Int
          _tmpUnread = _stmt.getLong(_columnIndexOfUnread).toInt()
          val _tmpRelation: Short
          // relation has no converter; it is narrowed to Short directly, with the same low-16-bit
          // truncation as the enum codes.
          _tmpRelation = _stmt.getLong(_columnIndexOfRelation).toInt().toShort()
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpAlarms: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfAlarms).toInt()
          // Any non-zero stored value maps to true, matching the 1/0 encoding used when binding.
          _tmpAlarms = _tmp_4 != 0
          val _tmpOnline: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfOnline).toInt()
          _tmpOnline = _tmp_5 != 0
          val _tmpCalls: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCalls).toInt()
          _tmpCalls = _tmp_6 != 0
          val _tmpRooms: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfRooms).toInt()
          _tmpRooms = _tmp_7 != 0
          val _tmpSocial: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSocial).toInt()
          _tmpSocial = _tmp_8 != 0
          val _tmpPresence: Presence
          val _tmp_9: Short
          _tmp_9 = _stmt.getLong(_columnIndexOfPresence).toInt().toShort()
          // Presence is decoded from its Short code with the same truncation rule as category and
          // status.
          _tmpPresence = __converters.toPresence(_tmp_9)
          val _tmpLastOnline: Instant
          val _tmp_10: Long?
          if (_stmt.isNull(_columnIndexOfLastOnline)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(_columnIndexOfLastOnline)
          }
          // Same null check as time: a row whose lastOnline converts to null fails the entire
          // read.
          val _tmp_11: Instant? = __converters.toInstant(_tmp_10)
          if (_tmp_11 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpLastOnline = _tmp_11
          }
          val _tmpEmojiList: String
          _tmpEmojiList = _stmt.getText(_columnIndexOfEmojiList)
          val _tmpWrappedDEKs: Map<Int, String>
          val _tmp_12: String
          _tmp_12 = _stmt.getText(_columnIndexOfWrappedDEKs)
          // Rebuilds the map from its stored text form; whatever toIntStringMap does with
          // malformed text applies to every read here.
          _tmpWrappedDEKs = __converters.toIntStringMap(_tmp_12)
          val _tmpDraft: String
          _tmpDraft = _stmt.getText(_columnIndexOfDraft)
          // Arguments are positional, so their order must follow the Contact constructor
          // parameters; reordering the model's properties requires matching this call.
          _item = Contact(_tmpId,_tmpUserId,_tmpRoomId,_tmpBotId,_tmpName,_tmpUsername,_tmpAbout,_tmpImage,_tmpNote,_tmpSenderId,_tmpMessageId,_tmpContent,_tmpMsgDEK,_tmpCategory,_tmpTime,_tmpStatus,_tmpUnread,_tmpRelation,_tmpPhone,_tmpEmail,_tmpAlarms,_tmpOnline,_tmpCalls,_tmpRooms,_tmpSocial,_tmpPresence,_tmpLastOnline,_tmpEmojiList,_tmpWrappedDEKs,_tmpDraft)
          _result.add(_item)
        }
        // The list built on this pass is what the Flow emits for this invalidation.
        _result
      } finally {
        // Closes the statement on success and on any exception thrown above.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the number of contact rows, read once without observation.
   */
  public override suspend fun getContactCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM contacts"
    // Read-only and outside a transaction: true marks the connection as reader, false skips
    // wrapping the statement in a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always produces exactly one row, so the else branch returning 0 is only a
        // fallback if step() finds none.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes one contact by id; it emits null while no row matches and re-emits after any write to
   * contacts, even one touching other rows.
   */
  public override fun getContactByIdFlow(id: String): Flow<Contact?> {
    val _sql: String = "SELECT * FROM contacts WHERE id = ?"
    // Same watched table as getAllContacts, so this query re-runs whenever any contact changes.
    return createFlow(__db, false, arrayOf("contacts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound on every re-run, because each invalidation prepares a new statement.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfBotId: Int = getColumnIndexOrThrow(_stmt, "botId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAbout: Int = getColumnIndexOrThrow(_stmt, "about")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfMsgDEK: Int = getColumnIndexOrThrow(_stmt, "msgDEK")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
        val _columnIndexOfRelation: Int = getColumnIndexOrThrow(_stmt, "relation")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAlarms: Int = getColumnIndexOrThrow(_stmt, "alarms")
        val _columnIndexOfOnline: Int = getColumnIndexOrThrow(_stmt, "online")
        val _columnIndexOfCalls: Int = getColumnIndexOrThrow(_stmt, "calls")
        val _columnIndexOfRooms: Int = getColumnIndexOrThrow(_stmt, "rooms")
        val _columnIndexOfSocial: Int = getColumnIndexOrThrow(_stmt, "social")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfLastOnline: Int = getColumnIndexOrThrow(_stmt, "lastOnline")
        val _columnIndexOfEmojiList: Int = getColumnIndexOrThrow(_stmt, "emojiList")
        val _columnIndexOfWrappedDEKs: Int = getColumnIndexOrThrow(_stmt, "wrappedDEKs")
        val _columnIndexOfDraft: Int = getColumnIndexOrThrow(_stmt, "draft")
        // Only the first stepped row is used; the query has no LIMIT, but only one row can match
        // if id is the primary key.
        val _result: Contact?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpBotId: Int
          _tmpBotId = _stmt.getLong(_columnIndexOfBotId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpAbout: String
          _tmpAbout = _stmt.getText(_columnIndexOfAbout)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          }
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpMsgDEK: String
          _tmpMsgDEK = _stmt.getText(_columnIndexOfMsgDEK)
          val _tmpCategory: AttachmentCategory
          val _tmp: Short
          _tmp = _stmt.getLong(_columnIndexOfCategory).toInt().toShort()
          _tmpCategory = __converters.toAttachmentCategory(_tmp)
          val _tmpTime: Instant
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfTime)
          }
          val _tmp_2: Instant? = __converters.toInstant(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpTime = _tmp_2
          }
          val _tmpStatus: MessageStatus
          val _tmp_3: Short
          _tmp_3 = _stmt.getLong(_columnIndexOfStatus).toInt().toShort()
          _tmpStatus = __converters.toMessageStatus(_tmp_3)
          val _tmpUnread: Int
          _tmpUnread = _stmt.getLong(_columnIndexOfUnread).toInt()
          val _tmpRelation: Short
          _tmpRelation = _stmt.getLong(_columnIndexOfRelation).toInt().toShort()
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpAlarms: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfAlarms).toInt()
          _tmpAlarms = _tmp_4 != 0
          val _tmpOnline: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfOnline).toInt()
          _tmpOnline = _tmp_5 != 0
          val _tmpCalls: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCalls).toInt()
          _tmpCalls = _tmp_6 != 0
          val _tmpRooms: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfRooms).toInt()
          _tmpRooms = _tmp_7 != 0
          val _tmpSocial: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSocial).toInt()
          _tmpSocial = _tmp_8 != 0
          val _tmpPresence: Presence
          val _tmp_9: Short
          _tmp_9 = _stmt.getLong(_columnIndexOfPresence).toInt().toShort()
          _tmpPresence = __converters.toPresence(_tmp_9)
          val _tmpLastOnline: Instant
          val _tmp_10: Long?
          if (_stmt.isNull(_columnIndexOfLastOnline)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(_columnIndexOfLastOnline)
          }
          val _tmp_11: Instant? = __converters.toInstant(_tmp_10)
          if (_tmp_11 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpLastOnline = _tmp_11
          }
          val _tmpEmojiList: String
          _tmpEmojiList = _stmt.getText(_columnIndexOfEmojiList)
          val _tmpWrappedDEKs: Map<Int, String>
          val _tmp_12: String
          _tmp_12 = _stmt.getText(_columnIndexOfWrappedDEKs)
          _tmpWrappedDEKs = __converters.toIntStringMap(_tmp_12)
          val _tmpDraft: String
          _tmpDraft = _stmt.getText(_columnIndexOfDraft)
          _result = Contact(_tmpId,_tmpUserId,_tmpRoomId,_tmpBotId,_tmpName,_tmpUsername,_tmpAbout,_tmpImage,_tmpNote,_tmpSenderId,_tmpMessageId,_tmpContent,_tmpMsgDEK,_tmpCategory,_tmpTime,_tmpStatus,_tmpUnread,_tmpRelation,_tmpPhone,_tmpEmail,_tmpAlarms,_tmpOnline,_tmpCalls,_tmpRooms,_tmpSocial,_tmpPresence,_tmpLastOnline,_tmpEmojiList,_tmpWrappedDEKs,_tmpDraft)
        } else {
          // No matching row produces null instead of an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Substring search over name, username and note, returning matches once with no ordering clause,
   * so row order is whatever SQLite produces.
   */
  public override suspend fun searchLocalContacts(query: String): List<Contact> {
    // Each LIKE wraps the argument in % on both sides. A query that itself contains % or _ acts as
    // a wildcard, and an empty query becomes '%%', which matches every row whose three columns are
    // not NULL. SQLite LIKE ignores case only for ASCII letters by default.
    val _sql: String = """
        |
        |        SELECT * FROM contacts 
        |        WHERE name LIKE '%' || ? || '%' 
        |           OR username LIKE '%' || ? || '%'
        |           OR note LIKE '%' || ? || '%'
        |    
        """.trimMargin()
    // One-shot read on a read-only connection, outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same query string fills all three placeholders, one per searched column; removing a
        // bind would leave that LIKE comparing against NULL, so it matches nothing.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfBotId: Int = getColumnIndexOrThrow(_stmt, "botId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAbout: Int = getColumnIndexOrThrow(_stmt, "about")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfMsgDEK: Int = getColumnIndexOrThrow(_stmt, "msgDEK")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
        val _columnIndexOfRelation: Int = getColumnIndexOrThrow(_stmt, "relation")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAlarms: Int = getColumnIndexOrThrow(_stmt, "alarms")
        val _columnIndexOfOnline: Int = getColumnIndexOrThrow(_stmt, "online")
        val _columnIndexOfCalls: Int = getColumnIndexOrThrow(_stmt, "calls")
        val _columnIndexOfRooms: Int = getColumnIndexOrThrow(_stmt, "rooms")
        val _columnIndexOfSocial: Int = getColumnIndexOrThrow(_stmt, "social")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfLastOnline: Int = getColumnIndexOrThrow(_stmt, "lastOnline")
        val _columnIndexOfEmojiList: Int = getColumnIndexOrThrow(_stmt, "emojiList")
        val _columnIndexOfWrappedDEKs: Int = getColumnIndexOrThrow(_stmt, "wrappedDEKs")
        val _columnIndexOfDraft: Int = getColumnIndexOrThrow(_stmt, "draft")
        val _result: MutableList<Contact> = mutableListOf()
        // A contact matching in more than one column still appears once, because the OR conditions
        // filter each row a single time.
        while (_stmt.step()) {
          val _item: Contact
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpBotId: Int
          _tmpBotId = _stmt.getLong(_columnIndexOfBotId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpAbout: String
          _tmpAbout = _stmt.getText(_columnIndexOfAbout)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          }
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpMsgDEK: String
          _tmpMsgDEK = _stmt.getText(_columnIndexOfMsgDEK)
          val _tmpCategory: AttachmentCategory
          val _tmp: Short
          _tmp = _stmt.getLong(_columnIndexOfCategory).toInt().toShort()
          _tmpCategory = __converters.toAttachmentCategory(_tmp)
          val _tmpTime: Instant
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfTime)
          }
          val _tmp_2: Instant? = __converters.toInstant(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpTime = _tmp_2
          }
          val _tmpStatus: MessageStatus
          val _tmp_3: Short
          _tmp_3 = _stmt.getLong(_columnIndexOfStatus).toInt().toShort()
          _tmpStatus = __converters.toMessageStatus(_tmp_3)
          val _tmpUnread: Int
          _tmpUnread = _stmt.getLong(_columnIndexOfUnread).toInt()
          val _tmpRelation: Short
          _tmpRelation = _stmt.getLong(_columnIndexOfRelation).toInt().toShort()
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpAlarms: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfAlarms).toInt()
          _tmpAlarms = _tmp_4 != 0
          val _tmpOnline: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfOnline).toInt()
          _tmpOnline = _tmp_5 != 0
          val _tmpCalls: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCalls).toInt()
          _tmpCalls = _tmp_6 != 0
          val _tmpRooms: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfRooms).toInt()
          _tmpRooms = _tmp_7 != 0
          val _tmpSocial: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSocial).toInt()
          _tmpSocial = _tmp_8 != 0
          val _tmpPresence: Presence
          val _tmp_9: Short
          _tmp_9 = _stmt.getLong(_columnIndexOfPresence).toInt().toShort()
          _tmpPresence = __converters.toPresence(_tmp_9)
          val _tmpLastOnline: Instant
          val _tmp_10: Long?
          if (_stmt.isNull(_columnIndexOfLastOnline)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(_columnIndexOfLastOnline)
          }
          val _tmp_11: Instant? = __converters.toInstant(_tmp_10)
          if (_tmp_11 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpLastOnline = _tmp_11
          }
          val _tmpEmojiList: String
          _tmpEmojiList = _stmt.getText(_columnIndexOfEmojiList)
          val _tmpWrappedDEKs: Map<Int, String>
          val _tmp_12: String
          _tmp_12 = _stmt.getText(_columnIndexOfWrappedDEKs)
          _tmpWrappedDEKs = __converters.toIntStringMap(_tmp_12)
          val _tmpDraft: String
          _tmpDraft = _stmt.getText(_columnIndexOfDraft)
          _item = Contact(_tmpId,_tmpUserId,_tmpRoomId,_tmpBotId,_tmpName,_tmpUsername,_tmpAbout,_tmpImage,_tmpNote,_tmpSenderId,_tmpMessageId,_tmpContent,_tmpMsgDEK,_tmpCategory,_tmpTime,_tmpStatus,_tmpUnread,_tmpRelation,_tmpPhone,_tmpEmail,_tmpAlarms,_tmpOnline,_tmpCalls,_tmpRooms,_tmpSocial,_tmpPresence,_tmpLastOnline,_tmpEmojiList,_tmpWrappedDEKs,_tmpDraft)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot lookup by id; returns null when absent.
   */
  public override suspend fun getContactById(id: String): Contact? {
    // LIMIT 1 stops SQLite after the first match; the decoding below reads only that row.
    val _sql: String = "SELECT * FROM contacts WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder numbering starts at 1, as SQLite requires.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfBotId: Int = getColumnIndexOrThrow(_stmt, "botId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAbout: Int = getColumnIndexOrThrow(_stmt, "about")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfMsgDEK: Int = getColumnIndexOrThrow(_stmt, "msgDEK")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
        val _columnIndexOfRelation: Int = getColumnIndexOrThrow(_stmt, "relation")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAlarms: Int = getColumnIndexOrThrow(_stmt, "alarms")
        val _columnIndexOfOnline: Int = getColumnIndexOrThrow(_stmt, "online")
        val _columnIndexOfCalls: Int = getColumnIndexOrThrow(_stmt, "calls")
        val _columnIndexOfRooms: Int = getColumnIndexOrThrow(_stmt, "rooms")
        val _columnIndexOfSocial: Int = getColumnIndexOrThrow(_stmt, "social")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfLastOnline: Int = getColumnIndexOrThrow(_stmt, "lastOnline")
        val _columnIndexOfEmojiList: Int = getColumnIndexOrThrow(_stmt, "emojiList")
        val _columnIndexOfWrappedDEKs: Int = getColumnIndexOrThrow(_stmt, "wrappedDEKs")
        val _columnIndexOfDraft: Int = getColumnIndexOrThrow(_stmt, "draft")
        // Filled from the single row if step() finds one, otherwise set to null below.
        val _result: Contact?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpBotId: Int
          _tmpBotId = _stmt.getLong(_columnIndexOfBotId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpAbout: String
          _tmpAbout = _stmt.getText(_columnIndexOfAbout)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          }
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpMsgDEK: String
          _tmpMsgDEK = _stmt.getText(_columnIndexOfMsgDEK)
          val _tmpCategory: AttachmentCategory
          val _tmp: Short
          _tmp = _stmt.getLong(_columnIndexOfCategory).toInt().toShort()
          _tmpCategory = __converters.toAttachmentCategory(_tmp)
          val _tmpTime: Instant
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfTime)
          }
          val _tmp_2: Instant? = __converters.toInstant(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpTime = _tmp_2
          }
          val _tmpStatus: MessageStatus
          val _tmp_3: Short
          _tmp_3 = _stmt.getLong(_columnIndexOfStatus).toInt().toShort()
          _tmpStatus = __converters.toMessageStatus(_tmp_3)
          val _tmpUnread: Int
          _tmpUnread = _stmt.getLong(_columnIndexOfUnread).toInt()
          val _tmpRelation: Short
          _tmpRelation = _stmt.getLong(_columnIndexOfRelation).toInt().toShort()
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpAlarms: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfAlarms).toInt()
          _tmpAlarms = _tmp_4 != 0
          val _tmpOnline: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfOnline).toInt()
          _tmpOnline = _tmp_5 != 0
          val _tmpCalls: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCalls).toInt()
          _tmpCalls = _tmp_6 != 0
          val _tmpRooms: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfRooms).toInt()
          _tmpRooms = _tmp_7 != 0
          val _tmpSocial: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSocial).toInt()
          _tmpSocial = _tmp_8 != 0
          val _tmpPresence: Presence
          val _tmp_9: Short
          _tmp_9 = _stmt.getLong(_columnIndexOfPresence).toInt().toShort()
          _tmpPresence = __converters.toPresence(_tmp_9)
          val _tmpLastOnline: Instant
          val _tmp_10: Long?
          if (_stmt.isNull(_columnIndexOfLastOnline)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(_columnIndexOfLastOnline)
          }
          val _tmp_11: Instant? = __converters.toInstant(_tmp_10)
          if (_tmp_11 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpLastOnline = _tmp_11
          }
          val _tmpEmojiList: String
          _tmpEmojiList = _stmt.getText(_columnIndexOfEmojiList)
          val _tmpWrappedDEKs: Map<Int, String>
          val _tmp_12: String
          _tmp_12 = _stmt.getText(_columnIndexOfWrappedDEKs)
          _tmpWrappedDEKs = __converters.toIntStringMap(_tmp_12)
          val _tmpDraft: String
          _tmpDraft = _stmt.getText(_columnIndexOfDraft)
          _result = Contact(_tmpId,_tmpUserId,_tmpRoomId,_tmpBotId,_tmpName,_tmpUsername,_tmpAbout,_tmpImage,_tmpNote,_tmpSenderId,_tmpMessageId,_tmpContent,_tmpMsgDEK,_tmpCategory,_tmpTime,_tmpStatus,_tmpUnread,_tmpRelation,_tmpPhone,_tmpEmail,_tmpAlarms,_tmpOnline,_tmpCalls,_tmpRooms,_tmpSocial,_tmpPresence,_tmpLastOnline,_tmpEmojiList,_tmpWrappedDEKs,_tmpDraft)
        } else {
          // Missing id yields null; a row that is present but has a null time still throws during
          // decoding above.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns short contacts whose userId appears as senderId on at least one message in the given
   * room.
   */
  public override suspend fun getCachedRoomMembers(roomId: Int): List<ShortContact> {
    // Membership comes from message authorship, not from sc.roomId. Someone who never sent a
    // message in the room is not returned, and DISTINCT collapses the repeated join rows for a
    // sender with many messages into one.
    val _sql: String = """
        |
        |        SELECT DISTINCT sc.* FROM short_contacts sc
        |        INNER JOIN messages m ON sc.userId = m.senderId
        |        WHERE m.roomId = ?
        |    
        """.trimMargin()
    // Reads messages as well as short_contacts, but it is a one-shot call, so changes to either
    // table are not observed.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // roomId is widened to Long for bindLong; it is matched against m.roomId, not the short
        // contact's own roomId.
        _stmt.bindLong(_argIndex, roomId.toLong())
        // Resolved by name against sc.*, so the messages columns in the join never shadow these
        // ten columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _result: MutableList<ShortContact> = mutableListOf()
        // An unknown room, or a room with no messages, gives an empty list.
        while (_stmt.step()) {
          val _item: ShortContact
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpLevel: MemberLevel
          val _tmp: Short
          // MemberLevel code is narrowed to 16 bits before conversion, as with the contact enums.
          _tmp = _stmt.getLong(_columnIndexOfLevel).toInt().toShort()
          _tmpLevel = __converters.toMemberLevel(_tmp)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          // Positional arguments must follow the ShortContact constructor order.
          _item = ShortContact(_tmpId,_tmpUserId,_tmpRoomId,_tmpUsername,_tmpName,_tmpFirstName,_tmpLastName,_tmpImage,_tmpLevel,_tmpNote)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches every contact whose id is in the list, in SQLite's order rather than the list's order.
   * Ids with no row are skipped, and a repeated id still returns its row once.
   */
  public override suspend fun getContactsByIds(ids: List<String>): List<Contact> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM contacts WHERE id IN (")
    val _inputSize: Int = ids.size
    // Adds one comma-separated ? per id, so three ids produce IN (?,?,?). An empty list produces
    // IN (), which SQLite evaluates as false, giving an empty result. Each id uses one bound
    // variable, so the list size counts toward SQLite's host-parameter limit.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The SQL string is fixed before entering the block, so the list size at call time decides the
    // placeholder count.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds ids to indices 1 to n in list order, matching the placeholders one to one.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfBotId: Int = getColumnIndexOrThrow(_stmt, "botId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfAbout: Int = getColumnIndexOrThrow(_stmt, "about")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfMsgDEK: Int = getColumnIndexOrThrow(_stmt, "msgDEK")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
        val _columnIndexOfRelation: Int = getColumnIndexOrThrow(_stmt, "relation")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAlarms: Int = getColumnIndexOrThrow(_stmt, "alarms")
        val _columnIndexOfOnline: Int = getColumnIndexOrThrow(_stmt, "online")
        val _columnIndexOfCalls: Int = getColumnIndexOrThrow(_stmt, "calls")
        val _columnIndexOfRooms: Int = getColumnIndexOrThrow(_stmt, "rooms")
        val _columnIndexOfSocial: Int = getColumnIndexOrThrow(_stmt, "social")
        val _columnIndexOfPresence: Int = getColumnIndexOrThrow(_stmt, "presence")
        val _columnIndexOfLastOnline: Int = getColumnIndexOrThrow(_stmt, "lastOnline")
        val _columnIndexOfEmojiList: Int = getColumnIndexOrThrow(_stmt, "emojiList")
        val _columnIndexOfWrappedDEKs: Int = getColumnIndexOrThrow(_stmt, "wrappedDEKs")
        val _columnIndexOfDraft: Int = getColumnIndexOrThrow(_stmt, "draft")
        val _result: MutableList<Contact> = mutableListOf()
        // Decoding matches getAllContacts, including the error() on a null time or lastOnline.
        while (_stmt.step()) {
          val _item_1: Contact
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpBotId: Int
          _tmpBotId = _stmt.getLong(_columnIndexOfBotId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpAbout: String
          _tmpAbout = _stmt.getText(_columnIndexOfAbout)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpMessageId: String?
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          }
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpMsgDEK: String
          _tmpMsgDEK = _stmt.getText(_columnIndexOfMsgDEK)
          val _tmpCategory: AttachmentCategory
          val _tmp: Short
          _tmp = _stmt.getLong(_columnIndexOfCategory).toInt().toShort()
          _tmpCategory = __converters.toAttachmentCategory(_tmp)
          val _tmpTime: Instant
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfTime)
          }
          val _tmp_2: Instant? = __converters.toInstant(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpTime = _tmp_2
          }
          val _tmpStatus: MessageStatus
          val _tmp_3: Short
          _tmp_3 = _stmt.getLong(_columnIndexOfStatus).toInt().toShort()
          _tmpStatus = __converters.toMessageStatus(_tmp_3)
          val _tmpUnread: Int
          _tmpUnread = _stmt.getLong(_columnIndexOfUnread).toInt()
          val _tmpRelation: Short
          _tmpRelation = _stmt.getLong(_columnIndexOfRelation).toInt().toShort()
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpAlarms: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfAlarms).toInt()
          _tmpAlarms = _tmp_4 != 0
          val _tmpOnline: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfOnline).toInt()
          _tmpOnline = _tmp_5 != 0
          val _tmpCalls: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCalls).toInt()
          _tmpCalls = _tmp_6 != 0
          val _tmpRooms: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfRooms).toInt()
          _tmpRooms = _tmp_7 != 0
          val _tmpSocial: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfSocial).toInt()
          _tmpSocial = _tmp_8 != 0
          val _tmpPresence: Presence
          val _tmp_9: Short
          _tmp_9 = _stmt.getLong(_columnIndexOfPresence).toInt().toShort()
          _tmpPresence = __converters.toPresence(_tmp_9)
          val _tmpLastOnline: Instant
          val _tmp_10: Long?
          if (_stmt.isNull(_columnIndexOfLastOnline)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getLong(_columnIndexOfLastOnline)
          }
          val _tmp_11: Instant? = __converters.toInstant(_tmp_10)
          if (_tmp_11 == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpLastOnline = _tmp_11
          }
          val _tmpEmojiList: String
          _tmpEmojiList = _stmt.getText(_columnIndexOfEmojiList)
          val _tmpWrappedDEKs: Map<Int, String>
          val _tmp_12: String
          _tmp_12 = _stmt.getText(_columnIndexOfWrappedDEKs)
          _tmpWrappedDEKs = __converters.toIntStringMap(_tmp_12)
          val _tmpDraft: String
          _tmpDraft = _stmt.getText(_columnIndexOfDraft)
          _item_1 = Contact(_tmpId,_tmpUserId,_tmpRoomId,_tmpBotId,_tmpName,_tmpUsername,_tmpAbout,_tmpImage,_tmpNote,_tmpSenderId,_tmpMessageId,_tmpContent,_tmpMsgDEK,_tmpCategory,_tmpTime,_tmpStatus,_tmpUnread,_tmpRelation,_tmpPhone,_tmpEmail,_tmpAlarms,_tmpOnline,_tmpCalls,_tmpRooms,_tmpSocial,_tmpPresence,_tmpLastOnline,_tmpEmojiList,_tmpWrappedDEKs,_tmpDraft)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the raw status code on every contact whose messageId is in the list. The Short is written
   * as given, without going through fromMessageStatus.
   */
  public override suspend fun updateStatusForLatestMessages(messageIds: List<String>, status: Short): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The status placeholder comes before the IN list, so it takes index 1 and the ids follow.
    _stringBuilder.append("UPDATE contacts SET status = ? WHERE messageId IN (")
    val _inputSize: Int = messageIds.size
    // For ids ["a","b"] the SQL becomes ... WHERE messageId IN (?,?), with status at index 1, "a"
    // at 2 and "b" at 3.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Runs as a write inside its own transaction; rows with a NULL messageId never match an IN
    // test.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Widened to Long; the read paths narrow it back with the same low-16-bit truncation.
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        // The counter continues from 2, so every id lands after the status value.
        for (_item: String in messageIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A single step executes the UPDATE; matching no rows is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties contacts in one write transaction; flows on contacts then emit an empty list.
   */
  public override suspend fun deleteAllContacts(): Unit {
    val _sql: String = "DELETE FROM contacts"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE; the statement returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears room_members, a table this class never reads, so the contacts flows do not re-emit
   * because of it.
   */
  public override suspend fun deleteAllRoomMembers(): Unit {
    val _sql: String = "DELETE FROM room_members"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties short_contacts, which changes what getCachedRoomMembers can return, even though
   * messages stay untouched.
   */
  public override suspend fun deleteAllShortContacts(): Unit {
    val _sql: String = "DELETE FROM short_contacts"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes one contact by id; an unknown id deletes nothing and raises no error.
   */
  public override suspend fun deleteContact(id: String): Unit {
    val _sql: String = "DELETE FROM contacts WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the key for the WHERE clause; it is the statement's only parameter.
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites only the draft column of one contact. time is unchanged, so getAllContacts keeps
   * the same order, but its flows still re-emit because contacts was written.
   */
  public override suspend fun updateDraft(id: String, draft: String): Unit {
    val _sql: String = "UPDATE contacts SET draft = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // draft takes index 1 because SET comes before WHERE in the SQL text.
        _stmt.bindText(_argIndex, draft)
        _argIndex = 2
        // An id with no row makes the UPDATE a no-op.
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Companion exposed for database construction to look up converter classes that must be supplied
   * from outside.
   */
  public companion object {
    /**
     * Empty because this class builds its own Converters in the field above, so no outside
     * converter instance is required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
