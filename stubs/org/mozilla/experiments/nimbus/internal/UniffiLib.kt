// Stand-in for the native side of the experiment engine's metrics handler (the maker's native
// library): each handle keeps, in memory, the events recorded through it, decoded from the call's
// arguments; clone and free count the handle's references.
@file:Suppress("FunctionName", "FunctionNaming")

package org.mozilla.experiments.nimbus.internal

import com.sun.jna.Memory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

internal object UniffiLib {
    val CLEANER = UniffiCleaner.create()

    private class Handler(var refs: Int = 1) {
        val events = mutableListOf<Any>()
    }

    private val handlers = ConcurrentHashMap<Long, Handler>()
    private val lastHandle = AtomicLong(0)

    /** The events recorded through [handle], oldest first. */
    fun recordedEvents(handle: Long): List<Any> = handlers[handle]?.events.orEmpty().toList()

    /** A native metrics handler and the handle of its first reference. */
    fun newMetricsHandler(): Long = lastHandle.incrementAndGet().also { handlers[it] = Handler() }

    private fun handler(handle: Long) = handlers[handle] ?: throw InternalException("invalid handle $handle")

    /**
     * Reads the receiver's handle and, when [read] is given, the encoded argument; records it and
     * writes a success status over the frame. The call consumes the clone of the handle it got.
     */
    private fun record(memory: Memory, read: ((RustBuffer) -> Any)?, name: String) {
        val cursor = UniffiBufferCursor(memory)
        val handle = UniffiFfiSerializerLong.read(cursor)
        val event = read?.invoke(UniffiFfiSerializerRustBuffer.read(cursor)) ?: name
        synchronized(handlers) {
            handler(handle).events += event
        }
        free(handle)
        UniffiFfiSerializerUniffiRustCallStatus.write(UniffiBufferCursor(memory), UniffiRustCallStatus())
    }

    private fun free(handle: Long) = synchronized(handlers) {
        if (--handler(handle).refs == 0) handlers.remove(handle)
    }

    fun uniffi_ptr_nimbus_fn_method_metricshandler_record_database_load(memory: Memory) =
        record(memory, FfiConverterTypeDatabaseLoadExtraDef::liftFromRustBuffer, "database_load")

    fun uniffi_ptr_nimbus_fn_method_metricshandler_record_database_migration(memory: Memory) =
        record(memory, FfiConverterTypeDatabaseMigrationExtraDef::liftFromRustBuffer, "database_migration")

    fun uniffi_ptr_nimbus_fn_method_metricshandler_record_enrollment_statuses(memory: Memory) =
        record(memory, FfiConverterSequenceTypeEnrollmentStatusExtraDef::liftFromRustBuffer, "enrollment_statuses")

    fun uniffi_ptr_nimbus_fn_method_metricshandler_record_feature_activation(memory: Memory) =
        record(memory, FfiConverterTypeFeatureExposureExtraDef::liftFromRustBuffer, "feature_activation")

    fun uniffi_ptr_nimbus_fn_method_metricshandler_record_feature_exposure(memory: Memory) =
        record(memory, FfiConverterTypeFeatureExposureExtraDef::liftFromRustBuffer, "feature_exposure")

    fun uniffi_ptr_nimbus_fn_method_metricshandler_record_malformed_feature_config(memory: Memory) =
        record(memory, FfiConverterTypeMalformedFeatureConfigExtraDef::liftFromRustBuffer, "malformed_feature_config")

    fun uniffi_ptr_nimbus_fn_method_metricshandler_record_rollouts_opt_out(memory: Memory) =
        record(memory, null, "rollouts_opt_out")

    fun uniffi_ptr_nimbus_fn_method_metricshandler_record_studies_opt_out(memory: Memory) =
        record(memory, null, "studies_opt_out")

    fun uniffi_ptr_nimbus_fn_method_metricshandler_submit_targeting_context(memory: Memory) =
        record(memory, null, "submit_targeting_context")

    /** Adds a reference; the cloned handle is written back over the argument. */
    fun uniffi_ptr_nimbus_fn_clone_metricshandler(memory: Memory) {
        val handle = UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
        synchronized(handlers) { handler(handle).refs++ }
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
    }

    fun uniffi_ptr_nimbus_fn_free_metricshandler(memory: Memory) {
        free(UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory)))
    }
}
