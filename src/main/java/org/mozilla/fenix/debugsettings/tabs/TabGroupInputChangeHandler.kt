/*
 * Text-field change handler that stores the raw string, then its validated Int, then whether
 * validation succeeded.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.MutableState

/** Lifts onValueChange = { newValue -> text = newValue; parsed = validate; isValid }. */
internal class TabGroupInputChangeHandler(
    private val text: MutableState<String>,
    private val parsedValue: MutableState<Int?>,
    private val isValid: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        text.value = value
        parsedValue.value = validateTabGroupInput(value)
        // Depends on the parsed value just written, so this step has to stay last.
        isValid.value = parsedValue.value != null
    }
}
