package mozilla.components.service.pocket.mars.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@SuppressWarnings(value = ["unchecked", "deprecation", "removal"])
public class SponsoredContentsDao_Impl(
  __db: RoomDatabase,
) : SponsoredContentsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSponsoredContentEntity: EntityInsertAdapter<SponsoredContentEntity>

  private val __deleteAdapterOfSponsoredContentEntity: EntityDeleteOrUpdateAdapter<SponsoredContentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSponsoredContentEntity = object : EntityInsertAdapter<SponsoredContentEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `sponsored_content` (`url`,`title`,`clickUrl`,`impressionUrl`,`imageUrl`,`domain`,`excerpt`,`sponsor`,`blockKey`,`flightCapCount`,`flightCapPeriod`,`priority`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SponsoredContentEntity) {
        statement.bindText(1, entity.url)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.clickUrl)
        statement.bindText(4, entity.impressionUrl)
        statement.bindText(5, entity.imageUrl)
        statement.bindText(6, entity.domain)
        statement.bindText(7, entity.excerpt)
        statement.bindText(8, entity.sponsor)
        statement.bindText(9, entity.blockKey)
        statement.bindLong(10, entity.flightCapCount)
        statement.bindLong(11, entity.flightCapPeriod)
        statement.bindLong(12, entity.priority.toLong())
      }
    }
    this.__deleteAdapterOfSponsoredContentEntity = object : EntityDeleteOrUpdateAdapter<SponsoredContentEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `sponsored_content` WHERE `url` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SponsoredContentEntity) {
        statement.bindText(1, entity.url)
      }
    }
  }

  public override suspend fun insertSponsoredContents(sponsoredContents: List<SponsoredContentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSponsoredContentEntity.insert(_connection, sponsoredContents)
  }

  public override suspend fun deleteSponsoredContents(sponsoredContents: ArrayList<SponsoredContentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSponsoredContentEntity.handleMultiple(_connection, sponsoredContents)
  }

  public override suspend fun recordImpression(url: String, impressionDateInSeconds: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "WITH newImpression(url, impressionDateInSeconds) AS (VALUES(?, ?))" + "INSERT INTO sponsored_content_impressions(url, impressionDateInSeconds) " + "SELECT impression.url, impression.impressionDateInSeconds FROM newImpression impression " + "WHERE EXISTS (SELECT 1 FROM sponsored_content spoc WHERE spoc.url = impression.url)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, url)
      _argIndex = 2
      _stmt.bindLong(_argIndex, impressionDateInSeconds)
      _stmt.step()
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  public override suspend fun cleanOldAndInsertNewSponsoredContents(sponsoredContents: ArrayList<SponsoredContentEntity>): Unit = performInTransactionSuspending(__db) {
    super@SponsoredContentsDao_Impl.cleanOldAndInsertNewSponsoredContents(sponsoredContents)
  }

  // Runs the interface's default implementation inside a single transaction.
  public override suspend fun recordImpressions(impressions: ArrayList<SponsoredContentImpressionEntity>): Unit = performInTransactionSuspending(__db) {
    super@SponsoredContentsDao_Impl.recordImpressions(impressions)
  }

  public override suspend fun getSponsoredContents(): List<SponsoredContentEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM sponsored_content"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfClickUrl: Int = getColumnIndexOrThrow(_stmt, "clickUrl")
      val _columnIndexOfImpressionUrl: Int = getColumnIndexOrThrow(_stmt, "impressionUrl")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfDomain: Int = getColumnIndexOrThrow(_stmt, "domain")
      val _columnIndexOfExcerpt: Int = getColumnIndexOrThrow(_stmt, "excerpt")
      val _columnIndexOfSponsor: Int = getColumnIndexOrThrow(_stmt, "sponsor")
      val _columnIndexOfBlockKey: Int = getColumnIndexOrThrow(_stmt, "blockKey")
      val _columnIndexOfFlightCapCount: Int = getColumnIndexOrThrow(_stmt, "flightCapCount")
      val _columnIndexOfFlightCapPeriod: Int = getColumnIndexOrThrow(_stmt, "flightCapPeriod")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
      val _result: MutableList<SponsoredContentEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: SponsoredContentEntity
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpClickUrl: String
        _tmpClickUrl = _stmt.getText(_columnIndexOfClickUrl)
        val _tmpImpressionUrl: String
        _tmpImpressionUrl = _stmt.getText(_columnIndexOfImpressionUrl)
        val _tmpImageUrl: String
        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        val _tmpDomain: String
        _tmpDomain = _stmt.getText(_columnIndexOfDomain)
        val _tmpExcerpt: String
        _tmpExcerpt = _stmt.getText(_columnIndexOfExcerpt)
        val _tmpSponsor: String
        _tmpSponsor = _stmt.getText(_columnIndexOfSponsor)
        val _tmpBlockKey: String
        _tmpBlockKey = _stmt.getText(_columnIndexOfBlockKey)
        val _tmpFlightCapCount: Long
        _tmpFlightCapCount = _stmt.getLong(_columnIndexOfFlightCapCount)
        val _tmpFlightCapPeriod: Long
        _tmpFlightCapPeriod = _stmt.getLong(_columnIndexOfFlightCapPeriod)
        val _tmpPriority: Int
        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
        _item = SponsoredContentEntity(_tmpUrl,_tmpTitle,_tmpClickUrl,_tmpImpressionUrl,_tmpImageUrl,_tmpDomain,_tmpExcerpt,_tmpSponsor,_tmpBlockKey,_tmpFlightCapCount,_tmpFlightCapPeriod,_tmpPriority)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun getSponsoredContentImpressions(): List<SponsoredContentImpressionEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM sponsored_content_impressions"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfImpressionDateInSeconds: Int = getColumnIndexOrThrow(_stmt, "impressionDateInSeconds")
      val _result: MutableList<SponsoredContentImpressionEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: SponsoredContentImpressionEntity
        val _tmpUrl: String
        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        val _tmpImpressionDateInSeconds: Long
        _tmpImpressionDateInSeconds = _stmt.getLong(_columnIndexOfImpressionDateInSeconds)
        _item = SponsoredContentImpressionEntity(_tmpUrl,_tmpImpressionDateInSeconds)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun deleteAllSponsoredContents(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM sponsored_content"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
