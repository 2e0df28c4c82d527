/*
 * Supplies an integer currentVersion from Nimbus variables, falls back to 0 when it is unset, and
 * reports the value as JSON.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class UserCharacteristics(val _variables: Variables) : FMLFeatureInterface {
    val _defaults = Defaults()

    data class Defaults(val currentVersion: Int = 0)

    /**
     * Unlike the Boolean features, this key is camelCase. The value is looked up once and then
     * cached by lazy.
     */
    val currentVersion: Int by lazy {
        _variables.getInt("currentVersion") ?: _defaults.currentVersion
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf(
                "currentVersion" to currentVersion,
            ),
        )
    }
}
