/*
 * Resolves two booleans, "enabled" and "hide-collections-ui", from the supplied variables, each
 * defaulting to false when the lookup returns null, and serializes both under the keys they were
 * read from.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class CollectionsToTabGroupsMigration(
    val _variables: org.mozilla.experiments.nimbus.Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }
    /**
     * Read separately from enabled, so nothing here stops this being true while enabled is false.
     */
    val hideCollectionsUi: Boolean by lazy {
        _variables.getBool("hide-collections-ui") ?: _defaults.hideCollectionsUi
    }

    data class Defaults(
        val enabled: Boolean = false,
        val hideCollectionsUi: Boolean = false,
    )
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled,
            "hide-collections-ui" to hideCollectionsUi,
        ))
    }
}
