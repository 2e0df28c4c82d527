/*
 * Renders QuitMenuGroup, passing it the stored quit callback.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.runtime.Composable

class MainMenuLambda26(
    private val onQuit: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    QuitMenuGroup(onQuit)
  }
}
