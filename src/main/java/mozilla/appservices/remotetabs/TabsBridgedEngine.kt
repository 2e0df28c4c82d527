package mozilla.appservices.remotetabs

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Wraps one native object reached through handle. Every method call holds the handle alive through
 * callCounter, and the native free runs once, when the count reaches zero, either from destroy()
 * or from the last call still in flight.
 */
open class TabsBridgedEngine : Disposable, AutoCloseable, TabsBridgedEngineInterface {

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The action gets only the handle, not this, so registering it does not keep this object
        // reachable. That lets the native object be freed even if destroy() is never called.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * @suppress
     */
    constructor(noHandle: NoHandle) {
        // Handle 0 marks an object with no native side. cleanable is null, so every clean step
        // here does nothing, and UniffiCleanAction also returns early on 0.
        this.handle = 0
        this.cleanable = null
    }

    companion object {
    }

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the reference the object itself owns, which destroy() gives up. Each call
     * adds one for its duration. For example, destroy() during a running call takes 2 to 1, then
     * that call's finally takes 1 to 0 and frees the handle. So the handle is freed once, after
     * all calls have ended.
     */
    private val callCounter = AtomicLong(1L)

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Nothing native to free for a handle of 0.
            if (handle == 0.toLong()) {
                return
            }
            
            // Buffer for the 8-byte handle
            val buffer = Memory(8L)

            // Create a cursor that reads and writes to offset 0 in buffer
            val cursor = UniffiBufferCursor(buffer)

            // Write handle
            UniffiFfiSerializerHandle.write(cursor, handle)

            
            // Call the actual Rust function
            UniffiLib.uniffi_ptr_tabs_fn_free_tabsbridgedengine(buffer)

