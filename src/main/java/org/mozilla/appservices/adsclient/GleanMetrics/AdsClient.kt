/*
 * Declares the ads client's Glean metrics, all in the ads_client category and sent in the metrics
 * ping with ping lifetime. Each metric pairs an eagerly built inner metric, a string or a counter,
 * with a lazily built labeled wrapper that takes that inner metric as its per-label template. Both
 * members of a pair use the same category and name. Four of the wrappers fix the labels they
 * accept, and one leaves its labels open.
 */
package org.mozilla.appservices.adsclient.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.StringMetricType

/**
 * Internal means these metrics are visible only within this module.
 */
internal object AdsClient {

    /**
     * This is the inner string metric that buildCacheError below uses for each of its labels.
     */
    val buildCacheErrorLabel =
        StringMetricType(CommonMetricData("ads_client", "build_cache_error", listOf("metrics"), Lifetime.PING, false, null, false))
    /**
     * The client failed to properly build the cache
     */
    val buildCacheError by lazy {
        // Lazy, so the labeled metric is built on first access. Its five labels name the kinds of
        // cache-build failure.
        LabeledMetricType(LabeledMetricData.Common(CommonMetricData("ads_client", "build_cache_error", listOf("metrics"), Lifetime.PING, false)), buildCacheErrorLabel, setOf("builder_error", "database_error", "empty_db_path", "invalid_max_size", "invalid_ttl"))
    }
    val clientErrorLabel =
        StringMetricType(CommonMetricData("ads_client", "client_error", listOf("metrics"), Lifetime.PING, false, null, false))
    /**
     * The client failed to complete an operation
     */
    val clientError by lazy {
        // The four labels here are the client operations that can fail, each recorded separately.
        LabeledMetricType(LabeledMetricData.Common(CommonMetricData("ads_client", "client_error", listOf("metrics"), Lifetime.PING, false)), clientErrorLabel, setOf("record_click", "record_impression", "report_ad", "request_ads"))
    }
    val clientOperationTotalLabel =
        CounterMetricType(CommonMetricData("ads_client", "client_operation_total", listOf("metrics"), Lifetime.PING, false, null, false))
    /**
     * The number of times a client operation executes, labeled by operation.
     */
    val clientOperationTotal by lazy {
        // This is a counter per operation; beyond the four operations in clientError it also has
        // the label new.
        LabeledMetricType(LabeledMetricData.Common(CommonMetricData("ads_client", "client_operation_total", listOf("metrics"), Lifetime.PING, false)), clientOperationTotalLabel, setOf("new", "record_click", "record_impression", "report_ad", "request_ads"))
    }
    val deserializationErrorLabel =
        StringMetricType(CommonMetricData("ads_client", "deserialization_error", listOf("metrics"), Lifetime.PING, false, null, false))
    /**
     * The client failed to properly deserialize something.
     */
    val deserializationError by lazy {
        // The three labels distinguish the kinds of malformed input.
        LabeledMetricType(LabeledMetricData.Common(CommonMetricData("ads_client", "deserialization_error", listOf("metrics"), Lifetime.PING, false)), deserializationErrorLabel, setOf("invalid_ad_item", "invalid_array", "invalid_structure"))
    }
    val httpCacheOutcomeLabel =
        StringMetricType(CommonMetricData("ads_client", "http_cache_outcome", listOf("metrics"), Lifetime.PING, false, null, false))
    /**
     * Outcome of interacting with the HTTP cache.
     */
    val httpCacheOutcome by lazy {
        // Null stands in place of a label set, so the labels of this metric are not fixed here.
        LabeledMetricType(LabeledMetricData.Common(CommonMetricData("ads_client", "http_cache_outcome", listOf("metrics"), Lifetime.PING, false)), httpCacheOutcomeLabel, null)
    }
}
