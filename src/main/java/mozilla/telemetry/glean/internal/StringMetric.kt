package mozilla.telemetry.glean.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Wraps a native object by handle. The handle is released when destroy() has run and every
 * in-flight call has finished, or when the cleaner finds the object unreachable.
 */
public class StringMetric: Disposable, AutoCloseable, StringMetricInterface
{

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // UniffiCleanAction holds just the handle, so the registration does not pin this object in
        // memory.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    // Used to instantiate a [Disposable] object without actually calling the constructor.
    constructor(noHandle: NoHandle) {
        this.handle = 0L
        this.cleanable = null
    }

    constructor(`data`: CommonMetricData) :
        this(UniffiWithHandle,
    callWithResult() { status -> UniffiLib.uniffi_glean_core_fn_constructor_stringmetric_new(FfiConverterTypeCommonMetricData.lower(`data`),status) })

    private val wasDestroyed = AtomicBoolean(false)
    // An initial count of 1 stands for the object's own reference. For example, with one call
    // running and destroy() then called, the count goes 2 → 1, and the free happens when the call
    // ends at 0.
    private val callCounter = AtomicLong(1)

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't attempt to free.
                return
            }
            callWithResult() { status ->
                    UniffiLib.uniffi_glean_core_fn_free_stringmetric(handle, status)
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
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Only the first destroy() gets here. With no call running, this takes the count from
            // 1 to 0 and frees at once.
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
            // A NoHandle object has no native side. Its clean action likewise skips handle 0.
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return callWithResult() { status -> UniffiLib.uniffi_glean_core_fn_clone_stringmetric(handle,status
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
            // Zero means the last reference was already released, so the native object may be
            // gone.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))

        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the `increment` in the check above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }
    
    override fun `set`(`value`: kotlin.String) =
        callWithHandle {
            
    callWithResult() { status ->
    UniffiLib.uniffi_glean_core_fn_method_stringmetric_set(it, FfiConverterString.lower(`value`),status)
}
    
        }
    
    override fun `testGetNumRecordedErrors`(`errorType`: ErrorType): kotlin.Int =
        callWithHandle {
            FfiConverterInt.lift(
    callWithResult() { status ->
    UniffiLib.uniffi_glean_core_fn_method_stringmetric_test_get_num_recorded_errors(it, FfiConverterTypeErrorType.lower(`errorType`),status)
})
        }
    
    override fun `testGetValue`(`ping`: kotlin.String?): kotlin.String? =
        callWithHandle {
            FfiConverterOptionalString.lift(
    callWithResult() { status ->
    UniffiLib.uniffi_glean_core_fn_method_stringmetric_test_get_value(it, FfiConverterOptionalString.lower(`ping`),status)
})
        }
    

    


    
    companion object {
        
    }
    

}
