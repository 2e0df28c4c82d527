/*
 * Two simple metrics on MetricStore: a counter that adds to the stored value and a quantity that
 * replaces it. Both check the input first and record an error instead of a value when the input is
 * invalid.
 */
package mozilla.telemetry.glean.internal

/**
 * A counter: [add] raises the count in each of its pings. An amount below 1 is refused and
 * counted as an error.
 */
class CounterMetric(private val meta: CommonMetricData) {
    fun add(amount: Int = 1) {
        // A refused amount changes no value. For example, add(0) or add(-3) only counts one
        // INVALID_VALUE error.
        if (amount <= 0) return MetricStore.recordError(meta, ErrorType.INVALID_VALUE)
        // A missing value starts at 0, so add(2) then add(3) gives 5 in every ping of sendInPings.
        MetricStore.update(meta) { old -> ((old as Int?) ?: 0) + amount }
    }

    fun testGetValue(ping: String? = null): Int? = MetricStore.get(meta, ping) as Int?

    fun testGetNumRecordedErrors(errorType: ErrorType): Int = MetricStore.numErrors(meta, errorType)
}

/**
 * A quantity: [set] replaces the value. A negative value is refused and counted as an error.
 */
class QuantityMetric(private val meta: CommonMetricData) {
    fun set(value: Long) {
        // Zero is accepted; only negatives are refused.
        if (value < 0) return MetricStore.recordError(meta, ErrorType.INVALID_VALUE)
        MetricStore.set(meta, value)
    }

    fun testGetValue(ping: String? = null): Long? = MetricStore.get(meta, ping) as Long?

    fun testGetNumRecordedErrors(errorType: ErrorType): Int = MetricStore.numErrors(meta, errorType)
}
