/*
 * Wraps a native credit-card sync engine reached through an opaque Long handle, and forwards each
 * operation to a native function. Every call runs inside preventHandleFree, which raises a shared
 * call counter so the handle cannot be freed mid-call. destroy drops the counter's starting 1, and
 * whichever decrement reaches zero runs the cleanable, which frees the native object. Each method
 * writes the handle and its lowered arguments into one native Memory buffer and invokes the native
 * function. It then reads the call status, and any result, back from the start of that same
 * buffer. Returned buffers are lifted into Kotlin values after the guard has ended.
 */
package mozilla.appservices.autofill

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A BridgedEngine for credit card syncing.
 */
open class CreditCardsBridgedEngine: Disposable, AutoCloseable, CreditCardsBridgedEngineInterface {

    /**
     * Opaque native handle passed to every native function; 0 marks an object built with NoHandle.
     */
    val handle: Long
    /**
     * Null only for NoHandle objects; otherwise it comes from registering UniffiCleanAction for
     * this handle with UniffiLib.CLEANER, and clean() is called when the counter reaches zero.
     */
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the object itself; each in-flight call adds 1 and destroy removes the
     * initial 1, so zero means the handle has been handed to the cleaner and no new call may
     * start.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * Takes over an existing handle; the marker parameter only selects this overload. The
     * registered action holds only the Long, never this wrapper.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Builds a placeholder with handle 0 and no cleanable, so destroy and the guarded decrements
     * free nothing, and uniffiCloneHandle rejects it.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    /**
     * True once destroy has run, even while an in-flight call still holds the handle and it has
     * not yet been freed.
     */
    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    /**
     * Force call the destroy logic
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs only when no call is in flight; otherwise the last call to finish in
                // preventHandleFree frees the handle instead.
                cleanable?.clean()
            }
        }
    }

    /**
     * The compareAndSet in destroy already makes a second close do nothing, since it finds
     * wasDestroyed already set.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Runs block while the counter is held above zero. Example: the counter is 1, a call raises it
     * to 2, destroy lowers it to 1 during the call, and the call's finally lowers it to 0 and runs
     * clean(). The handle is therefore freed only after the call returns or throws.
     */
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                // Zero means the handle was already released, so native code is never called with
                // it.
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Incrementing past Long.MAX_VALUE would wrap to a negative count, so the call is
            // refused instead.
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
                cleanable?.clean()
            }
        }
    }

    /**
     * Gets a second native handle for the same engine. The handle is written into an 8-byte
     * buffer, the native clone function is given that buffer, and the new handle is read back from
     * its start.
     */
    @Throws(InternalException::class)
    fun uniffiCloneHandle(): Long {
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val memory = Memory(8L)
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), this.handle)
        UniffiLib.uniffi_ptr_autofill_fn_clone_creditcardsbridgedengine(memory)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }

    companion object

    /**
     * Frees the native object behind one handle when run by the cleaner; a zero handle is skipped.
     */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (this.handle == 0L) {
                return
            }
            val memory = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), this.handle)
            UniffiLib.uniffi_ptr_autofill_fn_free_creditcardsbridgedengine(memory)
        }
    }

    /**
     * Pattern shared by the argument-free methods below: the buffer is sized for the larger of the
     * handle argument and the returned call status, because both are read from offset zero of the
     * same memory.
     */
    @Throws(AutofillApiException::class, InternalException::class)
    override fun wipe() {
        this.preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            // What gets written is the value from FfiConverterTypeCreditCardsBridgedEngine.lower,
            // not the handle field itself.
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeCreditCardsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_wipe(memory)
            // The status is read with a fresh cursor at offset zero, over the bytes that held the
            // argument.
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }
    }

    @Throws(AutofillApiException::class, InternalException::class)
    override fun reset() {
        this.preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeCreditCardsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_reset(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }
    }

    @Throws(AutofillApiException::class, InternalException::class)
    override fun syncStarted() {
        this.preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeCreditCardsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_sync_started(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }
    }

    @Throws(AutofillApiException::class, InternalException::class)
    override fun storeIncoming(incomingEnvelopesAsJson: List<String>) {
        this.preventHandleFree {
            // The shared cursor advances after each write, so the lowered list's RustBuffer sits
            // right after the handle. Only a status comes back, so the size is the larger of those
            // two layouts.
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size(),
            ))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeCreditCardsBridgedEngine.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceString.lower(incomingEnvelopesAsJson))
            UniffiLib.uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_store_incoming(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }
    }

    @Throws(AutofillApiException::class, InternalException::class)
    override fun apply(timestamp: Long): List<String> {
        // The RustBuffer read after the status is lifted to List<String> outside the guard, so the
        // counter is already released when lifting runs; lifting uses only the buffer, not the
        // handle.
        return this.preventHandleFree {
            // The same buffer holds the arguments first, then the call status followed by the result.
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
            ))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeCreditCardsBridgedEngine.lower(this))
            // The timestamp lands right after the handle because the same cursor advances past
            // each write.
            UniffiFfiSerializerLong.write(cursor, FfiConverterLong.lower(timestamp))
            UniffiLib.uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_apply(memory)
            val returnCursor = UniffiBufferCursor(memory)
            // The status must be read first, since the result follows it in the buffer.
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
            // Read with returnCursor, so it starts right after the status.
            UniffiFfiSerializerRustBuffer.read(returnCursor)
        }.let {
            FfiConverterSequenceString.lift(it)
        }
    }

    @Throws(AutofillApiException::class, InternalException::class)
    override fun setUploaded(newTimestamp: Long, uploadedIds: List<String>) {
        this.preventHandleFree {
            // Layout is the handle, then newTimestamp, then the lowered ID list, each after the
            // previous one on the shared cursor. The return side holds only a status.
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerUniffiRustCallStatus.size(),
            ))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeCreditCardsBridgedEngine.lower(this))
            UniffiFfiSerializerLong.write(cursor, FfiConverterLong.lower(newTimestamp))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceString.lower(uploadedIds))
            UniffiLib.uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_set_uploaded(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }
    }

    @Throws(AutofillApiException::class, InternalException::class)
    override fun syncFinished() {
        this.preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeCreditCardsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_sync_finished(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory)))
        }
    }

    @Throws(AutofillApiException::class, InternalException::class)
    override fun lastSync(): Long {
        return this.preventHandleFree {
            // Here the output is larger than the input, a status followed by a Long, so the buffer
            // takes the second size.
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
            ))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeCreditCardsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_last_sync(memory)
            val returnCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
            // The Long follows the status on returnCursor and is lifted by FfiConverterLong after
            // the guard ends.
            UniffiFfiSerializerLong.read(returnCursor)
        }.let {
            FfiConverterLong.lift(it)
        }
    }

    @Throws(AutofillApiException::class, InternalException::class)
    override fun syncId(): String? {
        // The returned RustBuffer is lifted by FfiConverterOptionalString, so the result may be
        // null.
        return this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
            ))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeCreditCardsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_sync_id(memory)
            val returnCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
            UniffiFfiSerializerRustBuffer.read(returnCursor)
        }.let {
            FfiConverterOptionalString.lift(it)
        }
    }

    @Throws(AutofillApiException::class, InternalException::class)
    override fun resetSyncId(): String {
        // Same buffer layout as syncId, but the returned buffer is lifted as a non-null String.
        return this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
            ))
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeCreditCardsBridgedEngine.lower(this))
            UniffiLib.uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_reset_sync_id(memory)
            val returnCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
            UniffiFfiSerializerRustBuffer.read(returnCursor)
        }.let {
            FfiConverterString.lift(it)
        }
    }

    @Throws(AutofillApiException::class, InternalException::class)
    override fun ensureCurrentSyncId(newSyncId: String): String {
        // Both sides carry a RustBuffer: the argument side is the handle plus the lowered
        // newSyncId, and the result side is a status plus the returned string. The buffer takes
        // whichever is larger.
        return this.preventHandleFree {
            val memory = Memory(maxOf(
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size(),
            ))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeCreditCardsBridgedEngine.lower(this))
            // newSyncId is lowered into a RustBuffer and written right after the handle on the
            // shared cursor.
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(newSyncId))
            UniffiLib.uniffi_ptr_autofill_fn_method_creditcardsbridgedengine_ensure_current_sync_id(memory)
            val returnCursor = UniffiBufferCursor(memory)
            uniffiCheckCallStatus(AutofillApiException.ErrorHandler, UniffiFfiSerializerUniffiRustCallStatus.read(returnCursor))
            UniffiFfiSerializerRustBuffer.read(returnCursor)
        }.let {
            // The returned buffer is lifted on its own, after the guard, rather than taken from
            // newSyncId.
            FfiConverterString.lift(it)
        }
    }
}
