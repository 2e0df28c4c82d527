/*
 * Wraps a native remote settings client, reached through a numeric handle, as a Kotlin object.
 * Each method marshals its arguments into a native memory block, calls a native function, then
 * reads a call status and a result back from the same block. Every call runs inside
 * preventHandleFree, which raises callCounter so that destroy or close cannot free the handle
 * while a call is in progress. The handle is freed by the registered cleanable once the counter
 * reaches zero. A failing status is turned into an exception by uniffiCheckCallStatus, using the
 * error handler chosen for each method.
 */
package mozilla.appservices.remotesettings

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class RemoteSettingsClient :
    Disposable,
    AutoCloseable,
    RemoteSettingsClientInterface {

    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action captures only the handle, and clean() triggers it once callCounter
        // drops to zero.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * @suppress
     */
    constructor(noHandle: NoHandle) {
        // A handle of 0 marks an object with no native side: no cleanable is registered,
        // UniffiCleanAction skips freeing it, and uniffiCloneHandle throws.
        this.handle = 0L
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference and rises by one for each call in flight; for
     * example, one running call makes it 2, destroy drops it to 1, and that call's finally block
     * drops it to 0 and cleans.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * wasDestroyed ensures the initial reference is released only once, so repeated destroy calls
     * cannot push the counter below the number of calls in flight.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Delegates to destroy, so a use block or any other AutoCloseable handling releases the
     * handle.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Reports only that destroy was called; the handle may stay live until the calls in flight
     * finish.
     */
    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of 0 means the handle is already freed and cannot be revived, so the call is
            // refused instead of using a dead handle.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Guards c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // If block throws, the finally block still releases this call's count, and if destroy
            // ran in the meantime, this call is the one that frees the handle.
            return block()
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't free it.
                return
            }
            // The native free function reads the handle from an 8-byte memory block, so the handle
            // is serialized there first.
            val memory = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
            UniffiLib.uniffi_ptr_remote_settings_fn_free_remotesettingsclient(memory)
        }
    }

    /**
     * Asks the native side for a second handle; the native side writes it back over the old one,
     * so it is read from the start of the same block.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val memory = Memory(8L)
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
        UniffiLib.uniffi_ptr_remote_settings_fn_clone_remotesettingsclient(memory)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }

    override fun `collectionName`(): String =
        FfiConverterString.lift(
            preventHandleFree {
                // Arguments are written first; the call status and the result then reuse the same memory.
                val memory = Memory(
                    maxOf(
                        UniffiFfiSerializerLong.size(),
                        UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
                    )
                )
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeRemoteSettingsClient.lower(this))
                UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsclient_collection_name(memory)
                // A fresh cursor restarts at offset 0, where the status now sits, and the
                // RustBuffer result follows it.
                val cursor = UniffiBufferCursor(memory)
                val status = UniffiFfiSerializerUniffiRustCallStatus.read(cursor)
                // This method declares no checked error, so the null error handler is used instead
                // of RemoteSettingsException.
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    @Throws(RemoteSettingsException::class)
    override fun `getAttachment`(`record`: RemoteSettingsRecord): ByteArray =
        FfiConverterByteArray.lift(
            preventHandleFree {
                // The arguments are a Long plus a RustBuffer for the lowered record, so the block
                // takes the larger of that size and status plus result.
                val memory = Memory(
                    maxOf(
                        UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                        UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
                    )
                )
                // One cursor is shared by both writes, so the record lands directly after the
                // handle.
                val argCursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(argCursor, FfiConverterTypeRemoteSettingsClient.lower(this))
                UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterTypeRemoteSettingsRecord.lower(`record`))
                UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsclient_get_attachment(memory)
                val cursor = UniffiBufferCursor(memory)
                val status = UniffiFfiSerializerUniffiRustCallStatus.read(cursor)
                // A failing status is raised as RemoteSettingsException, matching the @Throws
                // annotation.
                uniffiCheckCallStatus(RemoteSettingsException, status)
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * The optional ULong comes back inside a RustBuffer, which FfiConverterOptionalULong lifts to
     * null or to a value.
     */
    override fun `getLastModifiedTimestamp`(): kotlin.ULong? =
        FfiConverterOptionalULong.lift(
            preventHandleFree {
                val memory = Memory(
                    maxOf(
                        UniffiFfiSerializerLong.size(),
                        UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
                    )
                )
                UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeRemoteSettingsClient.lower(this))
                UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsclient_get_last_modified_timestamp(memory)
                val cursor = UniffiBufferCursor(memory)
                val status = UniffiFfiSerializerUniffiRustCallStatus.read(cursor)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    override fun `getRecords`(`syncIfEmpty`: kotlin.Boolean): kotlin.collections.List<RemoteSettingsRecord>? =
        FfiConverterOptionalSequenceTypeRemoteSettingsRecord.lift(
            preventHandleFree {
                val memory = Memory(
                    maxOf(
                        UniffiFfiSerializerLong.size() + UniffiFfiSerializerByte.size(),
                        UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
                    )
                )
                val argCursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(argCursor, FfiConverterTypeRemoteSettingsClient.lower(this))
                // The Boolean is sent as a single byte placed directly after the handle.
                UniffiFfiSerializerByte.write(argCursor, FfiConverterBoolean.lower(`syncIfEmpty`))
                UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsclient_get_records(memory)
                val cursor = UniffiBufferCursor(memory)
                val status = UniffiFfiSerializerUniffiRustCallStatus.read(cursor)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    /**
     * Uses the same layout as getRecords; only the native function and the converter that lifts
     * the RustBuffer differ.
     */
    override fun `getRecordsMap`(`syncIfEmpty`: kotlin.Boolean): kotlin.collections.Map<kotlin.String, RemoteSettingsRecord>? =
        FfiConverterOptionalMapStringTypeRemoteSettingsRecord.lift(
            preventHandleFree {
                val memory = Memory(
                    maxOf(
                        UniffiFfiSerializerLong.size() + UniffiFfiSerializerByte.size(),
                        UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
                    )
                )
                val argCursor = UniffiBufferCursor(memory)
                UniffiFfiSerializerLong.write(argCursor, FfiConverterTypeRemoteSettingsClient.lower(this))
                UniffiFfiSerializerByte.write(argCursor, FfiConverterBoolean.lower(`syncIfEmpty`))
                UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsclient_get_records_map(memory)
                val cursor = UniffiBufferCursor(memory)
                val status = UniffiFfiSerializerUniffiRustCallStatus.read(cursor)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                UniffiFfiSerializerRustBuffer.read(cursor)
            }
        )

    @Throws(RemoteSettingsException::class)
    override fun `resetStorage`() {
        preventHandleFree {
            // No result is returned, so the block only needs to hold the handle or the status, and
            // the status is read from offset 0.
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeRemoteSettingsClient.lower(this))
            UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsclient_reset_storage(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(RemoteSettingsException, status)
            // Gives the block passed to preventHandleFree an explicit Unit result.
            Unit
        }
    }

    override fun `shutdown`() {
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeRemoteSettingsClient.lower(this))
            UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsclient_shutdown(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            // Unlike resetStorage and sync, a failure here uses the null error handler and
            // declares no RemoteSettingsException.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            Unit
        }
    }

    @Throws(RemoteSettingsException::class)
    override fun `sync`() {
        preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeRemoteSettingsClient.lower(this))
            UniffiLib.uniffi_ptr_remote_settings_fn_method_remotesettingsclient_sync(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            // Failures from the native sync surface as RemoteSettingsException after the call
            // count has been released.
            uniffiCheckCallStatus(RemoteSettingsException, status)
            Unit
        }
    }

    companion object
}
