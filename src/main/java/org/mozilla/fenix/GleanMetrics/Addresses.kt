/*
 * Declares the address-autofill telemetry metrics for the Glean SDK as lazily built singletons on
 * one object. Event metrics record individual occurrences with timestamps and go in the events
 * ping, while counters and a quantity hold summary values and go in the metrics ping. Callers
 * reach a metric through its property, which builds the metric on first access, and then use that
 * metric type's recording methods. Every metric here uses ping lifetime, so its stored data is
 * cleared once the ping carrying it is submitted.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import mozilla.telemetry.glean.private.QuantityMetricType

/**
 * Every metric sits under the "addresses" category, and the category and name strings together
 * identify the metric in pings, so changing either string reports the data under a different
 * identifier.
 */
public object Addresses {
    /**
     * JvmName makes the Java getter carry the property's own name instead of the default getter
     * form; each metric below repeats this pattern.
     */
    @get:JvmName("autofillPromptDismissed")
    public val autofillPromptDismissed: EventMetricType<NoExtras> by lazy {
        // Built only once: the default lazy mode synchronizes the first read, so concurrent first
        // readers get the same instance. The empty list passed after the metadata allows no extra
        // keys, which matches NoExtras.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "autofill_prompt_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Uses the same events ping and ping lifetime as the other prompt events, so events recorded
     * in one period travel together in one submission.
     */
    @get:JvmName("autofillPromptExpanded")
    public val autofillPromptExpanded: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "autofill_prompt_expanded",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Each record call adds one timestamped entry to the events ping rather than updating a total.
     */
    @get:JvmName("autofillPromptShown")
    public val autofillPromptShown: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "autofill_prompt_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Event without extras, so a recorded entry carries only its name and timestamp.
     */
    @get:JvmName("autofilled")
    public val autofilled: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "autofilled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Counter in the metrics ping: each add accumulates into a total that resets after that ping
     * is sent, so three adds before a submission report 3 and the next period starts again from
     * zero.
     */
    @get:JvmName("deleted")
    public val deleted: CounterMetricType by lazy {
        CounterMetricType(
            CommonMetricData(
                category = "addresses",
                name = "deleted",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Shares the events ping with the prompt events.
     */
    @get:JvmName("formDetected")
    public val formDetected: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "form_detected",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Same construction as the other events; only the name string differs.
     */
    @get:JvmName("managementAddTapped")
    public val managementAddTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "management_add_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Event in the events ping with ping lifetime, like every event on this object.
     */
    @get:JvmName("managementAddressTapped")
    public val managementAddressTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "management_address_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Paired with savePromptUpdate and savePromptDismissed; each records as its own separate event
     * name.
     */
    @get:JvmName("savePromptCreate")
    public val savePromptCreate: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "save_prompt_create",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Event with no extra keys, like the rest of the save prompt events.
     */
    @get:JvmName("savePromptDismissed")
    public val savePromptDismissed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "save_prompt_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Recorded into the events ping; its entries are cleared after that ping is submitted.
     */
    @get:JvmName("savePromptShown")
    public val savePromptShown: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "save_prompt_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Event metric; its name string differs from savePromptCreate, so the two are reported
     * separately.
     */
    @get:JvmName("savePromptUpdate")
    public val savePromptUpdate: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "addresses",
                name = "save_prompt_update",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Counter in the metrics ping, accumulating adds until the ping is sent, the same as deleted
     * and updated.
     */
    @get:JvmName("saved")
    public val saved: CounterMetricType by lazy {
        CounterMetricType(
            CommonMetricData(
                category = "addresses",
                name = "saved",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Quantity rather than counter: each set replaces the stored value instead of adding to it, so
     * setting 5 and then 7 reports 7, not 12.
     */
    @get:JvmName("savedAll")
    public val savedAll: QuantityMetricType by lazy {
        QuantityMetricType(
            CommonMetricData(
                category = "addresses",
                name = "saved_all",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Counter whose total resets after each metrics ping submission because of its ping lifetime.
     */
    @get:JvmName("updated")
    public val updated: CounterMetricType by lazy {
        CounterMetricType(
            CommonMetricData(
                category = "addresses",
                name = "updated",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
}
