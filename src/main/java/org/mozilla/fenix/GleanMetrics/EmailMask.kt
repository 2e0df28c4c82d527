/*
 * Declares Glean event metrics for the email_mask category, each built lazily on first access and
 * sent in the events ping with ping lifetime. Two events carry typed extras, whose data classes
 * turn their set fields into a string map keyed by names that must match the allowed-key list
 * given to EventMetricType. The other five events take NoExtras. Callers record events through
 * these properties, and each property holds one metric instance created by its lazy delegate.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Grouping the metrics as properties of one object gives each a single process-wide instance,
 * since a lazy delegate runs its initializer only once.
 */
object EmailMask {

    /**
     * Extra keys for the 'autofill_success' event.
     *
     * @property isNewEmailMask Whether or not the email mask is newly created
     */
    data class AutofillSuccessExtra(
        val isNewEmailMask: Boolean? = null
    ) : EventExtras {
        // Only extras that are set end up in the record.
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // A null field adds no key, so AutofillSuccessExtra() yields an empty map, while
            // isNewEmailMask = true yields is_new_email_mask mapped to the string "true".
            this.isNewEmailMask?.let { map["is_new_email_mask"] = it.toString() }
            return map
        }
    }

    /**
     * JvmName keeps the Java getter named autofillSuccess rather than getAutofillSuccess. The
     * other metrics below follow the same pattern.
     */
    @get:JvmName("autofillSuccess")
    val autofillSuccess: EventMetricType<AutofillSuccessExtra> by lazy { EventMetricType(
        CommonMetricData(
            category = "email_mask",
            name = "autofill_success",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            dynamicLabel = null,
            true
        ),
        listOf("is_new_email_mask")
    ) }

    /**
     * Extra keys for the 'setting_changed' event.
     *
     * @property enabled Whether the setting is toggled to on or off
     * @property setting Name of the setting
     */
    data class SettingChangedExtra(
        val enabled: Boolean? = null,
        val setting: String? = null
    ) : EventExtras {
        // Only extras that are set end up in the record.
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // Each field is added only when non-null, so SettingChangedExtra(enabled = false)
            // produces only enabled mapped to "false", with no setting key.
            this.enabled?.let { map["enabled"] = it.toString() }
            this.setting?.let { map["setting"] = it }
            return map
        }
    }

    /**
     * The allowed keys listed here must stay in step with the keys written by
     * SettingChangedExtra.toExtraRecord, so a key renamed in one place must be renamed in the
     * other.
     */
    @get:JvmName("settingChanged")
    val settingChanged: EventMetricType<SettingChangedExtra> by lazy { EventMetricType(
        CommonMetricData(
            category = "email_mask",
            name = "setting_changed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            dynamicLabel = null,
            true
        ),
        listOf("enabled", "setting")
    ) }

    /**
     * Events typed with NoExtras pass an empty key list, so they carry no extra data.
     */
    @get:JvmName("promptShown")
    val promptShown: EventMetricType<NoExtras> by lazy { EventMetricType(
        CommonMetricData(
            category = "email_mask",
            name = "prompt_shown",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            dynamicLabel = null,
            true
        ),
        listOf()
    ) }

    @get:JvmName("promptClicked")
    val promptClicked: EventMetricType<NoExtras> by lazy { EventMetricType(
        CommonMetricData(
            category = "email_mask",
            name = "prompt_clicked",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            dynamicLabel = null,
            true
        ),
        listOf()
    ) }

    @get:JvmName("learnMoreTapped")
    val learnMoreTapped: EventMetricType<NoExtras> by lazy { EventMetricType(
        CommonMetricData(
            category = "email_mask",
            name = "learn_more_tapped",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            dynamicLabel = null,
            true
        ),
        listOf()
    ) }

    @get:JvmName("manageTapped")
    val manageTapped: EventMetricType<NoExtras> by lazy { EventMetricType(
        CommonMetricData(
            category = "email_mask",
            name = "manage_tapped",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            dynamicLabel = null,
            true
        ),
        listOf()
    ) }

    /**
     * Like every other event here, this metric is not disabled and uses ping lifetime, so its
     * recorded data is held only until the events ping is sent.
     */
    @get:JvmName("getOrCreateFailed")
    val getOrCreateFailed: EventMetricType<NoExtras> by lazy { EventMetricType(
        CommonMetricData(
            category = "email_mask",
            name = "get_or_create_failed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            dynamicLabel = null,
            true
        ),
        listOf()
    ) }
}
