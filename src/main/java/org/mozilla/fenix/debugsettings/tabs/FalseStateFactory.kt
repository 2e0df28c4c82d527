package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.mutableStateOf

/** mutableStateOf(false) — plain-data Boolean state holder. */
private class FalseStateFactory : () -> Any? {
    /**
     * Each call returns a new holder that starts false.
     */
    override fun invoke(): Any = mutableStateOf(false)
}
