/*
 * Keyboard-action callback that hides the software keyboard; the action scope is unused, and a
 * null controller makes it do nothing.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Lifted onDone: { controller?.hide() }. */
internal class HideKeyboardOnDone(
    private val controller: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) { controller?.hide() }
}
