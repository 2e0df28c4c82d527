/*
 * Declares the shared data of the metric layer: the descriptor every metric is built from, its
 * lifetime, the time and memory units with their conversion factors, the error kinds, and the
 * recorded forms of events and distributions. MetricStore keys values by category, name and
 * dynamicLabel, and writes to each ping in sendInPings.
 */
package mozilla.telemetry.glean.internal

/**
 * What every metric is declared with. `category` and `name` identify the metric; a labeled
 * sub-metric carries its label in [dynamicLabel]. [isEvent] is true on every event metric and
 * false on the others.
 */
data class CommonMetricData(
    val category: String,
    val name: String,
    val sendInPings: List<String>,
    val lifetime: Lifetime,
    val disabled: Boolean,
    val dynamicLabel: String? = null,
    val isEvent: Boolean = false,
)

/**
 * How long a recorded value is kept: until its ping is submitted, while the application runs,
 * or for as long as the profile lives.
 */
enum class Lifetime {
    /**
     * Only PING values are dropped when MetricStore submits a ping.
     */
    PING,
    APPLICATION,
    USER,
}

/**
 * The unit a time-based metric reports in, with its length in nanoseconds.
 */
enum class TimeUnit(internal val nanos: Long) {
    /**
     * A duration in nanoseconds is divided by nanos. For example, 90_000_000_000 ns in MINUTE
     * gives 1, with the remainder dropped.
     */
    NANOSECOND(1L),
    MICROSECOND(1_000L),
    MILLISECOND(1_000_000L),
    SECOND(1_000_000_000L),
    MINUTE(60_000_000_000L),
    HOUR(3_600_000_000_000L),
    DAY(86_400_000_000_000L),
}

/**
 * The unit a memory distribution is given samples in, with its size in bytes.
 */
enum class MemoryUnit(internal val bytes: Long) {
    BYTE(1L),
    /**
     * Powers of 1024. For example, a sample of 3 in MEGABYTE is stored as 3 shl 20 = 3_145_728
     * bytes.
     */
    KILOBYTE(1L shl 10),
    MEGABYTE(1L shl 20),
    GIGABYTE(1L shl 30),
}

/**
 * The kinds of error a metric counts instead of recording a bad value.
 */
enum class ErrorType {
    INVALID_VALUE,
    INVALID_LABEL,
    INVALID_STATE,
    /**
     * The text metric counts this when it cuts a value.
     */
    INVALID_OVERFLOW,
}

/**
 * What a labeled metric is declared with.
 */
sealed class LabeledMetricData {
    /**
     * This is the only form, and LabeledMetricType casts to it.
     */
    class Common(val cmd: CommonMetricData) : LabeledMetricData()
}

/**
 * An event as recorded: when (milliseconds since the epoch), which metric, and its extras.
 */
data class RecordedEvent(
    val timestamp: Long,
    val category: String,
    val name: String,
    val extra: Map<String, String>?,
)

/**
 * A distribution as recorded: sample count per bucket (keyed by the bucket's lower bound, a power
 * of two), the sum and the count of the samples.
 */
data class DistributionData(
    val values: Map<Long, Long>,
    val sum: Long,
    val count: Long,
)
