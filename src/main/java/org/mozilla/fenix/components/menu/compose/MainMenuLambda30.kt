/*
 * Renders AddonsMenuItems for the add-on list and the given add-on, passing its icon painter and
 * the success and error callbacks.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import mozilla.components.feature.addons.Addon

class MainMenuLambda30(
    private val addons: List<Addon>,
    private val addon: Addon,
    private val painter: Painter,
    private val onSuccess: (Addon) -> Unit,
    private val onError: (Addon) -> Unit,
) {
  @Composable
  operator fun invoke() {
    AddonsMenuItems(
        addons,
        addon,
        painter,
        onSuccess,
        onError,
    )
  }
}
