/*
 * Wraps a TabGroupActionButtons call as a composable function value. It captures the enabled flag,
 * the five button callbacks and the modifier, so invoking it later renders the buttons with
 * exactly those arguments.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Kotlin-lifted [TabGroupActionButtons](enabled, onCreate, onCreateAndOpen, onReset, onShowTabs, onCancel, modifier). */
internal class TabGroupActionButtonsCall(
    private val enabled: Boolean,
    private val onCreate: () -> Unit,
    private val onCreateAndOpen: () -> Unit,
    private val onReset: () -> Unit,
    private val onShowTabs: () -> Unit,
    private val onCancel: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every argument passes through unchanged; the wrapper adds no state of its own.
        TabGroupActionButtons(
            enabled = enabled,
            onCreate = onCreate,
            onCreateAndOpen = onCreateAndOpen,
            onReset = onReset,
            onShowTabs = onShowTabs,
            onCancel = onCancel,
            modifier = modifier,
        )
    }
}
