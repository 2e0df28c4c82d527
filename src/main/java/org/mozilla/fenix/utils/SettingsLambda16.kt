/*
 * Acts on the captured f0 in one of two ways. Id 0 reads enableFxSuggest from a Settings instance,
 * and any other id wraps a RecentlyClosedTabsDatabase_Impl in a new RecentlyClosedTabDao_Impl.
 */
package org.mozilla.fenix.utils

import mozilla.components.feature.recentlyclosed.db.RecentlyClosedTabDao_Impl
import mozilla.components.feature.recentlyclosed.db.RecentlyClosedTabsDatabase_Impl

// classId selects which lambda body invoke() runs; f0 is the captured receiver.
@Suppress("ktlint")
class SettingsLambda16(val f0: Any, val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                // Throws ClassCastException if f0 is not a Settings, so f0 and classId must be
                // paired correctly when this is built.
                val settings: Settings = f0 as Settings
                settings.enableFxSuggest
            }

            else -> {
                // Any non-zero id requires f0 to be this database type. A fresh DAO is created on
                // every call.
                val recentlyClosedTabsDatabase_Impl: RecentlyClosedTabsDatabase_Impl = f0 as RecentlyClosedTabsDatabase_Impl
                RecentlyClosedTabDao_Impl(recentlyClosedTabsDatabase_Impl)
            }
        }
}
