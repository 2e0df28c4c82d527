package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Custom config for search suggestions on homepage experiment
 */
class SearchSuggestionsOnHomepage(
    private val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * Indicates whether search suggestions on homepage feature is enabled or not
     */
    val enabled: Boolean by lazy {
        // Off unless the "enabled" variable is set to true.
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    /**
     * Always false for this feature.
     */
    override fun isModified() = false

    /**
     * Default values for feature fields.
     */
    @Suppress("ktlint:standard:class-naming")
    data class Defaults(
        val enabled: Boolean = false,
    )

    /**
     * Private, so the defaults are read only inside this class.
     */
    private val _defaults = SearchSuggestionsOnHomepage.Defaults()

    /**
     * Returns the feature's values as a JSON object.
     */
    override fun toJSONObject(): JSONObject {
        /**
         * Reading enabled here resolves the lazy value if nothing has yet.
         */
        return JSONObject(
            mapOf(
                "enabled" to enabled,
            ),
        )
    }
}
