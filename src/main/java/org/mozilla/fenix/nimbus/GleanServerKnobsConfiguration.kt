/*
 * Holds three configuration values that are read lazily from the supplied Variables and fall back
 * to the constructor's Defaults when a key is absent. Each property is computed once, on first
 * access, and then cached. toJSONObject reads all three, which forces their evaluation, and writes
 * them under the same keys used for lookup.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface
import org.mozilla.experiments.nimbus.internal.mergeWith

@Suppress("LongParameterList", "RedundantVisibilityModifier", "SpreadOperator", "UNUSED_PARAMETER")
class GleanServerKnobsConfiguration(
    val _variables: Variables = NullVariables.instance,
    val _defaults: Defaults = Defaults (eventThreshold = null, metricsEnabled = mapOf(), pingsEnabled = mapOf(
    )
),
) : FMLObjectInterface {

    data class Defaults (
        val eventThreshold: Int?,
        val metricsEnabled: Map<String, Boolean>,
        val pingsEnabled: Map<String, Boolean>,
    )

    /**
     * If event_threshold is absent, the default is used, and that default may itself be null, so
     * callers must handle null.
     */
    val eventThreshold: Int? by lazy { _variables.getInt("event_threshold") ?: _defaults.eventThreshold }

    val metricsEnabled: Map<String, Boolean> by lazy {
        _variables.getBoolMap("metrics_enabled")?.let {
            // When the key is present, the map from the variables is combined with the default map
            // through mergeWith rather than replacing it. When the key is absent, the default map
            // is returned unchanged.
            return@lazy it.mergeWith(_defaults.metricsEnabled)
        } ?: _defaults.metricsEnabled
    }

    val pingsEnabled: Map<String, Boolean> by lazy {
        _variables.getBoolMap("pings_enabled")?.let {
            return@lazy it.mergeWith(_defaults.pingsEnabled)
        } ?: _defaults.pingsEnabled
    }

    /**
     * Returns the current configuration values as JSON.
     */
    override fun toJSONObject(): JSONObject = JSONObject(
    mapOf<String, Any?>(
    "event_threshold" to eventThreshold,
    "metrics_enabled" to metricsEnabled,
    "pings_enabled" to pingsEnabled
    )
    )

}
