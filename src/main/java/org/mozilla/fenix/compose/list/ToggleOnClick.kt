package org.mozilla.fenix.compose.list

/**
 * Click handler that reports the inverted [checked] state to [onCheckedChange].
 */
class ToggleOnClick(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean,
) : () -> Unit {
    override fun invoke() {
        val onCheckedChange = onCheckedChange
        val checked = checked
        // checked is never updated here, so repeated clicks on one instance report the same value.
        onCheckedChange(!checked)
    }
}
