/*
 * Wraps a native tabs store reached through a Long handle, and marshals each call through a
 * scratch JNA Memory buffer. Each method writes its arguments in order through a cursor and calls
 * one native function with the buffer. It then reads a call status, followed by any result, from
 * the buffer's start, so the buffer is sized to the larger of the argument and result layouts.
 * Calls run inside preventHandleFree, which counts in-flight calls on top of an initial count of
 * 1. destroy or close drops that initial count, and whichever decrement reaches zero runs the
 * cleaner, freeing the native handle. A handle of 0 marks a placeholder that owns nothing.
 */
package mozilla.appservices.remotetabs

import com.sun.jna.Memory

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

@Suppress("unused")
open class TabsStore: Disposable, AutoCloseable, TabsStoreInterface {

    /**
     * Native handle passed to every call; 0 means the object came from the NoHandle constructor
     * and owns nothing.
     */
    val handle: Long
    /**
     * Null only for placeholders, which is why the clean() calls below use ?. and do nothing for
     * them.
     */
    val cleanable: UniffiCleaner.Cleanable?
    
    /**
     * Constructs a store from a path for a database.
     */
    
    constructor(dbPath: kotlin.String) :
        this(UniffiWithHandle, 
    
            kotlin.run {
        // The same buffer carries the path in and the status plus the new handle out, so it is
        // sized to whichever layout is larger.
        val uniffiBuffer = Memory(maxOf(UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
        UniffiFfiSerializerRustBuffer.write(UniffiBufferCursor(uniffiBuffer), FfiConverterString.lower(dbPath))
        UniffiLib.uniffi_ptr_tabs_fn_constructor_tabsstore_new(uniffiBuffer)
        // The status comes first in the buffer, followed by the new handle.
        val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
        val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiCursor)
        // Throws on a native error before the handle slot is read, so a failed construction never
        // reaches the constructor that registers a cleaner.
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
        UniffiFfiSerializerLong.read(uniffiCursor)
}
    )

    /**
    * Takes ownership of an existing handle and registers it for cleanup.
    */
    internal constructor(withHandleMarker : UniffiWithHandle, withHandleValue: Long) {
        this.handle = withHandleValue
        
    // The action captures only the Long, not this object, so the registered action does not by
    // itself keep the store reachable.
    this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(withHandleValue))
    }

