/*
 * Declares the app-preference telemetry as Glean metric objects held in one singleton, each
 * identified by the category "preferences" plus its own snake_case name. A caller reads a property
 * and uses that metric's own API: set for strings, booleans and string lists, record for the
 * event. The first read of a property constructs its metric. Most metrics go into the "metrics"
 * ping with APPLICATION lifetime, four toolbar strings use PING lifetime, and the one event goes
 * into the "events" ping. The nested extra class turns the event's key into the string map that
 * Glean stores with each event.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.StringListMetricType
import mozilla.telemetry.glean.private.StringMetricType

/**
 * Metrics about App preferences
 */
object Preferences {
    /**
     * toolbar_position_setting
     *
     * Records the position of the toolbar.
     */
    @get:JvmName("toolbarPositionSetting")
    val toolbarPositionSetting: StringMetricType by lazy {
        // The lazy delegate builds this metric on first access, using Kotlin's default
        // synchronized mode, so every later read returns the same instance. APPLICATION lifetime
        // keeps a set value across metrics-ping submissions until the app process ends, so it need
        // not be set again before each ping.
        StringMetricType(
            CommonMetricData(
                category = "preferences",
                name = "toolbar_position_setting",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * toolbar_mode_setting
     *
     * Records the toolbar mode setting.
     */
    @get:JvmName("toolbarModeSetting")
    val toolbarModeSetting: StringMetricType by lazy {
        // This uses PING lifetime, unlike the toolbar position above. Glean clears the stored
        // string once the metrics ping carrying it is sent, so it must be set again before each
        // ping or the next one omits it.
        StringMetricType(
            CommonMetricData(
                category = "preferences",
                name = "toolbar_mode_setting",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * toolbar_simple_shortcut
     *
     * Records the toolbar simple shortcut setting.
     */
    @get:JvmName("toolbarSimpleShortcut")
    val toolbarSimpleShortcut: StringMetricType by lazy {
        // Same shape as the toolbar mode metric, including PING lifetime. Only the name differs,
        // and that name together with the category is the identifier the ping carries, so renaming
        // it splits the data.
        StringMetricType(
            CommonMetricData(
                category = "preferences",
                name = "toolbar_simple_shortcut",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * toolbar_tab_strip_shortcut
     *
     * Records the toolbar tab strip shortcut setting.
     */
    @get:JvmName("toolbarTabStripShortcut")
    val toolbarTabStripShortcut: StringMetricType by lazy {
        // Also PING lifetime. A value set after one metrics ping is collected goes into the next
        // ping and is then cleared.
        StringMetricType(
            CommonMetricData(
                category = "preferences",
                name = "toolbar_tab_strip_shortcut",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * toolbar_expanded_shortcut
     *
     * Records the toolbar expanded shortcut setting.
     */
    @get:JvmName("toolbarExpandedShortcut")
    val toolbarExpandedShortcut: StringMetricType by lazy {
        // Last of the four ping-lifetime toolbar strings. Setting the string again before the ping
        // replaces the earlier value rather than adding to it.
        StringMetricType(
            CommonMetricData(
                category = "preferences",
                name = "toolbar_expanded_shortcut",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * user_theme
     *
     * Records the user theme setting.
     */
    @get:JvmName("userTheme")
    val userTheme: StringMetricType by lazy {
        // Back to APPLICATION lifetime, so the theme string stays stored until the process ends
        // even if no code sets it again.
        StringMetricType(
            CommonMetricData(
                category = "preferences",
                name = "user_theme",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * telemetry_enabled
     *
     * Records whether the user has telemetry enabled or disabled
     *
     */
    @get:JvmName("telemetryEnabled")
    val telemetryEnabled: BooleanMetricType by lazy {
        // A boolean metric holds one true or false value, and the last set before a metrics ping
        // is what that ping carries. With APPLICATION lifetime the same value is carried again in
        // later pings of the session.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "telemetry_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * open_links_in_app_enabled
     *
     * Records the open links in app setting.
     *
     */
    @get:JvmName("openLinksInAppEnabled")
    val openLinksInAppEnabled: StringMetricType by lazy {
        // Typed as a string metric even though the name ends in "enabled", so callers must pass a
        // String and a Boolean argument would not compile.
        StringMetricType(
            CommonMetricData(
                category = "preferences",
                name = "open_links_in_app_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * isolated_content_processes_enabled
     *
     * Records whether Isolated Content Processes are enabled.
     *
     */
    @get:JvmName("isolatedContentProcessesEnabled")
    val isolatedContentProcessesEnabled: BooleanMetricType by lazy {
        // Boolean with APPLICATION lifetime. The JvmName annotation names the Java getter
        // isolatedContentProcessesEnabled() instead of the default get-prefixed form, and Java
        // callers depend on that exact name.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "isolated_content_processes_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * app_zygote_isolated_content_processes_enabled
     *
     * Records whether app zygote isolated content processes are enabled.
     *
     */
    @get:JvmName("appZygoteIsolatedContentProcessesEnabled")
    val appZygoteIsolatedContentProcessesEnabled: BooleanMetricType by lazy {
        // Built the same way as the isolated content processes flag, but the two are separate
        // metrics, so setting one never sets the other.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "app_zygote_isolated_content_processes_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * remote_debugging_enabled
     *
     * Records whether Remote Debugging is enabled.
     *
     */
    @get:JvmName("remoteDebuggingEnabled")
    val remoteDebuggingEnabled: BooleanMetricType by lazy {
        // Each metric is built only when first read, so a flag never touched in a session creates
        // no object and records no value.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "remote_debugging_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * inactive_tabs_enabled
     *
     * Records whether Inactive Tabs are enabled.
     *
     */
    @get:JvmName("inactiveTabsEnabled")
    val inactiveTabsEnabled: BooleanMetricType by lazy {
        // disabled is false here, as for every metric in this object, so the metric is not
        // switched off where it is declared.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "inactive_tabs_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * accessibility_services
     *
     * Which accessibility services are currently enabled.
     *
     */
    @get:JvmName("accessibilityServices")
    val accessibilityServices: StringListMetricType by lazy {
        // A string list metric: each set replaces the whole stored list, so callers pass every
        // enabled service in one call.
        StringListMetricType(
            CommonMetricData(
                category = "preferences",
                name = "accessibility_services",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * show_sponsor_suggestions_enabled
     *
     * Records whether sponsored suggestions are enabled.
     *
     */
    @get:JvmName("showSponsorSuggestionsEnabled")
    val showSponsorSuggestionsEnabled: BooleanMetricType by lazy {
        // Kept apart from the non-sponsored flag below, so each must be set on its own for both to
        // appear in the ping.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "show_sponsor_suggestions_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * show_non_sponsor_suggestions_enabled
     *
     * Records whether non-sponsored suggestions are enabled.
     *
     */
    @get:JvmName("showNonSponsorSuggestionsEnabled")
    val showNonSponsorSuggestionsEnabled: BooleanMetricType by lazy {
        // Counterpart of the sponsored flag, with the same category, ping and lifetime.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "show_non_sponsor_suggestions_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * search_suggestions_enabled
     *
     * Records whether search suggestions are enabled.
     *
     */
    @get:JvmName("searchSuggestionsEnabled")
    val searchSuggestionsEnabled: BooleanMetricType by lazy {
        // The positional arguments after disabled, null and false, match those of every other
        // string, boolean and list metric here. Keep that order when copying this block.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "search_suggestions_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * clipboard_suggestions_enabled
     *
     * Records whether search suggestions from the clipboard are enabled.
     *
     */
    @get:JvmName("clipboardSuggestionsEnabled")
    val clipboardSuggestionsEnabled: BooleanMetricType by lazy {
        // The clipboard flag is independent of the general search suggestions flag, so one can be
        // true while the other is false.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "clipboard_suggestions_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * bookmarks_suggestion
     *
     * Records whether search suggestions from bookmarks should be included.
     *
     */
    @get:JvmName("bookmarksSuggestion")
    val bookmarksSuggestion: BooleanMetricType by lazy {
        // The bookmarks flag is built and sent like the other suggestion booleans in the metrics
        // ping.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "bookmarks_suggestion",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * browsing_history_suggestion
     *
     * Records whether search suggestions from browsing history should be included.
     *
     */
    @get:JvmName("browsingHistorySuggestion")
    val browsingHistorySuggestion: BooleanMetricType by lazy {
        // If this history flag is never set in a session, the metrics ping leaves it out rather
        // than sending false.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "browsing_history_suggestion",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * google_lens_enabled
     *
     * Records whether Google Lens search is enabled.
     *
     */
    @get:JvmName("googleLensEnabled")
    val googleLensEnabled: BooleanMetricType by lazy {
        // A boolean for the lens search setting, with the same APPLICATION lifetime and metrics
        // ping as its neighbours.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "google_lens_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * voice_search_enabled
     *
     * Records whether voice search is enabled.
     *
     */
    @get:JvmName("voiceSearchEnabled")
    val voiceSearchEnabled: BooleanMetricType by lazy {
        // The snake_case name and the Kotlin property name must stay paired, since only the string
        // name reaches the ping.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "voice_search_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * enhanced_tracking_protection
     *
     * The Enhanced Tracking Protection setting.
     *
     */
    @get:JvmName("enhancedTrackingProtection")
    val enhancedTrackingProtection: StringMetricType by lazy {
        // Stored as a free string: Glean does not check the value against a fixed list, so callers
        // decide which labels are sent.
        StringMetricType(
            CommonMetricData(
                category = "preferences",
                name = "enhanced_tracking_protection",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * https_only_mode
     *
     * The HTTPS-Only mode setting.
     *
     */
    @get:JvmName("httpsOnlyMode")
    val httpsOnlyMode: StringMetricType by lazy {
        // The HTTPS-Only setting is sent as a string in the metrics ping and kept for the whole
        // process lifetime once set.
        StringMetricType(
            CommonMetricData(
                category = "preferences",
                name = "https_only_mode",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * global_privacy_control_enabled
     *
     * Records whether Global Privacy Control (GPC) is enabled.
     *
     */
    @get:JvmName("globalPrivacyControlEnabled")
    val globalPrivacyControlEnabled: BooleanMetricType by lazy {
        // The GPC flag is a boolean with APPLICATION lifetime, sent in the metrics ping like the
        // other privacy settings here.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "global_privacy_control_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * studies_enabled
     *
     * If Mozilla studies are enabled or disabled.
     *
     */
    @get:JvmName("studiesEnabled")
    val studiesEnabled: BooleanMetricType by lazy {
        // This boolean holds the current studies state in the metrics ping. The event metric
        // further down is a separate record that goes to the events ping.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "studies_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * doh_protection_level
     *
     * The DNS over HTTPS protection level setting.
     *
     */
    @get:JvmName("dohProtectionLevel")
    val dohProtectionLevel: StringMetricType by lazy {
        // The DNS over HTTPS level is stored as a string, and setting it again replaces the
        // previous value.
        StringMetricType(
            CommonMetricData(
                category = "preferences",
                name = "doh_protection_level",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * etp_custom_cookies_selection
     *
     * The custom cookies selection of the Enhanced Tracking Protection setting.
     *
     */
    @get:JvmName("etpCustomCookiesSelection")
    val etpCustomCookiesSelection: StringMetricType by lazy {
        // The custom cookies string is kept apart from the enhancedTrackingProtection string, so
        // each reports its own value.
        StringMetricType(
            CommonMetricData(
                category = "preferences",
                name = "etp_custom_cookies_selection",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * signed_in_sync
     *
     * If the user is signed in or not
     *
     */
    @get:JvmName("signedInSync")
    val signedInSync: BooleanMetricType by lazy {
        // The sign-in boolean is a separate metric from the sync item list below, so setting false
        // here does not empty that list.
        BooleanMetricType(
            CommonMetricData(
                category = "preferences",
                name = "signed_in_sync",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * sync_items
     *
     * The sync items that are enabled
     *
     */
    @get:JvmName("syncItems")
    val syncItems: StringListMetricType by lazy {
        // A string list of the enabled sync items. Each set replaces the whole list, so pass the
        // full current selection.
        StringListMetricType(
            CommonMetricData(
                category = "preferences",
                name = "sync_items",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     * studies_preference_enabled
     *
     * Records whether the user enables or disables studies
     */
    @get:JvmName("studiesPreferenceEnabled")
    val studiesPreferenceEnabled: EventMetricType<StudiesPreferenceEnabledExtra> by lazy {
        // An event metric sent in the events ping with PING lifetime, so recorded events are
        // cleared once that ping is sent. The last CommonMetricData argument is true here, where
        // every other metric in this object passes false. The trailing list names the only extra
        // key this event accepts, and it must match the key written by toExtraRecord.
        EventMetricType<StudiesPreferenceEnabledExtra>(
            CommonMetricData(
                category = "preferences",
                name = "studies_preference_enabled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("enabled")
        )
    }

    /**
     * Extra keys for the 'preferences.studies_preference_enabled' event.
     *
     * @param enabled Whether studies were enabled.
     *
     */
    data class StudiesPreferenceEnabledExtra(
        val enabled: Boolean? = null
    ) : EventExtras {
        /**
         * Builds the string map that Glean stores as the event's extras. For example,
         * StudiesPreferenceEnabledExtra(enabled = true) returns a map of "enabled" to "true".
         */
        override fun toExtraRecord(): Map<String, String> {
            // Starts empty, so an absent value yields no key at all rather than a placeholder.
            val map = mutableMapOf<String, String>()
            // Only a non-null enabled adds its key, and Boolean.toString gives "true" or "false".
            // With the default null the map stays empty and the event carries no extras.
            this.enabled?.let { map.put("enabled", it.toString()) }
            // A new map is returned on each call; with one optional key it holds either zero or
            // one entry.
            return map
        }
    }
}
