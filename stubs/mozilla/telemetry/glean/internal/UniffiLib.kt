// Stand-in for the maker's native metrics library and its FFI boundary, which can't be had here.
// The five handle-based metric classes of this package call these functions; they keep each
// handle's declaration in a table and read and write the shared in-memory MetricStore, the same
// store the metric types use. Converters pass values through unchanged.
package mozilla.telemetry.glean.internal

import java.lang.ref.Cleaner
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** The status a native call reports back; a non-zero code is an error. */
class UniffiRustCallStatus {
    @JvmField var code: Byte = 0
    @JvmField var message: String? = null
}

inline fun <T> uniffiRustCall(block: (UniffiRustCallStatus) -> T): T {
    val status = UniffiRustCallStatus()
    val result = block(status)
    if (status.code != 0.toByte()) throw InternalException(status.message ?: "native call failed")
    return result
}

inline fun <T> callWithResult(block: (UniffiRustCallStatus) -> T): T = uniffiRustCall(block)

/** Runs a clean action once its object is unreachable, or when [Cleanable.clean] is called. */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): Cleanable
}

/** Lowers values to the native side and lifts them back: unchanged here. */
open class FfiConverterIdentity<T> {
    fun lower(value: T): T = value
    fun lift(value: T): T = value
}

object FfiConverterString : FfiConverterIdentity<String>()
object FfiConverterInt : FfiConverterIdentity<Int>()
object FfiConverterLong : FfiConverterIdentity<Long>()
object FfiConverterOptionalString : FfiConverterIdentity<String?>()
object FfiConverterOptionalLong : FfiConverterIdentity<Long?>()
object FfiConverterSequenceString : FfiConverterIdentity<List<String>>()
object FfiConverterOptionalSequenceString : FfiConverterIdentity<List<String>?>()
object FfiConverterTypeCommonMetricData : FfiConverterIdentity<CommonMetricData>()
object FfiConverterTypeErrorType : FfiConverterIdentity<ErrorType>()
object FfiConverterTypeTimeUnit : FfiConverterIdentity<TimeUnit>()

@Suppress("FunctionName", "UNUSED_PARAMETER")
object UniffiLib {
    private const val MAX_STRING_LENGTH = 100

    /** What a handle stands for; [startNanos] is a running timespan's start. */
    private class Native(val meta: CommonMetricData, val timeUnit: TimeUnit = TimeUnit.NANOSECOND) {
        var startNanos: Long? = null
    }

    private val handles = ConcurrentHashMap<Long, Native>()
    private val nextHandle = AtomicLong(1)

