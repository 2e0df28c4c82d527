/*
 * Composable function value that renders TabGroupTools with the captured tab-group repository and
 * browser store, passed through unchanged; invoke keeps no state of its own.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.Composable
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.tabgroups.storage.repository.TabGroupRepository

/** Kotlin-lifted [TabGroupTools](repository, store). */
internal class TabGroupToolsCall(
    private val repository: TabGroupRepository,
    private val store: BrowserStore,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TabGroupTools(repository = repository, store = store)
    }
}
