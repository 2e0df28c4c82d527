/*
 * Exposes one boolean setting read from Nimbus variables, falling back to a built-in default when
 * absent, and serializes the resolved value to JSON.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Nimbus feature configuration for ungrouping tabs from a tab group.
 */
@Suppress("UNUSED", "EnumEntryName", "EnumNaming", "ENUM_CLASS_IN_EXTERNAL_FILE")
public class TabGroupsUngroup(
    private val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * Read once on first access and cached; a missing "enabled" variable yields true.
     */
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }


    public data class Defaults(
        val enabled: Boolean = true,
    )

    val _defaults: Defaults = Defaults()

    override fun toJSONObject(): JSONObject {
        return org.json.JSONObject(mapOf(
            "enabled" to this.enabled,
        ))
    }

}
