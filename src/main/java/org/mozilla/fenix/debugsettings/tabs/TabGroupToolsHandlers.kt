/*
 * Three debug actions over tab groups, each a function object that launches its work on the given
 * scope and returns at once: one adds blank tabs to the browser store and groups them in the
 * repository, one removes every grouped tab and then all groups, and one asks the tab manager UI
 * state to show itself.
 */
package org.mozilla.fenix.debugsettings.tabs

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.state.SessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.tabgroups.storage.repository.TabGroupRepository
import org.mozilla.fenix.tabstray.repository.uistate.DefaultTabManagerUiStateRepository

/**
 * Opens (tab count x group count) blank tabs in [store] and makes a group of each tab count of
 * them, numbered on from the [tabGroups] there are. A group not to be opened is created closed.
 */
internal class TabGroupToolsOnCreate(
    private val tabGroups: Int,
    private val scope: CoroutineScope,
    private val repository: TabGroupRepository,
    private val store: BrowserStore,
) : (Int, Int, Boolean) -> Unit {
    override fun invoke(tabCount: Int, groupCount: Int, openAfterCreation: Boolean) {
        scope.launch {
            // Group names go on from the existing count: with tabGroups 3 and groupCount 2, the
            // groups are named Group 4 and Group 5.
            repeat(groupCount) { n ->
                val tabIds = List(tabCount) {
                    // Each tab is added to the store under its new random id before the group is
                    // created from those ids.
                    UUID.randomUUID().toString().also { store.dispatch(BrowserAction.AddTabAction(SessionState(it, BLANK))) }
                }
                val groupId = repository.createTabGroup("Group ${tabGroups + n + 1}", THEME, tabIds)
                // A group is always created first and only afterwards marked closed when
                // openAfterCreation is false.
                if (!openAfterCreation) repository.setTabGroupClosed(groupId, true)
            }
        }
    }

    private companion object {
        const val BLANK = "about:blank"
        const val THEME = "blue"
    }
}

/** Deletes every tab group and closes its tabs. */
internal class TabGroupToolsOnReset(
    private val scope: CoroutineScope,
    private val repository: TabGroupRepository,
    private val store: BrowserStore,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // first() takes one snapshot of the groups, and their tabs are removed from the store
            // while the assignments still list them, before the groups are deleted.
            repository.observeTabGroups().first().flatMap { it.assignments }.forEach {
                store.dispatch(BrowserAction.RemoveTabAction(it.id))
            }
            repository.deleteAllTabGroups()
        }
    }
}

/** Shows the tab manager, to see the groups made. */
internal class TabGroupToolsOnShowTabs(
    private val scope: CoroutineScope,
    private val uiStateRepository: DefaultTabManagerUiStateRepository,
) : () -> Unit {
    override fun invoke() {
        scope.launch { uiStateRepository.showTabManager() }
    }
}
