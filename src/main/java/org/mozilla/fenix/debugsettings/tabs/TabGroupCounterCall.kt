/*
 * Composable function value that renders TabGroupCounter with the normal-tab, private-tab and
 * tab-group totals captured at construction; it keeps no state.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.Composable

/** Kotlin-lifted [TabGroupCounter](normalTabs, privateTabs, tabGroups). */
internal class TabGroupCounterCall(
    private val normalTabs: Int,
    private val privateTabs: Int,
    private val tabGroups: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TabGroupCounter(normalTabs = normalTabs, privateTabs = privateTabs, tabGroups = tabGroups)
    }
}
