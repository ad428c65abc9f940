/*
 * Stores and reads Report rows in the `reports` SQLite table through Room, turning each Report
 * into ten bound columns and rebuilding it from them. One Converters instance is used both ways:
 * lists of image paths become a single text column and ReportStatus becomes an integer, so what
 * the writer stores must be what the readers can convert back. Writes go through performSuspending
 * as non-read-only transactions, while one-shot reads use read-only connections. getAllReportsFlow
 * re-runs its query and emits a fresh list whenever Room marks the "reports" table as changed, so
 * the insert, update and delete methods here drive new emissions.
 */
package pw.prirovik.reports.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import pw.prirovik.core.database.Converters

@Suppress("UNCHECKED_CAST")
class ReportDao_Impl(
  __db: RoomDatabase,
) : ReportDao {
  /**
   * Database handle shared by every query and by the flow, which observes its "reports" table.
   */
  private val __db: RoomDatabase

  /**
   * Single Converters instance; the same object encodes values in bind and decodes them in every
   * read path, so both directions stay paired.
   */
  private val __converters: Converters = Converters()

  /**
   * Reusable insert adapter; insert and insertAll both bind through it, so a Report is written the
   * same way whichever is called.
   */
  private val __insertAdapterOfReport: EntityInsertAdapter<Report>

  init {
    this.__db = __db
    this.__insertAdapterOfReport = object : EntityInsertAdapter<Report>() {
      // INSERT OR REPLACE means a row that conflicts with an existing key replaces the old row
      // instead of failing. The column order here fixes the placeholder indices 1 to 10 used in
      // bind below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `reports` (`id`,`category`,`targetId`,`targetType`,`description`,`version`,`localImagePaths`,`status`,`createdAt`,`isReadByAdmin`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Report) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.category)
        // Int fields are widened to Long for SQLite and narrowed back with toInt() when read.
        statement.bindLong(3, entity.targetId.toLong())
        statement.bindLong(4, entity.targetType.toLong())
        statement.bindText(5, entity.description)
        statement.bindText(6, entity.version)
        // The path list is flattened to one text value by the converter; readers undo this with
        // toStringList.
        val _tmp: String = __converters.fromStringList(entity.localImagePaths)
        statement.bindText(7, _tmp)
        // Status is stored as the integer that fromReportStatus returns; getFailedReports filters
        // on this stored integer.
        val _tmp_1: Int = __converters.fromReportStatus(entity.status)
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindLong(9, entity.createdAt)
        // Booleans are stored as 1 or 0; the readers treat any non-zero value as true.
        val _tmp_2: Int = if (entity.isReadByAdmin) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
      }
    }
  }

  /**
   * Runs the single-row upsert inside a write transaction on a connection that is not read-only.
   */
  public override suspend fun insert(report: Report): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReport.insert(_connection, report)
  }

  /**
   * Every report in the list goes through the same adapter within one performSuspending call, so
   * all of them share one transaction.
   */
  public override suspend fun insertAll(reports: List<Report>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReport.insert(_connection, reports)
  }

  public override fun getAllReportsFlow(): Flow<List<Report>> {
    // Newest reports come first: a createdAt of 200 is listed before one of 100.
    val _sql: String = "SELECT * FROM reports ORDER BY createdAt DESC"
    // The block runs once at collection and again each time the "reports" table is invalidated, so
    // every emission is a complete new list.
    return createFlow(__db, false, arrayOf("reports")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name because SELECT * does not promise an order; a missing
        // column throws rather than reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
        val _columnIndexOfTargetType: Int = getColumnIndexOrThrow(_stmt, "targetType")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfLocalImagePaths: Int = getColumnIndexOrThrow(_stmt, "localImagePaths")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfIsReadByAdmin: Int = getColumnIndexOrThrow(_stmt, "isReadByAdmin")
        val _result: MutableList<Report> = mutableListOf()
        // step() returns true for each row and false after the last, so an empty table yields an
        // empty list, not null.
        while (_stmt.step()) {
          val _item: Report
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpTargetId: Int
          _tmpTargetId = _stmt.getLong(_columnIndexOfTargetId).toInt()
          val _tmpTargetType: Int
          _tmpTargetType = _stmt.getLong(_columnIndexOfTargetType).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpLocalImagePaths: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLocalImagePaths)
          _tmpLocalImagePaths = __converters.toStringList(_tmp)
          val _tmpStatus: ReportStatus
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfStatus).toInt()
          // The converter maps the stored integer back to a ReportStatus, the reverse of the
          // mapping in bind.
          _tmpStatus = __converters.toReportStatus(_tmp_1)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpIsReadByAdmin: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadByAdmin).toInt()
          // For example, a stored 1 (or any other non-zero value) becomes true and 0 becomes
          // false.
          _tmpIsReadByAdmin = _tmp_2 != 0
          _item = Report(_tmpId,_tmpCategory,_tmpTargetId,_tmpTargetType,_tmpDescription,_tmpVersion,_tmpLocalImagePaths,_tmpStatus,_tmpCreatedAt,_tmpIsReadByAdmin)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a conversion or lookup
        // throws partway through the rows.
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no row has this id; otherwise it returns the first match, with LIMIT 1
   * capping the result.
   */
  public override suspend fun getReportById(id: String): Report? {
    val _sql: String = "SELECT * FROM reports WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the id to the only placeholder; the bind is done before the first step() so that
        // the WHERE clause uses it.
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
        val _columnIndexOfTargetType: Int = getColumnIndexOrThrow(_stmt, "targetType")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfLocalImagePaths: Int = getColumnIndexOrThrow(_stmt, "localImagePaths")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfIsReadByAdmin: Int = getColumnIndexOrThrow(_stmt, "isReadByAdmin")
        val _result: Report?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpTargetId: Int
          _tmpTargetId = _stmt.getLong(_columnIndexOfTargetId).toInt()
          val _tmpTargetType: Int
          _tmpTargetType = _stmt.getLong(_columnIndexOfTargetType).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpLocalImagePaths: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLocalImagePaths)
          _tmpLocalImagePaths = __converters.toStringList(_tmp)
          val _tmpStatus: ReportStatus
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfStatus).toInt()
          _tmpStatus = __converters.toReportStatus(_tmp_1)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpIsReadByAdmin: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadByAdmin).toInt()
          _tmpIsReadByAdmin = _tmp_2 != 0
          _result = Report(_tmpId,_tmpCategory,_tmpTargetId,_tmpTargetType,_tmpDescription,_tmpVersion,_tmpLocalImagePaths,_tmpStatus,_tmpCreatedAt,_tmpIsReadByAdmin)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getFailedReports(): List<Report> {
    // Compares against the raw stored integer 2, so which status counts as failed depends on the
    // mapping in Converters.fromReportStatus. No ORDER BY is given, so the row order is not fixed.
    val _sql: String = "SELECT * FROM reports WHERE status = 2"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
        val _columnIndexOfTargetType: Int = getColumnIndexOrThrow(_stmt, "targetType")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfLocalImagePaths: Int = getColumnIndexOrThrow(_stmt, "localImagePaths")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfIsReadByAdmin: Int = getColumnIndexOrThrow(_stmt, "isReadByAdmin")
        val _result: MutableList<Report> = mutableListOf()
        while (_stmt.step()) {
          val _item: Report
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpTargetId: Int
          _tmpTargetId = _stmt.getLong(_columnIndexOfTargetId).toInt()
          val _tmpTargetType: Int
          _tmpTargetType = _stmt.getLong(_columnIndexOfTargetType).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpLocalImagePaths: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLocalImagePaths)
          _tmpLocalImagePaths = __converters.toStringList(_tmp)
          val _tmpStatus: ReportStatus
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfStatus).toInt()
          _tmpStatus = __converters.toReportStatus(_tmp_1)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpIsReadByAdmin: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsReadByAdmin).toInt()
          _tmpIsReadByAdmin = _tmp_2 != 0
          _item = Report(_tmpId,_tmpCategory,_tmpTargetId,_tmpTargetType,_tmpDescription,_tmpVersion,_tmpLocalImagePaths,_tmpStatus,_tmpCreatedAt,_tmpIsReadByAdmin)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An id with no matching row changes nothing and raises no error; the write still notifies
   * observers of the table.
   */
  public override suspend fun updateStatus(id: String, status: ReportStatus): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE reports SET status = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Status goes through the same converter used on insert, so the stored integer matches the
      // one that reads decode.
      val _tmp: Int = __converters.fromReportStatus(status)
      _stmt.bindLong(_argIndex, _tmp.toLong())
      // Placeholders are filled in SQL order: the new value at index 1 and the id at index 2.
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun updateReadStatus(id: String, isRead: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE reports SET isReadByAdmin = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Uses the same 1/0 encoding as bind, so readers see the flag as true only when isRead was
      // true.
      val _tmp: Int = if (isRead) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row in one statement; a collector of getAllReportsFlow then receives an empty
   * list.
   */
  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM reports"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No converter instances are supplied from outside; this DAO builds its own Converters in the
     * field above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
