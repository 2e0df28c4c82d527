/*
 * Declares the memory-category metrics that are recorded for crash reports, as fourteen read-only
 * properties on one object: twelve integer quantity metrics and two string metrics. Each property
 * builds its metric handle the first time it is read. Every handle has the same settings: category
 * "memory", sent only in the "crash" ping, ping lifetime, and enabled. Callers set values on these
 * handles before the crash ping is submitted. The ping lifetime then clears them once that ping is
 * sent, so each value belongs to a single crash ping.
 */
package mozilla.components.lib.crash.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.QuantityMetric
import mozilla.telemetry.glean.internal.StringMetric

/**
 * Silences the class-naming inspection for this declaration and changes nothing at runtime.
 */
@Suppress("ClassName")
object Memory {

    /**
     * Uses Kotlin's default synchronized lazy, so threads that read it at the same moment share
     * one instance, and a metric that is never read is never constructed. The reported identifier
     * comes from the category and name, here memory.available_physical, so editing either string
     * changes which metric receives the data.
     */
    val availablePhysical: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "memory",
                name = "available_physical",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    val availableSwap: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "memory",
                name = "available_swap",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * A quantity holds one integer, and setting it again before the ping is sent replaces the
     * earlier value instead of adding to it. Glean rejects negative values and records an error
     * for them.
     */
    val oomAllocationSize: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "memory",
                name = "oom_allocation_size",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    val totalVirtual: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "memory",
                name = "total_virtual",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    val availableVirtual: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "memory",
                name = "available_virtual",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * This is a string metric, so the value set here is text and is subject to Glean's length
     * limit for strings, unlike the quantities around it.
     */
    val jsLargeAllocationFailure: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "memory",
                name = "js_large_allocation_failure",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Stored as a plain integer like the other quantities; nothing here bounds it to a percentage
     * range beyond Glean's non-negative rule.
     */
    val systemUsePercentage: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "memory",
                name = "system_use_percentage",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    val availableCommit: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "memory",
                name = "available_commit",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Shares its settings with jsLargeAllocationFailure, yet keeps its own separate value in the
     * crash ping.
     */
    val jsOutOfMemory: StringMetric by lazy {
        StringMetric(
            CommonMetricData(
                category = "memory",
                name = "js_out_of_memory",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    val purgeablePhysical: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "memory",
                name = "purgeable_physical",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    val totalPageFile: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "memory",
                name = "total_page_file",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    val totalPhysical: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "memory",
                name = "total_physical",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    val lowPhysical: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "memory",
                name = "low_physical",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * As with every property above, listOf("crash") limits this metric to the crash ping, and
     * adding a ping name to the list would also send it in that ping.
     */
    val texture: QuantityMetric by lazy {
        QuantityMetric(
            CommonMetricData(
                category = "memory",
                name = "texture",
                sendInPings = listOf("crash"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
