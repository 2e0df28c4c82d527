/*
 * Declares the operations of a remote settings client, which RemoteSettingsClient implements;
 * getAttachment, resetStorage and sync declare RemoteSettingsException, and both record getters
 * default syncIfEmpty to false.
 */
package mozilla.appservices.remotesettings

interface RemoteSettingsClientInterface {
    fun `collectionName`(): String
    @Throws(RemoteSettingsException::class)
    fun `getAttachment`(`record`: RemoteSettingsRecord): ByteArray
    fun `getLastModifiedTimestamp`(): kotlin.ULong?
    fun `getRecords`(`syncIfEmpty`: kotlin.Boolean = false): kotlin.collections.List<RemoteSettingsRecord>?
    fun `getRecordsMap`(`syncIfEmpty`: kotlin.Boolean = false): kotlin.collections.Map<kotlin.String, RemoteSettingsRecord>?
    @Throws(RemoteSettingsException::class)
    fun `resetStorage`()
    fun `shutdown`()
    @Throws(RemoteSettingsException::class)
    fun `sync`()

    companion object
}
