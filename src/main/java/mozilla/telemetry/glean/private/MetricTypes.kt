/*
 * Exposes the metric types under their public names, as aliases of the internal classes. It also
 * adds boolean, text and datetime metrics that write straight to MetricStore. The text metric cuts
 * overlong values and counts the cut. The datetime metric clears the calendar fields below its
 * time unit before storing.
 */
package mozilla.telemetry.glean.private

import java.util.Calendar
import java.util.Date
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.ErrorType
import mozilla.telemetry.glean.internal.MetricStore
import mozilla.telemetry.glean.internal.QuantityMetric
import mozilla.telemetry.glean.internal.StringListMetric
import mozilla.telemetry.glean.internal.StringMetric
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.internal.TimespanMetric
import mozilla.telemetry.glean.internal.UrlMetric
import mozilla.telemetry.glean.internal.UuidMetric

/**
 * These are aliases, so code using either name gets the same class.
 */
typealias CounterMetricType = CounterMetric
typealias QuantityMetricType = QuantityMetric
typealias StringMetricType = StringMetric
typealias StringListMetricType = StringListMetric
typealias TimespanMetricType = TimespanMetric
typealias UrlMetricType = UrlMetric
typealias UuidMetricType = UuidMetric

/**
 * A boolean: [set] replaces the value.
 */
class BooleanMetricType(private val meta: CommonMetricData) {
    /**
     * set makes no checks, so this metric never records an error.
     */
    fun set(value: Boolean) = MetricStore.set(meta, value)

    fun testGetValue(ping: String? = null): Boolean? = MetricStore.get(meta, ping) as Boolean?
}

/**
 * A text, for strings longer than a string metric takes: one past the limit is cut to it and
 * the cut counted as an error.
 */
class TextMetricType(private val meta: CommonMetricData) {
    fun set(value: String) {
        // The error is counted and the value is still set, in cut form. For example, a
        // 204_801-character string stores its first 204_800 characters.
        if (value.length > MAX_LENGTH) MetricStore.recordError(meta, ErrorType.INVALID_OVERFLOW)
        MetricStore.set(meta, value.take(MAX_LENGTH))
    }

    fun testGetValue(ping: String? = null): String? = MetricStore.get(meta, ping) as String?

    fun testGetNumRecordedErrors(errorType: ErrorType): Int = MetricStore.numErrors(meta, errorType)

    private companion object {
        // 200 * 1024 = 204_800, counted in UTF-16 chars as String.length counts them, not in
        // bytes.
        const val MAX_LENGTH = 200 * 1024
    }
}

/**
 * A date and time, kept to the precision of [timeUnit]: the smaller fields are cleared.
 */
class DatetimeMetricType(
    private val meta: CommonMetricData,
    private val timeUnit: TimeUnit = TimeUnit.MILLISECOND,
) {
    fun set(date: Date = Date()) {
        // Calendar.getInstance uses the default time zone, so clearing HOUR_OF_DAY for DAY gives
        // local midnight.
        val calendar = Calendar.getInstance().apply { time = date }
        val cleared = when (timeUnit) {
            // Date holds milliseconds, so these units have nothing finer to clear.
            TimeUnit.NANOSECOND, TimeUnit.MICROSECOND, TimeUnit.MILLISECOND -> emptyList()
            TimeUnit.SECOND -> listOf(Calendar.MILLISECOND)
            // For example, 14:37:52.123 with MINUTE becomes 14:37:00.000.
            TimeUnit.MINUTE -> listOf(Calendar.MILLISECOND, Calendar.SECOND)
            TimeUnit.HOUR -> listOf(Calendar.MILLISECOND, Calendar.SECOND, Calendar.MINUTE)
            TimeUnit.DAY -> listOf(Calendar.MILLISECOND, Calendar.SECOND, Calendar.MINUTE, Calendar.HOUR_OF_DAY)
        }
        cleared.forEach { calendar.set(it, 0) }
        // calendar.time yields a new Date, so the caller's date is left unchanged.
        MetricStore.set(meta, calendar.time)
    }

    fun testGetValue(ping: String? = null): Date? = MetricStore.get(meta, ping) as Date?
}
