/*
 * Supplies a fresh null-holding Compose state each time it is invoked.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.mutableStateOf

/** mutableStateOf(null) state holder. */
private class EmptyStateFactory : () -> Any? {
    override fun invoke(): Any = mutableStateOf(null)
}
