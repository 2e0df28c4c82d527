/*
 * Wraps a Rust-side logins engine that is reached through a numeric handle, and forwards each sync
 * step to a native function through one shared scratch buffer. Every forwarding method runs inside
 * preventHandleFree, which raises callCounter so the Rust object cannot be freed during the call.
 * It then writes the handle and arguments into one Memory block, calls the native entry point, and
 * reads a call status and any result back from the start of that same block. destroy or close
 * drops the object's own count, and whichever release brings the counter to zero runs cleanable,
 * whose UniffiCleanAction frees the Rust object.
 */
package mozilla.appservices.logins

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class LoginsBridgedEngine : Disposable, AutoCloseable, LoginsBridgedEngineInterface {
    override fun destroy() {
        // Only the first destroy or close passes this compare-and-set, so the object's own count
        // is dropped once however often either is called.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // With no call in flight the counter goes 1 to 0 and the Rust object is freed here;
            // with one call running it goes 2 to 1, and that call's finally block does the freeing
            // instead.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Delegates to destroy, so AutoCloseable use and an explicit destroy share the same once-only
     * release.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Set once by destroy and exposed through uniffiIsDestroyed; calls are gated by callCounter
     * reaching zero, not by this flag.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)

    // Starts at 1 for the object itself; destroy() releases that reference.
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * Zero when built with NoHandle; otherwise it is the Rust object handle that the clean action
     * frees.
     */
    val handle: Long

    /**
     * Null for NoHandle instances, so the ?.clean() calls in destroy and preventHandleFree do
     * nothing for them.
     */
    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean get() = this.wasDestroyed.get()

    // Wraps an existing Rust handle, which is freed once this object is cleaned up
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action is registered together with this object, and clean() on the result is
        // what runs once the counter hits zero.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // Creates an instance that has no Rust handle behind it
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    // Frees the Rust object behind the handle when run.
    internal class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A zero handle names no Rust object, so nothing is passed to the free function.
            if (handle == 0L) return
            // The free function takes the address of an 8-byte buffer holding the handle, not the
            // handle value itself.
            val memory = Memory(8L)
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerHandle.write(cursor, handle)
            UniffiLib.uniffi_ptr_logins_fn_free_loginsbridgedengine(memory)
        }
    }

    // Keeps the handle alive while the block runs by holding a count on the call counter.
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Compare-and-set loop: if another thread changed the counter between get and
        // compareAndSet, it rereads and retries, so no increment is lost.
        do {
            val count = this.callCounter.get()
            // Zero means the object's own count and every call's count are already released, so
            // the Rust object is freed or being freed.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses rather than letting count + 1 wrap around to a negative value.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            return block()
        } finally {
            // Runs even when block throws, so a failed call still gives back its count; if destroy
            // ran during the call, this is the last release and it frees the handle.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun apply(timestamp: Long): List<String> {
        // The lift to List<String> happens after preventHandleFree has released the count; only
        // the RustBuffer leaves the block.
        return FfiConverterSequenceString.lift(preventHandleFree {
            // Arguments go at the start of the buffer; the call status and the result are read back from it.
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
            ))
            // The buffer was sized as the larger of the arguments (two Longs) and the return
            // (RustBuffer plus status), because both use the same bytes; the handle goes first,
            // then timestamp.
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypeLoginsBridgedEngine.lower(this))
            UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(timestamp))
            UniffiLib.uniffi_ptr_logins_fn_method_loginsbridgedengine_apply(memory)
            // A second cursor restarts at offset zero because the status and result are read from
            // the start, over where the arguments were.
            val returnCursor = UniffiBufferCursor(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor)
            // The status is checked before the RustBuffer is read; an error status ends the call
            // with one of the exceptions listed in Throws.
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, status)
            UniffiFfiSerializerRustBuffer.read(returnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun ensureCurrentSyncId(newSyncId: String): String {
        return FfiConverterString.lift(preventHandleFree {
            // The larger of the inputs (handle plus the string's RustBuffer) and the outputs
            // (RustBuffer plus status) sets the size.
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
            ))
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypeLoginsBridgedEngine.lower(this))
            // The string crosses as a RustBuffer, and the returned id is turned back into a String
            // by FfiConverterString.lift.
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterString.lower(newSyncId))
            UniffiLib.uniffi_ptr_logins_fn_method_loginsbridgedengine_ensure_current_sync_id(memory)
            val returnCursor = UniffiBufferCursor(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, status)
            UniffiFfiSerializerRustBuffer.read(returnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun lastSync(): Long {
        return FfiConverterLong.lift(preventHandleFree {
            // The result is a bare Long, so the return side is a Long after the status rather than
            // a RustBuffer.
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
            ))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeLoginsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginsbridgedengine_last_sync(memory)
            val returnCursor = UniffiBufferCursor(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, status)
            // Read right after the status on the same cursor; FfiConverterLong.lift converts it
            // outside preventHandleFree.
            UniffiFfiSerializerLong.read(returnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun reset() {
        // Methods without a result read back only the status, so the size is the larger of the
        // handle and one status.
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()
            ))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeLoginsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginsbridgedengine_reset(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, status)
        }
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun resetLastSync() {
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()
            ))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeLoginsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginsbridgedengine_reset_last_sync(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, status)
        }
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun resetSyncId(): String {
        // Only the handle goes in but a string comes back, so the return side, RustBuffer plus
        // status, sets the buffer size.
        return FfiConverterString.lift(preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
            ))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeLoginsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginsbridgedengine_reset_sync_id(memory)
            val returnCursor = UniffiBufferCursor(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, status)
            UniffiFfiSerializerRustBuffer.read(returnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun setUploaded(newTimestamp: Long, uploaded: List<String>) {
        preventHandleFree {
            // Here the arguments, two Longs and the list's RustBuffer, set the size, since only a
            // status comes back.
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()
            ))
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypeLoginsBridgedEngine.lower(this))
            UniffiFfiSerializerLong.write(argCursor, FfiConverterLong.lower(newTimestamp))
            // The whole list is lowered into one RustBuffer written after newTimestamp.
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterSequenceString.lower(uploaded))
            UniffiLib.uniffi_ptr_logins_fn_method_loginsbridgedengine_set_uploaded(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, status)
        }
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun storeIncoming(records: List<String>) {
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()
            ))
            val argCursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(argCursor, FfiConverterTypeLoginsBridgedEngine.lower(this))
            // records is lowered like setUploaded's list; success or failure is reported only
            // through the status.
            UniffiFfiSerializerRustBuffer.write(argCursor, FfiConverterSequenceString.lower(records))
            UniffiLib.uniffi_ptr_logins_fn_method_loginsbridgedengine_store_incoming(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, status)
        }
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun syncFinished() {
        // Handle in, status out; syncStarted and wipe use the same pattern.
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()
            ))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeLoginsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginsbridgedengine_sync_finished(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, status)
        }
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun syncId(): String? {
        // FfiConverterOptionalString lifts the RustBuffer to a nullable String, so the id may come
        // back as null.
        return FfiConverterOptionalString.lift(preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()
            ))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeLoginsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginsbridgedengine_sync_id(memory)
            val returnCursor = UniffiBufferCursor(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor)
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, status)
            UniffiFfiSerializerRustBuffer.read(returnCursor)
        })
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun syncStarted() {
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()
            ))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeLoginsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginsbridgedengine_sync_started(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, status)
        }
    }

    @Throws(InternalException::class)
    fun uniffiCloneHandle(): Long {
        // NoHandle instances have no Rust object to clone, so this fails before any native call is
        // made.
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        // This path does not go through preventHandleFree; the handle is written into an 8-byte
        // buffer, and the new handle is read back from the start of that same buffer.
        val memory = Memory(8L)
        val cursor = UniffiBufferCursor(memory)
        UniffiFfiSerializerHandle.write(cursor, this.handle)
        UniffiLib.uniffi_ptr_logins_fn_clone_loginsbridgedengine(memory)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }

    @Throws(LoginsApiException::class, InternalException::class)
    override fun wipe() {
        preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size()
            ))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeLoginsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_logins_fn_method_loginsbridgedengine_wipe(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(LoginsApiException.ErrorHandler, status)
        }
    }

    companion object
}
