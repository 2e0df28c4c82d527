/*
 * Holds every flag, count, string and callback for the tools and actions group and, on invoke,
 * hands them unchanged to ToolsAndActionsMenuGroup. Nothing is computed or remembered here, so
 * each recomposition reflects only the values given at construction.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.runtime.Composable

class MainMenuLambda22(
    private val shouldCloseMenu: Boolean,
    private val isManualSyncAvailable: Boolean,
    private val isCustomizeHomepageVisible: Boolean,
    private val isPageTranslationAvailable: Boolean,
    private val isReporterBrokenSiteVisible: Boolean,
    private val isGetHelpVisible: Boolean,
    private val isShareVisible: Boolean,
    private val extensionsCount: Int,
    private val isExtensionsNew: Boolean,
    private val onNewTab: () -> Unit,
    private val onNewPrivateTab: () -> Unit,
    private val onHistory: () -> Unit,
    private val onDownload: () -> Unit,
    private val onAndroidAutofill: () -> Unit,
    private val onPasswordsManager: () -> Unit,
    private val extensionsTitle: String,
    private val extensionsSubtitle: String,
    private val onExtensionsClick: () -> Unit,
    private val extensionsContent: @Composable (() -> Unit),
) {
  @Composable
  operator fun invoke() {
    // Arguments are passed by position. Many share the Boolean or () -> Unit type, so reordering
    // the fields or the target's parameters would still compile but wire up the wrong flag or
    // callback.
    ToolsAndActionsMenuGroup(
        shouldCloseMenu,
        isManualSyncAvailable,
        isCustomizeHomepageVisible,
        isPageTranslationAvailable,
        isReporterBrokenSiteVisible,
        isGetHelpVisible,
        isShareVisible,
        extensionsCount,
        isExtensionsNew,
        onNewTab,
        onNewPrivateTab,
        onHistory,
        onDownload,
        onAndroidAutofill,
        onPasswordsManager,
        extensionsTitle,
        extensionsSubtitle,
        onExtensionsClick,
        extensionsContent,
    )
  }
}
