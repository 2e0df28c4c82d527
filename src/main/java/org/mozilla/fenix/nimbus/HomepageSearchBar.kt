/*
 * Nimbus feature carrying a single enabled flag, reported by toJSONObject after resolution.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * The search bar on the homepage.
 */
class HomepageSearchBar(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    /**
     * Read once on first access; without an enabled variable it is false, from Defaults.
     */
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    override fun toJSONObject() = JSONObject(mapOf(
        "enabled" to enabled,
    ))

    data class Defaults(
        val enabled: Boolean = false,
    )
}
