/*
 * Nimbus feature with an enabled flag and a data-limit-gigabyte number, each read from its
 * variables with its own fallback.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * IP protection: the proxy and its monthly data limit.
 */
class IpProtection(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    /**
     * Resolved on its own, separately from enabled: when data-limit-gigabyte is unset this is 5,
     * even if enabled is set.
     */
    val dataLimitGigabyte: Int by lazy {
        _variables.getInt("data-limit-gigabyte") ?: _defaults.dataLimitGigabyte
    }

    override fun toJSONObject() = JSONObject(mapOf(
        "enabled" to enabled,
        "data-limit-gigabyte" to dataLimitGigabyte,
    ))

    data class Defaults(
        val enabled: Boolean = false,
        val dataLimitGigabyte: Int = 5,
    )
}
