/*
 * Resolves one opening-animation flag from Nimbus variables, defaulting to false when unset, and
 * reports the resolved value through toJSONObject under the key it is read from.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Nimbus feature configuration for tab management enhancements.
 */
@Suppress("UNUSED", "EnumEntryName", "EnumNaming", "ENUM_CLASS_IN_EXTERNAL_FILE")
public class TabManagementEnhancements(
    private val _variables: Variables,
) : FMLFeatureInterface {
    val openingAnimationEnabled: Boolean by lazy {
        _variables.getBool("opening_animation_enabled") ?: _defaults.openingAnimationEnabled
    }


    public data class Defaults(
        val openingAnimationEnabled: Boolean = false,
    )

    val _defaults: Defaults = Defaults()

    /**
     * Reading the property here forces its lazy lookup, so the JSON holds the variable's value or
     * the default.
     */
    override fun toJSONObject(): JSONObject {
        return org.json.JSONObject(mapOf(
            "opening_animation_enabled" to this.openingAnimationEnabled,
        ))
    }

}
