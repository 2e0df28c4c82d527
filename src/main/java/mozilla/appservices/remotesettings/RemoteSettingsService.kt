/*
 * Wraps a service object that lives behind a native handle and forwards each interface method to a
 * native function. Every method call runs inside preventHandleFree and writes its arguments into
 * one JNA Memory block. It then calls the native function with that block and reads a call status
 * from the start of the same block, followed by any return value, which is lifted back into a
 * Kotlin type. callCounter and wasDestroyed together decide when the cleanable runs. It runs once
 * the wrapper is destroyed and no call is in flight, or earlier through the cleaner, and it frees
 * the native object through UniffiCleanAction.
 */
package mozilla.appservices.remotesettings

import com.sun.jna.Memory

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class RemoteSettingsService: Disposable, AutoCloseable, RemoteSettingsServiceInterface
{

    /**
     * Creates a new service on the Rust side and wraps the returned handle.
     */
    constructor(`storageDir`: kotlin.String, `config`: RemoteSettingsConfig) : this(UniffiWithHandle, kotlin.run {
        // One block serves as both the argument area and the result area, so it is sized to the
        // larger of the two: two RustBuffers going in, or a Long plus a call status coming out.
        val memory = Memory(maxOf(
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
        ))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`storageDir`))
        UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeRemoteSettingsConfig.lower(`config`))
        UniffiLib.uniffi_ptr_remote_settings_fn_constructor_remotesettingsservice_new(memory)
        // A fresh cursor restarts at offset 0 because the native call writes its status and then
        // the new handle over the arguments.
        val resultCursor = UniffiBufferCursor(memory)
        val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        // The status is checked before the returned handle is read.
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
        UniffiFfiSerializerLong.read(resultCursor)
    })

    /**
     * Wraps a handle that is already owned by the Rust side.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        // Registers a UniffiCleanAction for this wrapper with the shared cleaner; destroy and
        // preventHandleFree call the returned cleanable once the count reaches zero.
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }
    /**
    * This constructor can be used to instantiate a fake object.
    * Any attempt to actually use an object constructed this way will fail as there is no
    * connected Rust object.
    */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // With handle 0 and no cleanable, every clean() call here becomes a no-op through ?., and
        // uniffiCloneHandle rejects the object.
        this.handle = 0L
        this.cleanable = null
    }

    // Guards destroy so that only its first call drops the owning count.
    private val wasDestroyed = AtomicBoolean(false)
    // Holds 1 for the wrapper's own ownership plus 1 for each call currently inside
    // preventHandleFree; the cleanable runs when it falls to 0.
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    public companion object {

    }


    // destroy is already guarded by its own compare-and-set, so the lock only serialises
    // concurrent close calls.
    @Synchronized
    open override fun close() {
        this.destroy()
    }

    // If a call is in flight, the counter is 2. destroy drops it to 1, and the call's finally
    // block drops it to 0 and frees the handle, so destruction never frees a handle in use.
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

    // Runs block while holding an extra count, so a concurrent destroy cannot bring the counter to
    // 0 until block returns or throws.
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of 0 means the cleanable has already run and the handle may be freed.
            if (c == 0L) {
                throw IllegalStateException("${javaClass.simpleName} object has already been destroyed")
            }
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
        // Fake objects built with NoHandle carry handle 0 and have nothing to clone.
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val memory = Memory(8L)
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerHandle.write(cursor, this.handle)
        // The native clone reads the handle from these 8 bytes and writes the new handle back into
        // the same place.
        UniffiLib.uniffi_ptr_remote_settings_fn_clone_remotesettingsservice(memory)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }

    // The service is lowered to a Long and written first, then the collection name. The Long read
    // back is lifted into a RemoteSettingsClient after the counted section ends.
    override fun `makeClient`(`collectionName`: kotlin.String): RemoteSettingsClient {
            return FfiConverterTypeRemoteSettingsClient.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
        ))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeRemoteSettingsService.lower(this))
        UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(`collectionName`))
        UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsservice_make_client(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
        UniffiFfiSerializerLong.read(resultCursor)
    }
    )
    }
    
    
    // Errors are checked with RemoteSettingsException.ErrorHandler rather than the null handler,
    // so failures surface as RemoteSettingsException. The output is only a status, so there is no
    // value to read after it.
    @Throws(RemoteSettingsException::class)

    override fun `updateConfig`(`config`: RemoteSettingsConfig) {
            
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
            UniffiFfiSerializerUniffiRustCallStatus.size()
        ))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeRemoteSettingsService.lower(this))
        UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeRemoteSettingsConfig.lower(`config`))
        UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsservice_update_config(memory)
        val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
        uniffiCheckCallStatus(RemoteSettingsException.ErrorHandler, uniffiStatus)
    }
    }
    
    

    // Only one Long goes in, so a throwaway cursor is enough. The output is a status followed by a
    // RustBuffer that FfiConverterString lifts.
    override fun `clientUrl`(): kotlin.String {
            return FfiConverterString.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
        ))
        UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeRemoteSettingsService.lower(this))
        UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsservice_client_url(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    }
    )
    }
    
    
    // This uses the same layout as clientUrl, but the RustBuffer is lifted as a list of strings,
    // and errors map to RemoteSettingsException.
    @Throws(RemoteSettingsException::class)

    override fun `sync`(): List<kotlin.String> {
            return FfiConverterSequenceString.lift(
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size(),
            UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
        ))
        UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeRemoteSettingsService.lower(this))
        UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsservice_sync(memory)
        val resultCursor = UniffiBufferCursor(memory)
        val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
        uniffiCheckCallStatus(RemoteSettingsException.ErrorHandler, uniffiStatus)
        UniffiFfiSerializerRustBuffer.read(resultCursor)
    }
    )
    }
    
    

    // The telemetry object is lowered to a Long, like the service itself, so two Longs go in and
    // only a status comes out.
    override fun `setTelemetry`(`telemetry`: RemoteSettingsTelemetry) {
            
    preventHandleFree {
        val memory = Memory(maxOf(
            UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size(),
            UniffiFfiSerializerUniffiRustCallStatus.size()
        ))
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeRemoteSettingsService.lower(this))
        UniffiFfiSerializerLong.write(cursor, FfiConverterTypeRemoteSettingsTelemetry.lower(`telemetry`))
        UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsservice_set_telemetry(memory)
        val uniffiStatus = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, uniffiStatus)
    }
    }

    // Frees the Rust object once the handle is no longer in use.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * Handle 0 belongs to a NoHandle wrapper, so there is no native object to free; otherwise
         * the handle is written to an 8-byte block and passed to the native free function.
         */
        override fun run() {
            if (handle == 0L) {
                return
            }
            val memory = Memory(8L)
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerHandle.write(cursor, handle)
            UniffiLib.uniffi_ptr_remote_settings_fn_free_remotesettingsservice(memory)
        }
    }

}