            // Return unit (no data to read)
        }
    }

    
    /**
     * close() only forwards to destroy(). The compareAndSet there, not this lock, is what makes
     * repeated calls harmless.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }
        
    override fun destroy() {
        // compareAndSet lets only the first destroy() or close() drop the owner's reference.
        // Without it, a repeated call would also take away a reference held by a call still
        // running, and the handle would be freed under it.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Frees here only if no call is in flight. Otherwise the last call's finally does it.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Keeps the handle alive while block runs
    internal fun <R> preventHandleFree(block: () -> R): R {
        // A compare-and-set loop rather than incrementAndGet, so a count already at 0 is never
        // raised back to 1. Raising it would let a call use a handle that has already been freed.
        while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses one more increment at Long.MAX_VALUE, so the count cannot wrap round to a
            // negative value.
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
        try {
            return block()
        } finally {
            // Runs even when block throws, so a call that fails cannot keep the handle alive for
            // ever. If destroy() ran while block was executing, this is where the free happens.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Throws for a handle of 0, since there is nothing native to clone. Unlike the methods below,
     * this does not raise callCounter.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        // The same 8 bytes carry the handle in and the cloned handle out.
        val buffer = Memory(8L)
        val cursor = UniffiBufferCursor(buffer)
        UniffiFfiSerializerHandle.write(cursor, handle)
        UniffiLib.uniffi_ptr_tabs_fn_clone_tabsbridgedengine(buffer)
        // The cloned handle is written back at the start of the buffer
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(buffer))
    }
        
    // Interface implementation for apply
    @Throws(TabsApiException::class)
     override fun apply(records: Long): List<String>  { 
            // The same guard as preventHandleFree, written inline. It fails on a destroyed object
            // before anything is written for the native call.
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    val returnBuffer = try {
    // The buffer holds the arguments first, then the status and the return value
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                    
            // Write each argument sequentially
                            UniffiFfiSerializerLong.write(cursor, FfiConverterLong.lower(records))
                                    
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_apply(
                buffer
            )

        // Read the status from the start of the buffer
        val readCursor = UniffiBufferCursor(buffer)
        // The results overwrite the arguments from offset 0: first the status, then the return
        // value right after it. The reads must keep that order.
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(readCursor)
        // Checked before the return value is read, so a failed call throws TabsApiException and
        // does not lift a value. The finally block still drops the count.
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)

        // Read the return value from the buffer
        UniffiFfiSerializerRustBuffer.read(readCursor)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
    // Lifted after the count is released, because this reads only the returned buffer and not the
    // handle.
    return FfiConverterSequenceString.lift(returnBuffer)
        }
        
    // Interface implementation for ensureCurrentSyncId
    @Throws(TabsApiException::class)
     override fun ensureCurrentSyncId(newSyncId: String): String  { 
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    val returnBuffer = try {
    // The buffer holds the arguments first, then the status and the return value
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                    
            // Write each argument sequentially
                            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(newSyncId))
                                    
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_ensure_current_sync_id(
                buffer
            )

        // Read the status from the start of the buffer
        val readCursor = UniffiBufferCursor(buffer)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(readCursor)
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)

        // Read the return value from the buffer
        UniffiFfiSerializerRustBuffer.read(readCursor)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
    return FfiConverterString.lift(returnBuffer)
        }
        
    // Interface implementation for lastSync
    @Throws(TabsApiException::class)
     override fun lastSync(): Long  { 
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    val returnValue = try {
    // The buffer holds the arguments first, then the status and the return value
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerLong.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_last_sync(
                buffer
            )

        // Read the status from the start of the buffer
        val readCursor = UniffiBufferCursor(buffer)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(readCursor)
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)

        // Read the return value from the buffer
        UniffiFfiSerializerLong.read(readCursor)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
    // The value already came back as a long, and it is lifted only after the count was released.
    return FfiConverterLong.lift(returnValue)
        }
        
    // Interface implementation for reset
    @Throws(TabsApiException::class)
     override fun reset()  { 
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    try {
    // The buffer holds the arguments first, then the status
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_reset(
                buffer
            )

        // Read the status from the start of the buffer
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(buffer))
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
        }
        
    // Interface implementation for resetLastSync
    @Throws(TabsApiException::class)
     override fun resetLastSync()  { 
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    try {
    // The buffer holds the arguments first, then the status
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_reset_last_sync(
                buffer
            )

        // Read the status from the start of the buffer
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(buffer))
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
        }
        
    // Interface implementation for resetSyncId
    @Throws(TabsApiException::class)
     override fun resetSyncId(): String  { 
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    val returnBuffer = try {
    // The buffer holds the arguments first, then the status and the return value
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_reset_sync_id(
                buffer
            )

        // Read the status from the start of the buffer
        val readCursor = UniffiBufferCursor(buffer)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(readCursor)
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)

        // Read the return value from the buffer
        UniffiFfiSerializerRustBuffer.read(readCursor)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
    return FfiConverterString.lift(returnBuffer)
        }
        
    // Interface implementation for setClients
    @Throws(TabsApiException::class)
     override fun setClients(clients: String)  { 
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    try {
    // The buffer holds the arguments first, then the status
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                    
            // Write each argument sequentially
                            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(clients))
                                    
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_set_clients(
                buffer
            )

        // Read the status from the start of the buffer
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(buffer))
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
        }
        
    // Interface implementation for setUploaded
    @Throws(TabsApiException::class)
     override fun setUploaded(newTimestamp: Long, uploaded: List<String>)  { 
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    try {
    // The buffer holds the arguments first, then the status
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                    
            // Write each argument sequentially
                            UniffiFfiSerializerLong.write(cursor, FfiConverterLong.lower(newTimestamp))
                                    // Written straight after newTimestamp. The native side reads
                                    // the arguments in this order, so they must not be reordered.
                                    UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceString.lower(uploaded))
                                    
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_set_uploaded(
                buffer
            )

        // Read the status from the start of the buffer
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(buffer))
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
        }
        
    // Interface implementation for storeIncoming
    @Throws(TabsApiException::class)
     override fun storeIncoming(incoming: List<String>)  { 
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    try {
    // The buffer holds the arguments first, then the status
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                    
            // Write each argument sequentially
                            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceString.lower(incoming))
                                    
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_store_incoming(
                buffer
            )

        // Read the status from the start of the buffer
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(buffer))
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
        }
        
    // Interface implementation for syncFinished
    @Throws(TabsApiException::class)
     override fun syncFinished()  { 
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    try {
    // The buffer holds the arguments first, then the status
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_sync_finished(
                buffer
            )

        // Read the status from the start of the buffer
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(buffer))
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
        }
        
    // Interface implementation for syncId
    @Throws(TabsApiException::class)
     override fun syncId(): String?  { 
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    val returnBuffer = try {
    // The buffer holds the arguments first, then the status and the return value
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerRustBuffer.size() + UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                
            // The returned RustBuffer encodes an optional string, so it is lifted by
            // FfiConverterOptionalString and may yield null.
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_sync_id(
                buffer
            )

        // Read the status from the start of the buffer
        val readCursor = UniffiBufferCursor(buffer)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(readCursor)
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)

        // Read the return value from the buffer
        UniffiFfiSerializerRustBuffer.read(readCursor)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
    // null here is a value the native side returned, not an error. Errors have already thrown at
    // the status check.
    return FfiConverterOptionalString.lift(returnBuffer)
        }
        
    // Interface implementation for syncStarted
    @Throws(TabsApiException::class)
     override fun syncStarted()  { 
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    try {
    // The buffer holds the arguments first, then the status
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_sync_started(
                buffer
            )

        // Read the status from the start of the buffer
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(buffer))
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
        }
        
    // Interface implementation for wipe
    @Throws(TabsApiException::class)
     override fun wipe()  { 
            while (true) {
            val currentCount = callCounter.get()
            if (currentCount == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (currentCount == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(currentCount, currentCount + 1L)) {
                break
            }
        }
    try {
    // The buffer holds the arguments first, then the status
            val buffer = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()))
            val cursor = UniffiBufferCursor(buffer)

            // Write 'this' as a 64-bit handle (the object pointer)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeTabsBridgedEngine.lower(this))
                                
            UniffiLib.uniffi_ptr_tabs_fn_method_tabsbridgedengine_wipe(
                buffer
            )

        // Read the status from the start of the buffer
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(buffer))
        uniffiCheckCallStatus(TabsApiException.ErrorHandler, status)
    } finally {
        if (this.callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
        }
        

    
}
