/*
 * Records timing and memory distributions into MetricStore through one shared accumulate function.
 * It buckets each sample by its highest set bit and updates the sum and count. Timing metrics hand
 * out ids, keep the start time of each running id, and turn the elapsed nanoseconds into timeUnit
 * on stop. Memory metrics convert their samples to bytes first.
 */
package mozilla.telemetry.glean.private

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.DistributionData
import mozilla.telemetry.glean.internal.ErrorType
import mozilla.telemetry.glean.internal.MemoryUnit
import mozilla.telemetry.glean.internal.MetricStore
import mozilla.telemetry.glean.internal.TimeUnit

/** Adds [sample] to the distribution of [meta], in the bucket of its highest power of two. */
private fun accumulate(meta: CommonMetricData, sample: Long) {
    // For example, a first sample of 1500 goes to bucket 1024, giving values {1024=1}, sum 1500
    // and count 1. A second sample of 1100 makes {1024=2}, sum 2600 and count 2.
    MetricStore.update(meta) { old ->
        val data = old as DistributionData? ?: DistributionData(emptyMap(), 0, 0)
        // A sample of 0 lands in bucket 0.
        val bucket = java.lang.Long.highestOneBit(sample)
        DistributionData(
            data.values + (bucket to (data.values[bucket] ?: 0) + 1),
            data.sum + sample,
            data.count + 1,
        )
    }
}

/** Names one running measurement of a timing distribution. */
data class TimerId(val id: Long)

/**
 * A timing distribution: each measurement from [start] to [stopAndAccumulate] is one sample, in
 * [timeUnit]. Stopping a timer that is not running counts an error.
 */
class TimingDistributionMetricType(
    private val common: CommonMetricData,
    private val timeUnit: TimeUnit,
) {
    /**
     * Maps a timer id to System.nanoTime at start. It is concurrent so that timers on different
     * threads can start and stop at the same time.
     */
    private val starts = ConcurrentHashMap<Long, Long>()
    /**
     * Ids count from 1 and are per metric object.
     */
    private val nextId = AtomicLong()

    /**
     * Several timers may run at once, each under its own id.
     */
    fun start(): TimerId = TimerId(nextId.incrementAndGet()).also { starts[it.id] = System.nanoTime() }

    fun stopAndAccumulate(timerId: TimerId) {
        // remove both reads and ends the timer, so stopping the same id twice counts an
        // INVALID_STATE error the second time.
        val start = starts.remove(timerId.id) ?: return MetricStore.recordError(common, ErrorType.INVALID_STATE)
        // Integer division truncates. For example, 2_500_000 ns in MILLISECOND is stored as sample
        // 2.
        accumulate(common, (System.nanoTime() - start) / timeUnit.nanos)
    }

    fun cancel(timerId: TimerId) {
        // Ends the timer without a sample or an error; an unknown id is ignored.
        starts.remove(timerId.id)
    }

    fun testGetValue(ping: String? = null): DistributionData? = MetricStore.get(common, ping) as DistributionData?

    fun testGetNumRecordedErrors(errorType: ErrorType): Int = MetricStore.numErrors(common, errorType)
}

/**
 * A memory distribution: each sample is given in [memoryUnit] and kept in bytes. A negative
 * sample is refused and counted as an error.
 */
class MemoryDistributionMetricType(
    private val meta: CommonMetricData,
    private val memoryUnit: MemoryUnit,
) {
    fun accumulate(sample: Long) {
        // Zero is accepted.
        if (sample < 0) return MetricStore.recordError(meta, ErrorType.INVALID_VALUE)
        // The two-argument call resolves to the file-level accumulate, not to this method. For
        // example, 3 in KILOBYTE becomes 3072 bytes, which goes to bucket 2048.
        accumulate(meta, sample * memoryUnit.bytes)
    }

    fun testGetValue(ping: String? = null): DistributionData? = MetricStore.get(meta, ping) as DistributionData?

    fun testGetNumRecordedErrors(errorType: ErrorType): Int = MetricStore.numErrors(meta, errorType)
}
