/*
 * Gives out one metric object per label. get copies the labeled metric's descriptor with the
 * label, or with __other__ for a label outside a fixed set, and builds a new metric of the
 * sub-metric's kind on it. MetricStore finds values by descriptor, so each call returns a fresh
 * object, yet all objects for the same label share one stored value.
 */
package mozilla.telemetry.glean.private

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.CounterMetric
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.StringMetric

/**
 * A metric of the [subMetric]'s kind per label. With a fixed set of [labels], a label outside it
 * is recorded under `__other__`; with none, any label is taken.
 */
class LabeledMetricType<T>(
    private val meta: LabeledMetricData,
    private val subMetric: T,
    private val labels: Set<String>? = null,
) {
    /**
     * Builds the Common descriptor. dynamicLabel stays null here and is set only by get.
     */
    constructor(
        disabled: Boolean,
        category: String,
        lifetime: Lifetime,
        name: String,
        labels: Set<String>,
        sendInPings: List<String>,
        subMetric: T,
    ) : this(
        LabeledMetricData.Common(CommonMetricData(category, name, sendInPings, lifetime, disabled)),
        subMetric,
        labels,
    )

    /** The metric that records under [label]. */
    @Suppress("UNCHECKED_CAST")
    operator fun get(label: String): T {
        // For example, with labels {"a", "b"}, get("c") records under "cat.name/__other__". With
        // labels null, get("c") records under "cat.name/c".
        val cmd = (meta as LabeledMetricData.Common).cmd
            .copy(dynamicLabel = if (labels == null || label in labels) label else OTHER_LABEL)
        // subMetric is used only for its type and is never recorded into. Counter, string and
        // boolean kinds are built; any other kind throws.
        return when (subMetric) {
            is CounterMetric -> CounterMetric(cmd)
            is StringMetric -> StringMetric(cmd)
            is BooleanMetricType -> BooleanMetricType(cmd)
            else -> throw IllegalStateException("No labeled form of ${subMetric!!::class.java.simpleName}")
        } as T
    }

    private companion object {
        const val OTHER_LABEL = "__other__"
    }
}
