/*
 * Resolves Glean telemetry settings from Nimbus variables: four scalar values fall back to
 * hard-coded defaults, and a nested server-knobs configuration is built from a sub-object of
 * variables. Each value is computed lazily once and then cached, and toJSONObject gathers all
 * five, nesting the configuration's own JSON.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * The fml that controls glean-related configuration settings.
 */
class Glean(
    private val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * A data class wrapping types and defaults for all the properties in Glean
     */
    data class Defaults(
        val delayPingLifetimeIo: Boolean = true,
        val enableEventTimestamps: Boolean = true,
        val gleanMetricConfiguration: GleanServerKnobsConfiguration,
        val pingLifetimeMaxTime: Int = 2000,
        val pingLifetimeThreshold: Int = 1000,
    )

    /**
     * Defaults has no default for the nested configuration, so one is built here from
     * GleanServerKnobsConfiguration's no-argument constructor.
     */
    private val _defaults: Defaults = Defaults(gleanMetricConfiguration = GleanServerKnobsConfiguration())
    val delayPingLifetimeIo: Boolean by lazy {
        _variables.getBool("delay-ping-lifetime-io") ?: _defaults.delayPingLifetimeIo
    }
    val enableEventTimestamps: Boolean by lazy {
        _variables.getBool("enable-event-timestamps") ?: _defaults.enableEventTimestamps
    }
    val gleanMetricConfiguration: GleanServerKnobsConfiguration by lazy {
        // When the sub-object exists, the first instance only serves to expose its variables, and
        // the result pairs them with the default configuration's defaults; when it is absent, the
        // default configuration is used as is.
        _variables.getVariables("gleanMetricConfiguration")?.let { variables ->
            val configuration = GleanServerKnobsConfiguration(variables)
            // Keep the configured variables but fall back to the default configuration's defaults.
            GleanServerKnobsConfiguration(configuration._variables, _defaults.gleanMetricConfiguration._defaults)
        } ?: _defaults.gleanMetricConfiguration
    }
    val pingLifetimeMaxTime: Int by lazy {
        _variables.getInt("ping-lifetime-max-time") ?: _defaults.pingLifetimeMaxTime
    }
    val pingLifetimeThreshold: Int by lazy {
        _variables.getInt("ping-lifetime-threshold") ?: _defaults.pingLifetimeThreshold
    }

    /**
     * Calling the properties here triggers any lazy lookups not yet made.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf("delay-ping-lifetime-io"
            to     delayPingLifetimeIo, "enable-event-timestamps"
            to     enableEventTimestamps, "gleanMetricConfiguration"
            to     gleanMetricConfiguration.toJSONObject(), "ping-lifetime-max-time"
            to     pingLifetimeMaxTime, "ping-lifetime-threshold"
            to     pingLifetimeThreshold,
            ),
        )
    }
}
