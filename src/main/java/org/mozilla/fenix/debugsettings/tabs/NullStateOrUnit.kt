/*
 * Returns a fresh null-holding state for classId 0, and Unit for any other classId.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.mutableStateOf

private class NullStateOrUnit(private val classId: Byte) : () -> Any? {
    override fun invoke(): Any? = when (classId.toInt()) {
        0 -> mutableStateOf(null)
        else -> Unit
    }
}
