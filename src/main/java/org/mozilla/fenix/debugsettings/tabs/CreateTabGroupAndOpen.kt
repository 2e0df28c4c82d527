/*
 * Wraps a create-and-open click as a no-argument function: it parses both trimmed count texts to
 * Int and passes them to onCreate with true as the third argument.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.MutableState

/** onClick = { onCreate(tabCountText.trim().toInt(), groupCountText.trim().toInt(), openAfterCreation=true) }. */
internal class CreateTabGroupAndOpen(
    private val onCreate: (Int, Int, Boolean) -> Unit,
    private val tabCountText: MutableState<String>,
    private val groupCountText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        onCreate(tabCountText.value.trim().toInt(), groupCountText.value.trim().toInt(), true)
    }
}
