/*
 * Exercises the crash DAO against the app's shared crash database. Three crashes and one report
 * are inserted on an IO dispatcher. The test then checks the unsent count, the unsent-since list,
 * lookup by minidump path and the live listing, and finally confirms that deleteAll empties the
 * table. The live listing is a LiveData observed forever, so the test pumps the Robolectric main
 * looper until its first value arrives.
 */
package mozilla.components.lib.crash.db

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrashDaoTest {
    /**
     * Builds a native crash whose trace is derived from the uuid, so rows differ only in uuid,
     * creation time and minidump path unless copied.
     */
    private fun crash(uuid: String, createdAt: Long, minidumpPath: String? = null) = CrashEntity(
        CrashType.NATIVE, uuid, mapOf("version" to "1", "channel" to "beta"), listOf("open", "tap"), createdAt,
        "trace $uuid", byteArrayOf(1, 2), minidumpPath, "MAIN", "main", null, null,
    )

    @Test
    fun `crashes and reports are stored, counted, looked up, listed live and deleted`() = runBlocking<Unit> {
        val dao = CrashDatabase.get(ApplicationProvider.getApplicationContext()).crashDao()
        val old = crash("c1", createdAt = 10)
        val sent = crash("c2", createdAt = 100).copy(crashType = CrashType.UNCAUGHT, breadcrumbs = null)
        val unsent = crash("c3", createdAt = 200, minidumpPath = "/dumps/c3.dmp")
        val report = ReportEntity(null, "c2", "socorro", "r-1")
        withContext(Dispatchers.IO) {
            listOf(old, sent, unsent).forEach { dao.insertCrash(it) }
            dao.insertReport(report)
        }

        // Only c3 is newer than 50 and has no report, since c2 has one, so the count is 1 from 50
        // and 2 from 0 (c1 and c3).
        assertEquals(1, dao.numberOfUnsentCrashesSince(50))
        assertEquals(2, dao.numberOfUnsentCrashesSince(0))
        val read = dao.getCrashesWithoutReportsSince(50).single()
        // Data class equality compares byte arrays by identity, so the throwable bytes are nulled
        // for the row check and compared by content on the next line.
        assertEquals(unsent.copy(throwableData = null), read.copy(throwableData = null))
        assertArrayEquals(unsent.throwableData, read.throwableData)
        // Only a path matching a stored minidump returns a row; the unknown path adds nothing.
        assertEquals(listOf("c3"), dao.getCrashesFromID(arrayOf("/dumps/c3.dmp", "/none")).map { it.uuid })

        val live = dao.getCrashesWithReports()
        var listed: List<CrashWithReports>? = null
        live.observeForever { listed = it }
        // The LiveData value arrives through the main looper, so the looper is idled repeatedly
        // until the observer has fired.
        while (listed == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Listed newest first by createdAt: 200, 100, 10.
        assertEquals(listOf("c3", "c2", "c1"), listed!!.map { it.crash.uuid })
        // The report was inserted with a null id and reads back with the generated id 1; index 1
        // is c2, the only crash with a report.
        assertEquals(listOf(report.copy(id = 1)), listed!![1].reports)
        assertEquals(null, listed!![1].crash.breadcrumbs)

        withContext(Dispatchers.IO) { dao.deleteAll() }
        assertEquals(0, dao.numberOfUnsentCrashesSince(0))
    }
}
