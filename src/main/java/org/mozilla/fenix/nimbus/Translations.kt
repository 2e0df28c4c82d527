/*
 * Exposes the Translations feature's Nimbus variables as Boolean flags for its settings screens
 * and entry points. Each flag reads its kebab-case key from the injected Variables the first time
 * it is accessed and then caches that value. An absent key falls back to the matching Defaults
 * field, and every one of those defaults is true. toJSONObject reads every flag, so calling it
 * resolves all of them, and it emits each flag under the same key it is read from.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Enable setting UI for Translations
 */
class Translations(val _variables: Variables) : FMLFeatureInterface {

    /**
     * Built with no constructor arguments, so every fallback is the true declared in the data
     * class.
     */
    val _defaults = Defaults()

    data class Defaults(
        val downloadsEnabled: Boolean = true,
        val globalLangSettingsEnabled: Boolean = true,
        val globalSettingsEnabled: Boolean = true,
        val globalSiteSettingsEnabled: Boolean = true,
        val mainFlowBrowserMenuEnabled: Boolean = true,
        val mainFlowToolbarEnabled: Boolean = true,
        val pageSettingsEnabled: Boolean = true,
    )

    /**
     * If the variables hold no downloads-enabled entry, getBool returns null and this resolves to
     * true. The value stays fixed for the life of this object.
     */
    val downloadsEnabled: Boolean by lazy {
        _variables.getBool("downloads-enabled") ?: _defaults.downloadsEnabled
    }
    val globalLangSettingsEnabled: Boolean by lazy {
        _variables.getBool("global-lang-settings-enabled")
            ?: _defaults.globalLangSettingsEnabled
    }
    val globalSettingsEnabled: Boolean by lazy {
        _variables.getBool("global-settings-enabled") ?: _defaults.globalSettingsEnabled
    }
    val globalSiteSettingsEnabled: Boolean by lazy {
        _variables.getBool("global-site-settings-enabled")
            ?: _defaults.globalSiteSettingsEnabled
    }
    val mainFlowBrowserMenuEnabled: Boolean by lazy {
        _variables.getBool("main-flow-browser-menu-enabled")
            ?: _defaults.mainFlowBrowserMenuEnabled
    }
    val mainFlowToolbarEnabled: Boolean by lazy {
        _variables.getBool("main-flow-toolbar-enabled") ?: _defaults.mainFlowToolbarEnabled
    }
    val pageSettingsEnabled: Boolean by lazy {
        _variables.getBool("page-settings-enabled") ?: _defaults.pageSettingsEnabled
    }
    /**
     * These keys mirror the ones read above, so the snapshot shows each flag under the name Nimbus
     * supplies it by.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf(
                "downloads-enabled" to downloadsEnabled,
                "global-lang-settings-enabled" to globalLangSettingsEnabled,
                "global-settings-enabled" to globalSettingsEnabled,
                "global-site-settings-enabled" to globalSiteSettingsEnabled,
                "main-flow-browser-menu-enabled" to mainFlowBrowserMenuEnabled,
                "main-flow-toolbar-enabled" to mainFlowToolbarEnabled,
                "page-settings-enabled" to pageSettingsEnabled,
            ),
        )
    }
}
