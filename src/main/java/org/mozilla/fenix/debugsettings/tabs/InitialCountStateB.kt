/*
 * Creates a count input's starting text state, holding the number 1 formatted through
 * toLocaleString.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.mutableStateOf
import mozilla.components.compose.base.utils.toLocaleString

/** mutableStateOf(1.toLocaleString()) for a count input. */
internal class InitialCountStateB : () -> Any? {
    override fun invoke(): Any = mutableStateOf(1.toLocaleString())
}
