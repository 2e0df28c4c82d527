package mozilla.telemetry.glean.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Owns one native object via handle. It is freed once destroy() has run and no call is in flight,
 * or by the cleaner after this object becomes unreachable.
 */
public class StringListMetric: Disposable, AutoCloseable, StringListMetricInterface
{

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The action captures only the raw handle. A nested Kotlin class holds no outer reference,
        // so registering it does not keep this object reachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // Used to instantiate a [Disposable] object without actually calling the constructor.
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    constructor(`data`: CommonMetricData) :
        this(UniffiWithHandle,
    callWithResult() { status -> UniffiLib.uniffi_glean_core_fn_constructor_stringlistmetric_new(FfiConverterTypeCommonMetricData.lower(`data`),status) })

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the object's own reference, which destroy() drops. Each running
    // callWithHandle adds one, and reaching 0 triggers the free.
    private val callCounter = AtomicLong(1)

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't attempt to free.
                return
            }
            callWithResult() { status ->
                    UniffiLib.uniffi_glean_core_fn_free_stringlistmetric(handle, status)
            }
        }
    }

    val cleanable: UniffiCleaner.Cleanable?

    val handle: Long

    @Synchronized
    override fun close() {
        this.destroy()
    }

    override fun destroy() {
        // The flag makes repeated destroy() or close() calls no-ops, so the initial reference is
        // released only once.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (callCounter.decrementAndGet() == 0.toLong()) {
                cleanable?.clean()
            }
        }
    }

    /** @suppress */
    val uniffiIsDestroyed: Boolean
        get() {
            return this.wasDestroyed.get()
        }

    // Asks the Rust side for a new handle to the same object, for use by a single call.
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return callWithResult() { status -> UniffiLib.uniffi_glean_core_fn_clone_stringlistmetric(handle,status
    ) }
    }

    /**
    * @suppress
    */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R) : R {
        // Check and increase the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))

        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a fresh clone from the native side, never handle itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the `increment` in the check above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reaches 0 here only if destroy() ran while this call was active. The last call
                // to finish does the free.
                cleanable?.clean()
            }
        }
    }
    
    override fun `add`(`item`: kotlin.String) =
        callWithHandle {
            
    callWithResult() { status ->
    UniffiLib.uniffi_glean_core_fn_method_stringlistmetric_add(it, FfiConverterString.lower(`item`),status)
}
    
        }
    
    override fun `set`(`value`: List<kotlin.String>) =
        callWithHandle {
            
    callWithResult() { status ->
    UniffiLib.uniffi_glean_core_fn_method_stringlistmetric_set(it, FfiConverterSequenceString.lower(`value`),status)
}
    
        }
    
    override fun `testGetNumRecordedErrors`(`errorType`: ErrorType): kotlin.Int =
        callWithHandle {
            FfiConverterInt.lift(
    callWithResult() { status ->
    UniffiLib.uniffi_glean_core_fn_method_stringlistmetric_test_get_num_recorded_errors(it, FfiConverterTypeErrorType.lower(`errorType`),status)
})
        }
    
    override fun `testGetValue`(`ping`: kotlin.String?): List<kotlin.String>? =
        callWithHandle {
            FfiConverterOptionalSequenceString.lift(
    callWithResult() { status ->
    UniffiLib.uniffi_glean_core_fn_method_stringlistmetric_test_get_value(it, FfiConverterOptionalString.lower(`ping`),status)
})
        }
    

    


    
    companion object {
        
    }
    

}
