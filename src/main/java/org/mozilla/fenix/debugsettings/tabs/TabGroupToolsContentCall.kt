/*
 * Composable function value that renders TabGroupToolsContent with three captured counts and four
 * callbacks. The class is private, so only code in this file can construct it.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.Composable

/** Kotlin-lifted [TabGroupToolsContent](...). */
private class TabGroupToolsContentCall(
    private val normalTabs: Int,
    private val privateTabs: Int,
    private val tabGroups: Int,
    private val onCreate: (Int, Int, Boolean) -> Unit,
    private val onReset: () -> Unit,
    private val onShowTabs: () -> Unit,
    private val onCancel: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each captured field is forwarded under the parameter of the same name.
        TabGroupToolsContent(
            normalTabs = normalTabs,
            privateTabs = privateTabs,
            tabGroups = tabGroups,
            onCreate = onCreate,
            onReset = onReset,
            onShowTabs = onShowTabs,
            onCancel = onCancel,
        )
    }
}
