package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Nimbus Configuration
 */
class Ship(
    val _variables: Variables
) : FMLFeatureInterface {

    /**
     * Whether this experiment is disabled, which is defaulted to true
     */
    val disabled: Boolean by lazy {
        // A missing "disabled" variable yields true, so the experiment stays disabled.
        _variables.getBool("disabled") ?: _defaults.disabled
    }

    /**
     * Always false for this feature.
     */
    override fun isModified() = false

    /**
     * Default values for feature fields.
     */
    @Suppress("ktlint:standard:class-naming")
    data class Defaults(val disabled: Boolean = true)

    /**
     * Defaults() takes disabled = true.
     */
    val _defaults = Ship.Defaults()

    /**
     * Returns the feature's values as a JSON object.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf(
                "disabled" to disabled
            )
        )
    }
}
