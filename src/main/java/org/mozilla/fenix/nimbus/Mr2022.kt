/*
 * Nimbus feature mapping 2022 redesign sections to booleans, parsed from a string-keyed map in its
 * variables and written back with string keys.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.experiments.nimbus.internal.mapKeysNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith

/**
 * The sections of the 2022 redesign and whether each is enabled.
 */
class Mr2022(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    val sectionsEnabled: Map<Mr2022Section, Boolean> by lazy {
        // Keys that name no Mr2022Section are dropped before the remaining entries are merged with
        // the defaults; with no sections-enabled map at all, the defaults alone apply,
        // wallpapers-selection-tool true.
        _variables.getBoolMap("sections-enabled")
            ?.mapKeysNotNull { Mr2022Section.enumValue(it) }
            ?.mergeWith(_defaults.sectionsEnabled)
            ?: _defaults.sectionsEnabled
    }

    override fun toJSONObject() = JSONObject(mapOf(
        "sections-enabled" to sectionsEnabled.mapKeysNotNull { key ->
            Mr2022Section.enumMap.entries.first { it.value == key }.key
        },
    ))

    data class Defaults(
        val sectionsEnabled: Map<Mr2022Section, Boolean> = mapOf(Mr2022Section.WALLPAPERS_SELECTION_TOOL to true),
    )
}
