/*
 * Defines the crash rows and their report rows, which are linked by uuid. ReportEntity.crashUuid
 * names the CrashEntity it belongs to, and CrashWithReports pairs a crash with those reports for
 * the joined query. ReportEntity.id is nullable, so a new report can leave it to the table's
 * autoincrement.
 */
package mozilla.components.lib.crash.db

/**
 * What kind of crash a [CrashEntity] records.
 */
enum class CrashType {
    NATIVE,
    UNCAUGHT,
}

/**
 * A row of `crashes`: one crash, kept until its reports are sent.
 *
 * @property minidumpPath Where a native crash left its minidump; crashes are looked up by it.
 */
data class CrashEntity(
    val crashType: CrashType,
    val uuid: String,
    val runtimeTags: Map<String, String>,
    val breadcrumbs: List<String>?,
    val createdAt: Long,
    val stacktrace: String,
    val throwableData: ByteArray?,
    val minidumpPath: String?,
    val processVisibility: String?,
    val processType: String?,
    val extrasPath: String?,
    val remoteType: String?,
)

/**
 * A row of `reports`: the crash [crashUuid] was sent to [serviceId], which gave it [reportId].
 */
data class ReportEntity(
    val id: Long?,
    val crashUuid: String,
    val serviceId: String,
    val reportId: String,
)

/**
 * A crash with the reports sent for it.
 */
data class CrashWithReports(
    val crash: CrashEntity,
    val reports: List<ReportEntity>,
)
