/*
 * Wraps a handle to a native metrics handler object and forwards each record or submit call to its
 * native function. Every call runs inside preventHandleFree, which raises a shared call counter so
 * the handle stays alive during the call. destroy or close removes the counter's starting count of
 * 1. Whichever decrement brings the counter to zero runs the registered UniffiCleanAction, which
 * frees the native object. Each call writes the handle and any argument into one JNA Memory
 * buffer, calls the native function, then reads a call status back from the start of that buffer
 * and checks it.
 */
package org.mozilla.experiments.nimbus.internal

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

@Suppress("SpreadOperator", "UNNECESSARY_SAFE_CALL", "UNUSED_ANONYMOUS_PARAMETER")
internal open class MetricsHandlerImpl: Disposable, AutoCloseable, MetricsHandler {

    /**
     * Makes sure destroy subtracts the owner's count at most once, even if close and destroy are
     * both called or are called from several threads.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the owner, and each call in progress adds 1. Example: one call in progress
     * gives 2, destroy drops it to 1, and the call's finally block drops it to 0 and runs clean.
     */
    private val callCounter = AtomicLong(1L)
    val handle: Long
    /**
     * Null only for NoHandle objects, so the ?.clean() calls do nothing for them.
     */
    val cleanable: UniffiCleaner.Cleanable?

