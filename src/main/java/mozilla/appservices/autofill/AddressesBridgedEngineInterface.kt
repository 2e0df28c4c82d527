/*
 * Declares, as signatures only, the operations of an addresses engine: getting, ensuring and
 * resetting a sync id, the last sync time, storing incoming records and applying them, marking
 * uploads, the start and finish of a sync, and reset and wipe.
 */
package mozilla.appservices.autofill

public interface AddressesBridgedEngineInterface {
    /**
     * Takes a Long and returns a list of strings; its meaning is left to the implementation.
     */
    fun apply(`records`: kotlin.Long): List<kotlin.String>
    fun ensureCurrentSyncId(`newSyncId`: kotlin.String): kotlin.String
    fun lastSync(): kotlin.Long
    fun reset()
    fun resetSyncId(): kotlin.String
    fun setUploaded(`newTimestamp`: kotlin.Long, `uploaded`: List<kotlin.String>)
    fun storeIncoming(`incoming`: List<kotlin.String>)
    fun syncFinished()
    /**
     * May return null, unlike resetSyncId and ensureCurrentSyncId, which always return a string.
     */
    fun syncId(): kotlin.String?
    fun syncStarted()
    fun wipe()

    companion object
}