    val CLEANER: UniffiCleaner = object : UniffiCleaner {
        private val cleaner = Cleaner.create()
        override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
            val cleanable = cleaner.register(value, cleanUpTask)
            return object : UniffiCleaner.Cleanable {
                override fun clean() = cleanable.clean()
            }
        }
    }

    private fun new(meta: CommonMetricData, timeUnit: TimeUnit = TimeUnit.NANOSECOND): Long =
        nextHandle.getAndIncrement().also { handles[it] = Native(meta, timeUnit) }

    private fun native(handle: Long): Native =
        handles[handle] ?: throw InternalException("unknown handle $handle")

    private fun meta(handle: Long) = native(handle).meta

    private fun errors(handle: Long, type: ErrorType) = MetricStore.numErrors(meta(handle), type)

    // A string longer than the limit is cut to it, and the cut counted as an error.
    private fun setString(meta: CommonMetricData, value: String) {
        if (value.length > MAX_STRING_LENGTH) MetricStore.recordError(meta, ErrorType.INVALID_OVERFLOW)
        MetricStore.set(meta, value.take(MAX_STRING_LENGTH))
    }

    // String

    fun uniffi_glean_core_fn_constructor_stringmetric_new(data: CommonMetricData, status: UniffiRustCallStatus) = new(data)
    /**
     * Hands back the same handle, so freeing any copy drops the declaration for all of them;
     * objects generated by UniFFI instead count their references and are freed only when the last
     * copy is freed.
     */
    fun uniffi_glean_core_fn_clone_stringmetric(handle: Long, status: UniffiRustCallStatus) = handle
    fun uniffi_glean_core_fn_free_stringmetric(handle: Long, status: UniffiRustCallStatus) { handles.remove(handle) }
    fun uniffi_glean_core_fn_method_stringmetric_set(handle: Long, value: String, status: UniffiRustCallStatus) =
        setString(meta(handle), value)
    fun uniffi_glean_core_fn_method_stringmetric_test_get_value(handle: Long, ping: String?, status: UniffiRustCallStatus) =
        MetricStore.get(meta(handle), ping) as String?
    fun uniffi_glean_core_fn_method_stringmetric_test_get_num_recorded_errors(handle: Long, type: ErrorType, status: UniffiRustCallStatus) =
        errors(handle, type)

    // String list

    fun uniffi_glean_core_fn_constructor_stringlistmetric_new(data: CommonMetricData, status: UniffiRustCallStatus) = new(data)
    fun uniffi_glean_core_fn_clone_stringlistmetric(handle: Long, status: UniffiRustCallStatus) = handle
    fun uniffi_glean_core_fn_free_stringlistmetric(handle: Long, status: UniffiRustCallStatus) { handles.remove(handle) }
    @Suppress("UNCHECKED_CAST")
    fun uniffi_glean_core_fn_method_stringlistmetric_add(handle: Long, item: String, status: UniffiRustCallStatus) =
        MetricStore.update(meta(handle)) { old -> ((old as List<String>?) ?: emptyList()) + item }
    fun uniffi_glean_core_fn_method_stringlistmetric_set(handle: Long, value: List<String>, status: UniffiRustCallStatus) =
        MetricStore.set(meta(handle), value.toList())
    @Suppress("UNCHECKED_CAST")
    fun uniffi_glean_core_fn_method_stringlistmetric_test_get_value(handle: Long, ping: String?, status: UniffiRustCallStatus) =
        MetricStore.get(meta(handle), ping) as List<String>?
    fun uniffi_glean_core_fn_method_stringlistmetric_test_get_num_recorded_errors(handle: Long, type: ErrorType, status: UniffiRustCallStatus) =
        errors(handle, type)

    // Timespan: the elapsed time is stored in nanoseconds and read back in the metric's unit. A
    // stop without a start, or a start while running, is counted as an invalid state.

    fun uniffi_glean_core_fn_constructor_timespanmetric_new(data: CommonMetricData, timeUnit: TimeUnit, status: UniffiRustCallStatus) =
        new(data, timeUnit)
    fun uniffi_glean_core_fn_clone_timespanmetric(handle: Long, status: UniffiRustCallStatus) = handle
    fun uniffi_glean_core_fn_free_timespanmetric(handle: Long, status: UniffiRustCallStatus) { handles.remove(handle) }
    fun uniffi_glean_core_fn_method_timespanmetric_start(handle: Long, status: UniffiRustCallStatus) {
        val native = native(handle)
        if (native.startNanos != null) return MetricStore.recordError(native.meta, ErrorType.INVALID_STATE)
        native.startNanos = System.nanoTime()
    }
    fun uniffi_glean_core_fn_method_timespanmetric_stop(handle: Long, status: UniffiRustCallStatus) {
        val native = native(handle)
        val start = native.startNanos ?: return MetricStore.recordError(native.meta, ErrorType.INVALID_STATE)
        native.startNanos = null
        MetricStore.set(native.meta, System.nanoTime() - start)
    }
    fun uniffi_glean_core_fn_method_timespanmetric_cancel(handle: Long, status: UniffiRustCallStatus) {
        native(handle).startNanos = null
    }
    /**
     * Stores the value even while a span is running; Glean counts that as an invalid state and
     * records no value.
     */
    fun uniffi_glean_core_fn_method_timespanmetric_set_raw_nanos(handle: Long, elapsedNanos: Long, status: UniffiRustCallStatus) =
        MetricStore.set(meta(handle), elapsedNanos)
    fun uniffi_glean_core_fn_method_timespanmetric_test_get_value(handle: Long, ping: String?, status: UniffiRustCallStatus): Long? {
        val native = native(handle)
        return (MetricStore.get(native.meta, ping) as Long?)?.let { it / native.timeUnit.nanos }
    }
    fun uniffi_glean_core_fn_method_timespanmetric_test_get_num_recorded_errors(handle: Long, type: ErrorType, status: UniffiRustCallStatus) =
        errors(handle, type)

    // Url

    fun uniffi_glean_core_fn_constructor_urlmetric_new(data: CommonMetricData, status: UniffiRustCallStatus) = new(data)
    fun uniffi_glean_core_fn_clone_urlmetric(handle: Long, status: UniffiRustCallStatus) = handle
    fun uniffi_glean_core_fn_free_urlmetric(handle: Long, status: UniffiRustCallStatus) { handles.remove(handle) }
    /**
     * Any string is stored as given, whereas Glean counts an overly long URL as an overflow error
     * and refuses data URLs as invalid values.
     */
    fun uniffi_glean_core_fn_method_urlmetric_set(handle: Long, value: String, status: UniffiRustCallStatus) =
        MetricStore.set(meta(handle), value)
    fun uniffi_glean_core_fn_method_urlmetric_test_get_value(handle: Long, ping: String?, status: UniffiRustCallStatus) =
        MetricStore.get(meta(handle), ping) as String?
    fun uniffi_glean_core_fn_method_urlmetric_test_get_num_recorded_errors(handle: Long, type: ErrorType, status: UniffiRustCallStatus) =
        errors(handle, type)

    // Uuid: a value that is no UUID is refused and counted as an error.

    fun uniffi_glean_core_fn_constructor_uuidmetric_new(data: CommonMetricData, status: UniffiRustCallStatus) = new(data)
    fun uniffi_glean_core_fn_clone_uuidmetric(handle: Long, status: UniffiRustCallStatus) = handle
    fun uniffi_glean_core_fn_free_uuidmetric(handle: Long, status: UniffiRustCallStatus) { handles.remove(handle) }
    fun uniffi_glean_core_fn_method_uuidmetric_generate_and_set(handle: Long, status: UniffiRustCallStatus): String =
        UUID.randomUUID().toString().also { MetricStore.set(meta(handle), it) }
    fun uniffi_glean_core_fn_method_uuidmetric_set(handle: Long, value: String, status: UniffiRustCallStatus) {
        val uuid = runCatching { UUID.fromString(value).toString() }.getOrNull()
            ?: return MetricStore.recordError(meta(handle), ErrorType.INVALID_VALUE)
        MetricStore.set(meta(handle), uuid)
    }
    fun uniffi_glean_core_fn_method_uuidmetric_test_get_value(handle: Long, ping: String?, status: UniffiRustCallStatus) =
        MetricStore.get(meta(handle), ping) as String?
    fun uniffi_glean_core_fn_method_uuidmetric_test_get_num_recorded_errors(handle: Long, type: ErrorType, status: UniffiRustCallStatus) =
        errors(handle, type)
}
