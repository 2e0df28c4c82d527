package org.mozilla.fenix.debugsettings.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.mozilla.fenix.tabstray.repository.uistate.DefaultTabManagerUiStateRepository

/** Shows the tab manager, to see the groups made. */
internal class TabGroupToolsOnShowTabs(
    private val scope: CoroutineScope,
    private val uiStateRepository: DefaultTabManagerUiStateRepository,
) : () -> Unit {
    override fun invoke() {
        scope.launch { uiStateRepository.showTabManager() }
    }
}
