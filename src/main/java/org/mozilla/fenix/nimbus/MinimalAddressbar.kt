/*
 * Exposes one boolean setting read from the "at-bottom-while-entering-text" variable, falling back
 * to the default of false, and serializes the resolved value back under that same key.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Settings for the minimal addressbar. Disabled by default.
 */
class MinimalAddressbar(
    val _variables: Variables,
) : FMLFeatureInterface {

    val _defaults = Defaults()

    data class Defaults(
        val atBottomWhileEnteringText: Boolean = false,
    )

    /**
     * Lazy, so the variables are queried only on the first read.
     */
    val atBottomWhileEnteringText: Boolean by lazy {
        _variables.getBool("at-bottom-while-entering-text") ?: _defaults.atBottomWhileEnteringText
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf(
                "at-bottom-while-entering-text" to atBottomWhileEnteringText,
            ),
        )
    }
}
