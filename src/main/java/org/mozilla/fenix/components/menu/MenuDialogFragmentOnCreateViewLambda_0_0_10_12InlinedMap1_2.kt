/*
 * Receives menu states one at a time and forwards the add-on currently being installed, which may
 * be null, to the wrapped collector.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.components.menu.store.MenuState

class MenuDialogFragmentOnCreateViewLambda_0_0_10_12InlinedMap1_2<T>(
    private val collector: FlowCollector<Addon?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be menu states, because any other type makes this cast throw an exception.
        val it = value as MenuState
        val addonInstallationInProgress = it.extensionMenuState.addonInstallationInProgress
        collector.emit(addonInstallationInProgress)
    }
}
