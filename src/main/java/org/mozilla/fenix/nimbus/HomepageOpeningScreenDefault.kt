/*
 * Reads the default opening-screen choice from the supplied Variables as a string and maps it to
 * an OpeningScreenOption, falling back to HOMEPAGE_FOUR_HOURS. The result is cached on first
 * access. toJSONObject maps the enum back to the same strings, so a recognized value round-trips
 * unchanged.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("LongParameterList", "RedundantVisibilityModifier", "SpreadOperator", "UNUSED_PARAMETER")
class HomepageOpeningScreenDefault(
    val _variables: Variables,
) : FMLFeatureInterface {

    data class Defaults (
        val defaultOption: OpeningScreenOption,
    )
    val _defaults = Defaults (
    defaultOption = OpeningScreenOption.HOMEPAGE_FOUR_HOURS

    )

    val defaultOption: OpeningScreenOption by lazy { 
        val enumValue = _variables.getString("default-option")?.let {
            // An unrecognized string such as "new-tab" maps to null and falls through to the
            // default, just as a missing key does.
            when(it) {
            "homepage" -> OpeningScreenOption.HOMEPAGE
            "homepage-four-hours" -> OpeningScreenOption.HOMEPAGE_FOUR_HOURS
            "last-tab" -> OpeningScreenOption.LAST_TAB
                else -> null
            }
        }
        enumValue ?: _defaults.defaultOption

    }

    /**
     * Returns the current configuration values as JSON.
     */
    override fun toJSONObject(): JSONObject {
    // This when has no else branch, so adding an enum constant breaks compilation until a string
    // is added both here and in the parser above.
    val defaultOptionValue = when(defaultOption) {
        OpeningScreenOption.HOMEPAGE -> "homepage"
        OpeningScreenOption.HOMEPAGE_FOUR_HOURS -> "homepage-four-hours"
        OpeningScreenOption.LAST_TAB -> "last-tab"
    }
    val map = mapOf<String, Any?>(
    "default-option" to defaultOptionValue
    )
    return JSONObject(map)
    }

}
