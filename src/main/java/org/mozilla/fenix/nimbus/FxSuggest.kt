package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * The fml that controls fx suggest.
 */
class FxSuggest(
    private val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * A data class wrapping types and defaults for all the properties in FxSuggest
     */
    data class Defaults(
        val boostAmpWiki: Boolean = false,
        // Whether fx suggest is enabled
        val enabled: Boolean = false,
    )

    private val _defaults: Defaults = Defaults()
    /**
     * Each value is read once on first access and then cached; a missing key (null) falls back to
     * false.
     */
    val boostAmpWiki: Boolean by lazy {
        _variables.getBool("boost-amp-wiki") ?: _defaults.boostAmpWiki
    }
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    /**
     * Serializes the resolved values, defaults included, under the same keys they are read from.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf("boost-amp-wiki"
            to     boostAmpWiki, "enabled"
            to     enabled,
            ),
        )
    }
}
