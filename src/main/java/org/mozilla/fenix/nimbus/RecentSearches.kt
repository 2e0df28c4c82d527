/*
 * Nimbus feature with an enabled flag and a max-suggestions count, each resolved from its
 * variables with its own fallback and exported together.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Recent searches in the search suggestions.
 */
class RecentSearches(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    /**
     * Falls back to 4 when max-suggestions is unset, whatever enabled resolves to.
     */
    val maxSuggestions: Int by lazy {
        _variables.getInt("max-suggestions") ?: _defaults.maxSuggestions
    }

    override fun toJSONObject() = JSONObject(mapOf(
        "enabled" to enabled,
        "max-suggestions" to maxSuggestions,
    ))

    data class Defaults(
        val enabled: Boolean = false,
        val maxSuggestions: Int = 4,
    )
}
