/*
 * Resolves two tab reload cover flags from Nimbus variables, each falling back to false on its own
 * when missing, and serializes both resolved values.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Nimbus feature configuration for the tab reload cover.
 */
@Suppress("UNUSED", "EnumEntryName", "EnumNaming", "ENUM_CLASS_IN_EXTERNAL_FILE")
public class TabReloadCover(
    private val _variables: Variables,
) : FMLFeatureInterface {
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }


    val scrollAwareCaptureEnabled: Boolean by lazy {
        // The key uses hyphens, unlike "enabled"; toJSONObject writes the same string back, so
        // both must change together.
        _variables.getBool("scroll-aware-capture-enabled") ?: _defaults.scrollAwareCaptureEnabled
    }


    public data class Defaults(
        val enabled: Boolean = false,
        val scrollAwareCaptureEnabled: Boolean = false,
    )

    val _defaults: Defaults = Defaults()

    /**
     * Evaluates both lazy properties, caching them if not yet read.
     */
    override fun toJSONObject(): JSONObject {
        return org.json.JSONObject(mapOf(
            "enabled" to this.enabled,
            "scroll-aware-capture-enabled" to this.scrollAwareCaptureEnabled,
        ))
    }

}