    /**
    * Creates a placeholder object without a handle. Calls that need the handle
    * will fail.
    */
    @Suppress("UNUSED_PARAMETER")
    internal constructor(noHandle : NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    class UniffiCleanAction(private val handle: Long)
    : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object, no need to free
                return
            }
            // Eight bytes hold the single handle argument; no status is read back after the free
            // call.
            val uniffiBuffer = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(uniffiBuffer), handle)
            UniffiLib.uniffi_ptr_tabs_fn_free_tabsstore(uniffiBuffer)
        }
    }

    /**
     * @suppress
     */
    fun uniffiCloneHandle(): Long {
        // A placeholder has nothing to clone, so this fails rather than pass 0 to native code.
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val uniffiBuffer = Memory(8L)
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(uniffiBuffer), this.handle)
        // The native clone writes the new handle over the argument slot, which is why the result
        // is read from a fresh cursor at offset 0.
        UniffiLib.uniffi_ptr_tabs_fn_clone_tabsstore(uniffiBuffer)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(uniffiBuffer))
    }

    
    override fun getAll(): List<ClientRemoteTabs> =
        preventHandleFree {
    
    val uniffiBuffer = Memory(maxOf(UniffiFfiSerializerLong.size(),
        UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
    // The handle written here stays valid for the native call because this block runs while
    // preventHandleFree holds a count.
    UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeTabsStore.lower(this))
    UniffiLib.uniffi_ptr_tabs_fn_method_tabsstore_get_all(uniffiBuffer)
    val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
    val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiCursor)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
    // This raw RustBuffer is the block's result; it is lifted into a list only after
    // preventHandleFree has released its count.
    UniffiFfiSerializerRustBuffer.read(uniffiCursor)
        }.let {
            FfiConverterSequenceTypeClientRemoteTabs.lift(it)
        }
    

    override fun bridgedEngine(): TabsBridgedEngine {
        return FfiConverterTypeTabsBridgedEngine.lift(
            preventHandleFree {
    
    val uniffiBuffer = Memory(maxOf(UniffiFfiSerializerLong.size(),
        UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
    UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeTabsStore.lower(this))
    UniffiLib.uniffi_ptr_tabs_fn_method_tabsstore_bridged_engine(uniffiBuffer)
    val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
    val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiCursor)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
    // Returns the new engine's raw handle, which the enclosing lift turns into an object outside
    // the guarded block.
    UniffiFfiSerializerLong.read(uniffiCursor)
            }
        )
    }
    

    override fun closeConnection() {
        
    preventHandleFree {
    
    val uniffiBuffer = Memory(maxOf(UniffiFfiSerializerLong.size(),
        UniffiFfiSerializerUniffiRustCallStatus.size()))
    UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeTabsStore.lower(this))
    UniffiLib.uniffi_ptr_tabs_fn_method_tabsstore_close_connection(uniffiBuffer)
    // With no return value, the buffer only needs room for the handle going in and the status
    // coming out, both at the start.
    val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
    }
    
    
    }
    

    /**
     * Create a new [RemoteCommandStore] backed by this [TabsStore].
     */
    override fun newRemoteCommandStore(): RemoteCommandStore {
        return FfiConverterTypeRemoteCommandStore.lift(
            preventHandleFree {
    
    val uniffiBuffer = Memory(maxOf(UniffiFfiSerializerLong.size(),
        UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
    UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeTabsStore.lower(this))
    UniffiLib.uniffi_ptr_tabs_fn_method_tabsstore_new_remote_command_store(uniffiBuffer)
    val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
    val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(uniffiCursor)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
    UniffiFfiSerializerLong.read(uniffiCursor)
            }
        )
    }
    

    override fun registerWithSyncManager() {
        preventHandleFree {
    
    val uniffiBuffer = Memory(maxOf(UniffiFfiSerializerLong.size(),
        UniffiFfiSerializerUniffiRustCallStatus.size()))
    UniffiFfiSerializerLong.write(UniffiBufferCursor(uniffiBuffer), FfiConverterTypeTabsStore.lower(this))
    UniffiLib.uniffi_ptr_tabs_fn_method_tabsstore_register_with_sync_manager(uniffiBuffer)
    val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
    }
    
    }
    

    /**
     * Bulk-update the local tabs for our client from a collection of [RemoteTabRecord].
     */
    override fun setLocalTabs(remoteTabs: List<RemoteTabRecord>) =
        preventHandleFree {
    
    // Both arguments must fit at once, handle first and then the RustBuffer, while the status
    // later overwrites the start of the same buffer.
    val uniffiBuffer = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
        UniffiFfiSerializerUniffiRustCallStatus.size()))
    // Arguments are written one after the other through the same cursor.
    val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
    UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeTabsStore.lower(this))
    UniffiFfiSerializerRustBuffer.write(uniffiCursor,
            FfiConverterSequenceTypeRemoteTabRecord.lower(remoteTabs)
        )
    UniffiLib.uniffi_ptr_tabs_fn_method_tabsstore_set_local_tabs(uniffiBuffer)
    val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
        }
    
    

    /**
     * Store the local device's "tab restoration" information.
     */
    override fun setLocalTabsInfo(info: LocalTabsInfo) =
        preventHandleFree {
    
    val uniffiBuffer = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
        UniffiFfiSerializerUniffiRustCallStatus.size()))
    val uniffiCursor = UniffiBufferCursor(uniffiBuffer)
    UniffiFfiSerializerLong.write(uniffiCursor, FfiConverterTypeTabsStore.lower(this))
    UniffiFfiSerializerRustBuffer.write(uniffiCursor,
            FfiConverterTypeLocalTabsInfo.lower(info)
        )
    UniffiLib.uniffi_ptr_tabs_fn_method_tabsstore_set_local_tabs_info(uniffiBuffer)
    val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(uniffiBuffer))
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
        }
    
    

    /**
     * destroy guards itself with compareAndSet, so repeated close or destroy calls drop the
     * initial count only once.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means destroy has dropped the initial count and no call is running, so the
            // handle may already be freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stopping at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            return block()
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy ran during this call, this decrement is the last one, so the handle
                // is freed here instead of in destroy.
                this.cleanable?.clean()
            }
        }
    }

    // Use a AtomicBoolean so that we have exactly one destroy method call, no matter
    // what happens.
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the reference held until destroy. For example, two concurrent calls raise it
     * to 3 and destroy drops it to 2. The second call to finish then brings it to 0 and cleans.
     */
    private val callCounter = AtomicLong(1)

    /**
     * True as soon as destroy is called, even while in-flight calls are still using the handle.
     */
    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
    }

    companion object

;
}
