// Stands in for the maker's native tabs library (the Rust store behind `TabsStore` and its bridged
// sync engine): per database path, the local tabs and the other clients' tabs that sync brought in.
@file:Suppress("FunctionName", "FunctionNaming")

package mozilla.appservices.remotetabs

import com.sun.jna.Pointer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import mozilla.appservices.BridgedEngineState
import mozilla.appservices.NativeHandles
import mozilla.appservices.SyncRecords
import mozilla.appservices.sync15.DeviceType
import mozilla.appservices.syncmanager.SyncEngines
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** The tabs of one database path; sync records are one per client, keyed by the client id. */
internal class TabsDb : SyncRecords {
    var local = LocalTabsInfo(emptyList(), emptyMap(), emptyMap())
        private set
    var localId: String = UUID.randomUUID().toString()
    private var clients = JSONArray()
    private val remote = LinkedHashMap<String, JSONObject>()
    val engine = BridgedEngineState(this)

    fun replaceLocal(info: LocalTabsInfo) {
        local = info
        engine.changed += localId
    }

    /** The clients list also names the local client: its tabs record moves to that id. */
    fun setClients(json: JSONObject) {
        val id = json.optString("localId", localId)
        if (engine.changed.remove(localId)) engine.changed += id
        localId = id
        clients = json.getJSONArray("clients")
    }

    private fun client(id: String) = (0 until clients.length()).map { clients.getJSONObject(it) }.firstOrNull { it.getString("id") == id }

    override fun payload(id: String): JSONObject? = if (id != localId) null else JSONObject()
        .put("id", id)
        .put("tabs", JSONArray(local.tabs.map { tab ->
            JSONObject().put("title", tab.title).put("urlHistory", JSONArray(tab.urlHistory)).put("icon", tab.icon)
                .put("lastUsed", tab.lastUsed).put("inactive", tab.inactive).put("windowId", tab.windowId)
                .put("tabGroupId", tab.tabGroupId)
        }))
        .put("windows", JSONObject(local.windows.mapValues { (_, w) ->
            JSONObject().put("lastUsed", w.lastUsed).put("index", w.index.toLong()).put("type", w.windowType.name)
        }))
        .put("tabGroups", JSONObject(local.tabGroups.mapValues { (_, g) -> JSONObject().put("name", g.name).put("collapsed", g.collapsed) }))

    override fun ids(): Collection<String> = listOf(localId)

    override fun applyIncoming(payload: JSONObject) {
        val id = payload.getString("id")
        if (payload.optBoolean("deleted")) remote.remove(id) else remote[id] = payload
    }

    override fun wipe() {
        remote.clear()
    }

    /** The other clients' tabs, newest first, named and typed by the clients list. */
    fun remoteClients(): List<ClientRemoteTabs> = remote.values.filter { it.getString("id") != localId }.map { p ->
        val id = p.getString("id")
        val tabs = p.getJSONArray("tabs").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.map { t ->
            val urls = t.getJSONArray("urlHistory")
            RemoteTabRecord(
                t.getString("title"), (0 until urls.length()).map { urls.getString(it) }, t.optString("icon").takeIf { t.has("icon") },
                t.getLong("lastUsed"), t.getBoolean("inactive"), t.getString("windowId"), t.getString("tabGroupId"),
            )
        }
        val windows = p.getJSONObject("windows").let { w ->
            w.keySet().associateWith { k ->
                val o = w.getJSONObject(k)
                Window(k, o.getLong("lastUsed"), o.getLong("index").toUInt(), WindowType.valueOf(o.getString("type")))
            }
        }
        val groups = p.getJSONObject("tabGroups").let { g ->
            g.keySet().associateWith { k -> TabGroup(k, g.getJSONObject(k).getString("name"), g.getJSONObject(k).getBoolean("collapsed")) }
        }
        val client = client(id)
        val type = client?.optString("type")?.uppercase()?.let { t -> DeviceType.values().firstOrNull { it.name == t } }
        ClientRemoteTabs(
            id, client?.optString("name") ?: id, type ?: DeviceType.UNKNOWN, tabs.maxOfOrNull { it.lastUsed } ?: 0L,
            tabs, groups, windows,
        )
    }.sortedByDescending { it.lastModified }

    companion object {
        /**
         * Tabs live only in memory, shared through this map by every store opened on the same
         * path, unlike the real library, which keeps them in a SQLite database file at that path,
         * so here nothing outlives the process.
         */
        val byPath = ConcurrentHashMap<String, TabsDb>()
    }
}

