/*
 * Defines the Room database that holds content recommendations, sponsored content and the
 * impressions recorded for sponsored content. The open delegate builds the schema version 3 tables
 * on a fresh install, turns on foreign keys on each open, and checks the tables on disk against
 * the expected column, foreign key and index layout. The invalidation tracker and clearAllTables
 * cover the same three tables. The two DAOs are built lazily on first request, each given this
 * database, and the same instance is returned after that.
 */
package mozilla.components.service.pocket.recommendations.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import mozilla.components.service.pocket.mars.db.SponsoredContentsDao
import mozilla.components.service.pocket.mars.db.SponsoredContentsDao_Impl

@Suppress("UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantBackticks", "ktlint")
internal class ContentRecommendationsDatabase_Impl : ContentRecommendationsDatabase() {
  /**
   * Lazy, so the DAO is created only when contentRecommendationsDao() is first called, and every
   * later call returns that one instance.
   */
  private val _contentRecommendationsDao: Lazy<ContentRecommendationsDao> =
      lazy {
          ContentRecommendationsDao_Impl(this)
      }

  private val _sponsoredContentsDao: Lazy<SponsoredContentsDao> = lazy {
      SponsoredContentsDao_Impl(this)
  }

  /**
   * Schema version is 3, which is the version migration_2_3 upgrades to. The first hash is the
   * identity hash that createAllTables writes into room_master_table.
   */
  override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(3,
      "f5749abb17fccdddf795c446e17b96b6", "f06d73ecb12d7ec599183acb60b5970d") {
    // Runs only when no database exists yet, so the tables are built straight at the version 3
    // layout. Each statement uses IF NOT EXISTS, so running it against tables that already exist
    // does not fail.
    public override fun createAllTables(connection: SQLiteConnection) {
      connection.execSQL("CREATE TABLE IF NOT EXISTS `content_recommendations` (`corpusItemId` TEXT NOT NULL, `scheduledCorpusItemId` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `topic` TEXT, `publisher` TEXT NOT NULL, `isTimeSensitive` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `tileId` INTEGER NOT NULL, `receivedRank` INTEGER NOT NULL, `recommendedAt` INTEGER NOT NULL, `impressions` INTEGER NOT NULL, PRIMARY KEY(`corpusItemId`))")
      connection.execSQL("CREATE TABLE IF NOT EXISTS `sponsored_content` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `clickUrl` TEXT NOT NULL, `impressionUrl` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `domain` TEXT NOT NULL, `excerpt` TEXT NOT NULL, `sponsor` TEXT NOT NULL, `blockKey` TEXT NOT NULL, `flightCapCount` INTEGER NOT NULL, `flightCapPeriod` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`url`))")
      // ON DELETE CASCADE removes a sponsored item's impression rows when its sponsored_content
      // row is deleted. This only happens while foreign keys are enabled, which onOpen does.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `sponsored_content_impressions` (`url` TEXT NOT NULL, `impressionDateInSeconds` INTEGER NOT NULL, `impressionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`url`) REFERENCES `sponsored_content`(`url`) ON UPDATE NO ACTION ON DELETE CASCADE )")
      // The index name must match the TableInfo.Index built in onValidateSchema, or validation
      // reports a mismatch.
      connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sponsored_content_impressions_url` ON `sponsored_content_impressions` (`url`)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // Row id 42 holds the identity hash, and it must equal the hash given to the delegate above.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5749abb17fccdddf795c446e17b96b6')")
    }

    // Only the three data tables are dropped, and room_master_table is kept.
    public override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `content_recommendations`")
      connection.execSQL("DROP TABLE IF EXISTS `sponsored_content`")
      connection.execSQL("DROP TABLE IF EXISTS `sponsored_content_impressions`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
      // SQLite leaves foreign key enforcement off on each new connection, so it is switched on
      // here for the cascade on sponsored_content_impressions to take effect.
      connection.execSQL("PRAGMA foreign_keys = ON")
      internalInitInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
      // Removes any FTS sync triggers before migration steps run. This schema declares no FTS
      // tables.
      dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    // Builds the expected TableInfo for each table, reads the live one from the connection, and
    // compares them. Tables are checked in order, and the first mismatch is returned with both
    // descriptions so the difference can be seen. If all three match, the result is success.
    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
      val _columnsContentRecommendations: MutableMap<String, TableInfo.Column> = mutableMapOf()
      // A primary key position of 1 marks corpusItemId as the only key column. Every other column
      // uses 0, meaning it is not part of the key.
      _columnsContentRecommendations.put("corpusItemId",
          TableInfo.Column("corpusItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsContentRecommendations.put("scheduledCorpusItemId",
          TableInfo.Column("scheduledCorpusItemId", "TEXT", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsContentRecommendations.put("url",
          TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsContentRecommendations.put("title",
          TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsContentRecommendations.put("excerpt",
          TableInfo.Column("excerpt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      // topic is built with notNull false. It is the only nullable column in all three tables and
      // matches the bare TEXT in the CREATE statement.
      _columnsContentRecommendations.put("topic",
          TableInfo.Column("topic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsContentRecommendations.put("publisher",
          TableInfo.Column("publisher", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsContentRecommendations.put("isTimeSensitive",
          TableInfo.Column("isTimeSensitive", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsContentRecommendations.put("imageUrl",
          TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsContentRecommendations.put("tileId",
          TableInfo.Column("tileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsContentRecommendations.put("receivedRank",
          TableInfo.Column("receivedRank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsContentRecommendations.put("recommendedAt",
          TableInfo.Column("recommendedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsContentRecommendations.put("impressions",
          TableInfo.Column("impressions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysContentRecommendations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesContentRecommendations: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoContentRecommendations: TableInfo = TableInfo("content_recommendations",
          _columnsContentRecommendations, _foreignKeysContentRecommendations,
          _indicesContentRecommendations)
      val _existingContentRecommendations: TableInfo = read(connection, "content_recommendations")
      // The comparison takes in columns, foreign keys and indices. A change to the entity that is
      // not also made in createAllTables and the migrations makes this check fail.
      if (!_infoContentRecommendations.equals(_existingContentRecommendations)) {
        return ValidationResult(false,
            """
            |content_recommendations(mozilla.components.service.pocket.recommendations.db.ContentRecommendationEntity).
            | Expected:
            |""".trimMargin() + _infoContentRecommendations + """
            |
            | Found:
            |""".trimMargin() + _existingContentRecommendations)
      }
      val _columnsSponsoredContent: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsSponsoredContent.put("url",
          TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContent.put("title",
          TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContent.put("clickUrl",
          TableInfo.Column("clickUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContent.put("impressionUrl",
          TableInfo.Column("impressionUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContent.put("imageUrl",
          TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContent.put("domain",
          TableInfo.Column("domain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContent.put("excerpt",
          TableInfo.Column("excerpt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContent.put("sponsor",
          TableInfo.Column("sponsor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContent.put("blockKey",
          TableInfo.Column("blockKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContent.put("flightCapCount",
          TableInfo.Column("flightCapCount", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContent.put("flightCapPeriod",
          TableInfo.Column("flightCapPeriod", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContent.put("priority",
          TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysSponsoredContent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
      val _indicesSponsoredContent: MutableSet<TableInfo.Index> = mutableSetOf()
      val _infoSponsoredContent: TableInfo = TableInfo("sponsored_content",
          _columnsSponsoredContent, _foreignKeysSponsoredContent, _indicesSponsoredContent)
      val _existingSponsoredContent: TableInfo = read(connection, "sponsored_content")
      if (!_infoSponsoredContent.equals(_existingSponsoredContent)) {
        return ValidationResult(false,
            """
            |sponsored_content(mozilla.components.service.pocket.mars.db.SponsoredContentEntity).
            | Expected:
            |""".trimMargin() + _infoSponsoredContent + """
            |
            | Found:
            |""".trimMargin() + _existingSponsoredContent)
      }
      // Column order here differs from createAllTables. Columns are keyed by name in a map, so
      // only names and attributes have to agree.
      val _columnsSponsoredContentImpressions: MutableMap<String, TableInfo.Column> = mutableMapOf()
      _columnsSponsoredContentImpressions.put("url",
          TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContentImpressions.put("impressionDateInSeconds",
          TableInfo.Column("impressionDateInSeconds", "INTEGER", true, 0, null,
          TableInfo.CREATED_FROM_ENTITY))
      _columnsSponsoredContentImpressions.put("impressionId",
          TableInfo.Column("impressionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
      val _foreignKeysSponsoredContentImpressions: MutableSet<TableInfo.ForeignKey> =
          mutableSetOf()
      // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
      // local columns and the referenced columns. They mirror the FOREIGN KEY clause in
      // createAllTables.
      _foreignKeysSponsoredContentImpressions.add(TableInfo.ForeignKey("sponsored_content",
          "CASCADE", "NO ACTION", listOf("url"), listOf("url")))
      val _indicesSponsoredContentImpressions: MutableSet<TableInfo.Index> = mutableSetOf()
      // A non-unique index on url, ascending, matching the CREATE INDEX statement.
      _indicesSponsoredContentImpressions.add(TableInfo.Index("index_sponsored_content_impressions_url",
          false, listOf("url"), listOf("ASC")))
      val _infoSponsoredContentImpressions: TableInfo = TableInfo("sponsored_content_impressions",
          _columnsSponsoredContentImpressions, _foreignKeysSponsoredContentImpressions,
          _indicesSponsoredContentImpressions)
      val _existingSponsoredContentImpressions: TableInfo = read(connection,
          "sponsored_content_impressions")
      if (!_infoSponsoredContentImpressions.equals(_existingSponsoredContentImpressions)) {
        return ValidationResult(false,
            """
            |sponsored_content_impressions(mozilla.components.service.pocket.mars.db.SponsoredContentImpressionEntity).
            | Expected:
            |""".trimMargin() + _infoSponsoredContentImpressions + """
            |
            | Found:
            |""".trimMargin() + _existingSponsoredContentImpressions)
      }
      return ValidationResult(true, null)
    }
  }

  /**
   * No shadow tables or views exist, so both maps stay empty. Observers are notified of writes to
   * the three named tables.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "content_recommendations",
        "sponsored_content",
        "sponsored_content_impressions")
  }

  /**
   * No auto-migrations are defined, so the empty list adds no upgrade paths.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * The true flag tells the clear that foreign keys exist, which sponsored_content_impressions
   * needs because it references sponsored_content.
   */
  override fun clearAllTables() = super.performClear(true, "content_recommendations", "sponsored_content",
      "sponsored_content_impressions")

  /**
   * Maps each DAO interface to the type converter classes its implementation reports it needs.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>,
        List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ContentRecommendationsDao::class, ContentRecommendationsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SponsoredContentsDao::class, SponsoredContentsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty, since createAutoMigrations uses no specs.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun contentRecommendationsDao(): ContentRecommendationsDao =
      _contentRecommendationsDao.value

  public override fun sponsoredContentsDao(): SponsoredContentsDao = _sponsoredContentsDao.value
}
