/*
 * Holds the tab manager's visibility in a StateFlow that starts at false; showTabManager sets it
 * to true, and collectors of isTabManagerVisible see the change.
 */
package org.mozilla.fenix.tabstray.repository.uistate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps whether the tab manager is shown, for the screens that show it.
 */
class DefaultTabManagerUiStateRepository {
    private val tabManagerVisible = MutableStateFlow(false)

    /** Whether the tab manager is shown. */
    val isTabManagerVisible: StateFlow<Boolean> = tabManagerVisible.asStateFlow()

    /** Asks for the tab manager to be shown. */
    suspend fun showTabManager() {
        // StateFlow skips equal values, so a second call while already true notifies no one.
        tabManagerVisible.emit(true)
    }
}
