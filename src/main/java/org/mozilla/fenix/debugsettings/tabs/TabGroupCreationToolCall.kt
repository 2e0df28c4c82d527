/*
 * Composable function value that renders TabGroupCreationTool with four captured callbacks. Its
 * onCreate takes two Ints and a Boolean, the same shape the create-button handlers call with tab
 * count, group count and open flag.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.Composable

/** Kotlin-lifted [TabGroupCreationTool](onCreate, onReset, onShowTabs, onCancel). */
internal class TabGroupCreationToolCall(
    private val onCreate: (Int, Int, Boolean) -> Unit,
    private val onReset: () -> Unit,
    private val onShowTabs: () -> Unit,
    private val onCancel: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TabGroupCreationTool(onCreate = onCreate, onReset = onReset, onShowTabs = onShowTabs, onCancel = onCancel)
    }
}
