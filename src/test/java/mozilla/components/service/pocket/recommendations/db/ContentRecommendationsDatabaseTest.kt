/*
 * Tests the sponsored-contents DAO on an in-memory Room database, then the on-disk database's
 * migration path. The DAO test checks three things: impressions are kept only for stored stories,
 * clean-and-insert drops stories missing from the new list together with their impressions while
 * leaving existing rows unchanged, and both deletes work. The migration tests hand-write an SQLite
 * file at a chosen user_version with a one-row content_recommendations table, then open it through
 * Room. A version 1 file must end at version 3 with that table emptied. A file that already claims
 * version 2 but still has the old shape must fail schema validation.
 */
package mozilla.components.service.pocket.recommendations.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import mozilla.components.service.pocket.mars.db.SponsoredContentEntity
import mozilla.components.service.pocket.mars.db.SponsoredContentImpressionEntity
import mozilla.components.service.pocket.mars.db.SponsoredContentsDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentRecommendationsDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds a story whose click, impression and image URLs derive from the url, so two calls with
     * the same url and title are equal.
     */
    private fun story(url: String, title: String = "Title") = SponsoredContentEntity(
        url, title, "$url/click", "$url/impression", "$url/image", "example.org", "Excerpt", "Sponsor", "key",
        flightCapCount = 3, flightCapPeriod = 86_400, priority = 1,
    )

    @Test
    fun `sponsored stories keep impressions only while they are stored`() = runBlocking<Unit> {
        val db = Room.inMemoryDatabaseBuilder(context, ContentRecommendationsDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.sponsoredContentsDao()
        dao.insertSponsoredContents(listOf(story("a"), story("b")))
        dao.recordImpression("a", 100)
        // An impression for a url with no stored story is not kept, as the next assertion shows.
        dao.recordImpression("unknown", 100)
        dao.recordImpressions(arrayListOf(SponsoredContentImpressionEntity("b", 200), SponsoredContentImpressionEntity("b", 300)))
        // Impressions read back in insertion order, with two for b.
        assertEquals(listOf("a" to 100L, "b" to 200L, "b" to 300L), impressions(dao))

        // a is dropped with its impressions; b is kept as stored, with its impressions; c is added
        dao.cleanOldAndInsertNewSponsoredContents(arrayListOf(story("b", title = "New"), story("c")))
        // b keeps its stored title rather than New, so rows already present are not overwritten.
        assertEquals(listOf(story("b"), story("c")), dao.getSponsoredContents())
        assertEquals(listOf("b" to 200L, "b" to 300L), impressions(dao))

        // Deletion matches the stored row for b, leaving only c.
        dao.deleteSponsoredContents(arrayListOf(story("b")))
        assertEquals(listOf("c"), dao.getSponsoredContents().map { it.url })
        dao.deleteAllSponsoredContents()
        assertEquals(emptyList<SponsoredContentEntity>(), dao.getSponsoredContents())
        db.close()
    }

    private suspend fun impressions(dao: SponsoredContentsDao) =
        dao.getSponsoredContentImpressions().map { it.url to it.impressionDateInSeconds }

    /**
     * Writes a raw SQLite file holding the given table and one row, then sets user_version so that
     * Room treats the file as that schema version. The parent directory is created first because
     * the databases directory may not exist yet in a fresh test context.
     */
    private fun fileAtVersion(name: String, version: Int, ddl: String) {
        val file = context.getDatabasePath(name).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL(ddl)
            it.execSQL("INSERT INTO content_recommendations (url) VALUES ('old')")
            it.version = version
        }
    }

    @Test
    fun `a version 1 file is upgraded through both migrations and validates`() = runBlocking<Unit> {
        fileAtVersion("pocket_recommendations", 1, "CREATE TABLE content_recommendations (url TEXT, title TEXT)")

        // The first DAO call opens the file by its name and runs the upgrade from 1 through 2 to
        // 3.
        val db = ContentRecommendationsDatabase.get(context)
        db.sponsoredContentsDao().insertSponsoredContents(listOf(story("a")))
        db.sponsoredContentsDao().recordImpression("a", 1)

        assertEquals(listOf("a"), db.sponsoredContentsDao().getSponsoredContents().map { it.url })
        val file = db.openHelper.readableDatabase
        // 3 is the version the migrations end at.
        assertEquals(3, file.version)
        // version 1 rows are dropped with the old table
        file.query("SELECT COUNT(*) FROM content_recommendations").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }

    @Test
    fun `an upgraded file whose shape differs from the schema is refused`() {
        // The file claims version 2, so only the step from 2 to 3 runs, on a table still in its
        // version 1 shape.
        fileAtVersion("bad", 2, "CREATE TABLE content_recommendations (url TEXT, title TEXT)")
        val db = Room.databaseBuilder(context, ContentRecommendationsDatabase::class.java, "bad")
            .addMigrations(Migrations.migration_1_2, Migrations.migration_2_3)
            .allowMainThreadQueries().build()

        // Room opens the file lazily; asking for the writable database runs the migration and
        // validation, which throw an IllegalStateException naming the mismatched table.
        val error = assertThrows(IllegalStateException::class.java) { db.openHelper.writableDatabase }
        assert("content_recommendations" in error.message!!)
    }
}
