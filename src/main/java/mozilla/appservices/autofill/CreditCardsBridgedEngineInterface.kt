/*
 * Declares a credit card sync engine that takes incoming envelopes as JSON strings, returns
 * strings from apply, and keeps a last sync time and a nullable sync id.
 */
package mozilla.appservices.autofill

public interface CreditCardsBridgedEngineInterface {
    fun wipe()
    fun reset()
    fun syncStarted()
    fun storeIncoming(incomingEnvelopesAsJson: List<String>)
    fun apply(timestamp: Long): List<String>
    fun setUploaded(newTimestamp: Long, uploadedIds: List<String>)
    fun syncFinished()
    fun lastSync(): Long
    fun syncId(): String?
    fun resetSyncId(): String
    fun ensureCurrentSyncId(newSyncId: String): String

    companion object
}
