package org.mozilla.fenix.nimbus

import org.mozilla.fenix.components.menu.MenuAccessPoint
import org.mozilla.fenix.components.toolbar.ToolbarIntegration

/**
 * Handles a click on the toolbar menu button, opening the menu from the
 * external access point when a custom tab is shown and from the browser otherwise.
 */
val MerinoRecommendationsMenuLambda =

    fun ToolbarIntegration.() {
        // A null or blank customTabId means no custom tab is shown, so the menu opens from the
        // browser.
        val accessPoint = if (customTabId.isNullOrBlank()) {
            MenuAccessPoint.Browser
        } else {
            MenuAccessPoint.External
        }

        // Only the access point varies between cases; the other arguments are fixed.
        interactor.onMenuButtonClicked(
            accessPoint,
            null,
            false,
        )
    }
