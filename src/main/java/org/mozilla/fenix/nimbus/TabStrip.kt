/*
 * Resolves two tab strip flags from Nimbus variables with differing defaults, enabled true and
 * allow-on-all-devices false, and writes the resolved values to JSON.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Nimbus feature configuration for the tab strip.
 */
@Suppress("UNUSED", "EnumEntryName", "EnumNaming", "ENUM_CLASS_IN_EXTERNAL_FILE")
public class TabStrip(
    private val _variables: Variables,
) : FMLFeatureInterface {
    val allowOnAllDevices: Boolean by lazy {
        _variables.getBool("allow-on-all-devices") ?: _defaults.allowOnAllDevices
    }


    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }


    public data class Defaults(
        val allowOnAllDevices: Boolean = false,
        val enabled: Boolean = true,
    )

    /**
     * The properties above read this inside lazy blocks, so it is initialized before first use
     * even though it is declared after them.
     */
    val _defaults: Defaults = Defaults()

    override fun toJSONObject(): JSONObject {
        return org.json.JSONObject(mapOf(
            "allow-on-all-devices" to this.allowOnAllDevices,
            "enabled" to this.enabled,
        ))
    }

}
