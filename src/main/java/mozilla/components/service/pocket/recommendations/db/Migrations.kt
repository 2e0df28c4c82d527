/*
 * Holds hand-written upgrade steps for the content recommendations database. Going from 1 to 2
 * rebuilds content_recommendations from scratch, and going from 2 to 3 adds the sponsored content
 * tables and their index. Each step has to leave tables that pass the schema check the database
 * runs when it opens.
 */
package mozilla.components.service.pocket.recommendations.db

import androidx.annotation.VisibleForTesting
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migrations {
    @VisibleForTesting
    val migration_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE content_recommendations")

            @Suppress("MaxLineLength")
            database.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `content_recommendations` (
                    `corpusItemId` TEXT NOT NULL,
                    `scheduledCorpusItemId` TEXT NOT NULL,
                    `url` TEXT NOT NULL,
                    `title` TEXT NOT NULL,
                    `excerpt` TEXT NOT NULL,
                    `topic` TEXT,
                    `publisher` TEXT NOT NULL,
                    `isTimeSensitive` INTEGER NOT NULL,
                    `imageUrl` TEXT NOT NULL,
                    `tileId` INTEGER NOT NULL,
                    `receivedRank` INTEGER NOT NULL,
                    `recommendedAt` INTEGER NOT NULL,
                    `impressions` INTEGER NOT NULL,
                    PRIMARY KEY(`corpusItemId`))
                """,
            )
        }
    }

    @VisibleForTesting
    val migration_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `sponsored_content` (
                    `url` TEXT NOT NULL,
                    `title` TEXT NOT NULL,
                    `clickUrl` TEXT NOT NULL,
                    `impressionUrl` TEXT NOT NULL,
                    `imageUrl` TEXT NOT NULL,
                    `domain` TEXT NOT NULL,
                    `excerpt` TEXT NOT NULL,
                    `sponsor` TEXT NOT NULL,
                    `blockKey` TEXT NOT NULL,
                    `flightCapCount` INTEGER NOT NULL,
                    `flightCapPeriod` INTEGER NOT NULL,
                    `priority` INTEGER NOT NULL,
                    PRIMARY KEY(`url`))
                """,
            )
            // The column order differs from createAllTables, which is fine because validation
            // compares columns by name. The cascade relies on foreign keys being enabled when the
            // database opens.
            database.execSQL(
                """
                    CREATE TABLE IF NOT EXISTS `sponsored_content_impressions` (
                    `url` TEXT NOT NULL,
                    `impressionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `impressionDateInSeconds` INTEGER NOT NULL,
                    FOREIGN KEY(`url`) REFERENCES `sponsored_content`(`url`) ON UPDATE NO ACTION ON DELETE CASCADE )
                """,
            )
            // The index name and column must match what schema validation expects.
            database.execSQL(
                """
                    CREATE INDEX IF NOT EXISTS `index_sponsored_content_impressions_url`
                    ON `sponsored_content_impressions` (`url`)
                """,
            )
        }
    }
}
