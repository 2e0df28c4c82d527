/*
 * Reads and writes a few app flags and one timestamp in a private shared preferences file. Each
 * property maps to its own key, and a getter returns the default shown when the key was never
 * written. A setter commits through apply(), which updates memory at once and writes to disk in
 * the background.
 */
package org.mozilla.fenix.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences, kept in the app's shared preferences file.
 */
class Settings(private val appContext: Context) {

    /**
     * Opened once per Settings instance with MODE_PRIVATE, so other apps cannot read the file.
     */
    private val preferences: SharedPreferences =
        appContext.getSharedPreferences(FENIX_PREFERENCES, Context.MODE_PRIVATE)

    /** True once the feature configuration has been fetched from the server at least once. */
    var nimbusExperimentsFetched: Boolean
        get() = preferences.getBoolean("nimbus_experiments_fetched", false)
        set(value) = preferences.edit().putBoolean("nimbus_experiments_fetched", value).apply()

    /** True until the inactive tabs onboarding popup has been dismissed. */
    var shouldShowInactiveTabsOnboardingPopup: Boolean
        get() = preferences.getBoolean("should_show_inactive_tabs_popup", true)
        set(value) = preferences.edit().putBoolean("should_show_inactive_tabs_popup", value).apply()

    /** True until the auto-close tabs banner has been dismissed. */
    var shouldShowAutoCloseTabsBanner: Boolean
        get() = preferences.getBoolean("should_show_auto_close_tabs_banner", true)
        set(value) = preferences.edit().putBoolean("should_show_auto_close_tabs_banner", value).apply()

    /** When a contextual feature recommendation was last shown or dismissed, in milliseconds. */
    var lastCfrShownTimeInMillis: Long
        get() = preferences.getLong("last_cfr_shown_time_in_millis", 0L)
        set(value) = preferences.edit().putLong("last_cfr_shown_time_in_millis", value).apply()

    /** False while contextual feature recommendations are turned off. */
    var canShowCfr: Boolean
        get() = preferences.getBoolean("can_show_cfr", true)
        set(value) = preferences.edit().putBoolean("can_show_cfr", value).apply()

    /**
     * Public, so code outside this class can open the same file by name.
     */
    companion object {
        const val FENIX_PREFERENCES = "fenix_preferences"
    }
}
