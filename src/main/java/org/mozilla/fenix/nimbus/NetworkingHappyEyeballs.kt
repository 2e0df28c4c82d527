/*
 * Nimbus feature with an enabled flag and two delays, each read from its own kebab-case variable
 * and reported together by toJSONObject.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Happy eyeballs connection racing and its delays in milliseconds.
 */
class NetworkingHappyEyeballs(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    /**
     * Each of the three values falls back on its own: a configuration giving only resolution-delay
     * 100 yields enabled false, 100 and 250.
     */
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    /**
     * Defaults to 50 when resolution-delay is unset.
     */
    val resolutionDelay: Int by lazy {
        _variables.getInt("resolution-delay") ?: _defaults.resolutionDelay
    }

    /**
     * Defaults to 250 when connection-attempt-delay is unset.
     */
    val connectionAttemptDelay: Int by lazy {
        _variables.getInt("connection-attempt-delay") ?: _defaults.connectionAttemptDelay
    }

    override fun toJSONObject() = JSONObject(mapOf(
        "enabled" to enabled,
        "resolution-delay" to resolutionDelay,
        "connection-attempt-delay" to connectionAttemptDelay,
    ))

    data class Defaults(
        val enabled: Boolean = false,
        val resolutionDelay: Int = 50,
        val connectionAttemptDelay: Int = 250,
    )
}
