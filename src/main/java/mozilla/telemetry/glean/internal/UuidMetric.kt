package mozilla.telemetry.glean.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class UuidMetric: Disposable, AutoCloseable, UuidMetricInterface {

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle:UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action captures only the handle. Capturing the metric itself would keep it
        // reachable forever, so the cleaner would never run the action.
        this.cleanable =  UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * @suppress
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increments the call counter, to make sure the object stays alive while the call is going on.
        while (true) {
            val c = callCounter.get()
            if (c == 0L) {
                throw java.lang.IllegalStateException("${this::class.java.simpleName} object has already been destroyed")
            }
            // Stops the increment from overflowing. At Long.MAX_VALUE no further concurrent call
            // can be counted.
            if (c == Long.MAX_VALUE) {
                throw java.lang.IllegalStateException("${this::class.java.simpleName} call counter would overflow")
            }
            // Retry on contention. Re-checking for 0 on each pass means a destroy that lands
            // between the read and the swap is still caught.
            if (callCounter.compareAndSet(c, c + 1L)) {
                break
            }
        }
        
        // Pass a clone of the underlying handle to the function, so we're free to destroy the
        // object in the callback
        try {
            // The block receives a fresh clone rather than this.handle, so a destroy during the
            // call cannot free the handle the call is using.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrements the call counter.
            if (callCounter.decrementAndGet() == 0L) {
                // If the call counter decrements to 0, then `destroy` has been called and we should free
                // the underlying Rust pointer.
                cleanable?.clean()
            }
        }
    }

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // We start the call counter with a 1 so that we can check if `close` was called by decrementing it.
    // When it reaches zero, the object has been destroyed.
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * @suppress
     */
    override fun close() {
        // Serialises concurrent close calls. destroy is still guarded on its own by wasDestroyed.
        synchronized(this) {
            this.destroy()
        }
    }
    
    val handle: Long;
    val cleanable: UniffiCleaner.Cleanable?;

    /**
     * A NoHandle metric has handle 0 and no cleanable. Calls through callWithHandle throw
     * InternalException, and closing it frees nothing.
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }
    constructor(`meta`: CommonMetricData) :
        this(UniffiWithHandle, uniffiRustCall() { status ->
    UniffiLib.uniffi_glean_core_fn_constructor_uuidmetric_new(FfiConverterTypeCommonMetricData.lower(`meta`),  status)
})
    companion object {
    }
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrements the call counter to match the count of 1 we used to initialize it
            // above. When the decrement brings it to zero, we know that no other code is in
            // the process of invoking a method on this object, so it's safe to actually
            // destroy the Rust object.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call is in flight. Otherwise the last finishing call in
                // callWithHandle reaches 0 and frees instead.
                cleanable?.clean()
            }
        }
    }

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    fun uniffiCloneHandle(): Long {
        // A handle of 0 marks a NoHandle object, which has no Rust object to clone.
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_glean_core_fn_clone_uuidmetric(
                this.handle, status)
        }
    }

    /**
     * Generate a new UUID value, set the metric to this value and return.
     *
     * Returns:
     *
     * Stringified UUID - The UUID that was generated.
     */override fun `generateAndSet`() : String =
        callWithHandle {
    // The generated value is both stored in the metric and returned to the caller.
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_glean_core_fn_method_uuidmetric_generate_and_set(
        it, _status)
}
}.let {
            FfiConverterString.lift(it)
        }
    

    

    
    /**
     * Set to the specified value.
     *
     * ## Arguments
     *
     * * `value` - The value for the metric
     */override fun `set`(`value`: String) =
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_glean_core_fn_method_uuidmetric_set(
        it, FfiConverterString.lower(`value`),_status)
}
}
    
    /**
     * Get the number of recorded errors for the given metric and error type.
     *
     * ## Arguments
     *
     * * `errorType` - The type of error.
     *
     * ## Return value
     *
     * *`i32` - The number of errors recorded for all errors of the given type.
     */override fun `testGetNumRecordedErrors`(`errorType`: ErrorType) : Int =
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_glean_core_fn_method_uuidmetric_test_get_num_recorded_errors(
        it, FfiConverterTypeErrorType.lower(`errorType`),_status)
}
}.let {
            FfiConverterInt.lift(it)
        }
    
    /**
     * Gets the stored string value.
     *
     * ## Return value
     *
     * `String` - The stored value
     */override fun `testGetValue`(`ping_name`: String?) : String? =
        callWithHandle {
    // A null ping_name is passed through as an absent optional string.
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_glean_core_fn_method_uuidmetric_test_get_value(
        it, FfiConverterOptionalString.lower(`ping_name`),_status)
}
}.let {
            FfiConverterOptionalString.lift(it)
        }
    
    // Frees the underlying Rust object once the metric is no longer in use.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Created through `NoHandle`, there is nothing to free.
                return
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_glean_core_fn_free_uuidmetric(handle, status)
            }
        }
    }

}
