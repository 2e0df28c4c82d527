package mozilla.appservices.remotesettings

import com.sun.jna.Memory

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class RemoteSettingsTelemetryImpl: Disposable, AutoCloseable, RemoteSettingsTelemetry
{

    /**
     * Wraps a handle that is already owned by the Rust side.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action keeps only the handle, so it does not hold this wrapper alive.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }
    /**
    * This constructor can be used to instantiate a fake object.
    * Any attempt to actually use an object constructed this way will fail as there is no
    * connected Rust object.
    */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A handle of 0 marks a fake object. Cloning it throws, and cleaning it does nothing.
        this.handle = 0L
        this.cleanable = null
    }

    private val wasDestroyed = AtomicBoolean(false)
    // This starts at 1 for the wrapper itself. Calls add to it while they run. The Rust object is
    // freed only when the count hits 0 after destroy.
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    public companion object {

    }


    @Synchronized
    open override fun close() {
        this.destroy()
    }

    open override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
               cleanable?.clean()
            }
        }
    }

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE rather than wrap around.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            return block()
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Make a new handle, bumping up the reference count by 1.
    fun uniffiCloneHandle(): Long {
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        // The same eight bytes take the handle in and return the cloned handle.
        val memory = Memory(8L)
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerHandle.write(cursor, this.handle)
        UniffiLib.uniffi_ptr_remote_settings_fn_clone_remotesettingstelemetry(memory)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }

    override fun `reportUptake`(`extras`: UptakeEventExtras) {
            
    preventHandleFree {
        // There is no return value, so the buffer must fit the receiver plus the extras, or just
        // the call status.
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerUniffiRustCallStatus.size()
        ))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeRemoteSettingsTelemetry.lower(this))
        UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeUptakeEventExtras.lower(`extras`))
        UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingstelemetry_report_uptake(memory)
        // The status is read from offset 0, where it overwrites the arguments.
        val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
    }
    }

    // Frees the Rust object once the handle is no longer in use.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A fake object owns no Rust object.
            if (handle == 0L) {
                return
            }
            val memory = Memory(8L)
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerHandle.write(cursor, handle)
            UniffiLib.uniffi_ptr_remote_settings_fn_free_remotesettingstelemetry(memory)
        }
    }

}
