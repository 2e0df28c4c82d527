/*
 * Wraps a native builder object identified by a Long handle. Each method forwards a call across
 * the FFI: it packs its arguments into a JNA Memory buffer, invokes a UniffiLib function, then
 * reads a call status and a result handle back from the same buffer. Every method call runs inside
 * preventHandleFree, which raises a shared call counter so the handle cannot be freed mid-call.
 * destroy and close drop the count the constructors start with, and the registered cleanup frees
 * the native object once the counter reaches zero. Configuration methods return a builder lifted
 * from the handle the native side returns, and build lifts a MozAdsClient.
 */
package mozilla.appservices.adsclient

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class MozAdsClientBuilder : Disposable, AutoCloseable, MozAdsClientBuilderInterface {

    companion object {
    }

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: NoHandle) {
        this.wasDestroyed = AtomicBoolean(false)
        this.callCounter = AtomicLong(1)
        // A zero handle with no cleanable marks a placeholder object, so destroy frees nothing and
        // UniffiCleanAction returns early.
        this.handle = 0L
        this.cleanable = null
    }

    val handle: Long
    /**
     * Null only for NoHandle objects; calling clean() on it runs UniffiCleanAction for this
     * handle.
     */
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean
    /**
     * Counts the owner's own reference plus every call in flight; it starts at 1, and zero means
     * the handle has been released and further calls throw.
     */
    private val callCounter: AtomicLong

    constructor(handle: UniffiWithHandle, pointer: Long) {
        this.wasDestroyed = AtomicBoolean(false)
        this.callCounter = AtomicLong(1)
        this.handle = pointer
        // clean() on this registration is what destroy and preventHandleFree call when the counter
        // drops to zero.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            
            // Eight bytes hold the single handle argument passed to the free function.
            val ffiObj = Memory(8)
            val ffiBuffer = UniffiBufferCursor(ffiObj)
            UniffiFfiSerializerHandle.write(ffiBuffer, handle)
            UniffiLib.uniffi_ptr_ads_client_fn_free_mozadsclientbuilder(ffiObj)
        }
    }

    /**
     * @suppress
     */
    constructor() : this(UniffiWithHandle, kotlin.run {
        // The call status comes first in the buffer, followed by the new handle.
        val memory = Memory(UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size())
        // The buffer is sized for the status plus a Long because the native constructor writes
        // both into it.
        UniffiLib.uniffi_ptr_ads_client_fn_constructor_mozadsclientbuilder_new(memory)
        val cursor = UniffiBufferCursor(memory)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(cursor)
        // The status is checked before the handle is read, so a failed construction throws instead
        // of wrapping whatever bytes follow.
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        UniffiFfiSerializerLong.read(cursor)
    })

    /**
     * This only reports that destroy was called; the native object may still be alive while a call
     * in flight holds the counter above zero.
     */
    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()
    

    

    override fun build(): MozAdsClient =
        FfiConverterTypeMozAdsClient.lift(preventHandleFree {
            // One buffer serves as both input and output, so it is sized to the larger of the
            // argument block (one Long here) and the status-plus-Long result block.
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            // The receiver's lowered handle is written first, as the first argument.
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeMozAdsClientBuilder.lower(this))
            UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclientbuilder_build(memory)
            val cursor = UniffiBufferCursor(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(cursor)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            UniffiFfiSerializerLong.read(cursor)
        })
    

    
    override fun cacheConfig(config: MozAdsCacheConfig): MozAdsClientBuilder =
        FfiConverterTypeMozAdsClientBuilder.lift(preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMozAdsClientBuilder.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeMozAdsCacheConfig.lower(config))
            UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclientbuilder_cache_config(memory)
            // A fresh cursor starts at offset 0 because the native function writes its status over
            // the arguments from the start of the buffer.
            val resultCursor = UniffiBufferCursor(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            UniffiFfiSerializerLong.read(resultCursor)
        })
    

    
    /**
     * Repeated close or destroy calls are harmless, because destroy decrements the counter only
     * once via compareAndSet.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }
    override fun destroy() {
        // Only the first caller flips the flag, so the constructor's initial count is released
        // exactly once.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count set in the constructors.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    

    override fun environment(environment: MozAdsEnvironment): MozAdsClientBuilder =
        FfiConverterTypeMozAdsClientBuilder.lift(preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMozAdsClientBuilder.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeMozAdsEnvironment.lower(environment))
            UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclientbuilder_environment(memory)
            val resultCursor = UniffiBufferCursor(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            UniffiFfiSerializerLong.read(resultCursor)
        })
    

    
    /**
     * Every forwarding method wraps its FFI work in this so the handle outlives the block even if
     * destroy runs concurrently.
     */
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of 0 means destroy already released the last reference and the handle may be
            // freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // This guards the increment below, which would otherwise wrap the counter to a
            // negative value.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            return block()
        } finally {
            // This decrement always matches the `increment` call in this scope.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    

    override fun telemetry(telemetry: MozAdsTelemetry): MozAdsClientBuilder =
        FfiConverterTypeMozAdsClientBuilder.lift(preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size(),
                UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMozAdsClientBuilder.lower(this))
            // Unlike the other settings, telemetry is lowered to a Long, so the argument block is
            // two Longs.
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMozAdsTelemetry.lower(telemetry))
            UniffiLib.uniffi_ptr_ads_client_fn_method_mozadsclientbuilder_telemetry(memory)
            val resultCursor = UniffiBufferCursor(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(resultCursor)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            UniffiFfiSerializerLong.read(resultCursor)
        })
    

    

    
    /**
     * Asks the native side for a second handle to the same builder, reading it back from the same
     * 8-byte buffer it was written to.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val ffiObj = Memory(8)
        val ffiBuffer = UniffiBufferCursor(ffiObj)
        UniffiFfiSerializerHandle.write(ffiBuffer, handle)
        UniffiLib.uniffi_ptr_ads_client_fn_clone_mozadsclientbuilder(ffiObj)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(ffiObj))
    }
}
