package mozilla.telemetry.glean.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class UrlMetric: Disposable, AutoCloseable, UrlMetricInterface {

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle:UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action holds only the handle and never this object, so the cleaner can still
        // run it after the metric becomes unreachable, even if destroy or close was never called.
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
            // Checked before the increment so the counter can never wrap to a negative value.
            if (c == Long.MAX_VALUE) {
                throw java.lang.IllegalStateException("${this::class.java.simpleName} call counter would overflow")
            }
            // A failed compareAndSet means another thread changed the count in between, so re-read
            // it and try again.
            if (callCounter.compareAndSet(c, c + 1L)) {
                break
            }
        }
        
        // Pass a clone of the underlying handle to the function, so we're free to destroy the
        // object in the callback
        try {
            // If cloning throws, as it does for a NoHandle object, the finally block still undoes
            // the increment.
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
        synchronized(this) {
            this.destroy()
        }
    }
    
    val handle: Long;
    val cleanable: UniffiCleaner.Cleanable?;

    /**
     * The handle stays 0 and nothing is registered with the cleaner, so every method call fails in
     * uniffiCloneHandle and nothing is ever freed.
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }
    constructor(`meta`: CommonMetricData) :
        this(UniffiWithHandle, uniffiRustCall() { status ->
    UniffiLib.uniffi_glean_core_fn_constructor_urlmetric_new(FfiConverterTypeCommonMetricData.lower(`meta`),  status)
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
                // For example, at rest the counter is 1 and one call in flight raises it to 2. A
                // destroy during that call drops it to 1, and the call's own decrement then
                // reaches 0 and frees the object instead of this line.
                cleanable?.clean()
            }
        }
    }

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    fun uniffiCloneHandle(): Long {
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_glean_core_fn_clone_urlmetric(
                this.handle, status)
        }
    }

    /**
     * Set the URL to the provided value.
     *
     * ## Arguments
     *
     * * `value` - The url to set the metric to.
     */override fun `set`(`value`: String) =
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_glean_core_fn_method_urlmetric_set(
        it, FfiConverterString.lower(`value`),_status)
}
}
    
    /**
     * Get the number of recorded errors for the given metric and error type.
     *
     * **This is not a stable API and should only be used in tests.**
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
    UniffiLib.uniffi_glean_core_fn_method_urlmetric_test_get_num_recorded_errors(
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
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_glean_core_fn_method_urlmetric_test_get_value(
        it, FfiConverterOptionalString.lower(`ping_name`),_status)
}
}.let {
            FfiConverterOptionalString.lift(it)
        }
    
    // Frees the underlying Rust object once the metric is no longer in use.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Matches the 0 handle set by the NoHandle constructor.
            if (handle == 0L) {
                // Created through `NoHandle`, there is nothing to free.
                return
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_glean_core_fn_free_urlmetric(handle, status)
            }
        }
    }

}
