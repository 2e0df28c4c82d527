/*
 * Holds the library group's flags and callbacks and forwards them unchanged to LibraryMenuGroup on
 * invoke.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.runtime.Composable

class MainMenuLambda24(
    private val shouldCloseMenu: Boolean,
    private val isCustomizeHomepageVisible: Boolean,
    private val onNewTab: () -> Unit,
    private val onNewPrivateTab: () -> Unit,
    private val onHistory: () -> Unit,
    private val onDownload: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    // Positional arguments: the four callbacks share one type, so their order must match
    // LibraryMenuGroup's parameters.
    LibraryMenuGroup(
        shouldCloseMenu,
        isCustomizeHomepageVisible,
        onNewTab,
        onNewPrivateTab,
        onHistory,
        onDownload,
    )
  }
}
