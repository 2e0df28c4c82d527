/*
 * Declares what a login store offers: single and bulk adds with or without imported meta, updates,
 * lookups by id, origin or base domain, counts, deletions and wipes, breach-alert and
 * vulnerable-password records, maintenance, sync registration and shutdown. Bulk adds return
 * BulkResultEntry values, each holding either a login or an error message. The lookups get and
 * findLoginToUpdate return nullable logins, while getMany and list return plain lists, and
 * runMaintenance accepts null options.
 */
package mozilla.appservices.logins

public interface LoginStoreInterface {
    fun add(`entry`: LoginEntry): Login
    fun addMany(`entries`: List<LoginEntry>): List<BulkResultEntry>
    fun addManyWithMeta(`entries`: List<LoginEntryWithMeta>): List<BulkResultEntry>
    fun addOrUpdate(`entry`: LoginEntry): Login
    fun addWithMeta(`meta`: LoginEntryWithMeta): Login
    fun arePotentiallyVulnerablePasswords(`ids`: List<kotlin.String>): List<kotlin.String>
    /**
     * Returns the engine type that FfiConverterTypeLoginsBridgedEngine passes across the boundary
     * as a handle.
     */
    fun bridgedEngine(): LoginsBridgedEngine
    fun count(): kotlin.Long
    fun countByFormActionOrigin(`formActionOrigin`: kotlin.String): kotlin.Long
    fun countByOrigin(`origin`: kotlin.String): kotlin.Long
    fun delete(`id`: kotlin.String): kotlin.Boolean
    fun deleteAll(): List<kotlin.String>
    fun deleteAllExceptFxa(): List<kotlin.String>
    fun deleteMany(`ids`: List<kotlin.String>): List<kotlin.Boolean>
    fun deleteUndecryptableRecordsForRemoteReplacement(): LoginsDeletionMetrics
    fun findLoginToUpdate(`look`: LoginEntry): Login?
    fun get(`id`: kotlin.String): Login?
    fun getByBaseDomain(`baseDomain`: kotlin.String): List<Login>
    fun getMany(`ids`: List<kotlin.String>): List<Login>
    fun hasLoginsByBaseDomain(`baseDomain`: kotlin.String): kotlin.Boolean
    fun isEmpty(): kotlin.Boolean
    fun isPotentiallyVulnerablePassword(`password`: kotlin.String): kotlin.Boolean
    fun list(): List<Login>
    fun listCandidates(): List<LoginCandidate>
    fun listCandidatesByOrigin(`origins`: List<kotlin.String>, `formActionOrigins`: List<kotlin.String>): List<LoginCandidate>
    fun update(`id`: kotlin.String, `entry`: LoginEntry): Login
    fun wipeLocal()
    fun wipeLocalExceptFxa()
    fun recordBreachAlertDismissal(`id`: kotlin.String)
    fun recordBreachAlertDismissalTime(`id`: kotlin.String, `at`: kotlin.Long)
    fun recordPotentiallyVulnerablePasswords(`ids`: List<kotlin.String>)
    fun registerWithSyncManager()
    fun reset()
    fun resetAllBreaches()
    fun runMaintenance(`options`: RunMaintenanceOptions?)
    fun shutdown()
    fun touch(`id`: kotlin.String)

    companion object
}
