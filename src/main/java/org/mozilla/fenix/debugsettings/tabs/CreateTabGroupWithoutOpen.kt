package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.MutableState

/** onClick = { onCreate(tabCountText.trim().toInt(), groupCountText.trim().toInt(), openAfterCreation=false) }. */
internal class CreateTabGroupWithoutOpen(
    private val onCreate: (Int, Int, Boolean) -> Unit,
    private val tabCountText: MutableState<String>,
    private val groupCountText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // String.toInt throws NumberFormatException unless both trimmed texts parse as integers; false
        // skips opening.
        onCreate(tabCountText.value.trim().toInt(), groupCountText.value.trim().toInt(), false)
    }
}
