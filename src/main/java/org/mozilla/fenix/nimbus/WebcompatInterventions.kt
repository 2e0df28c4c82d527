/*
 * Exposes one nullable flag for a web-compatibility intervention from Nimbus variables and echoes
 * it as JSON under the key it is read from.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Configuration for web-compatibility interventions.
 */
class WebcompatInterventions(
    val _variables: Variables,
) : FMLFeatureInterface {

    val _defaults = Defaults()

    data class Defaults(
        val disabledIntervention2060611: Boolean? = null,
    )

    /**
     * Unlike the other features, the default here is null, so the property stays null when the
     * variable is absent. The elvis only has an effect if the default changes.
     */
    val disabledIntervention2060611: Boolean? by lazy {
        _variables.getBool("disabled-intervention-2060611")
            ?: _defaults.disabledIntervention2060611
    }

    /**
     * When the variable is unset, the map carries a null value for this key.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf(
                "disabled-intervention-2060611" to disabledIntervention2060611,
            ),
        )
    }
}
