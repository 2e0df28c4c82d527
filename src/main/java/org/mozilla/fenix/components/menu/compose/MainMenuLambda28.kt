/*
 * Click callback that calls onClick with the captured addon.
 */
package org.mozilla.fenix.components.menu.compose

import mozilla.components.feature.addons.Addon

class MainMenuLambda28(
    private val onClick: (Addon) -> Unit,
    private val addon: Addon,
) : Function0<Unit> {
  override fun invoke() {
    onClick(addon)
  }
}
