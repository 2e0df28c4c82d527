package mozilla.telemetry.glean.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * A timespan metric
 *
 * Timespans are used to make a measurement of how much time is spent in a particular task.
 */
open class TimespanMetric: Disposable, AutoCloseable, TimespanMetricInterface {

    /**
     * Ensures repeated destroy() or close() calls drop the initial reference only once.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the reference the object holds on itself, which destroy() drops. It reaches
     * 0 only once destroy() has run and no call is in flight. Example: a call raises it 1→2;
     * destroy() mid-call drops it to 1; the call's finally drops it to 0 and frees the handle.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    constructor(handle: UniffiWithHandle, handleValue: Long) {
        this.handle = handleValue
        // The clean action keeps only the Long, not this object, so the object can still become
        // phantom reachable and be cleaned.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handleValue))
    }

    constructor(handle: NoHandle) {
        // A handle of 0 marks an object with no Rust side. It has no cleaner, and any method call
        // fails in uniffiCloneHandle().
        this.handle = 0L
        this.cleanable = null
    }

    constructor(data: CommonMetricData, `timeUnit`: TimeUnit): this(UniffiWithHandle, 
    uniffiRustCall() { status ->
    UniffiLib.uniffi_glean_core_fn_constructor_timespanmetric_new(FfiConverterTypeCommonMetricData.lower(data),FfiConverterTypeTimeUnit.lower(`timeUnit`),status)})

    // Registers a Cleaner instance that is responsible for freeing the Rust resource associated
    // with this object.
    //
    // This works by storing the handle inside a `UniffiCleanAction` instance and registering it with the
    // cleaner.  When the `TimespanMetric` instance becomes phantom reachable, the cleaner will automatically
    // run the `UniffiCleanAction` instance which frees the handle.
    class UniffiCleanAction(
        private val handle: Long
    ): Runnable {
        override fun run() {
            // Nothing was allocated for a zero handle, so there is nothing to free.
            if (handle == 0L) {
                return
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_glean_core_fn_free_timespanmetric(handle, status)
            }
        }
    }

    /**
     * Invokes [block] with a cloned handle to the Rust object,
     * making sure that the Rust object is not freed during execution.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Loop until we're able to increase the call counter
        while (true) {
            val count = callCounter.get()
            // Zero means the handle is already freed, so no new call may start.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Incrementing past this would wrap to a negative count.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            // Only increment if the counter still holds the value checked above.
            if (callCounter.compareAndSet(count, count + 1)) {
                break;
            }
        }

        // Now we can safely do the method call without the handle being freed concurrently
        try {
            // The handle is cloned while the counter is held, so the original cannot be freed
            // during the clone. If the clone throws, the finally still releases the count.
            return block(this.uniffiCloneHandle())
        } finally {
            // Release the reference taken above; free the Rust object if it was the last one.
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    override fun destroy() {
        // Only the first call drops the reference held since construction.
        if (this.wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }

    /**
     * destroy() already guards against repeat calls with its own atomic check.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    

    
    /**
     * Set start and stop times such that the elapsed time between both is `elapsed_nanos`.
     *
     * *Note*: This API should only be used if you cannot capture the time directly, but instead only
     * the elapsed time is known.
     */
    override fun setRawNanos(`elapsedNanos`: kotlin.Long)
    = 

    callWithHandle {
    
    uniffiRustCall() { uniffiRustCallStatus0 ->
        UniffiLib.uniffi_glean_core_fn_method_timespanmetric_set_raw_nanos(
            it,
            FfiConverterLong.lower(`elapsedNanos`),uniffiRustCallStatus0
        ) }
        

    
    }


    
    /**
     * Start tracking time for the provided metric.
     */
    override fun start()
    = 

    callWithHandle {
    
    uniffiRustCall() { uniffiRustCallStatus0 ->
        UniffiLib.uniffi_glean_core_fn_method_timespanmetric_start(
            it,
            uniffiRustCallStatus0
        ) }
        

    
    }


    
    /**
     * Stop tracking time for the provided metric.
     */
    override fun stop()
    = 

    callWithHandle {
    
    uniffiRustCall() { uniffiRustCallStatus0 ->
        UniffiLib.uniffi_glean_core_fn_method_timespanmetric_stop(
            it,
            uniffiRustCallStatus0
        ) }
        

    
    }


    
    /**
     * Abort a previous [start] call.
     */
    override fun cancel()
    = 

    callWithHandle {
    
    uniffiRustCall() { uniffiRustCallStatus0 ->
        UniffiLib.uniffi_glean_core_fn_method_timespanmetric_cancel(
            it,
            uniffiRustCallStatus0
        ) }
        

    
    }


    
    /**
     * **TEST-ONLY Method**
     *
     * Gets the currently stored value.
     *
     * # Arguments
     *
     * * `ping_name` - represents the optional name of the ping to retrieve the
     * metric for.
     *
     * # Returns
     *
     * Value of the stored metric.
     */
    override fun testGetValue(`pingName`: kotlin.String?): kotlin.Long?
    = 

    callWithHandle {
    
    uniffiRustCall() { uniffiRustCallStatus0 ->
        UniffiLib.uniffi_glean_core_fn_method_timespanmetric_test_get_value(
            it,
            FfiConverterOptionalString.lower(`pingName`),uniffiRustCallStatus0
        ) }
    }
        .let {
            FfiConverterOptionalLong.lift(it)
        }


    
    /**
     * **TEST-ONLY Method**
     *
     * Returns the number of errors recorded for the given metric.
     *
     * # Arguments
     *
     * * `error` - The type of error
     *
     * # Returns
     *
     * The number of errors recorded for the metric.
     */
    override fun testGetNumRecordedErrors(`errorType`: ErrorType): kotlin.Int
    = 

    callWithHandle {
    
    uniffiRustCall() { uniffiRustCallStatus0 ->
        UniffiLib.uniffi_glean_core_fn_method_timespanmetric_test_get_num_recorded_errors(
            it,
            FfiConverterTypeErrorType.lower(`errorType`),uniffiRustCallStatus0
        ) }
    }
        .let {
            FfiConverterInt.lift(it)
        }


        

    /**
     * Clone the handle to this object. Used by generated method calls to the Rust side.
     */
    fun uniffiCloneHandle(): Long {
        // This throws inside callWithHandle's try block, so the call counter is still decremented.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_glean_core_fn_clone_timespanmetric(handle, status)
        }
    }

    
    companion object
}
