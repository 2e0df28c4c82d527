package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Toolbar Redesign Configuration
 */
class ToolbarRedesignOption(
    val _variables: Variables
) : FMLFeatureInterface {

    /**
     * Shows expanded customization menu to customize the main menu options.
     */
    val showExpandedCustomization: Boolean by lazy {
        // Each flag below reads its own variable and is false when that variable is missing.
        _variables.getBool("show-expanded-customization") ?: _defaults.showExpandedCustomization
    }
    /**
     * Shows the wide share button and the 'three-dot' main menu button.
     */
    val showOptions: Boolean by lazy {
        _variables.getBool("show-options") ?: _defaults.showOptions
    }
    /**
     * Shows simple customization menu with the toolbar position option to control the toolbar
     * location at the top or bottom of the screen.
     */
    val showSimpleCustomization: Boolean by lazy {
        _variables.getBool("show-simple-customization") ?: _defaults.showSimpleCustomization
    }

    /**
     * Always false for this feature.
     */
    override fun isModified() = false

    /**
     * Default values for feature fields.
     */
    @Suppress("ktlint:standard:class-naming")
    data class Defaults(
        val showExpandedCustomization: Boolean = false,
        val showOptions: Boolean = false,
        val showSimpleCustomization: Boolean = false
    )

    /**
     * All three flags default to false.
     */
    val _defaults = ToolbarRedesignOption.Defaults()

    /**
     * Returns the feature's values as a JSON object.
     */
    override fun toJSONObject(): JSONObject {
        /**
         * Keys match the variable names the properties are read from.
         */
        return JSONObject(
            mapOf(
                "show-expanded-customization" to showExpandedCustomization,
                "show-options" to showOptions,
                "show-simple-customization" to showSimpleCustomization
            )
        )
    }
}
