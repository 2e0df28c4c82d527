/*
 * Renders TabGroupToolsContent after building its four callbacks inside remember, so each callback
 * object survives recomposition and is rebuilt only when one of its own keys changes. The counts
 * go straight through to the content, while the scope, repository, browser store and UI state
 * repository feed the callbacks.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.tabgroups.storage.repository.TabGroupRepository
import org.mozilla.fenix.browser.BaseBrowserFragmentOnCancel
import org.mozilla.fenix.tabstray.repository.uistate.DefaultTabManagerUiStateRepository

/** Remembers the callbacks for [TabGroupToolsContent] and shows it. */
internal class TabGroupToolsRemembered(
    private val normalTabs: Int,
    private val privateTabs: Int,
    private val tabGroups: Int,
    private val scope: CoroutineScope,
    private val repository: TabGroupRepository,
    private val store: BrowserStore,
    private val uiStateRepository: DefaultTabManagerUiStateRepository,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // tabGroups is a key here, so a changed group count yields a new onCreate; for example,
        // going from 2 to 3 groups replaces it.
        val onCreate = remember(tabGroups, scope, repository, store) {
            TabGroupToolsOnCreate(tabGroups, scope, repository, store)
        }
        val onReset = remember(scope, repository, store) { TabGroupToolsOnReset(scope, repository, store) }
        val onShowTabs = remember(scope, uiStateRepository) { TabGroupToolsOnShowTabs(scope, uiStateRepository) }
        // Keyed on scope and repository only; the trailing 1 is passed through as given.
        val onCancel = remember(scope, repository) { BaseBrowserFragmentOnCancel(scope, repository, 1) }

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
