/*
 * Composable function value that renders TabGroupCountRow with the captured label, passing the
 * captured count as numTabGroups.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.Composable

/** Kotlin-lifted [TabGroupCountRow](label, numTabGroups). */
internal class TabGroupCountRowCall(
    private val label: String,
    private val count: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TabGroupCountRow(label = label, numTabGroups = count)
    }
}