    @Suppress("UNUSED_PARAMETER")
    internal constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action captures only the handle, not this, so registering it does not keep the
        // wrapper reachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    internal constructor(noHandle: NoHandle) {
        // A handle of 0 means there is no native object: uniffiCloneHandle rejects it, and
        // UniffiCleanAction returns early for it.
        this.handle = 0L
        this.cleanable = null
    }

    /**
     * Only close is synchronized; destroy relies on the atomic fields alone.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }
    override fun destroy() {
        // A second destroy finds the flag already set and does nothing.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // If calls are still in progress, the counter stays above zero, and the last call's
            // finally block runs clean instead.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
    }

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    /**
     * Takes a count for the length of block and releases it afterwards. A failed compareAndSet
     * means another thread changed the counter, so the loop reads it again and retries.
     */
    internal inline fun <R> preventHandleFree(block: () -> R): R {
        while (true) {
            val counter = this.callCounter.get()
            // A counter of zero means clean has already run, so the handle must not be used.
            if (counter == 0L) {
                throw IllegalStateException(this.javaClass.simpleName + " object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE, which would wrap the counter negative.
            if (counter == Long.MAX_VALUE) {
                throw IllegalStateException(this.javaClass.simpleName + " call counter would overflow")
            }
            // Make sure the object is alive while the closure is executing
            if (callCounter.compareAndSet(counter, counter + 1)) {
                try {
                    // An exception from block still propagates, and the finally block still
                    // releases the count.
                    return block()
                } finally {
                    // This decrement always matches the increment we perform above.
                    if (callCounter.decrementAndGet() == 0L) {
                        this.cleanable?.clean()
                    }
                }
            }
        }
    }

    /**
     * The handle is lowered to a Long and def to a RustBuffer, both written in order at the
     * cursor. The buffer is sized for whichever is larger, the arguments or the call status,
     * because the status is read back from the same memory.
     */
    override fun recordDatabaseLoad(def: DatabaseLoadExtraDef): Unit  {
        this.preventHandleFree {
            // Arguments are written into one buffer; the call status is read back from its start.
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMetricsHandler.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeDatabaseLoadExtraDef.lower(def))
            UniffiLib.uniffi_ptr_nimbus_fn_method_metricshandler_record_database_load(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            // The status read after the call decides, through uniffiCheckCallStatus, whether the
            // call returns normally.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Same buffer layout as recordDatabaseLoad, with a migration record as the RustBuffer
     * argument.
     */
    override fun recordDatabaseMigration(def: DatabaseMigrationExtraDef): Unit  {
        this.preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMetricsHandler.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeDatabaseMigrationExtraDef.lower(def))
            UniffiLib.uniffi_ptr_nimbus_fn_method_metricshandler_record_database_migration(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Same layout, but the argument is a whole list.
     */
    override fun recordEnrollmentStatuses(enrollmentStatusExtras: List<EnrollmentStatusExtraDef>): Unit  {
        this.preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMetricsHandler.lower(this))
            // The list is lowered as one sequence into a single RustBuffer; an empty list is still
            // sent as a buffer.
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterSequenceTypeEnrollmentStatusExtraDef.lower(enrollmentStatusExtras))
            UniffiLib.uniffi_ptr_nimbus_fn_method_metricshandler_record_enrollment_statuses(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Same layout as the other one-argument methods, with a FeatureExposureExtraDef as the
     * argument.
     */
    override fun recordFeatureActivation(event: FeatureExposureExtraDef): Unit  {
        this.preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMetricsHandler.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeFeatureExposureExtraDef.lower(event))
            UniffiLib.uniffi_ptr_nimbus_fn_method_metricshandler_record_feature_activation(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Same argument type and layout as recordFeatureActivation; only the native function called
     * differs.
     */
    override fun recordFeatureExposure(event: FeatureExposureExtraDef): Unit  {
        this.preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMetricsHandler.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeFeatureExposureExtraDef.lower(event))
            UniffiLib.uniffi_ptr_nimbus_fn_method_metricshandler_record_feature_exposure(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Same one-argument layout, with a malformed feature config record as the argument.
     */
    override fun recordMalformedFeatureConfig(event: MalformedFeatureConfigExtraDef): Unit  {
        this.preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size() + UniffiFfiSerializerRustBuffer.size(), UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            val cursor = UniffiBufferCursor(memory)
            UniffiFfiSerializerLong.write(cursor, FfiConverterTypeMetricsHandler.lower(this))
            UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterTypeMalformedFeatureConfigExtraDef.lower(event))
            UniffiLib.uniffi_ptr_nimbus_fn_method_metricshandler_record_malformed_feature_config(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Takes no arguments, so the buffer only needs room for the handle or for the status,
     * whichever is larger.
     */
    override fun recordRolloutsOptOut(): Unit  {
        this.preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            // Only one value is written, so a cursor is created in place and not reused.
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeMetricsHandler.lower(this))
            UniffiLib.uniffi_ptr_nimbus_fn_method_metricshandler_record_rollouts_opt_out(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Same handle-only layout as recordRolloutsOptOut.
     */
    override fun recordStudiesOptOut(): Unit  {
        this.preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeMetricsHandler.lower(this))
            UniffiLib.uniffi_ptr_nimbus_fn_method_metricshandler_record_studies_opt_out(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Same handle-only layout; no data beyond the handle is sent.
     */
    override fun submitTargetingContext(): Unit  {
        this.preventHandleFree {
            val memory = Memory(maxOf(UniffiFfiSerializerLong.size(), UniffiFfiSerializerUniffiRustCallStatus.size()).toLong())
            UniffiFfiSerializerLong.write(UniffiBufferCursor(memory), FfiConverterTypeMetricsHandler.lower(this))
            UniffiLib.uniffi_ptr_nimbus_fn_method_metricshandler_submit_targeting_context(memory)
            val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(memory))
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Asks the native side to clone this object's handle and returns the value it writes back into
     * the same buffer.
     */
    fun uniffiCloneHandle(): Long {
        if (this.handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        // Eight bytes hold the handle going in and the returned handle coming out.
        val memory = Memory(8L)
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), this.handle)
        UniffiLib.uniffi_ptr_nimbus_fn_clone_metricshandler(memory)
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }

    companion object {}
    /**
     * Run by the cleaner once, either after the last count is released or when the wrapper is
     * collected. It holds only the handle value.
     */
    class UniffiCleanAction(
        private val handle: Long
    ) : Runnable {
        override fun run() {
            if (this.handle == 0L) {
                return
            }
            // Writes the handle into the buffer and passes it to the native free function.
            val memory = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
            UniffiLib.uniffi_ptr_nimbus_fn_free_metricshandler(memory)
        }
    }
}