internal object UniffiLib {
    val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }

    private val stores = NativeHandles<TabsDb>()
    private val engines = NativeHandles<TabsDb>()
    private val commandStores = NativeHandles<TabsDb>()

    /** Runs one call: reads the arguments, then writes the status and the result over them. */
    private fun call(mem: Pointer, body: (UniffiBufferCursor) -> Any?) {
        val out = UniffiBufferCursor(mem)
        val result = try {
            body(UniffiBufferCursor(mem))
        } catch (e: TabsApiException) {
            UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus(UNIFFI_CALL_ERROR, FfiConverterTypeTabsApiError.lower(e)))
            return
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

    /** An engine call: records that can't be read are the engine's sync errors. */
    private fun engineCall(mem: Pointer, body: (UniffiBufferCursor) -> Any?) = call(mem) {
        try {
            body(it)
        } catch (e: JSONException) {
            throw TabsApiException.SyncError("Malformed record: ${e.message}")
        }
    }

    private fun rb(c: UniffiBufferCursor) = UniffiFfiSerializerRustBuffer.read(c)
    private fun str(c: UniffiBufferCursor) = FfiConverterString.lift(rb(c))
    private fun store(c: UniffiBufferCursor) = stores.take(UniffiFfiSerializerLong.read(c))
    private fun engine(c: UniffiBufferCursor) = engines.take(UniffiFfiSerializerLong.read(c))

    fun uniffi_ptr_tabs_fn_constructor_tabsstore_new(mem: Pointer) = call(mem) {
        val path = str(it)
        stores.insert(TabsDb.byPath.getOrPut(path) { TabsDb() })
    }

    fun uniffi_ptr_tabs_fn_clone_tabsstore(mem: Pointer) = mem.setLong(0, stores.clone(mem.getLong(0)))

    fun uniffi_ptr_tabs_fn_free_tabsstore(mem: Pointer) {
        stores.free(mem.getLong(0))
    }

    fun uniffi_ptr_tabs_fn_method_tabsstore_get_all(mem: Pointer) = call(mem) {
        FfiConverterSequenceTypeClientRemoteTabs.lower(store(it).remoteClients())
    }

    fun uniffi_ptr_tabs_fn_method_tabsstore_set_local_tabs(mem: Pointer) = call(mem) {
        val db = store(it)
        db.replaceLocal(db.local.copy(tabs = FfiConverterSequenceTypeRemoteTabRecord.lift(rb(it))))
    }

    fun uniffi_ptr_tabs_fn_method_tabsstore_set_local_tabs_info(mem: Pointer) = call(mem) {
        val db = store(it)
        db.replaceLocal(FfiConverterTypeLocalTabsInfo.lift(rb(it)))
    }

    fun uniffi_ptr_tabs_fn_method_tabsstore_bridged_engine(mem: Pointer) = call(mem) { engines.insert(store(it)) }

    /**
     * Only consumes the handle; nothing is closed and the tabs stay in byPath, whereas the real
     * store closes its database connection.
     */
    fun uniffi_ptr_tabs_fn_method_tabsstore_close_connection(mem: Pointer) = call(mem) { store(it) }

    fun uniffi_ptr_tabs_fn_method_tabsstore_new_remote_command_store(mem: Pointer) = call(mem) { commandStores.insert(store(it)) }

    fun uniffi_ptr_tabs_fn_method_tabsstore_register_with_sync_manager(mem: Pointer) = call(mem) {
        val db = store(it)
        SyncEngines.register("tabs", SyncEngines.Engine(db.engine, db::setClients))
    }

    fun uniffi_ptr_tabs_fn_clone_remotecommandstore(mem: Pointer) = mem.setLong(0, commandStores.clone(mem.getLong(0)))

    fun uniffi_ptr_tabs_fn_free_remotecommandstore(mem: Pointer) {
        commandStores.free(mem.getLong(0))
    }

    fun uniffi_ptr_tabs_fn_clone_tabsbridgedengine(mem: Pointer) = mem.setLong(0, engines.clone(mem.getLong(0)))

    fun uniffi_ptr_tabs_fn_free_tabsbridgedengine(mem: Pointer) {
        engines.free(mem.getLong(0))
    }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_apply(mem: Pointer) = engineCall(mem) {
        val engine = engine(it).engine
        UniffiFfiSerializerLong.read(it)
        FfiConverterSequenceString.lower(engine.apply())
    }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_ensure_current_sync_id(mem: Pointer) = engineCall(mem) {
        val engine = engine(it).engine
        FfiConverterString.lower(engine.ensureCurrentSyncId(str(it)))
    }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_last_sync(mem: Pointer) = engineCall(mem) { engine(it).engine.lastSync }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_reset(mem: Pointer) = engineCall(mem) { engine(it).engine.reset() }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_reset_last_sync(mem: Pointer) = engineCall(mem) {
        engine(it).engine.lastSync = 0L
    }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_reset_sync_id(mem: Pointer) = engineCall(mem) {
        FfiConverterString.lower(engine(it).engine.resetSyncId())
    }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_set_clients(mem: Pointer) = engineCall(mem) {
        val db = engine(it)
        db.setClients(JSONObject(str(it)))
    }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_set_uploaded(mem: Pointer) = engineCall(mem) {
        val engine = engine(it).engine
        val timestamp = UniffiFfiSerializerLong.read(it)
        engine.setUploaded(timestamp, FfiConverterSequenceString.lift(rb(it)))
    }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_store_incoming(mem: Pointer) = engineCall(mem) {
        val engine = engine(it).engine
        val incoming = FfiConverterSequenceString.lift(rb(it))
        incoming.forEach { envelope -> JSONObject(JSONObject(envelope).getString("payload")).getString("id") }
        engine.storeIncoming(incoming)
    }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_sync_finished(mem: Pointer) = engineCall(mem) { engine(it) }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_sync_id(mem: Pointer) = engineCall(mem) {
        FfiConverterOptionalString.lower(engine(it).engine.syncId)
    }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_sync_started(mem: Pointer) = engineCall(mem) { engine(it) }

    fun uniffi_ptr_tabs_fn_method_tabsbridgedengine_wipe(mem: Pointer) = engineCall(mem) { engine(it).engine.wipe() }
}
