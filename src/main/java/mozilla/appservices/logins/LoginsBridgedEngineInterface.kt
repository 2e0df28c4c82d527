/*
 * Declares the calls of a sync engine bridged to the login store: records pass as strings,
 * timestamps as Long, and syncId may be null.
 */
package mozilla.appservices.logins

public interface LoginsBridgedEngineInterface {
    fun apply(timestamp: Long): List<String>
    fun ensureCurrentSyncId(newSyncId: String): String
    fun lastSync(): Long
    fun reset()
    fun resetLastSync()
    fun resetSyncId(): String
    fun setUploaded(newTimestamp: Long, uploaded: List<String>)
    fun storeIncoming(records: List<String>)
    fun syncFinished()
    fun syncId(): String?
    fun syncStarted()
    fun wipe()

    companion object
}
