package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Feature holding three boolean flags. Each one falls back to the matching field of Defaults when
 * Nimbus gives no value.
 */
class MenuRedesign(
    val _variables: Variables,
) : FMLFeatureInterface {


    val _defaults: Defaults = Defaults()

    /**
     * Whether the redesign is enabled
     */
    @Suppress("UNUSED_PARAMETER")
    val enabled: Boolean by lazy {
        // Read on first access and then cached by lazy, so later changes in _variables are not
        // seen.
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    /**
     * Whether the menu banner is shown
     */
    @Suppress("UNUSED_PARAMETER")
    val menuBanner: Boolean by lazy {
        _variables.getBool("menu-banner") ?: _defaults.menuBanner
    }

    /**
     * Should we show the "Report a site issue" menu item?
     */
    @Suppress("UNUSED_PARAMETER")
    val reportSiteIssue: Boolean by lazy {
        _variables.getBool("report-site-issue") ?: _defaults.reportSiteIssue
    }

    /**
     *  Default values for the properties of this feature, used when Nimbus
     *  provides no value.
     */
    data class Defaults internal constructor(
        val enabled: Boolean = false,
        val menuBanner: Boolean = true,
        val reportSiteIssue: Boolean = false
    )

    // Always reported as unmodified.
    override fun isModified(): Boolean = false

    /**
     * Reading each property here forces its lazy read, so the JSON holds resolved values, with
     * defaults filled in.
     */
    override fun toJSONObject(): JSONObject {
        // Keys are the variable names, such as "menu-banner", not the Kotlin property names.
        return JSONObject(mapOf(
            "enabled" to enabled,
            "menu-banner" to menuBanner,
            "report-site-issue" to reportSiteIssue
        ))
    }
}
