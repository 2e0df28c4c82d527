/*
 * Lays out the dialog's positive button and an optional negative button, right-aligned in one row.
 * When positiveButtonType is NOT_WORKING the click handlers swap: the button showing positiveText
 * calls onNegativeClick, and the one showing negativeText calls onPositiveClick. An empty
 * negativeText hides the second button.
 */
package org.mozilla.fenix.translations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A composable function that renders the action buttons for the translations dialog.
 */
@Composable
internal fun TranslationsDialogActionButtons(
    positiveText: String,
    negativeText: String,
    positiveButtonType: PositiveButtonType,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    // Arrangement.End packs the buttons against the right edge, with the positive button first.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.End,
    ) {
        // The positive button is always shown, whatever negativeText holds.
        FxTextButton(
            text = positiveText,
            contentPadding = PaddingValues(horizontal = 8.dp),
            onClick = {
                if (positiveButtonType == PositiveButtonType.NOT_WORKING) {
                    // With NOT_WORKING, this button runs the negative action.
                    onNegativeClick()
                } else {
                    onPositiveClick()
                }
            },
            modifier = Modifier
                .testTag(TranslationsDialogTestTag.ACTION_POSITIVE),
        )

        // An empty string means a single button; the swap rule above still applies to it.
        if (negativeText.isNotEmpty()) {
            // Only this button carries the 24 dp end and 16 dp bottom padding, so the row sits
            // lower when it is shown.
            FxTextButton(
                text = negativeText,
                contentPadding = PaddingValues(horizontal = 8.dp),
                onClick = {
                    if (positiveButtonType == PositiveButtonType.NOT_WORKING) {
                        // Mirrors the positive button: with NOT_WORKING, this one runs the
                        // positive action.
                        onPositiveClick()
                    } else {
                        onNegativeClick()
                    }
                },
                modifier = Modifier
                    .padding(end = 24.dp, bottom = 16.dp)
                    .testTag(TranslationsDialogTestTag.ACTION_NEGATIVE),
            )
        }
    }
}
