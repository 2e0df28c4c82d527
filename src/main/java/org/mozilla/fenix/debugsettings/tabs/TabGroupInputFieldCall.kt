/*
 * Composable function value that renders TabGroupInputField from the captured text, change
 * handler, label resource, parsed number, error flag and keyboard controller.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Kotlin-lifted [TabGroupInputField](text, onValueChange, labelRes, parsedValue, isError, keyboardController). */
internal class TabGroupInputFieldCall(
    private val text: String,
    private val onValueChange: (String) -> Unit,
    private val labelRes: Int,
    private val value: Int?,
    private val isError: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The value parameter receives text while parsedValue receives the captured value field,
        // so these two must not be swapped when editing.
        TabGroupInputField(
            value = text,
            onValueChange = onValueChange,
            label = labelRes,
            parsedValue = value,
            isError = isError,
            keyboardController = keyboardController,
        )
    }
}
