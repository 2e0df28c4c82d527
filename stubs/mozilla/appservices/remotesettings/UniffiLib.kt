// Stand-in for the native remote settings library behind the bindings' UniffiLib calls. There is
// no server: a collection's records are read, on sync, from `<collection>.json` in the service's
// storage folder (or in the folder of a `file:` custom server URL), a JSON object whose "data"
// array holds the records; attachments are files under `attachments/` there.
package mozilla.appservices.remotesettings

import com.sun.jna.Memory
import com.sun.jna.Pointer
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object UniffiLib {
    val CLEANER: UniffiCleaner = UniffiCleaner.create()
    val INSTANCE: UniffiLib get() = this

    private class Service(val storageDir: String, var config: RemoteSettingsConfig) {
        val clients = mutableListOf<Client>()
        var telemetry: Long? = null
    }

    private class Client(val service: Service?, private val ownConfig: RemoteSettingsConfig, val collection: String) {
        val config: RemoteSettingsConfig get() = service?.config ?: ownConfig
        var records: List<RemoteSettingsRecord>? = null
    }

    // Native objects by handle; handles are even, the Kotlin side's are odd.
    private val objects = ConcurrentHashMap<Long, Any>()
    private val lastHandle = AtomicLong(0L)

    private fun newHandle(obj: Any): Long = lastHandle.addAndGet(2L).also { objects[it] = obj }

    // A method's receiver is a clone of the caller's handle, which the call consumes.
    @Suppress("UNCHECKED_CAST")
    private fun <T> receiver(c: UniffiBufferCursor): T = objects.remove(UniffiFfiSerializerLong.read(c)) as T

    private fun clone(buf: Pointer) {
        val obj = objects.getValue(UniffiFfiSerializerHandle.read(UniffiBufferCursor(buf)))
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(buf), newHandle(obj))
    }

    private fun free(buf: Pointer) {
        objects.remove(UniffiFfiSerializerHandle.read(UniffiBufferCursor(buf)))
    }

    private val none: (UniffiBufferCursor) -> Unit = {}

    private fun rb(value: RustBuffer) = { c: UniffiBufferCursor -> UniffiFfiSerializerRustBuffer.write(c, value) }

    private fun long(value: Long) = { c: UniffiBufferCursor -> UniffiFfiSerializerLong.write(c, value) }

    // Reads the arguments, runs the call, then writes the status and the result over the frame.
    private inline fun call(buf: Pointer, block: (UniffiBufferCursor) -> (UniffiBufferCursor) -> Unit) {
        val writer = try {
            block(UniffiBufferCursor(buf))
        } catch (e: RemoteSettingsException) {
            val status = UniffiRustCallStatus(1, FfiConverterTypeRemoteSettingsError.lower(e))
            UniffiFfiSerializerUniffiRustCallStatus.write(UniffiBufferCursor(buf), status)
            return
        } catch (e: RuntimeException) {
            // An unexpected failure is reported as a panic, with its message.
            val status = UniffiRustCallStatus(2, FfiConverterString.lower(e.toString()))
            UniffiFfiSerializerUniffiRustCallStatus.write(UniffiBufferCursor(buf), status)
            return
        }
        val out = UniffiBufferCursor(buf)
        UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus())
        writer(out)
    }

    private fun sourceDir(storageDir: String?, config: RemoteSettingsConfig): File {
        val server = config.server
        return when {
            server is RemoteSettingsServer.Custom && server.url.startsWith("file:") -> File(URI(server.url))
            storageDir != null -> File(storageDir)
            else -> throw RemoteSettingsException.Network("no server reachable for ${server ?: "the default server"}")
        }
    }

    /**
     * Reads the collection again from a local JSON file and keeps the records in memory only,
     * unlike the real library, which fetches them from the server over HTTP and stores them in a
     * SQLite database under the storage folder.
     */
    private fun sync(client: Client) {
        val file = File(sourceDir(client.service?.storageDir, client.config), "${client.collection}.json")
        val source = "${client.config.bucketName ?: "main"}/${client.collection}"
        val records = try {
            if (file.exists()) parseRecords(JSONObject(file.readText())) else emptyList()
        } catch (e: JSONException) {
            report(client, UptakeEventExtras("parse_error", source))
            throw RemoteSettingsException.Other("${file.name}: ${e.message}")
        }
        client.records = records.filterNot { it.deleted }
        report(client, UptakeEventExtras("success", source))
    }

    private fun parseRecords(json: JSONObject): List<RemoteSettingsRecord> {
        val data = json.getJSONArray("data")
        return List(data.length()) { i ->
            val fields = JSONObject(data.getJSONObject(i).toString())
            val attachment = (fields.remove("attachment") as? JSONObject)?.let {
                Attachment(
                    it.optString("filename"),
                    it.optString("mimetype"),
                    it.getString("location"),
                    it.optString("hash"),
                    it.optLong("size").toULong(),
                )
            }
            RemoteSettingsRecord(
                fields.remove("id") as String,
                (fields.remove("last_modified") as? Number)?.toLong()?.toULong() ?: 0UL,
                (fields.remove("deleted") as? Boolean) ?: false,
                attachment,
                fields,
            )
        }
    }

    private fun report(client: Client, extras: UptakeEventExtras) {
        client.service?.telemetry?.let { FfiConverterTypeRemoteSettingsTelemetry.handleMap.get(it).reportUptake(extras) }
    }

    // A record whose "targeting" object names context values is kept only where all of them match.
    private fun visible(client: Client): List<RemoteSettingsRecord>? {
        // The real library instead evaluates a record's JEXL filter_expression against the app
        // context; here only exact string matches on a "targeting" object count, and a context
        // value that is null never matches, so such a record is dropped.
        val context = client.config.appContext
        val values = mapOf(
            "appName" to context?.appName,
            "channel" to context?.channel,
            "locale" to context?.locale,
            "country" to context?.country,
        ) + context?.customTargetingAttributes.orEmpty()
        return client.records?.filter { record ->
            val targeting = record.fields.optJSONObject("targeting") ?: return@filter true
            targeting.keys().asSequence().all { values[it] == targeting.getString(it) }
        }
    }

    // The bindings read records with no error type: a sync that fails there answers no records.
    private fun records(client: Client, syncIfEmpty: Boolean): List<RemoteSettingsRecord>? {
        if (client.records == null && syncIfEmpty) {
            try {
                sync(client)
            } catch (e: RemoteSettingsException) {
                return null
            }
        }
        return visible(client)
    }

    private fun attachmentFile(storageDir: String?, config: RemoteSettingsConfig, location: String): File {
        val file = File(File(sourceDir(storageDir, config), "attachments"), location)
        if (!file.isFile) {
            throw RemoteSettingsException.Other("attachment not found: $location")
        }
        return file
    }

    fun uniffi_ptr_remote_settings_fn_constructor_remotesettingsservice_new(buf: Pointer) = call(buf) { c ->
        val dir = FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c))
        val config = FfiConverterTypeRemoteSettingsConfig.lift(UniffiFfiSerializerRustBuffer.read(c))
        long(newHandle(Service(dir, config)))
    }

    fun uniffi_ptr_remote_settings_fn_clone_remotesettingsservice(buf: Pointer) = clone(buf)

    fun uniffi_ptr_remote_settings_fn_free_remotesettingsservice(buf: Pointer) = free(buf)

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsservice_make_client(buf: Pointer) = call(buf) { c ->
        val service = receiver<Service>(c)
        val name = FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c))
        val client = service.clients.firstOrNull { it.collection == name }
            ?: Client(service, service.config, name).also { service.clients.add(it) }
        long(newHandle(client))
    }

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsservice_update_config(buf: Pointer) = call(buf) { c ->
        val service = receiver<Service>(c)
        service.config = FfiConverterTypeRemoteSettingsConfig.lift(UniffiFfiSerializerRustBuffer.read(c))
        none
    }

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsservice_client_url(buf: Pointer) = call(buf) { c ->
        val service = receiver<Service>(c)
        // Gives the local source folder as a file: URI, where the real library gives the server's
        // URL.
        rb(FfiConverterString.lower(sourceDir(service.storageDir, service.config).toURI().toString()))
    }

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsservice_sync(buf: Pointer) = call(buf) { c ->
        val service = receiver<Service>(c)
        service.clients.forEach { sync(it) }
        rb(FfiConverterSequenceString.lower(service.clients.map { it.collection }))
    }

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsservice_set_telemetry(buf: Pointer) = call(buf) { c ->
        val service = receiver<Service>(c)
        service.telemetry = UniffiFfiSerializerLong.read(c)
        none
    }

    fun uniffi_ptr_remote_settings_fn_clone_remotesettingsclient(buf: Pointer) = clone(buf)

    fun uniffi_ptr_remote_settings_fn_free_remotesettingsclient(buf: Pointer) = free(buf)

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsclient_collection_name(buf: Pointer) = call(buf) { c ->
        rb(FfiConverterString.lower(receiver<Client>(c).collection))
    }

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsclient_get_attachment(buf: Pointer) = call(buf) { c ->
        val client = receiver<Client>(c)
        val record = FfiConverterTypeRemoteSettingsRecord.lift(UniffiFfiSerializerRustBuffer.read(c))
        val location = record.attachment?.location
            ?: throw RemoteSettingsException.Other("record ${record.id} has no attachment")
        // The bytes are read straight from the local attachments folder; nothing is downloaded.
        rb(FfiConverterByteArray.lower(attachmentFile(client.service?.storageDir, client.config, location).readBytes()))
    }

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsclient_get_last_modified_timestamp(buf: Pointer) =
        call(buf) { c ->
            rb(FfiConverterOptionalULong.lower(receiver<Client>(c).records?.maxOfOrNull { it.lastModified }))
        }

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsclient_get_records(buf: Pointer) = call(buf) { c ->
        val client = receiver<Client>(c)
        val syncIfEmpty = FfiConverterBoolean.lift(UniffiFfiSerializerByte.read(c))
        rb(FfiConverterOptionalSequenceTypeRemoteSettingsRecord.lower(records(client, syncIfEmpty)))
    }

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsclient_get_records_map(buf: Pointer) = call(buf) { c ->
        val client = receiver<Client>(c)
        val syncIfEmpty = FfiConverterBoolean.lift(UniffiFfiSerializerByte.read(c))
        rb(FfiConverterOptionalMapStringTypeRemoteSettingsRecord.lower(records(client, syncIfEmpty)?.associateBy { it.id }))
    }

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsclient_reset_storage(buf: Pointer) = call(buf) { c ->
        receiver<Client>(c).records = null
        none
    }

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsclient_shutdown(buf: Pointer) = call(buf) { c ->
        receiver<Client>(c)
        none
    }

    fun uniffi_ptr_remote_settings_fn_method_remotesettingsclient_sync(buf: Pointer) = call(buf) { c ->
        sync(receiver(c))
        none
    }

    fun uniffi_ptr_remote_settings_fn_clone_remotesettingstelemetry(buf: Pointer) {
        val handle = UniffiFfiSerializerHandle.read(UniffiBufferCursor(buf))
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(buf), FfiConverterTypeRemoteSettingsTelemetry.handleMap.clone(handle))
    }

    fun uniffi_ptr_remote_settings_fn_free_remotesettingstelemetry(buf: Pointer) {
        FfiConverterTypeRemoteSettingsTelemetry.handleMap.remove(UniffiFfiSerializerHandle.read(UniffiBufferCursor(buf)))
    }

    // The only telemetry objects are the app's own, so the call goes back to the Kotlin object.
    fun uniffi_ptr_remote_settings_fn_method_remotesettingstelemetry_report_uptake(buf: Pointer) = call(buf) { c ->
        val telemetry = FfiConverterTypeRemoteSettingsTelemetry.handleMap.remove(UniffiFfiSerializerLong.read(c))
        telemetry.reportUptake(FfiConverterTypeUptakeEventExtras.lift(UniffiFfiSerializerRustBuffer.read(c)))
        none
    }

    // The older client: calls take a pointer, whose address names the client, and a status.
    private val legacy = ConcurrentHashMap<Long, Pair<Memory, Client>>()

    private inline fun <T> legacyCall(status: UniffiRustCallStatus, default: T, block: () -> T): T = try {
        block()
    } catch (e: RemoteSettingsException) {
        status.code = 1
        status.errorBuf = FfiConverterTypeRemoteSettingsError.lower(e)
        default
    }

    private fun legacyClient(ptr: Pointer) = legacy.getValue(Pointer.nativeValue(ptr)).second

    private fun response(records: List<RemoteSettingsRecord>) = FfiConverterTypeRemoteSettingsResponse.lower(
        RemoteSettingsResponse(records, records.maxOfOrNull { it.lastModified } ?: 0UL),
    )

    fun uniffi_remote_settings_fn_constructor_remotesettings_new(
        config: RustBuffer.ByValue,
        status: UniffiRustCallStatus,
    ): Pointer = legacyCall(status, Pointer.NULL) {
        val cfg = FfiConverterTypeRemoteSettingsConfig.lift(config)
        val name = cfg.collectionName ?: throw RemoteSettingsException.Other("no collection named")
        val id = Memory(1)
        legacy[Pointer.nativeValue(id)] = id to Client(null, cfg, name)
        id
    }

    fun uniffi_remote_settings_fn_clone_remotesettings(ptr: Pointer, status: UniffiRustCallStatus): Pointer = ptr

    fun uniffi_remote_settings_fn_free_remotesettings(ptr: Pointer, status: UniffiRustCallStatus) {
        legacy.remove(Pointer.nativeValue(ptr))
    }

    fun uniffi_remote_settings_fn_method_remotesettings_get_records(
        ptr: Pointer,
        status: UniffiRustCallStatus,
    ): RustBuffer.ByValue = legacyCall(status, RustBuffer.default()) {
        val client = legacyClient(ptr)
        sync(client)
        response(visible(client).orEmpty())
    }

    fun uniffi_remote_settings_fn_method_remotesettings_get_records_since(
        ptr: Pointer,
        timestamp: Long,
        status: UniffiRustCallStatus,
    ): RustBuffer.ByValue = legacyCall(status, RustBuffer.default()) {
        val client = legacyClient(ptr)
        sync(client)
        response(visible(client).orEmpty().filter { it.lastModified > timestamp.toULong() })
    }

    fun uniffi_remote_settings_fn_method_remotesettings_download_attachment_to_path(
        ptr: Pointer,
        attachmentId: RustBuffer.ByValue,
        path: RustBuffer.ByValue,
        status: UniffiRustCallStatus,
    ) = legacyCall(status, Unit) {
        val client = legacyClient(ptr)
        val location = FfiConverterString.lift(attachmentId)
        // Copies a local file instead of downloading the attachment, taking the id as a path under
        // attachments/ in the custom file: server's folder; with no such server it throws, since
        // no storage folder is passed.
        attachmentFile(null, client.config, location).copyTo(File(FfiConverterString.lift(path)), overwrite = true)
    }
}
