/*
 * Stores crash records and their upload reports in a Room database and reads them back as
 * entities. Writes go through two insert adapters that bind each entity field to a numbered
 * placeholder, while the shared converter turns tag maps and breadcrumb lists into text. Reads
 * reverse that mapping column by column and turn the stored crash type text back into the enum.
 * Unsent crashes are found with a left join on reports that keeps only crashes with no matching
 * report row. The live crash list loads its reports in a second query keyed by crash uuid, so its
 * statement is stepped twice and reset between the passes.
 */
package mozilla.components.lib.crash.db

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Implements the CrashDao operations directly on SQLite statements prepared on the connection Room
 * supplies, and closes each statement in a finally block once reading begins.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CrashDao_Impl(
  __db: RoomDatabase,
) : CrashDao {
  /**
   * Database whose connections, transactions and invalidation tracker every operation here goes
   * through.
   */
  private val __db: RoomDatabase

  /**
   * Writes one row into crashes per call; the bind positions below must follow the order of the
   * twelve columns named in its INSERT text.
   */
  private val __insertAdapterOfCrashEntity: EntityInsertAdapter<CrashEntity>

  /**
   * Writes one row into reports per call; positions 1 to 4 follow id, crash_uuid, service_id and
   * report_id as listed in its INSERT text.
   */
  private val __insertAdapterOfReportEntity: EntityInsertAdapter<ReportEntity>

  /**
   * Used by both the crash insert and the crash reads, so the text written for tag maps and
   * breadcrumb lists is parsed back by the same object.
   */
  private val __converter: Converter = Converter()
  init {
    this.__db = __db
    this.__insertAdapterOfCrashEntity = object : EntityInsertAdapter<CrashEntity>() {
      // With OR ABORT, an insert that breaks any constraint the crashes table declares fails the
      // statement rather than replacing or skipping the existing row, and the insert call throws.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `crashes` (`crashType`,`uuid`,`runtime_tags`,`breadcrumbs`,`created_at`,`stacktrace`,`throwable`,`minidumpPath`,`processVisibility`,`processType`,`extrasPath`,`remoteType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CrashEntity) {
        // The enum is stored as its name text; __CrashType_stringToEnum in the companion must map
        // the same strings back, so a new CrashType needs an entry in both places.
        val _tmp: String = when (entity.crashType) {
          CrashType.NATIVE -> "NATIVE"
          CrashType.UNCAUGHT -> "UNCAUGHT"
        }
        statement.bindText(1, _tmp)
        statement.bindText(2, entity.uuid)
        // runtimeTags always converts to non-null text, while breadcrumbs may convert to null and
        // are then stored as SQL NULL.
        val _tmp_1: String = __converter.mapToString(entity.runtimeTags)
        statement.bindText(3, _tmp_1)
        val _tmp_2: String? = __converter.listToString(entity.breadcrumbs)
        if (_tmp_2 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_2)
        }
        statement.bindLong(5, entity.createdAt)
        statement.bindText(6, entity.stacktrace)
        // From here on each nullable field follows one pattern: null becomes SQL NULL, any other
        // value is bound with its typed setter at its fixed position.
        val _tmpThrowable: ByteArray? = entity.throwableData
        if (_tmpThrowable == null) {
          statement.bindNull(7)
        } else {
          statement.bindBlob(7, _tmpThrowable)
        }
        val _tmpMinidumpPath: String? = entity.minidumpPath
        if (_tmpMinidumpPath == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMinidumpPath)
        }
        val _tmpProcessVisibility: String? = entity.processVisibility
        if (_tmpProcessVisibility == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpProcessVisibility)
        }
        val _tmpProcessType: String? = entity.processType
        if (_tmpProcessType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpProcessType)
        }
        val _tmpExtrasPath: String? = entity.extrasPath
        if (_tmpExtrasPath == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpExtrasPath)
        }
        val _tmpRemoteType: String? = entity.remoteType
        if (_tmpRemoteType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpRemoteType)
        }
      }
    }
    this.__insertAdapterOfReportEntity = object : EntityInsertAdapter<ReportEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `reports` (`id`,`crash_uuid`,`service_id`,`report_id`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ReportEntity) {
        // A null id is bound as SQL NULL rather than a number; the row id the database settles on
        // is what insertReport returns.
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindText(2, entity.crashUuid)
        statement.bindText(3, entity.serviceId)
        statement.bindText(4, entity.reportId)
      }
    }
  }

  /**
   * Blocks the calling thread while the write runs inside a transaction, and returns the row id of
   * the inserted crash.
   */
  public override fun insertCrash(crash: CrashEntity): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfCrashEntity.insertAndReturnId(_connection, crash)
    _result
  }

  /**
   * Same write path as insertCrash, for one row of reports; nothing here checks that crashUuid
   * names a stored crash.
   */
  public override fun insertReport(report: ReportEntity): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfReportEntity.insertAndReturnId(_connection, report)
    _result
  }

  /**
   * Only the crashes table is named, so this statement by itself leaves rows in reports untouched;
   * a single step runs the delete and its row flag is ignored.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM crashes")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The LEFT JOIN keeps every crash and fills report columns with NULL where none match, so
   * reports.crash_uuid IS NULL leaves only crashes without a report. The time bound is strict:
   * with crashes created at 100, 200 and 300, a report for 300 and ago = 150, only the crash at
   * 200 counts and the result is 1.
   */
  public override suspend fun numberOfUnsentCrashesSince(ago: Long): Int = performSuspending(__db, true, true) { _connection ->
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM crashes
        |        LEFT JOIN reports ON crashes.uuid = reports.crash_uuid
        |        WHERE reports.crash_uuid IS NULL AND crashes.created_at > ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, ago)
      val _result: Int
      // COUNT(*) yields one row even when nothing matches, so the 0 branch only covers a step that
      // returns no row; the Long count is narrowed to Int with toInt.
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

  /**
   * The LiveData re-runs the query whenever the invalidation tracker sees a change in reports or
   * crashes, and runs it in a transaction, so the crash rows and the report query read one
   * database state. Results come newest first by created_at.
   */
  public override fun getCrashesWithReports(): LiveData<List<CrashWithReports>> {
    val _sql: String = "SELECT * FROM crashes ORDER BY created_at DESC"
    return __db.invalidationTracker.createLiveData(arrayOf("reports", "crashes"), true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          val _columnIndexOfCrashdocCrashType: Int = getColumnIndexOrThrow(_stmt, "crashType")
          val _columnIndexOfCrashdocUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
          val _columnIndexOfCrashdocRuntimeTags: Int = getColumnIndexOrThrow(_stmt,
              "runtime_tags")
          val _columnIndexOfCrashdocBreadcrumbs: Int = getColumnIndexOrThrow(_stmt, "breadcrumbs")
          val _columnIndexOfCrashdocCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
          val _columnIndexOfCrashdocStacktrace: Int = getColumnIndexOrThrow(_stmt, "stacktrace")
          val _columnIndexOfCrashdocThrowableData: Int = getColumnIndexOrThrow(_stmt, "throwable")
          val _columnIndexOfCrashdocMinidumpPath: Int = getColumnIndexOrThrow(_stmt, "minidumpPath")
          val _columnIndexOfCrashdocProcessVisibility: Int = getColumnIndexOrThrow(_stmt,
              "processVisibility")
          val _columnIndexOfCrashdocProcessType: Int = getColumnIndexOrThrow(_stmt, "processType")
          val _columnIndexOfCrashdocExtrasPath: Int = getColumnIndexOrThrow(_stmt, "extrasPath")
          val _columnIndexOfCrashdocRemoteType: Int = getColumnIndexOrThrow(_stmt, "remoteType")
          // First pass collects the crash uuids so their reports can be loaded in one query.
          val _collectionReports: ArrayMap<String, MutableList<ReportEntity>> = ArrayMap()
          // A uuid met twice maps to one list, so the relation query later binds each uuid once.
          while (_stmt.step()) {
            val _tmpKey: String = _stmt.getText(_columnIndexOfCrashdocUuid)
            if (!_collectionReports.containsKey(_tmpKey)) {
              _collectionReports.put(_tmpKey, mutableListOf())
            }
          }
          // reset rewinds the same prepared statement so the second loop reads the crash rows
          // again from the start; without it step would return false at once and the result would
          // be empty.
          _stmt.reset()
          // Fills each list in place; a crash with no reports keeps the empty list put there in
          // the first pass.
          __fetchRelationshipreportsAsmozillaComponentsLibCrashDbReportEntity(_connection,
              _collectionReports)
          val _result: MutableList<CrashWithReports> = mutableListOf()
          while (_stmt.step()) {
            val _item: CrashWithReports
            val _tmpCrashdoc: CrashEntity
            val _tmpCrashType: CrashType
            val _tmp: String
            // Unknown crash type text throws IllegalArgumentException here, which ends the whole
            // load, not only this row.
            _tmp = _stmt.getText(_columnIndexOfCrashdocCrashType)
            _tmpCrashType = __CrashType_stringToEnum(_tmp)
            val _tmpUuid: String
            _tmpUuid = _stmt.getText(_columnIndexOfCrashdocUuid)
            val _tmpRuntimeTags: Map<String, String>
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfCrashdocRuntimeTags)
            _tmpRuntimeTags = __converter.stringToMap(_tmp_1)
            val _tmpBreadcrumbs: List<String>?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfCrashdocBreadcrumbs)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfCrashdocBreadcrumbs)
            }
            // stringToList receives null for a NULL column, so the converter decides what a
            // missing breadcrumb list becomes.
            _tmpBreadcrumbs = __converter.stringToList(_tmp_2)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCrashdocCreatedAt)
            val _tmpStacktrace: String
            _tmpStacktrace = _stmt.getText(_columnIndexOfCrashdocStacktrace)
            val _tmpThrowableData: ByteArray?
            if (_stmt.isNull(_columnIndexOfCrashdocThrowableData)) {
              _tmpThrowableData = null
            } else {
              _tmpThrowableData = _stmt.getBlob(_columnIndexOfCrashdocThrowableData)
            }
            val _tmpMinidumpPath: String?
            if (_stmt.isNull(_columnIndexOfCrashdocMinidumpPath)) {
              _tmpMinidumpPath = null
            } else {
              _tmpMinidumpPath = _stmt.getText(_columnIndexOfCrashdocMinidumpPath)
            }
            val _tmpProcessVisibility: String?
            if (_stmt.isNull(_columnIndexOfCrashdocProcessVisibility)) {
              _tmpProcessVisibility = null
            } else {
              _tmpProcessVisibility = _stmt.getText(_columnIndexOfCrashdocProcessVisibility)
            }
            val _tmpProcessType: String?
            if (_stmt.isNull(_columnIndexOfCrashdocProcessType)) {
              _tmpProcessType = null
            } else {
              _tmpProcessType = _stmt.getText(_columnIndexOfCrashdocProcessType)
            }
            val _tmpExtrasPath: String?
            if (_stmt.isNull(_columnIndexOfCrashdocExtrasPath)) {
              _tmpExtrasPath = null
            } else {
              _tmpExtrasPath = _stmt.getText(_columnIndexOfCrashdocExtrasPath)
            }
            val _tmpRemoteType: String?
            if (_stmt.isNull(_columnIndexOfCrashdocRemoteType)) {
              _tmpRemoteType = null
            } else {
              _tmpRemoteType = _stmt.getText(_columnIndexOfCrashdocRemoteType)
            }
            // Arguments follow the CrashEntity constructor order, which differs from the column
            // order only in naming, not in sequence.
            _tmpCrashdoc = CrashEntity(_tmpCrashType, _tmpUuid, _tmpRuntimeTags, _tmpBreadcrumbs,
                _tmpCreatedAt, _tmpStacktrace, _tmpThrowableData, _tmpMinidumpPath,
                _tmpProcessVisibility, _tmpProcessType, _tmpExtrasPath, _tmpRemoteType)
            val _tmpReportsCollection: MutableList<ReportEntity>
            val _tmpKey_1: String
            _tmpKey_1 = _stmt.getText(_columnIndexOfCrashdocUuid)
            // getValue cannot miss, because the first pass added every uuid this pass reads; the
            // list attached is the same object the relation fetch filled.
            _tmpReportsCollection = _collectionReports.getValue(_tmpKey_1)
            _item = CrashWithReports(_tmpCrashdoc, _tmpReportsCollection)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  }

  /**
   * The IN list gets one placeholder per array element, so the SQL text is rebuilt on every call.
   * Each given string is compared with crashes.minidumpPath.
   */
  public override suspend fun getCrashesFromID(crashId: Array<out String>): List<CrashEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `crashType`, `uuid`, `runtime_tags`, `breadcrumbs`, `created_at`, `stacktrace`, `throwable`, `minidumpPath`, `processVisibility`, `processType`, `extrasPath`, `remoteType` FROM (")
    _stringBuilder.appendLine()
    // The inner SELECT * over the LEFT JOIN yields one row per matching report, so a crash with
    // two reports appears twice in the result and one with none appears once; the outer SELECT
    // keeps only the crash columns.
    _stringBuilder.append("        SELECT * FROM crashes")
    _stringBuilder.appendLine()
    _stringBuilder.append("        LEFT JOIN reports ON crashes.uuid = reports.crash_uuid")
    _stringBuilder.appendLine()
    _stringBuilder.append("        WHERE crashes.minidumpPath IN (")
    val _inputSize: Int = crashId.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.appendLine()
    _stringBuilder.append("        )")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          // Arguments bind in array order starting at 1, matching the placeholders
          // appendPlaceholders wrote.
          for (_item: String in crashId) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
          }
          // Positions are looked up by name and throw if the outer SELECT stops naming one of
          // these columns.
          val _columnIndexOfCrashType: Int = getColumnIndexOrThrow(_stmt, "crashType")
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
          val _columnIndexOfRuntimeTags: Int = getColumnIndexOrThrow(_stmt, "runtime_tags")
          val _columnIndexOfBreadcrumbs: Int = getColumnIndexOrThrow(_stmt, "breadcrumbs")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
          val _columnIndexOfStacktrace: Int = getColumnIndexOrThrow(_stmt, "stacktrace")
          val _columnIndexOfThrowableData: Int = getColumnIndexOrThrow(_stmt, "throwable")
          val _columnIndexOfMinidumpPath: Int = getColumnIndexOrThrow(_stmt, "minidumpPath")
          val _columnIndexOfProcessVisibility: Int = getColumnIndexOrThrow(_stmt, "processVisibility")
          val _columnIndexOfProcessType: Int = getColumnIndexOrThrow(_stmt, "processType")
          val _columnIndexOfExtrasPath: Int = getColumnIndexOrThrow(_stmt, "extrasPath")
          val _columnIndexOfRemoteType: Int = getColumnIndexOrThrow(_stmt, "remoteType")
          val _result: MutableList<CrashEntity> = mutableListOf()
          // Each row maps to a CrashEntity field by field, with the same null handling as the live
          // query.
          while (_stmt.step()) {
            val _item_1: CrashEntity
            val _tmpCrashType: CrashType
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfCrashType)
            _tmpCrashType = __CrashType_stringToEnum(_tmp)
            val _tmpUuid: String
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
            val _tmpRuntimeTags: Map<String, String>
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfRuntimeTags)
            _tmpRuntimeTags = __converter.stringToMap(_tmp_1)
            val _tmpBreadcrumbs: List<String>?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfBreadcrumbs)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfBreadcrumbs)
            }
            _tmpBreadcrumbs = __converter.stringToList(_tmp_2)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            val _tmpStacktrace: String
            _tmpStacktrace = _stmt.getText(_columnIndexOfStacktrace)
            val _tmpThrowableData: ByteArray?
            if (_stmt.isNull(_columnIndexOfThrowableData)) {
              _tmpThrowableData = null
            } else {
              _tmpThrowableData = _stmt.getBlob(_columnIndexOfThrowableData)
            }
            val _tmpMinidumpPath: String?
            if (_stmt.isNull(_columnIndexOfMinidumpPath)) {
              _tmpMinidumpPath = null
            } else {
              _tmpMinidumpPath = _stmt.getText(_columnIndexOfMinidumpPath)
            }
            val _tmpProcessVisibility: String?
            if (_stmt.isNull(_columnIndexOfProcessVisibility)) {
              _tmpProcessVisibility = null
            } else {
              _tmpProcessVisibility = _stmt.getText(_columnIndexOfProcessVisibility)
            }
            val _tmpProcessType: String?
            if (_stmt.isNull(_columnIndexOfProcessType)) {
              _tmpProcessType = null
            } else {
              _tmpProcessType = _stmt.getText(_columnIndexOfProcessType)
            }
            val _tmpExtrasPath: String?
            if (_stmt.isNull(_columnIndexOfExtrasPath)) {
              _tmpExtrasPath = null
            } else {
              _tmpExtrasPath = _stmt.getText(_columnIndexOfExtrasPath)
            }
            val _tmpRemoteType: String?
            if (_stmt.isNull(_columnIndexOfRemoteType)) {
              _tmpRemoteType = null
            } else {
              _tmpRemoteType = _stmt.getText(_columnIndexOfRemoteType)
            }
            _item_1 = CrashEntity(_tmpCrashType, _tmpUuid, _tmpRuntimeTags, _tmpBreadcrumbs,
                _tmpCreatedAt, _tmpStacktrace, _tmpThrowableData, _tmpMinidumpPath,
                _tmpProcessVisibility, _tmpProcessType, _tmpExtrasPath, _tmpRemoteType)
            _result.add(_item_1)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  }

  /**
   * Same filter as numberOfUnsentCrashesSince, returning the rows instead of a count; since a
   * matching crash has no report row, the join gives it exactly one row.
   */
  public override suspend fun getCrashesWithoutReportsSince(ago: Long): List<CrashEntity> {
    val _sql: String = """
        |SELECT `crashType`, `uuid`, `runtime_tags`, `breadcrumbs`, `created_at`, `stacktrace`, `throwable`, `minidumpPath`, `processVisibility`, `processType`, `extrasPath`, `remoteType` FROM (
        |        SELECT * FROM crashes
        |        LEFT JOIN reports ON crashes.uuid = reports.crash_uuid
        |        WHERE reports.crash_uuid IS NULL AND crashes.created_at > ?
        |        )
        """.trimMargin()
    return performSuspending(__db, true, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, ago)
          // Fixed positions rely on the outer SELECT listing the twelve columns in exactly this
          // order; reordering that list without changing these numbers would read the wrong
          // fields.
          val _columnIndexOfCrashType: Int = 0
          val _columnIndexOfUuid: Int = 1
          val _columnIndexOfRuntimeTags: Int = 2
          val _columnIndexOfBreadcrumbs: Int = 3
          val _columnIndexOfCreatedAt: Int = 4
          val _columnIndexOfStacktrace: Int = 5
          val _columnIndexOfThrowableData: Int = 6
          val _columnIndexOfMinidumpPath: Int = 7
          val _columnIndexOfProcessVisibility: Int = 8
          val _columnIndexOfProcessType: Int = 9
          val _columnIndexOfExtrasPath: Int = 10
          val _columnIndexOfRemoteType: Int = 11
          val _result: MutableList<CrashEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: CrashEntity
            val _tmpCrashType: CrashType
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfCrashType)
            // An unknown stored crash type throws here and fails the whole call.
            _tmpCrashType = __CrashType_stringToEnum(_tmp)
            val _tmpUuid: String
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
            val _tmpRuntimeTags: Map<String, String>
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfRuntimeTags)
            _tmpRuntimeTags = __converter.stringToMap(_tmp_1)
            val _tmpBreadcrumbs: List<String>?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfBreadcrumbs)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfBreadcrumbs)
            }
            _tmpBreadcrumbs = __converter.stringToList(_tmp_2)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            val _tmpStacktrace: String
            _tmpStacktrace = _stmt.getText(_columnIndexOfStacktrace)
            val _tmpThrowableData: ByteArray?
            if (_stmt.isNull(_columnIndexOfThrowableData)) {
              _tmpThrowableData = null
            } else {
              _tmpThrowableData = _stmt.getBlob(_columnIndexOfThrowableData)
            }
            val _tmpMinidumpPath: String?
            if (_stmt.isNull(_columnIndexOfMinidumpPath)) {
              _tmpMinidumpPath = null
            } else {
              _tmpMinidumpPath = _stmt.getText(_columnIndexOfMinidumpPath)
            }
            val _tmpProcessVisibility: String?
            if (_stmt.isNull(_columnIndexOfProcessVisibility)) {
              _tmpProcessVisibility = null
            } else {
              _tmpProcessVisibility = _stmt.getText(_columnIndexOfProcessVisibility)
            }
            val _tmpProcessType: String?
            if (_stmt.isNull(_columnIndexOfProcessType)) {
              _tmpProcessType = null
            } else {
              _tmpProcessType = _stmt.getText(_columnIndexOfProcessType)
            }
            val _tmpExtrasPath: String?
            if (_stmt.isNull(_columnIndexOfExtrasPath)) {
              _tmpExtrasPath = null
            } else {
              _tmpExtrasPath = _stmt.getText(_columnIndexOfExtrasPath)
            }
            val _tmpRemoteType: String?
            if (_stmt.isNull(_columnIndexOfRemoteType)) {
              _tmpRemoteType = null
            } else {
              _tmpRemoteType = _stmt.getText(_columnIndexOfRemoteType)
            }
            _item = CrashEntity(_tmpCrashType, _tmpUuid, _tmpRuntimeTags, _tmpBreadcrumbs,
                _tmpCreatedAt, _tmpStacktrace, _tmpThrowableData, _tmpMinidumpPath,
                _tmpProcessVisibility, _tmpProcessType, _tmpExtrasPath, _tmpRemoteType)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
  }

  /**
   * Fills the lists in _map with the reports whose crash_uuid equals a map key, changing the
   * caller's lists rather than returning anything.
   */
  private fun __fetchRelationshipreportsAsmozillaComponentsLibCrashDbReportEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ReportEntity>>) {
    val _keySet: Set<String> = _map.keys
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one statement's bind arguments: fetch in smaller batches.
    if (_map.size > 999) {
      // recursiveFetchArrayMap re-enters this method with smaller maps, each small enough for the
      // single query path below.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
          __fetchRelationshipreportsAsmozillaComponentsLibCrashDbReportEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Only reports rows are read; the crashes table is not joined, since the map keys already are
    // the crash uuids.
    _stringBuilder.append("SELECT `id`,`crash_uuid`,`service_id`,`report_id` FROM `reports` WHERE `crash_uuid` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys bind in the key set's iteration order; order does not matter for IN, only that the
    // count equals the placeholders written.
    for (_item: String in _keySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If crash_uuid is missing from the result, no report can be matched, so the lists stay as
      // they were; this return still passes through finally and closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "crash_uuid")
      if (_itemKeyIndex == -1) {
        return
      }
      // These positions follow the column order of the SELECT built above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCrashUuid: Int = 1
      val _columnIndexOfServiceId: Int = 2
      val _columnIndexOfReportId: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A row whose uuid is not a map key is skipped.
        val _tmpRelation: MutableList<ReportEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ReportEntity
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpCrashUuid: String
          _tmpCrashUuid = _stmt.getText(_columnIndexOfCrashUuid)
          val _tmpServiceId: String
          _tmpServiceId = _stmt.getText(_columnIndexOfServiceId)
          val _tmpReportId: String
          _tmpReportId = _stmt.getText(_columnIndexOfReportId)
          // The report keeps the uuid read from its own column, which equals the key it is filed
          // under.
          _item_1 = ReportEntity(_tmpId, _tmpCrashUuid, _tmpServiceId, _tmpReportId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Inverse of the text written by the crash insert binding; any other stored value throws and
     * aborts the read that met it.
     */
    private fun __CrashType_stringToEnum(_value: String): CrashType = when (_value) {
      "NATIVE" -> CrashType.NATIVE
      "UNCAUGHT" -> CrashType.UNCAUGHT
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
