// Stands in for the object handles and the sync bookkeeping of the maker's native library (the
// Rust code behind the uniffi bindings): shared by the in-memory `UniffiLib` stand-ins.
package mozilla.appservices

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject

/**
 * Native objects by handle. Native handles are even and non-zero (Kotlin's own are odd, 0 means
 * none); each clone adds a reference that a free or a consuming call gives back.
 */
class NativeHandles<T : Any> {
    private class Entry<T>(val obj: T, var refs: Int)

    private val map = ConcurrentHashMap<Long, Entry<T>>()
    private val counter = AtomicLong(0L)

    fun insert(obj: T): Long = counter.addAndGet(2L).also { map[it] = Entry(obj, 1) }

    fun get(handle: Long): T = (map[handle] ?: throw IllegalStateException("invalid handle $handle")).obj

    fun clone(handle: Long): Long = handle.also { synchronized(map) { map.getValue(it).refs++ } }

    /** Gives back one reference; returns the object once the last one is gone, else null. */
    fun free(handle: Long): T? = synchronized(map) {
        val entry = map[handle] ?: return null
        if (--entry.refs == 0) map.remove(handle)?.obj else null
    }

    /** A method's receiver: the call consumes the clone it was handed. */
    fun take(handle: Long): T = get(handle).also { free(handle) }
}

/** The records a bridged sync engine reads and writes, as JSON payloads keyed by id. */
interface SyncRecords {
    /** The record's payload, or null when it was deleted locally. */
    fun payload(id: String): JSONObject?
    fun ids(): Collection<String>
    fun applyIncoming(payload: JSONObject)
    fun wipe()
}

/**
 * The state of a bridged sync engine: sync id, last sync time, staged incoming envelopes and the
 * ids changed locally since the last upload. Envelopes are `{"id": ..., "payload": "<json>"}`;
 * a deleted record's payload is `{"id": ..., "deleted": true}`.
 */
class BridgedEngineState(private val records: SyncRecords) {
    var syncId: String? = null
    var lastSync = 0L
    private val incoming = mutableListOf<String>()
    val changed = LinkedHashSet<String>()

    fun storeIncoming(envelopes: List<String>) {
        incoming += envelopes
    }

    /** Applies the staged incoming records, then returns the envelopes to upload. */
    fun apply(): List<String> {
        incoming.forEach { records.applyIncoming(JSONObject(JSONObject(it).getString("payload"))) }
        incoming.clear()
        return changed.map { id ->
            val payload = records.payload(id) ?: JSONObject().put("id", id).put("deleted", true)
            JSONObject().put("id", id).put("payload", payload.toString()).toString()
        }
    }

    fun setUploaded(timestamp: Long, ids: List<String>) {
        changed.removeAll(ids.toSet())
        lastSync = timestamp
    }

    fun ensureCurrentSyncId(newSyncId: String): String {
        if (syncId != newSyncId) {
            reset()
            syncId = newSyncId
        }
        return newSyncId
    }

    fun resetSyncId(): String {
        reset()
        return UUID.randomUUID().toString().also { syncId = it }
    }

    /** Forgets the sync state, so every local record goes up again. */
    fun reset() {
        syncId = null
        lastSync = 0L
        changed += records.ids()
    }

    fun wipe() {
        records.wipe()
        changed.clear()
    }
}
