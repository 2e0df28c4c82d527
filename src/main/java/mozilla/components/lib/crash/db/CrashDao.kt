/*
 * Declares the crash store's queries: inserting crashes and reports, a live joined list, and
 * suspend lookups by age or minidump path.
 */
package mozilla.components.lib.crash.db

import androidx.lifecycle.LiveData

/**
 * Reads and writes crashes and the reports sent for them. The blocking calls must run off the
 * main thread.
 */
interface CrashDao {
    /**
     * Returns the row id that Room's insert produces.
     */
    fun insertCrash(crash: CrashEntity): Long

    fun insertReport(report: ReportEntity): Long

    /** Crashes newest first, each with its reports; updates when either table changes. */
    fun getCrashesWithReports(): LiveData<List<CrashWithReports>>

    /** Crashes created after [ago] that no report was sent for. */
    suspend fun numberOfUnsentCrashesSince(ago: Long): Int

    /** The crashes whose minidump path is one of [crashId]. */
    suspend fun getCrashesFromID(crashId: Array<out String>): List<CrashEntity>

    /**
     * Same time filter as numberOfUnsentCrashesSince, but it returns the rows themselves.
     */
    suspend fun getCrashesWithoutReportsSince(ago: Long): List<CrashEntity>

    fun deleteAll()
}
