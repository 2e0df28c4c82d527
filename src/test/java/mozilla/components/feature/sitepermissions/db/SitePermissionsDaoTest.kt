/*
 * Runs the site-permissions DAO against an in-memory Room database. Every test builds a fresh
 * database, since JUnit makes a new instance per test, and `tearDown` closes it. `entity` fills
 * every status column, so one equality check covers each stored type. `page` reads the paged query
 * synchronously. The tests cover insert, lookup, ordering by `savedAt`, update and delete, then a
 * rejected duplicate origin, a stored code that cannot be read back, and a parcel round trip of
 * `SitePermissions`.
 */
package mozilla.components.feature.sitepermissions.db

import android.database.sqlite.SQLiteConstraintException
import android.os.Parcel
import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SitePermissionsDaoTest {
    /**
     * Main-thread queries are allowed because the tests call the DAO directly on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        SitePermissionsDatabase::class.java,
    ).allowMainThreadQueries().build()
    private val dao = db.sitePermissionsDao()

    @After
    fun tearDown() = db.close()

    /**
     * Only `origin`, `savedAt` and `camera` vary between rows, so the tests change one column and
     * can still compare whole rows.
     */
    private fun entity(origin: String, savedAt: Long, camera: Status = Status.NO_DECISION) = SitePermissionsEntity(
        origin = origin, location = Status.BLOCKED, notification = Status.ALLOWED, microphone = Status.NO_DECISION,
        camera = camera, bluetooth = Status.BLOCKED, localStorage = Status.ALLOWED,
        autoplayAudible = AutoplayStatus.ALLOWED, autoplayInaudible = AutoplayStatus.BLOCKED,
        mediaKeySystemAccess = Status.ALLOWED, crossOriginStorageAccess = Status.BLOCKED,
        localDeviceAccess = Status.NO_DECISION, localNetworkAccess = Status.ALLOWED, savedAt = savedAt,
    )

    /**
     * The cast requires the paged factory to produce a `LimitOffsetDataSource`; `loadRange(0, 10)`
     * then reads up to ten rows in the query's order.
     */
    private fun page() = (dao.getSitePermissionsPaged().create() as LimitOffsetDataSource<SitePermissionsEntity>)
        .loadRange(0, 10)

    @Test
    fun `stores, reads, updates, pages newest first and deletes site permissions`() = runBlocking<Unit> {
        val older = entity("https://a.org", savedAt = 10)
        val newer = entity("https://b.org", savedAt = 20, camera = Status.ALLOWED)
        dao.insert(older)
        dao.insert(newer)

        // every status comes back as the value stored
        assertEquals(older, dao.getSitePermissionsBy("https://a.org"))
        assertNull(dao.getSitePermissionsBy("https://c.org"))
        // The row with the larger `savedAt` (20) comes first.
        assertEquals(listOf(newer, older), page())

        // The update raises a.org's `savedAt` to 30, so it now comes before b.org's 20.
        dao.update(older.copy(camera = Status.BLOCKED, savedAt = 30))
        assertEquals(listOf("https://a.org", "https://b.org"), page().map { it.origin })
        assertEquals(Status.BLOCKED, dao.getSitePermissionsBy("https://a.org")!!.camera)

        // Deletes by the entity passed in, which removes only that origin's row.
        dao.deleteSitePermissions(newer)
        assertEquals(listOf("https://a.org"), page().map { it.origin })
        dao.deleteAllSitePermissions()
        assertEquals(emptyList<SitePermissionsEntity>(), page())
    }

    @Test
    fun `a second row for one origin is refused and an unknown stored code fails the read`() = runBlocking<Unit> {
        dao.insert(entity("https://a.org", savedAt = 1))
        // The origin is already stored, so a second insert fails inside SQLite. The inner
        // `runBlocking` is needed because `assertThrows` takes a plain lambda.
        assertThrows(SQLiteConstraintException::class.java) { runBlocking { dao.insert(entity("https://a.org", 2)) } }

        // Raw SQL bypasses the entity's types and stores a camera code that the reads below cannot
        // map.
        db.openHelper.writableDatabase.execSQL("UPDATE site_permissions SET camera = 7")
        // The unreadable code fails the single-row read and the paged read alike.
        assertThrows(IllegalStateException::class.java) { runBlocking { dao.getSitePermissionsBy("https://a.org") } }
        assertThrows(IllegalStateException::class.java) { page() }
    }

    @Test
    fun `site permissions cross a parcel unchanged`() {
        // Fields not named here take the constructor's defaults and must survive the round trip
        // too.
        val permissions = SitePermissions(
            origin = "https://a.org", location = Status.ALLOWED, localNetworkAccess = Status.BLOCKED,
            autoplayAudible = AutoplayStatus.ALLOWED, autoplayInaudible = AutoplayStatus.BLOCKED, savedAt = 5,
        )
        val parcel = Parcel.obtain()
        permissions.writeToParcel(parcel, 0)
        // Rewinds to the start; without this, reading would begin at the end of what was written.
        parcel.setDataPosition(0)
        assertEquals(permissions, SitePermissions.createFromParcel(parcel))
        parcel.recycle()
    }
}
