// Stands in for the maker's native sync manager (the Rust code behind `SyncManager`) and for the
// sync server: per account, the collections of encrypted-record envelopes, the declined engines
// and the clients list. A sync runs each selected registered engine's bridged-engine steps.
@file:Suppress("FunctionName", "FunctionNaming")

package mozilla.appservices.syncmanager

import com.sun.jna.Pointer
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import mozilla.appservices.NativeHandles
import org.json.JSONArray
import org.json.JSONObject

/** One account on the sync server. */
internal class SyncAccount {
    class Collection(val syncId: String = UUID.randomUUID().toString()) {
        /** Envelopes by record id, with the server time they were stored at. */
        val records = LinkedHashMap<String, Pair<String, Long>>()
    }

    val collections = HashMap<String, Collection>()
    val declined = sortedSetOf<String>()
    val clients = LinkedHashMap<String, JSONObject>()
    private var clock = 0L

    /** Server time in milliseconds, rising with every upload. */
    fun tick() = maxOf(System.currentTimeMillis(), clock + 1).also { clock = it }

    companion object {
        val byKey = ConcurrentHashMap<String, SyncAccount>()
    }
}

internal object SyncManagerNative {
    /**
     * Everything stays in process memory: the real sync manager gets a token from the token server
     * and talks to the storage server over the network, while here the accounts and their
     * collections live in SyncAccount.byKey and are gone when the process ends.
     */
    fun sync(params: SyncParams): SyncResult = synchronized(this) {
        val auth = params.authInfo
        val previous = params.persistedState?.let { JSONObject(it) }
        if (auth.fxaAccessToken.isEmpty() || auth.syncKey.isEmpty()) {
            return SyncResult(ServiceStatus.AUTH_ERROR, emptyList(), emptyMap(), previous?.toString() ?: "{}", null, null, null)
        }
        val account = SyncAccount.byKey.getOrPut("${auth.tokenserverUrl}|${auth.kid}") { SyncAccount() }
        previous?.optJSONArray("declined")?.let { a -> (0 until a.length()).forEach { account.declined += a.getString(it) } }
        params.enabledChanges.forEach { (engine, enabled) -> if (enabled) account.declined -= engine else account.declined += engine }

        val device = params.deviceSettings
        account.clients[device.fxaDeviceId] =
            JSONObject().put("id", device.fxaDeviceId).put("name", device.name).put("type", device.kind.name.lowercase())
        val clients = JSONObject().put("localId", device.fxaDeviceId).put("clients", JSONArray(account.clients.values))

        val selected = when (val engines = params.engines) {
            SyncEngineSelection.All -> SyncEngines.names()
            is SyncEngineSelection.Some -> engines.engines
        }
        val successful = mutableListOf<String>()
        val failures = LinkedHashMap<String, String>()
        val telemetry = JSONArray()
        for (name in selected.filter { it !in account.declined }) {
            val engine = SyncEngines.get(name)
            if (engine == null) {
                failures[name] = "No store registered the $name engine"
                continue
            }
            try {
                val collection = account.collections.getOrPut(name) { SyncAccount.Collection() }
                val state = engine.state
                engine.setClients(clients)
                state.ensureCurrentSyncId(collection.syncId)
                // Envelopes reach the engine exactly as they were stored, with no decryption; the
                // real sync manager encrypts and decrypts records with keys derived from the sync
                // key.
                val incoming = collection.records.values.filter { it.second > state.lastSync }.map { it.first }
                state.storeIncoming(incoming)
                val outgoing = state.apply()
                val now = account.tick()
                val ids = outgoing.map { JSONObject(it).getString("id") }
                ids.zip(outgoing).forEach { (id, envelope) -> collection.records[id] = envelope to now }
                state.setUploaded(now, ids)
                successful += name
                telemetry.put(JSONObject().put("name", name).put("incoming", incoming.size).put("outgoing", outgoing.size))
            } catch (e: RuntimeException) {
                failures[name] = e.message ?: e.toString()
            }
        }
        val persisted = JSONObject().put("declined", JSONArray(account.declined))
        val report = JSONObject().put("reason", params.reason.name.lowercase()).put("engines", telemetry)
        SyncResult(
            ServiceStatus.OK, successful, failures, persisted.toString(), account.declined.toList(),
            Instant.now(), report.toString(),
        )
    }
}

internal object UniffiLib {
    val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }

    private val managers = NativeHandles<SyncManagerNative>()

    /** Runs one call: reads the arguments, then writes the status and the result over them. */
    private fun call(mem: Pointer, body: (UniffiBufferCursor) -> Any?) {
        val out = UniffiBufferCursor(mem)
        val result = try {
            body(UniffiBufferCursor(mem))
        } catch (e: RuntimeException) {
            val message = FfiConverterString.lower(e.toString()) as RustBuffer.ByValue
            UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus(UNIFFI_CALL_UNEXPECTED_ERROR, message))
            return
        }
        UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus())
        when (result) {
            is RustBuffer -> UniffiFfiSerializerRustBuffer.write(out, result)
            is Long -> UniffiFfiSerializerLong.write(out, result)
        }
    }

    fun uniffi_ptr_sync_manager_fn_constructor_syncmanager_new(mem: Pointer) = call(mem) { managers.insert(SyncManagerNative) }

    fun uniffi_ptr_sync_manager_fn_clone_syncmanager(mem: Pointer) = mem.setLong(0, managers.clone(mem.getLong(0)))

    fun uniffi_ptr_sync_manager_fn_free_syncmanager(mem: Pointer) {
        managers.free(mem.getLong(0))
    }

    fun uniffi_ptr_sync_manager_fn_method_syncmanager_sync(mem: Pointer) = call(mem) {
        val manager = managers.take(UniffiFfiSerializerLong.read(it))
        FfiConverterTypeSyncResult.lower(manager.sync(FfiConverterTypeSyncParams.lift(UniffiFfiSerializerRustBuffer.read(it))))
    }
}
