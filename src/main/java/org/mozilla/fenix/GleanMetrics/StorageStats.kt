/*
 * Declares four lazily built Glean metrics under the storage.stats category: three memory
 * distributions that take samples in bytes and one timing distribution in nanoseconds. All of them
 * are sent in the metrics ping with ping lifetime, so values gathered between pings are cleared
 * once that ping is sent. The @get:JvmName annotations give Java callers getters named like the
 * properties rather than get-prefixed ones.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.MemoryUnit
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.MemoryDistributionMetricType
import mozilla.telemetry.glean.private.TimingDistributionMetricType

/**
 * Storage statistics metrics.
 */
object StorageStats {
    /**
     * # Storage Stats
     *
     * App bytes of the app, in bytes.
     */
    @get:JvmName("appBytes")
    val appBytes: MemoryDistributionMetricType by lazy {
        // Kotlin's default lazy is synchronized, so even concurrent first reads yield one shared
        // instance; category and name combine into storage.stats.app_bytes.
        MemoryDistributionMetricType(
            CommonMetricData(
                category = "storage.stats",
                name = "app_bytes",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            ),
            MemoryUnit.BYTE
        )
    }

    /**
     * # Storage Stats
     *
     * Cache bytes of the app, in bytes.
     */
    @get:JvmName("cacheBytes")
    val cacheBytes: MemoryDistributionMetricType by lazy {
        // Built the same way as appBytes; only the name cache_bytes differs, so its samples land
        // in a separate distribution.
        MemoryDistributionMetricType(
            CommonMetricData(
                category = "storage.stats",
                name = "cache_bytes",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            ),
            MemoryUnit.BYTE
        )
    }

    /**
     * # Storage Stats
     *
     * Data dir bytes of the app, in bytes.
     */
    @get:JvmName("dataDirBytes")
    val dataDirBytes: MemoryDistributionMetricType by lazy {
        // The name data_dir_bytes and MemoryUnit.BYTE keep it in the same unit as the other two
        // size distributions.
        MemoryDistributionMetricType(
            CommonMetricData(
                category = "storage.stats",
                name = "data_dir_bytes",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            ),
            MemoryUnit.BYTE
        )
    }

    /**
     * # Storage Stats
     *
     * Duration of querying the storage stats, in nanoseconds.
     */
    @get:JvmName("queryStatsDuration")
    val queryStatsDuration: TimingDistributionMetricType by lazy {
        // A timing distribution rather than a memory one, with the same category, ping and
        // lifetime as the byte metrics.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "storage.stats",
                name = "query_stats_duration",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            ),
            TimeUnit.NANOSECOND
        )
    }
}
