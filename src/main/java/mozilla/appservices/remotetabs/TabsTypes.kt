/*
 * Declares the tabs data types and interfaces, along with RemoteCommandStore, a Kotlin object that
 * holds a native handle. The handle constructor registers a cleanup action with the shared
 * cleaner, so the handle is freed exactly once: by destroy() or close(), or after the object
 * becomes unreachable. The NoHandle constructor builds an object with no native side; destroying
 * it does nothing and cloning its handle throws. Lowering goes through uniffiCloneHandle, so calls
 * never give away the object's own handle.
 */
package mozilla.appservices.remotetabs

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean

/** One open tab: its title and back history (newest URL first), and where it sits. */
data class RemoteTabRecord(
    var title: String,
    var urlHistory: List<String>,
    var icon: String?,
    var lastUsed: Long,
    var inactive: Boolean,
    var windowId: String,
    var tabGroupId: String,
) {
    companion object
}

data class TabGroup(var id: String, var name: String, var collapsed: Boolean) {
    companion object
}

enum class WindowType {
    NORMAL,
    PRIVATE,
}

/** The local device's tabs with the windows and tab groups they are in. */
data class LocalTabsInfo(
    var tabs: List<RemoteTabRecord>,
    var tabGroups: Map<String, TabGroup>,
    var windows: Map<String, Window>,
) {
    companion object
}

/**
 * The errors of the tabs sync engine.
 */
sealed class TabsApiException(message: String) : kotlin.Exception(message) {
    /** An incoming record or the clients list could not be read. */
    class SyncError(val reason: String) : TabsApiException(reason)

    class UnexpectedTabsError(val reason: String) : TabsApiException(reason)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<TabsApiException> {
        override fun lift(errorBuf: RustBuffer.ByValue): TabsApiException = FfiConverterTypeTabsApiError.lift(errorBuf)
    }
}

interface TabsStoreInterface {
    fun bridgedEngine(): TabsBridgedEngine
    fun closeConnection()
    fun getAll(): List<ClientRemoteTabs>
    fun newRemoteCommandStore(): RemoteCommandStore
    fun registerWithSyncManager()
    fun setLocalTabs(remoteTabs: List<RemoteTabRecord>)
    fun setLocalTabsInfo(info: LocalTabsInfo)

    companion object
}

interface TabsBridgedEngineInterface {
    fun apply(records: Long): List<String>
    fun ensureCurrentSyncId(newSyncId: String): String
    fun lastSync(): Long
    fun reset()
    fun resetLastSync()
    fun resetSyncId(): String
    fun setClients(clients: String)
    fun setUploaded(newTimestamp: Long, uploaded: List<String>)
    fun storeIncoming(incoming: List<String>)
    fun syncFinished()
    fun syncId(): String?
    fun syncStarted()
    fun wipe()

    companion object
}

/**
 * The store of commands (such as closing a tab) queued for other devices, backed by a
 * [TabsStore]. The handle is freed on [destroy].
 */
open class RemoteCommandStore : Disposable, AutoCloseable {
    val handle: Long
    /**
     * This is null only for NoHandle objects, so destroy() on them has nothing to run.
     */
    val cleanable: UniffiCleaner.Cleanable?
    private val wasDestroyed = AtomicBoolean(false)

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    override fun destroy() {
        // compareAndSet lets only the first of any repeated or concurrent destroy calls run
        // clean().
        if (wasDestroyed.compareAndSet(false, true)) {
            cleanable?.clean()
        }
    }

    override fun close() = destroy()

    fun uniffiCloneHandle(): Long {
        // A NoHandle object has handle 0 and no native object to clone.
        if (handle == 0L) throw InternalException("uniffiCloneHandle() called on NoHandle object")
        val buffer = Memory(8L)
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(buffer), handle)
        // The native call reads the handle from the 8-byte buffer and writes the new handle over
        // it in place, which is why a new cursor reads it back from offset 0.
        UniffiLib.uniffi_ptr_tabs_fn_clone_remotecommandstore(buffer)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(buffer))
    }

    /**
     * The action holds only the handle, not the store: an action that referenced the store would
     * keep it reachable, and it would never be cleaned.
     */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // NoHandle objects register no action, so this check only keeps a 0 handle from
            // reaching the free call.
            if (handle == 0L) return
            val buffer = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(buffer), handle)
            UniffiLib.uniffi_ptr_tabs_fn_free_remotecommandstore(buffer)
        }
    }

    companion object
}
