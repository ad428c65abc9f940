package pw.prirovik.chat.data

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import pw.prirovik.chat.model.Attachment
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.MemberLevel
import pw.prirovik.chat.model.Message
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.chat.model.PendingDeletion
import pw.prirovik.chat.model.PinnedMessage
import pw.prirovik.chat.model.Reaction
import pw.prirovik.chat.model.ShortContact
import pw.prirovik.core.database.Converters

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  private val __db: RoomDatabase

  private val __converters: Converters = Converters()

  private val __insertAdapterOfReaction: EntityInsertAdapter<Reaction>

  private val __insertAdapterOfAttachment: EntityInsertAdapter<Attachment>

  private val __insertAdapterOfPinnedMessage: EntityInsertAdapter<PinnedMessage>

  private val __insertAdapterOfPendingDeletion: EntityInsertAdapter<PendingDeletion>

  private val __upsertAdapterOfMessage: EntityUpsertAdapter<Message>

  private val __upsertAdapterOfShortContact: EntityUpsertAdapter<ShortContact>
  init {
    this.__db = __db
    this.__insertAdapterOfReaction = object : EntityInsertAdapter<Reaction>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `reactions` (`messageId`,`userId`,`emoji`,`roomId`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

      protected override fun bind(statement: SQLiteStatement, entity: Reaction) {
        statement.bindText(1, entity.messageId)
        statement.bindLong(2, entity.userId.toLong())
        statement.bindText(3, entity.emoji)
        statement.bindLong(4, entity.roomId.toLong())
        statement.bindLong(5, entity.id)
      }
    }
    this.__insertAdapterOfAttachment = object : EntityInsertAdapter<Attachment>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `attachments` (`id`,`messageId`,`category`,`mime`,`width`,`height`,`duration`,`size`,`sortOrder`,`caption`,`ogName`,`name`,`dir`,`url`,`thumb`,`localPath`,`localThumbPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Attachment) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.messageId)
        statement.bindLong(3, __converters.fromAttachmentCategory(entity.category).toLong())
        statement.bindText(4, entity.mime)
        statement.bindLong(5, entity.width.toLong())
        statement.bindLong(6, entity.height.toLong())
        statement.bindLong(7, entity.duration.toLong())
        statement.bindLong(8, entity.size.toLong())
        statement.bindLong(9, entity.sortOrder.toLong())
        statement.bindText(10, entity.caption)
        statement.bindText(11, entity.ogName)
        statement.bindText(12, entity.name)
        statement.bindText(13, entity.dir)
        statement.bindText(14, entity.url)
        statement.bindText(15, entity.thumb)
        val _tmpLocalPath: String? = entity.localPath
        if (_tmpLocalPath == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpLocalPath)
        }
        val _tmpLocalThumbPath: String? = entity.localThumbPath
        if (_tmpLocalThumbPath == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpLocalThumbPath)
        }
      }
    }
    this.__insertAdapterOfPinnedMessage = object : EntityInsertAdapter<PinnedMessage>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pinned_messages` (`id`,`messageId`,`contactId`,`isGlobal`,`pinnedAt`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PinnedMessage) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.messageId)
        statement.bindText(3, entity.contactId)
        statement.bindLong(4, if (entity.isGlobal) 1L else 0L)
        val _tmp: Long? = __converters.fromInstant(entity.pinnedAt)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
      }
    }
    this.__insertAdapterOfPendingDeletion = object : EntityInsertAdapter<PendingDeletion>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pending_deletions` (`messageId`,`deleteForAll`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PendingDeletion) {
        statement.bindText(1, entity.messageId)
        statement.bindLong(2, if (entity.deleteForAll) 1L else 0L)
      }
    }
    this.__upsertAdapterOfMessage = EntityUpsertAdapter<Message>(object :
        EntityInsertAdapter<Message>() {
      protected override fun createQuery(): String =
          "INSERT INTO `messages` (`id`,`senderId`,`receiverId`,`roomId`,`replyTo`,`forward`,`createdAt`,`updatedAt`,`status`,`multimedia`,`post`,`senderSee`,`receiverSee`,`msgDEK`,`content`,`ogMsgDEK`,`editedAt`,`ogContent`,`epoch`,`shortContactId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Message) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.senderId.toLong())
        statement.bindLong(3, entity.receiverId.toLong())
        statement.bindLong(4, entity.roomId.toLong())
        val _tmpReplyTo: String? = entity.replyTo
        if (_tmpReplyTo == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpReplyTo)
        }
        val _tmpForward: String? = entity.forward
        if (_tmpForward == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpForward)
        }
        val _tmp: Long? = __converters.fromInstant(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp)
        }
        val _tmp_1: Long? = __converters.fromInstant(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_1)
        }
        statement.bindLong(9, __converters.fromMessageStatus(entity.status).toLong())
        statement.bindLong(10, if (entity.multimedia) 1L else 0L)
        statement.bindLong(11, if (entity.post) 1L else 0L)
        statement.bindLong(12, if (entity.senderSee) 1L else 0L)
        statement.bindLong(13, if (entity.receiverSee) 1L else 0L)
        statement.bindText(14, entity.msgDEK)
        statement.bindText(15, entity.content)
        statement.bindText(16, entity.ogMsgDEK)
        val _tmp_2: Long? = __converters.fromInstant(entity.editedAt)
        if (_tmp_2 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_2)
        }
        statement.bindText(18, entity.ogContent)
        statement.bindLong(19, entity.epoch.toLong())
        val _tmpShortContactId: String? = entity.shortContactId
        if (_tmpShortContactId == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpShortContactId)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<Message>() {
      protected override fun createQuery(): String =
          "UPDATE `messages` SET `id` = ?,`senderId` = ?,`receiverId` = ?,`roomId` = ?,`replyTo` = ?,`forward` = ?,`createdAt` = ?,`updatedAt` = ?,`status` = ?,`multimedia` = ?,`post` = ?,`senderSee` = ?,`receiverSee` = ?,`msgDEK` = ?,`content` = ?,`ogMsgDEK` = ?,`editedAt` = ?,`ogContent` = ?,`epoch` = ?,`shortContactId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Message) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.senderId.toLong())
        statement.bindLong(3, entity.receiverId.toLong())
        statement.bindLong(4, entity.roomId.toLong())
        val _tmpReplyTo: String? = entity.replyTo
        if (_tmpReplyTo == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpReplyTo)
        }
        val _tmpForward: String? = entity.forward
        if (_tmpForward == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpForward)
        }
        val _tmp: Long? = __converters.fromInstant(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp)
        }
        val _tmp_1: Long? = __converters.fromInstant(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_1)
        }
        statement.bindLong(9, __converters.fromMessageStatus(entity.status).toLong())
        statement.bindLong(10, if (entity.multimedia) 1L else 0L)
        statement.bindLong(11, if (entity.post) 1L else 0L)
        statement.bindLong(12, if (entity.senderSee) 1L else 0L)
        statement.bindLong(13, if (entity.receiverSee) 1L else 0L)
        statement.bindText(14, entity.msgDEK)
        statement.bindText(15, entity.content)
        statement.bindText(16, entity.ogMsgDEK)
        val _tmp_2: Long? = __converters.fromInstant(entity.editedAt)
        if (_tmp_2 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_2)
        }
        statement.bindText(18, entity.ogContent)
        statement.bindLong(19, entity.epoch.toLong())
        val _tmpShortContactId: String? = entity.shortContactId
        if (_tmpShortContactId == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpShortContactId)
        }
        statement.bindText(21, entity.id)
      }
    })
    this.__upsertAdapterOfShortContact = EntityUpsertAdapter<ShortContact>(object :
        EntityInsertAdapter<ShortContact>() {
      protected override fun createQuery(): String =
          "INSERT INTO `short_contacts` (`id`,`userId`,`roomId`,`username`,`name`,`firstName`,`lastName`,`image`,`level`,`note`) VALUES (?,?,?,?,?,?,?,?,?,?)"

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
      }
    }, object : EntityDeleteOrUpdateAdapter<ShortContact>() {
      protected override fun createQuery(): String =
          "UPDATE `short_contacts` SET `id` = ?,`userId` = ?,`roomId` = ?,`username` = ?,`name` = ?,`firstName` = ?,`lastName` = ?,`image` = ?,`level` = ?,`note` = ? WHERE `id` = ?"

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
        statement.bindText(11, entity.id)
      }
    })
  }

  override suspend fun upsertReaction(reaction: Reaction): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfReaction.insert(_connection, reaction)
  }

  override suspend fun insertAttachments(attachments: List<Attachment>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAttachment.insert(_connection, attachments)
  }

  override suspend fun insertReactions(reactions: List<Reaction>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfReaction.insert(_connection, reactions)
  }

  override suspend fun insertPinnedMessage(pinnedMessage: PinnedMessage): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPinnedMessage.insert(_connection, pinnedMessage)
  }

  override suspend fun insertPendingDeletion(deletion: PendingDeletion): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPendingDeletion.insert(_connection, deletion)
  }

  // Runs the interface's default implementation inside a single transaction.
  override suspend fun clearAll(): Unit {
    performInTransactionSuspending(__db) {
      super@MessageDao_Impl.clearAll()
    }
  }

  override suspend fun saveFetchResult(
    messages: List<Message>,
    shortContacts: List<ShortContact>,
    attachments: List<Attachment>,
    reactions: List<Reaction>,
    attachmentsToDelete: List<String>,
  ): Unit {
    performInTransactionSuspending(__db) {
      super@MessageDao_Impl.saveFetchResult(messages, shortContacts, attachments, reactions,
          attachmentsToDelete)
    }
  }

  override suspend fun insertMessages(messages: List<Message>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfMessage.upsert(_connection, messages)
  }

  override suspend fun insertShortContacts(contacts: List<ShortContact>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfShortContact.upsert(_connection, contacts)
  }

  override suspend fun getReactionByUser(msgId: String, uId: Int): Reaction? {
    val _sql: String = "SELECT * FROM reactions WHERE messageId = ? AND userId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, msgId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, uId.toLong())
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfEmoji: Int = getColumnIndexOrThrow(_stmt, "emoji")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: Reaction?
        if (_stmt.step()) {
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpEmoji: String
          _tmpEmoji = _stmt.getText(_columnIndexOfEmoji)
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _result = Reaction(messageId = _tmpMessageId, userId = _tmpUserId, emoji = _tmpEmoji,
              roomId = _tmpRoomId, id = _tmpId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getAttachmentsByMessageIds(messageIds: List<String>): List<Attachment> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM attachments WHERE messageId IN (")
    val _inputSize: Int = messageIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in messageIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMime: Int = getColumnIndexOrThrow(_stmt, "mime")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfOgName: Int = getColumnIndexOrThrow(_stmt, "ogName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDir: Int = getColumnIndexOrThrow(_stmt, "dir")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
        val _columnIndexOfLocalThumbPath: Int = getColumnIndexOrThrow(_stmt, "localThumbPath")
        val _result: MutableList<Attachment> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: Attachment
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpCategory: AttachmentCategory
          _tmpCategory =
              __converters.toAttachmentCategory(_stmt.getLong(_columnIndexOfCategory).toShort())
          val _tmpMime: String
          _tmpMime = _stmt.getText(_columnIndexOfMime)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpSize: Int
          _tmpSize = _stmt.getLong(_columnIndexOfSize).toInt()
          val _tmpSortOrder: Short
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toShort()
          val _tmpCaption: String
          _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          val _tmpOgName: String
          _tmpOgName = _stmt.getText(_columnIndexOfOgName)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDir: String
          _tmpDir = _stmt.getText(_columnIndexOfDir)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpLocalThumbPath: String?
          if (_stmt.isNull(_columnIndexOfLocalThumbPath)) {
            _tmpLocalThumbPath = null
          } else {
            _tmpLocalThumbPath = _stmt.getText(_columnIndexOfLocalThumbPath)
          }
          _item_1 = Attachment(id = _tmpId, messageId = _tmpMessageId, category = _tmpCategory,
              mime = _tmpMime, width = _tmpWidth, height = _tmpHeight, duration = _tmpDuration,
              size = _tmpSize, sortOrder = _tmpSortOrder, caption = _tmpCaption, ogName = _tmpOgName,
              name = _tmpName, dir = _tmpDir, url = _tmpUrl, thumb = _tmpThumb, localPath =
              _tmpLocalPath, localThumbPath = _tmpLocalThumbPath)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getMessagesForRoom(roomId: Int, limit: Int): Flow<List<MessageWithRelations>> {
    val _sql: String =
        "SELECT * FROM messages WHERE roomId = ? ORDER BY createdAt DESC LIMIT ?"
    return createFlow(__db, true, arrayOf("short_contacts", "attachments", "reactions",
        "messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, roomId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfReplyTo: Int = getColumnIndexOrThrow(_stmt, "replyTo")
        val _columnIndexOfForward: Int = getColumnIndexOrThrow(_stmt, "forward")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfMultimedia: Int = getColumnIndexOrThrow(_stmt, "multimedia")
        val _columnIndexOfPost: Int = getColumnIndexOrThrow(_stmt, "post")
        val _columnIndexOfSenderSee: Int = getColumnIndexOrThrow(_stmt, "senderSee")
        val _columnIndexOfReceiverSee: Int = getColumnIndexOrThrow(_stmt, "receiverSee")
        val _columnIndexOfMsgDEK: Int = getColumnIndexOrThrow(_stmt, "msgDEK")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfOgMsgDEK: Int = getColumnIndexOrThrow(_stmt, "ogMsgDEK")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfOgContent: Int = getColumnIndexOrThrow(_stmt, "ogContent")
        val _columnIndexOfEpoch: Int = getColumnIndexOrThrow(_stmt, "epoch")
        val _columnIndexOfShortContactId: Int = getColumnIndexOrThrow(_stmt, "shortContactId")
        val _collectionshortContacts: ArrayMap<String, ShortContact?> = ArrayMap()
        val _collectionattachments: ArrayMap<String, MutableList<Attachment>> = ArrayMap()
        val _collectionreactions: ArrayMap<String, MutableList<Reaction>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String?
          if (_stmt.isNull(_columnIndexOfShortContactId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfShortContactId)
          }
          if (_tmpKey != null) {
            _collectionshortContacts.put(_tmpKey, null)
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionattachments.containsKey(_tmpKey_1)) {
            _collectionattachments.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionreactions.containsKey(_tmpKey_2)) {
            _collectionreactions.put(_tmpKey_2, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipshortContactsAspwPrirovikChatModelShortContact(_connection,
            _collectionshortContacts)
        __fetchRelationshipattachmentsAspwPrirovikChatModelAttachment(_connection,
            _collectionattachments)
        __fetchRelationshipreactionsAspwPrirovikChatModelReaction(_connection, _collectionreactions)
        val _result: MutableList<MessageWithRelations> = mutableListOf()
        while (_stmt.step()) {
          val _item: MessageWithRelations
          val _tmpMessage: Message
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpReplyTo: String?
          if (_stmt.isNull(_columnIndexOfReplyTo)) {
            _tmpReplyTo = null
          } else {
            _tmpReplyTo = _stmt.getText(_columnIndexOfReplyTo)
          }
          val _tmpForward: String?
          if (_stmt.isNull(_columnIndexOfForward)) {
            _tmpForward = null
          } else {
            _tmpForward = _stmt.getText(_columnIndexOfForward)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpCreatedAt: Instant?
          _tmpCreatedAt = __converters.toInstant(_tmp)
          if (_tmpCreatedAt == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          }
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpUpdatedAt: Instant?
          _tmpUpdatedAt = __converters.toInstant(_tmp_1)
          if (_tmpUpdatedAt == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          }
          val _tmpStatus: MessageStatus
          _tmpStatus = __converters.toMessageStatus(_stmt.getLong(_columnIndexOfStatus).toShort())
          val _tmpMultimedia: Boolean
          _tmpMultimedia = _stmt.getLong(_columnIndexOfMultimedia).toInt() != 0
          val _tmpPost: Boolean
          _tmpPost = _stmt.getLong(_columnIndexOfPost).toInt() != 0
          val _tmpSenderSee: Boolean
          _tmpSenderSee = _stmt.getLong(_columnIndexOfSenderSee).toInt() != 0
          val _tmpReceiverSee: Boolean
          _tmpReceiverSee = _stmt.getLong(_columnIndexOfReceiverSee).toInt() != 0
          val _tmpMsgDEK: String
          _tmpMsgDEK = _stmt.getText(_columnIndexOfMsgDEK)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpOgMsgDEK: String
          _tmpOgMsgDEK = _stmt.getText(_columnIndexOfOgMsgDEK)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfEditedAt)
          }
          val _tmpEditedAt: Instant?
          _tmpEditedAt = __converters.toInstant(_tmp_2)
          val _tmpOgContent: String
          _tmpOgContent = _stmt.getText(_columnIndexOfOgContent)
          val _tmpEpoch: Int
          _tmpEpoch = _stmt.getLong(_columnIndexOfEpoch).toInt()
          val _tmpShortContactId: String?
          if (_stmt.isNull(_columnIndexOfShortContactId)) {
            _tmpShortContactId = null
          } else {
            _tmpShortContactId = _stmt.getText(_columnIndexOfShortContactId)
          }
          _tmpMessage = Message(id = _tmpId, senderId = _tmpSenderId, receiverId = _tmpReceiverId,
              roomId = _tmpRoomId, replyTo = _tmpReplyTo, forward = _tmpForward, createdAt =
              _tmpCreatedAt, updatedAt = _tmpUpdatedAt, status = _tmpStatus, multimedia =
              _tmpMultimedia, post = _tmpPost, senderSee = _tmpSenderSee, receiverSee =
              _tmpReceiverSee, msgDEK = _tmpMsgDEK, content = _tmpContent, ogMsgDEK = _tmpOgMsgDEK,
              editedAt = _tmpEditedAt, ogContent = _tmpOgContent, epoch = _tmpEpoch, shortContactId
              = _tmpShortContactId)
          val _tmpShortContact: ShortContact?
          val _tmpKey_3: String?
          if (_stmt.isNull(_columnIndexOfShortContactId)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfShortContactId)
          }
          _tmpShortContact = if (_tmpKey_3 != null) {
            _collectionshortContacts.get(_tmpKey_3)
          } else {
            null
          }
          val _tmpAttachmentsCollection: MutableList<Attachment>?
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          _tmpAttachmentsCollection =
              _collectionattachments.getValue(_tmpKey_4)
          val _tmpReactionsCollection: MutableList<Reaction>?
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpReactionsCollection = _collectionreactions.getValue(_tmpKey_5)
          _item = MessageWithRelations(message = _tmpMessage, shortContact = _tmpShortContact,
              attachments = _tmpAttachmentsCollection, reactions = _tmpReactionsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getPendingMessages(myId: Int): List<Message> {
    val _sql: String =
        "SELECT * FROM messages WHERE status = 0 AND senderId = ? ORDER BY createdAt ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, myId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfReplyTo: Int = getColumnIndexOrThrow(_stmt, "replyTo")
        val _columnIndexOfForward: Int = getColumnIndexOrThrow(_stmt, "forward")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfMultimedia: Int = getColumnIndexOrThrow(_stmt, "multimedia")
        val _columnIndexOfPost: Int = getColumnIndexOrThrow(_stmt, "post")
        val _columnIndexOfSenderSee: Int = getColumnIndexOrThrow(_stmt, "senderSee")
        val _columnIndexOfReceiverSee: Int = getColumnIndexOrThrow(_stmt, "receiverSee")
        val _columnIndexOfMsgDEK: Int = getColumnIndexOrThrow(_stmt, "msgDEK")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfOgMsgDEK: Int = getColumnIndexOrThrow(_stmt, "ogMsgDEK")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfOgContent: Int = getColumnIndexOrThrow(_stmt, "ogContent")
        val _columnIndexOfEpoch: Int = getColumnIndexOrThrow(_stmt, "epoch")
        val _columnIndexOfShortContactId: Int = getColumnIndexOrThrow(_stmt, "shortContactId")
        val _result: MutableList<Message> = mutableListOf()
        while (_stmt.step()) {
          val _item: Message
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpReplyTo: String?
          if (_stmt.isNull(_columnIndexOfReplyTo)) {
            _tmpReplyTo = null
          } else {
            _tmpReplyTo = _stmt.getText(_columnIndexOfReplyTo)
          }
          val _tmpForward: String?
          if (_stmt.isNull(_columnIndexOfForward)) {
            _tmpForward = null
          } else {
            _tmpForward = _stmt.getText(_columnIndexOfForward)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpCreatedAt: Instant?
          _tmpCreatedAt = __converters.toInstant(_tmp)
          if (_tmpCreatedAt == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          }
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpUpdatedAt: Instant?
          _tmpUpdatedAt = __converters.toInstant(_tmp_1)
          if (_tmpUpdatedAt == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          }
          val _tmpStatus: MessageStatus
          _tmpStatus = __converters.toMessageStatus(_stmt.getLong(_columnIndexOfStatus).toShort())
          val _tmpMultimedia: Boolean
          _tmpMultimedia = _stmt.getLong(_columnIndexOfMultimedia).toInt() != 0
          val _tmpPost: Boolean
          _tmpPost = _stmt.getLong(_columnIndexOfPost).toInt() != 0
          val _tmpSenderSee: Boolean
          _tmpSenderSee = _stmt.getLong(_columnIndexOfSenderSee).toInt() != 0
          val _tmpReceiverSee: Boolean
          _tmpReceiverSee = _stmt.getLong(_columnIndexOfReceiverSee).toInt() != 0
          val _tmpMsgDEK: String
          _tmpMsgDEK = _stmt.getText(_columnIndexOfMsgDEK)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpOgMsgDEK: String
          _tmpOgMsgDEK = _stmt.getText(_columnIndexOfOgMsgDEK)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfEditedAt)
          }
          val _tmpEditedAt: Instant?
          _tmpEditedAt = __converters.toInstant(_tmp_2)
          val _tmpOgContent: String
          _tmpOgContent = _stmt.getText(_columnIndexOfOgContent)
          val _tmpEpoch: Int
          _tmpEpoch = _stmt.getLong(_columnIndexOfEpoch).toInt()
          val _tmpShortContactId: String?
          if (_stmt.isNull(_columnIndexOfShortContactId)) {
            _tmpShortContactId = null
          } else {
            _tmpShortContactId = _stmt.getText(_columnIndexOfShortContactId)
          }
          _item = Message(id = _tmpId, senderId = _tmpSenderId, receiverId = _tmpReceiverId,
              roomId = _tmpRoomId, replyTo = _tmpReplyTo, forward = _tmpForward, createdAt =
              _tmpCreatedAt, updatedAt = _tmpUpdatedAt, status = _tmpStatus, multimedia =
              _tmpMultimedia, post = _tmpPost, senderSee = _tmpSenderSee, receiverSee =
              _tmpReceiverSee, msgDEK = _tmpMsgDEK, content = _tmpContent, ogMsgDEK = _tmpOgMsgDEK,
              editedAt = _tmpEditedAt, ogContent = _tmpOgContent, epoch = _tmpEpoch, shortContactId
              = _tmpShortContactId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getMessagesForUser(
    myID: Int,
    otherUserID: Int,
    limit: Int,
  ): Flow<List<MessageWithRelations>> {
    val _sql: String =
        "SELECT * FROM messages WHERE ((senderId = ? AND receiverId = ?) OR (senderId = ? AND receiverId = ?)) AND roomId = 0 ORDER BY createdAt DESC LIMIT ?"
    return createFlow(__db, true, arrayOf("short_contacts", "attachments", "reactions",
        "messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, myID.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, otherUserID.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, otherUserID.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, myID.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfReplyTo: Int = getColumnIndexOrThrow(_stmt, "replyTo")
        val _columnIndexOfForward: Int = getColumnIndexOrThrow(_stmt, "forward")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfMultimedia: Int = getColumnIndexOrThrow(_stmt, "multimedia")
        val _columnIndexOfPost: Int = getColumnIndexOrThrow(_stmt, "post")
        val _columnIndexOfSenderSee: Int = getColumnIndexOrThrow(_stmt, "senderSee")
        val _columnIndexOfReceiverSee: Int = getColumnIndexOrThrow(_stmt, "receiverSee")
        val _columnIndexOfMsgDEK: Int = getColumnIndexOrThrow(_stmt, "msgDEK")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfOgMsgDEK: Int = getColumnIndexOrThrow(_stmt, "ogMsgDEK")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfOgContent: Int = getColumnIndexOrThrow(_stmt, "ogContent")
        val _columnIndexOfEpoch: Int = getColumnIndexOrThrow(_stmt, "epoch")
        val _columnIndexOfShortContactId: Int = getColumnIndexOrThrow(_stmt, "shortContactId")
        val _collectionshortContacts: ArrayMap<String, ShortContact?> = ArrayMap()
        val _collectionattachments: ArrayMap<String, MutableList<Attachment>> = ArrayMap()
        val _collectionreactions: ArrayMap<String, MutableList<Reaction>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String?
          if (_stmt.isNull(_columnIndexOfShortContactId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfShortContactId)
          }
          if (_tmpKey != null) {
            _collectionshortContacts.put(_tmpKey, null)
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionattachments.containsKey(_tmpKey_1)) {
            _collectionattachments.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionreactions.containsKey(_tmpKey_2)) {
            _collectionreactions.put(_tmpKey_2, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipshortContactsAspwPrirovikChatModelShortContact(_connection,
            _collectionshortContacts)
        __fetchRelationshipattachmentsAspwPrirovikChatModelAttachment(_connection,
            _collectionattachments)
        __fetchRelationshipreactionsAspwPrirovikChatModelReaction(_connection, _collectionreactions)
        val _result: MutableList<MessageWithRelations> = mutableListOf()
        while (_stmt.step()) {
          val _item: MessageWithRelations
          val _tmpMessage: Message
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpReplyTo: String?
          if (_stmt.isNull(_columnIndexOfReplyTo)) {
            _tmpReplyTo = null
          } else {
            _tmpReplyTo = _stmt.getText(_columnIndexOfReplyTo)
          }
          val _tmpForward: String?
          if (_stmt.isNull(_columnIndexOfForward)) {
            _tmpForward = null
          } else {
            _tmpForward = _stmt.getText(_columnIndexOfForward)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpCreatedAt: Instant?
          _tmpCreatedAt = __converters.toInstant(_tmp)
          if (_tmpCreatedAt == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          }
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpUpdatedAt: Instant?
          _tmpUpdatedAt = __converters.toInstant(_tmp_1)
          if (_tmpUpdatedAt == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          }
          val _tmpStatus: MessageStatus
          _tmpStatus = __converters.toMessageStatus(_stmt.getLong(_columnIndexOfStatus).toShort())
          val _tmpMultimedia: Boolean
          _tmpMultimedia = _stmt.getLong(_columnIndexOfMultimedia).toInt() != 0
          val _tmpPost: Boolean
          _tmpPost = _stmt.getLong(_columnIndexOfPost).toInt() != 0
          val _tmpSenderSee: Boolean
          _tmpSenderSee = _stmt.getLong(_columnIndexOfSenderSee).toInt() != 0
          val _tmpReceiverSee: Boolean
          _tmpReceiverSee = _stmt.getLong(_columnIndexOfReceiverSee).toInt() != 0
          val _tmpMsgDEK: String
          _tmpMsgDEK = _stmt.getText(_columnIndexOfMsgDEK)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpOgMsgDEK: String
          _tmpOgMsgDEK = _stmt.getText(_columnIndexOfOgMsgDEK)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfEditedAt)
          }
          val _tmpEditedAt: Instant?
          _tmpEditedAt = __converters.toInstant(_tmp_2)
          val _tmpOgContent: String
          _tmpOgContent = _stmt.getText(_columnIndexOfOgContent)
          val _tmpEpoch: Int
          _tmpEpoch = _stmt.getLong(_columnIndexOfEpoch).toInt()
          val _tmpShortContactId: String?
          if (_stmt.isNull(_columnIndexOfShortContactId)) {
            _tmpShortContactId = null
          } else {
            _tmpShortContactId = _stmt.getText(_columnIndexOfShortContactId)
          }
          _tmpMessage = Message(id = _tmpId, senderId = _tmpSenderId, receiverId = _tmpReceiverId,
              roomId = _tmpRoomId, replyTo = _tmpReplyTo, forward = _tmpForward, createdAt =
              _tmpCreatedAt, updatedAt = _tmpUpdatedAt, status = _tmpStatus, multimedia =
              _tmpMultimedia, post = _tmpPost, senderSee = _tmpSenderSee, receiverSee =
              _tmpReceiverSee, msgDEK = _tmpMsgDEK, content = _tmpContent, ogMsgDEK = _tmpOgMsgDEK,
              editedAt = _tmpEditedAt, ogContent = _tmpOgContent, epoch = _tmpEpoch, shortContactId
              = _tmpShortContactId)
          val _tmpShortContact: ShortContact?
          val _tmpKey_3: String?
          if (_stmt.isNull(_columnIndexOfShortContactId)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getText(_columnIndexOfShortContactId)
          }
          _tmpShortContact = if (_tmpKey_3 != null) {
            _collectionshortContacts.get(_tmpKey_3)
          } else {
            null
          }
          val _tmpAttachmentsCollection: MutableList<Attachment>?
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          _tmpAttachmentsCollection =
              _collectionattachments.getValue(_tmpKey_4)
          val _tmpReactionsCollection: MutableList<Reaction>?
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpReactionsCollection = _collectionreactions.getValue(_tmpKey_5)
          _item = MessageWithRelations(message = _tmpMessage, shortContact = _tmpShortContact,
              attachments = _tmpAttachmentsCollection, reactions = _tmpReactionsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getAttachmentsForUser(myId: Int, otherUserId: Int): List<Attachment> {
    val _sql: String =
        "\n        SELECT attachments.* FROM attachments \n        INNER JOIN messages ON attachments.messageId = messages.id\n        WHERE (messages.senderId = ? AND messages.receiverId = ?) \n           OR (messages.senderId = ? AND messages.receiverId = ?)\n        ORDER BY messages.createdAt DESC, attachments.sortOrder ASC\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, myId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, otherUserId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, otherUserId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, myId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMime: Int = getColumnIndexOrThrow(_stmt, "mime")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfOgName: Int = getColumnIndexOrThrow(_stmt, "ogName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDir: Int = getColumnIndexOrThrow(_stmt, "dir")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
        val _columnIndexOfLocalThumbPath: Int = getColumnIndexOrThrow(_stmt, "localThumbPath")
        val _result: MutableList<Attachment> = mutableListOf()
        while (_stmt.step()) {
          val _item: Attachment
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpCategory: AttachmentCategory
          _tmpCategory =
              __converters.toAttachmentCategory(_stmt.getLong(_columnIndexOfCategory).toShort())
          val _tmpMime: String
          _tmpMime = _stmt.getText(_columnIndexOfMime)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpSize: Int
          _tmpSize = _stmt.getLong(_columnIndexOfSize).toInt()
          val _tmpSortOrder: Short
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toShort()
          val _tmpCaption: String
          _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          val _tmpOgName: String
          _tmpOgName = _stmt.getText(_columnIndexOfOgName)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDir: String
          _tmpDir = _stmt.getText(_columnIndexOfDir)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpLocalThumbPath: String?
          if (_stmt.isNull(_columnIndexOfLocalThumbPath)) {
            _tmpLocalThumbPath = null
          } else {
            _tmpLocalThumbPath = _stmt.getText(_columnIndexOfLocalThumbPath)
          }
          _item = Attachment(id = _tmpId, messageId = _tmpMessageId, category = _tmpCategory,
              mime = _tmpMime, width = _tmpWidth, height = _tmpHeight, duration = _tmpDuration,
              size = _tmpSize, sortOrder = _tmpSortOrder, caption = _tmpCaption, ogName = _tmpOgName,
              name = _tmpName, dir = _tmpDir, url = _tmpUrl, thumb = _tmpThumb, localPath =
              _tmpLocalPath, localThumbPath = _tmpLocalThumbPath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getAttachmentsForRoom(roomId: Int): List<Attachment> {
    val _sql: String =
        "\n        SELECT attachments.* FROM attachments \n        INNER JOIN messages ON attachments.messageId = messages.id\n        WHERE messages.roomId = ?\n        ORDER BY messages.createdAt DESC, attachments.sortOrder ASC\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, roomId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMime: Int = getColumnIndexOrThrow(_stmt, "mime")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfOgName: Int = getColumnIndexOrThrow(_stmt, "ogName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDir: Int = getColumnIndexOrThrow(_stmt, "dir")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
        val _columnIndexOfLocalThumbPath: Int = getColumnIndexOrThrow(_stmt, "localThumbPath")
        val _result: MutableList<Attachment> = mutableListOf()
        while (_stmt.step()) {
          val _item: Attachment
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpCategory: AttachmentCategory
          _tmpCategory =
              __converters.toAttachmentCategory(_stmt.getLong(_columnIndexOfCategory).toShort())
          val _tmpMime: String
          _tmpMime = _stmt.getText(_columnIndexOfMime)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpSize: Int
          _tmpSize = _stmt.getLong(_columnIndexOfSize).toInt()
          val _tmpSortOrder: Short
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toShort()
          val _tmpCaption: String
          _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          val _tmpOgName: String
          _tmpOgName = _stmt.getText(_columnIndexOfOgName)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDir: String
          _tmpDir = _stmt.getText(_columnIndexOfDir)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpLocalThumbPath: String?
          if (_stmt.isNull(_columnIndexOfLocalThumbPath)) {
            _tmpLocalThumbPath = null
          } else {
            _tmpLocalThumbPath = _stmt.getText(_columnIndexOfLocalThumbPath)
          }
          _item = Attachment(id = _tmpId, messageId = _tmpMessageId, category = _tmpCategory,
              mime = _tmpMime, width = _tmpWidth, height = _tmpHeight, duration = _tmpDuration,
              size = _tmpSize, sortOrder = _tmpSortOrder, caption = _tmpCaption, ogName = _tmpOgName,
              name = _tmpName, dir = _tmpDir, url = _tmpUrl, thumb = _tmpThumb, localPath =
              _tmpLocalPath, localThumbPath = _tmpLocalThumbPath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getAttachmentsForUserFlow(myId: Int, otherUserId: Int): Flow<List<Attachment>> {
    val _sql: String =
        "\n        SELECT attachments.* FROM attachments \n        INNER JOIN messages ON attachments.messageId = messages.id\n        WHERE (messages.senderId = ? AND messages.receiverId = ?) \n           OR (messages.senderId = ? AND messages.receiverId = ?)\n        ORDER BY messages.createdAt DESC, attachments.sortOrder ASC\n    "
    return createFlow(__db, false, arrayOf("attachments", "messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, myId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, otherUserId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, otherUserId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, myId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMime: Int = getColumnIndexOrThrow(_stmt, "mime")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfOgName: Int = getColumnIndexOrThrow(_stmt, "ogName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDir: Int = getColumnIndexOrThrow(_stmt, "dir")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
        val _columnIndexOfLocalThumbPath: Int = getColumnIndexOrThrow(_stmt, "localThumbPath")
        val _result: MutableList<Attachment> = mutableListOf()
        while (_stmt.step()) {
          val _item: Attachment
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpCategory: AttachmentCategory
          _tmpCategory =
              __converters.toAttachmentCategory(_stmt.getLong(_columnIndexOfCategory).toShort())
          val _tmpMime: String
          _tmpMime = _stmt.getText(_columnIndexOfMime)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpSize: Int
          _tmpSize = _stmt.getLong(_columnIndexOfSize).toInt()
          val _tmpSortOrder: Short
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toShort()
          val _tmpCaption: String
          _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          val _tmpOgName: String
          _tmpOgName = _stmt.getText(_columnIndexOfOgName)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDir: String
          _tmpDir = _stmt.getText(_columnIndexOfDir)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpLocalThumbPath: String?
          if (_stmt.isNull(_columnIndexOfLocalThumbPath)) {
            _tmpLocalThumbPath = null
          } else {
            _tmpLocalThumbPath = _stmt.getText(_columnIndexOfLocalThumbPath)
          }
          _item = Attachment(id = _tmpId, messageId = _tmpMessageId, category = _tmpCategory,
              mime = _tmpMime, width = _tmpWidth, height = _tmpHeight, duration = _tmpDuration,
              size = _tmpSize, sortOrder = _tmpSortOrder, caption = _tmpCaption, ogName = _tmpOgName,
              name = _tmpName, dir = _tmpDir, url = _tmpUrl, thumb = _tmpThumb, localPath =
              _tmpLocalPath, localThumbPath = _tmpLocalThumbPath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getAttachmentsForRoomFlow(roomId: Int): Flow<List<Attachment>> {
    val _sql: String =
        "\n        SELECT attachments.* FROM attachments \n        INNER JOIN messages ON attachments.messageId = messages.id\n        WHERE messages.roomId = ?\n        ORDER BY messages.createdAt DESC, attachments.sortOrder ASC\n    "
    return createFlow(__db, false, arrayOf("attachments", "messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, roomId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMime: Int = getColumnIndexOrThrow(_stmt, "mime")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfCaption: Int = getColumnIndexOrThrow(_stmt, "caption")
        val _columnIndexOfOgName: Int = getColumnIndexOrThrow(_stmt, "ogName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDir: Int = getColumnIndexOrThrow(_stmt, "dir")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfThumb: Int = getColumnIndexOrThrow(_stmt, "thumb")
        val _columnIndexOfLocalPath: Int = getColumnIndexOrThrow(_stmt, "localPath")
        val _columnIndexOfLocalThumbPath: Int = getColumnIndexOrThrow(_stmt, "localThumbPath")
        val _result: MutableList<Attachment> = mutableListOf()
        while (_stmt.step()) {
          val _item: Attachment
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpCategory: AttachmentCategory
          _tmpCategory =
              __converters.toAttachmentCategory(_stmt.getLong(_columnIndexOfCategory).toShort())
          val _tmpMime: String
          _tmpMime = _stmt.getText(_columnIndexOfMime)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpSize: Int
          _tmpSize = _stmt.getLong(_columnIndexOfSize).toInt()
          val _tmpSortOrder: Short
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toShort()
          val _tmpCaption: String
          _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          val _tmpOgName: String
          _tmpOgName = _stmt.getText(_columnIndexOfOgName)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDir: String
          _tmpDir = _stmt.getText(_columnIndexOfDir)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpLocalThumbPath: String?
          if (_stmt.isNull(_columnIndexOfLocalThumbPath)) {
            _tmpLocalThumbPath = null
          } else {
            _tmpLocalThumbPath = _stmt.getText(_columnIndexOfLocalThumbPath)
          }
          _item = Attachment(id = _tmpId, messageId = _tmpMessageId, category = _tmpCategory,
              mime = _tmpMime, width = _tmpWidth, height = _tmpHeight, duration = _tmpDuration,
              size = _tmpSize, sortOrder = _tmpSortOrder, caption = _tmpCaption, ogName = _tmpOgName,
              name = _tmpName, dir = _tmpDir, url = _tmpUrl, thumb = _tmpThumb, localPath =
              _tmpLocalPath, localThumbPath = _tmpLocalThumbPath)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getMessageById(id: String): Message? {
    val _sql: String = "SELECT * FROM messages WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSenderId: Int = getColumnIndexOrThrow(_stmt, "senderId")
        val _columnIndexOfReceiverId: Int = getColumnIndexOrThrow(_stmt, "receiverId")
        val _columnIndexOfRoomId: Int = getColumnIndexOrThrow(_stmt, "roomId")
        val _columnIndexOfReplyTo: Int = getColumnIndexOrThrow(_stmt, "replyTo")
        val _columnIndexOfForward: Int = getColumnIndexOrThrow(_stmt, "forward")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfMultimedia: Int = getColumnIndexOrThrow(_stmt, "multimedia")
        val _columnIndexOfPost: Int = getColumnIndexOrThrow(_stmt, "post")
        val _columnIndexOfSenderSee: Int = getColumnIndexOrThrow(_stmt, "senderSee")
        val _columnIndexOfReceiverSee: Int = getColumnIndexOrThrow(_stmt, "receiverSee")
        val _columnIndexOfMsgDEK: Int = getColumnIndexOrThrow(_stmt, "msgDEK")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfOgMsgDEK: Int = getColumnIndexOrThrow(_stmt, "ogMsgDEK")
        val _columnIndexOfEditedAt: Int = getColumnIndexOrThrow(_stmt, "editedAt")
        val _columnIndexOfOgContent: Int = getColumnIndexOrThrow(_stmt, "ogContent")
        val _columnIndexOfEpoch: Int = getColumnIndexOrThrow(_stmt, "epoch")
        val _columnIndexOfShortContactId: Int = getColumnIndexOrThrow(_stmt, "shortContactId")
        val _result: Message?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpReplyTo: String?
          if (_stmt.isNull(_columnIndexOfReplyTo)) {
            _tmpReplyTo = null
          } else {
            _tmpReplyTo = _stmt.getText(_columnIndexOfReplyTo)
          }
          val _tmpForward: String?
          if (_stmt.isNull(_columnIndexOfForward)) {
            _tmpForward = null
          } else {
            _tmpForward = _stmt.getText(_columnIndexOfForward)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpCreatedAt: Instant?
          _tmpCreatedAt = __converters.toInstant(_tmp)
          if (_tmpCreatedAt == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          }
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpUpdatedAt: Instant?
          _tmpUpdatedAt = __converters.toInstant(_tmp_1)
          if (_tmpUpdatedAt == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          }
          val _tmpStatus: MessageStatus
          _tmpStatus = __converters.toMessageStatus(_stmt.getLong(_columnIndexOfStatus).toShort())
          val _tmpMultimedia: Boolean
          _tmpMultimedia = _stmt.getLong(_columnIndexOfMultimedia).toInt() != 0
          val _tmpPost: Boolean
          _tmpPost = _stmt.getLong(_columnIndexOfPost).toInt() != 0
          val _tmpSenderSee: Boolean
          _tmpSenderSee = _stmt.getLong(_columnIndexOfSenderSee).toInt() != 0
          val _tmpReceiverSee: Boolean
          _tmpReceiverSee = _stmt.getLong(_columnIndexOfReceiverSee).toInt() != 0
          val _tmpMsgDEK: String
          _tmpMsgDEK = _stmt.getText(_columnIndexOfMsgDEK)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpOgMsgDEK: String
          _tmpOgMsgDEK = _stmt.getText(_columnIndexOfOgMsgDEK)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfEditedAt)
          }
          val _tmpEditedAt: Instant?
          _tmpEditedAt = __converters.toInstant(_tmp_2)
          val _tmpOgContent: String
          _tmpOgContent = _stmt.getText(_columnIndexOfOgContent)
          val _tmpEpoch: Int
          _tmpEpoch = _stmt.getLong(_columnIndexOfEpoch).toInt()
          val _tmpShortContactId: String?
          if (_stmt.isNull(_columnIndexOfShortContactId)) {
            _tmpShortContactId = null
          } else {
            _tmpShortContactId = _stmt.getText(_columnIndexOfShortContactId)
          }
          _result = Message(id = _tmpId, senderId = _tmpSenderId, receiverId = _tmpReceiverId,
              roomId = _tmpRoomId, replyTo = _tmpReplyTo, forward = _tmpForward, createdAt =
              _tmpCreatedAt, updatedAt = _tmpUpdatedAt, status = _tmpStatus, multimedia =
              _tmpMultimedia, post = _tmpPost, senderSee = _tmpSenderSee, receiverSee =
              _tmpReceiverSee, msgDEK = _tmpMsgDEK, content = _tmpContent, ogMsgDEK = _tmpOgMsgDEK,
              editedAt = _tmpEditedAt, ogContent = _tmpOgContent, epoch = _tmpEpoch, shortContactId
              = _tmpShortContactId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getProtectedCachePaths(): List<String> {
    val _sql: String =
        "\n        SELECT localPath FROM attachments \n        INNER JOIN messages ON attachments.messageId = messages.id \n        WHERE messages.status IN (-1, 0) AND localPath IS NOT NULL\n        UNION\n        SELECT localThumbPath FROM attachments \n        INNER JOIN messages ON attachments.messageId = messages.id \n        WHERE messages.status IN (-1, 0) AND localThumbPath IS NOT NULL\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun countMessagesNewerThanInRoom(roomId: Int, timestamp: Long): Int {
    val _sql: String = "SELECT COUNT(*) FROM messages WHERE roomId = ? AND createdAt > ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, roomId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun countMessagesNewerThanInUserChat(
    myId: Int,
    otherId: Int,
    timestamp: Long,
  ): Int {
    val _sql: String =
        "\n        SELECT COUNT(*) FROM messages \n        WHERE ((senderId = ? AND receiverId = ?) OR (senderId = ? AND receiverId = ?))\n        AND roomId = 0\n        AND createdAt > ?\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, myId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, otherId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, otherId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, myId.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, timestamp)
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getAttachmentStorageSize(categories: List<Short>): Long {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT COALESCE(SUM(size), 0) FROM attachments WHERE category IN (")
    val _inputSize: Int = categories.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND localPath IS NOT NULL")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Short in categories) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _result: Long
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getMessagesStorageSize(): Long {
    val _sql: String =
        "SELECT COALESCE(SUM(LENGTH(content) + LENGTH(ogContent) + LENGTH(msgDEK)), 0) FROM messages"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getAttachmentPathsForCategories(categories: List<Short>): List<String> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT localPath FROM attachments WHERE category IN (")
    val _inputSize: Int = categories.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND localPath IS NOT NULL")
    _stringBuilder.append("\n")
    _stringBuilder.append("        UNION")
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT localThumbPath FROM attachments WHERE category IN (")
    val _inputSize_1: Int = categories.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(") AND localThumbPath IS NOT NULL")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Short in categories) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        for (_item_1: Short in categories) {
          _stmt.bindLong(_argIndex, _item_1.toLong())
          _argIndex++
        }
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item_2: String
          _item_2 = _stmt.getText(0)
          _result.add(_item_2)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override fun getPinnedMessagesForContact(contactId: String): Flow<List<PinnedMessageWithDetails>> {
    val _sql: String = "SELECT * FROM pinned_messages WHERE contactId = ? ORDER BY pinnedAt DESC"
    return createFlow(__db, true, arrayOf("messages", "pinned_messages")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, contactId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfContactId: Int = getColumnIndexOrThrow(_stmt, "contactId")
        val _columnIndexOfIsGlobal: Int = getColumnIndexOrThrow(_stmt, "isGlobal")
        val _columnIndexOfPinnedAt: Int = getColumnIndexOrThrow(_stmt, "pinnedAt")
        val _collectionmessage: ArrayMap<String, Message?> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfMessageId)
          _collectionmessage.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshipmessagesAspwPrirovikChatModelMessage(_connection, _collectionmessage)
        val _result: MutableList<PinnedMessageWithDetails> = mutableListOf()
        while (_stmt.step()) {
          val _item: PinnedMessageWithDetails
          val _tmpPinned: PinnedMessage
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpContactId: String
          _tmpContactId = _stmt.getText(_columnIndexOfContactId)
          val _tmpIsGlobal: Boolean
          _tmpIsGlobal = _stmt.getLong(_columnIndexOfIsGlobal).toInt() != 0
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfPinnedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPinnedAt)
          }
          val _tmpPinnedAt: Instant?
          _tmpPinnedAt = __converters.toInstant(_tmp)
          if (_tmpPinnedAt == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          }
          _tmpPinned = PinnedMessage(id = _tmpId, messageId = _tmpMessageId, contactId =
              _tmpContactId, isGlobal = _tmpIsGlobal, pinnedAt = _tmpPinnedAt)
          val _tmpMessageRelation: Message?
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfMessageId)
          _tmpMessageRelation = _collectionmessage.get(_tmpKey_1)
          _item = PinnedMessageWithDetails(pin = _tmpPinned, message = _tmpMessageRelation)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun searchMessagesInUserChat(
    myId: Int,
    otherId: Int,
    query: String,
  ): List<String> {
    val _sql: String =
        "\n        SELECT id FROM messages \n        WHERE ((senderId = ? AND receiverId = ?) OR (senderId = ? AND receiverId = ?)) \n        AND content LIKE '%' || ? || '%' COLLATE NOCASE\n        ORDER BY createdAt ASC\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, myId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, otherId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, otherId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, myId.toLong())
        _argIndex = 5
        _stmt.bindText(_argIndex, query)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun searchMessagesInRoom(roomId: Int, query: String): List<String> {
    val _sql: String =
        "\n        SELECT id FROM messages \n        WHERE roomId = ? \n        AND content LIKE '%' || ? || '%' COLLATE NOCASE\n        ORDER BY createdAt ASC\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, roomId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getAllPendingDeletions(): List<PendingDeletion> {
    val _sql: String = "SELECT * FROM pending_deletions"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfDeleteForAll: Int = getColumnIndexOrThrow(_stmt, "deleteForAll")
        val _result: MutableList<PendingDeletion> = mutableListOf()
        while (_stmt.step()) {
          val _item: PendingDeletion
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpDeleteForAll: Boolean
          _tmpDeleteForAll = _stmt.getLong(_columnIndexOfDeleteForAll).toInt() != 0
          _item = PendingDeletion(messageId = _tmpMessageId, deleteForAll = _tmpDeleteForAll)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteReactionsForUserOnMessage(
    msgId: String,
    uId: Int,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM reactions WHERE messageId = ? AND userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, msgId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, uId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteAttachments(ids: List<String>): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM attachments WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteAllMessages(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM messages"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteAllAttachments(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM attachments"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteAllReactions(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM reactions"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun updateAttachmentPaths(
    id: String,
    thumbPath: String?,
    fullPath: String?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE attachments SET localThumbPath = ?, localPath = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      if (thumbPath == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, thumbPath)
      }
      _argIndex = 2
      if (fullPath == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, fullPath)
      }
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun updateMessageStatus(
    id: String,
    status: Short,
    updatedAt: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE messages SET status = ?, updatedAt = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, status.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, updatedAt)
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun updateMessageStatuses(
    ids: List<String>,
    status: Short,
    updatedAt: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE messages SET status = ?, updatedAt = ? WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, status.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, updatedAt)
      _argIndex = 3
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteMessageById(messageId: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM messages WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, messageId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteMessagesByRoomId(roomId: Int): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM messages WHERE roomId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, roomId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteMessagesBetweenUsers(myId: Int, otherUserId: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM messages WHERE (senderId = ? AND receiverId = ?) OR (senderId = ? AND receiverId = ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, myId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, otherUserId.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, otherUserId.toLong())
      _argIndex = 4
      _stmt.bindLong(_argIndex, myId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun clearLocalPath(path: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE attachments SET localPath = null WHERE localPath = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, path)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun clearLocalThumbPath(path: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "UPDATE attachments SET localThumbPath = null WHERE localThumbPath = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, path)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun nullifyAttachmentPathsForCategories(categories: List<Short>): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE attachments SET localPath = null, localThumbPath = null WHERE category IN (")
    val _inputSize: Int = categories.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: Short in categories) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deletePinnedMessage(messageId: String, contactId: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM pinned_messages WHERE messageId = ? AND contactId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, messageId)
      _argIndex = 2
      _stmt.bindText(_argIndex, contactId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun deleteAllPinnedMessages(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM pinned_messages"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override suspend fun removePendingDeletions(ids: List<String>): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM pending_deletions WHERE messageId IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private
      fun __fetchRelationshipshortContactsAspwPrirovikChatModelShortContact(_connection: SQLiteConnection,
      _map: ArrayMap<String, ShortContact?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipshortContactsAspwPrirovikChatModelShortContact(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`userId`,`roomId`,`username`,`name`,`firstName`,`lastName`,`image`,`level`,`note` FROM `short_contacts` WHERE `id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUserId: Int = 1
      val _columnIndexOfRoomId: Int = 2
      val _columnIndexOfUsername: Int = 3
      val _columnIndexOfName: Int = 4
      val _columnIndexOfFirstName: Int = 5
      val _columnIndexOfLastName: Int = 6
      val _columnIndexOfImage: Int = 7
      val _columnIndexOfLevel: Int = 8
      val _columnIndexOfNote: Int = 9
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: ShortContact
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
          _tmpLevel =
              __converters.toMemberLevel(_stmt.getLong(_columnIndexOfLevel).toShort())
          val _tmpNote: String
          _tmpNote = _stmt.getText(_columnIndexOfNote)
          _item_1 = ShortContact(id = _tmpId, userId = _tmpUserId, roomId = _tmpRoomId, username =
              _tmpUsername, name = _tmpName, firstName = _tmpFirstName, lastName = _tmpLastName,
              image = _tmpImage, level = _tmpLevel, note = _tmpNote)
          _map[_tmpKey] = _item_1
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      fun __fetchRelationshipattachmentsAspwPrirovikChatModelAttachment(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<Attachment>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipattachmentsAspwPrirovikChatModelAttachment(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`messageId`,`category`,`mime`,`width`,`height`,`duration`,`size`,`sortOrder`,`caption`,`ogName`,`name`,`dir`,`url`,`thumb`,`localPath`,`localThumbPath` FROM `attachments` WHERE `messageId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "messageId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageId: Int = 1
      val _columnIndexOfCategory: Int = 2
      val _columnIndexOfMime: Int = 3
      val _columnIndexOfWidth: Int = 4
      val _columnIndexOfHeight: Int = 5
      val _columnIndexOfDuration: Int = 6
      val _columnIndexOfSize: Int = 7
      val _columnIndexOfSortOrder: Int = 8
      val _columnIndexOfCaption: Int = 9
      val _columnIndexOfOgName: Int = 10
      val _columnIndexOfName: Int = 11
      val _columnIndexOfDir: Int = 12
      val _columnIndexOfUrl: Int = 13
      val _columnIndexOfThumb: Int = 14
      val _columnIndexOfLocalPath: Int = 15
      val _columnIndexOfLocalThumbPath: Int = 16
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<Attachment>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: Attachment
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpCategory: AttachmentCategory
          _tmpCategory =
              __converters.toAttachmentCategory(_stmt.getLong(_columnIndexOfCategory).toShort())
          val _tmpMime: String
          _tmpMime = _stmt.getText(_columnIndexOfMime)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpSize: Int
          _tmpSize = _stmt.getLong(_columnIndexOfSize).toInt()
          val _tmpSortOrder: Short
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toShort()
          val _tmpCaption: String
          _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          val _tmpOgName: String
          _tmpOgName = _stmt.getText(_columnIndexOfOgName)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDir: String
          _tmpDir = _stmt.getText(_columnIndexOfDir)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpThumb: String
          _tmpThumb = _stmt.getText(_columnIndexOfThumb)
          val _tmpLocalPath: String?
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath)
          }
          val _tmpLocalThumbPath: String?
          if (_stmt.isNull(_columnIndexOfLocalThumbPath)) {
            _tmpLocalThumbPath = null
          } else {
            _tmpLocalThumbPath = _stmt.getText(_columnIndexOfLocalThumbPath)
          }
          _item_1 = Attachment(id = _tmpId, messageId = _tmpMessageId, category = _tmpCategory,
              mime = _tmpMime, width = _tmpWidth, height = _tmpHeight, duration = _tmpDuration,
              size = _tmpSize, sortOrder = _tmpSortOrder, caption = _tmpCaption, ogName = _tmpOgName,
              name = _tmpName, dir = _tmpDir, url = _tmpUrl, thumb = _tmpThumb, localPath =
              _tmpLocalPath, localThumbPath = _tmpLocalThumbPath)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      fun __fetchRelationshipreactionsAspwPrirovikChatModelReaction(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<Reaction>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipreactionsAspwPrirovikChatModelReaction(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `messageId`,`userId`,`emoji`,`roomId`,`id` FROM `reactions` WHERE `messageId` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "messageId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfMessageId: Int = 0
      val _columnIndexOfUserId: Int = 1
      val _columnIndexOfEmoji: Int = 2
      val _columnIndexOfRoomId: Int = 3
      val _columnIndexOfId: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<Reaction>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: Reaction
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpUserId: Int
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
          val _tmpEmoji: String
          _tmpEmoji = _stmt.getText(_columnIndexOfEmoji)
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          _item_1 = Reaction(messageId = _tmpMessageId, userId = _tmpUserId, emoji = _tmpEmoji,
              roomId = _tmpRoomId, id = _tmpId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      fun __fetchRelationshipmessagesAspwPrirovikChatModelMessage(_connection: SQLiteConnection,
      _map: ArrayMap<String, Message?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipmessagesAspwPrirovikChatModelMessage(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`senderId`,`receiverId`,`roomId`,`replyTo`,`forward`,`createdAt`,`updatedAt`,`status`,`multimedia`,`post`,`senderSee`,`receiverSee`,`msgDEK`,`content`,`ogMsgDEK`,`editedAt`,`ogContent`,`epoch`,`shortContactId` FROM `messages` WHERE `id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfSenderId: Int = 1
      val _columnIndexOfReceiverId: Int = 2
      val _columnIndexOfRoomId: Int = 3
      val _columnIndexOfReplyTo: Int = 4
      val _columnIndexOfForward: Int = 5
      val _columnIndexOfCreatedAt: Int = 6
      val _columnIndexOfUpdatedAt: Int = 7
      val _columnIndexOfStatus: Int = 8
      val _columnIndexOfMultimedia: Int = 9
      val _columnIndexOfPost: Int = 10
      val _columnIndexOfSenderSee: Int = 11
      val _columnIndexOfReceiverSee: Int = 12
      val _columnIndexOfMsgDEK: Int = 13
      val _columnIndexOfContent: Int = 14
      val _columnIndexOfOgMsgDEK: Int = 15
      val _columnIndexOfEditedAt: Int = 16
      val _columnIndexOfOgContent: Int = 17
      val _columnIndexOfEpoch: Int = 18
      val _columnIndexOfShortContactId: Int = 19
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Message
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSenderId: Int
          _tmpSenderId = _stmt.getLong(_columnIndexOfSenderId).toInt()
          val _tmpReceiverId: Int
          _tmpReceiverId = _stmt.getLong(_columnIndexOfReceiverId).toInt()
          val _tmpRoomId: Int
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId).toInt()
          val _tmpReplyTo: String?
          if (_stmt.isNull(_columnIndexOfReplyTo)) {
            _tmpReplyTo = null
          } else {
            _tmpReplyTo = _stmt.getText(_columnIndexOfReplyTo)
          }
          val _tmpForward: String?
          if (_stmt.isNull(_columnIndexOfForward)) {
            _tmpForward = null
          } else {
            _tmpForward = _stmt.getText(_columnIndexOfForward)
          }
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpCreatedAt: Instant?
          _tmpCreatedAt = __converters.toInstant(_tmp)
          if (_tmpCreatedAt == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          }
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmpUpdatedAt: Instant?
          _tmpUpdatedAt = __converters.toInstant(_tmp_1)
          if (_tmpUpdatedAt == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          }
          val _tmpStatus: MessageStatus
          _tmpStatus = __converters.toMessageStatus(_stmt.getLong(_columnIndexOfStatus).toShort())
          val _tmpMultimedia: Boolean
          _tmpMultimedia = _stmt.getLong(_columnIndexOfMultimedia).toInt() != 0
          val _tmpPost: Boolean
          _tmpPost = _stmt.getLong(_columnIndexOfPost).toInt() != 0
          val _tmpSenderSee: Boolean
          _tmpSenderSee = _stmt.getLong(_columnIndexOfSenderSee).toInt() != 0
          val _tmpReceiverSee: Boolean
          _tmpReceiverSee = _stmt.getLong(_columnIndexOfReceiverSee).toInt() != 0
          val _tmpMsgDEK: String
          _tmpMsgDEK = _stmt.getText(_columnIndexOfMsgDEK)
          val _tmpContent: String
          _tmpContent = _stmt.getText(_columnIndexOfContent)
          val _tmpOgMsgDEK: String
          _tmpOgMsgDEK = _stmt.getText(_columnIndexOfOgMsgDEK)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfEditedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfEditedAt)
          }
          val _tmpEditedAt: Instant?
          _tmpEditedAt = __converters.toInstant(_tmp_2)
          val _tmpOgContent: String
          _tmpOgContent = _stmt.getText(_columnIndexOfOgContent)
          val _tmpEpoch: Int
          _tmpEpoch = _stmt.getLong(_columnIndexOfEpoch).toInt()
          val _tmpShortContactId: String?
          if (_stmt.isNull(_columnIndexOfShortContactId)) {
            _tmpShortContactId = null
          } else {
            _tmpShortContactId = _stmt.getText(_columnIndexOfShortContactId)
          }
          _item_1 = Message(id = _tmpId, senderId = _tmpSenderId, receiverId = _tmpReceiverId,
              roomId = _tmpRoomId, replyTo = _tmpReplyTo, forward = _tmpForward, createdAt =
              _tmpCreatedAt, updatedAt = _tmpUpdatedAt, status = _tmpStatus, multimedia =
              _tmpMultimedia, post = _tmpPost, senderSee = _tmpSenderSee, receiverSee =
              _tmpReceiverSee, msgDEK = _tmpMsgDEK, content = _tmpContent, ogMsgDEK = _tmpOgMsgDEK,
              editedAt = _tmpEditedAt, ogContent = _tmpOgContent, epoch = _tmpEpoch, shortContactId
              = _tmpShortContactId)
          _map[_tmpKey] = _item_1
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
