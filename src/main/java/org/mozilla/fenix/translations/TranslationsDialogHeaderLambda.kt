/*
 * Draws the dialog title centred across a full-width row, with an optional close text button at
 * the right that calls onClose. When the close button is shown, a weighted spacer on the left
 * balances it, so the title stays centred in the row rather than in the space left of the button.
 * The row applies the safe-drawing insets before its own 8 dp horizontal padding.
 */
package org.mozilla.fenix.translations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.mozilla.fenix.R
import org.mozilla.fenix.theme.FirefoxTheme

/**
 * A composable function that displays the header of the translations dialog.
 * It displays the title and an option to close the dialog.
 */
@Composable
internal fun TranslationsDialogHeader(
    title: String,
    showCloseButton: Boolean,
    onClose: () -> Unit,
) {
    // Arrangement.End matters little here, because weighted children fill the row; it only places
    // unweighted leftovers.
    Row(
        modifier = Modifier
            .consumeWindowInsets(WindowInsets.safeDrawing)
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer has the same weight as the close button's box, so both sides match. With
        // three weight-1 children, each takes a third of the width left after the 8 dp padding on
        // each side.
        if (showCloseButton) {
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )
        }

        // Without a close button the title is the only weighted child and takes the whole row, so
        // it stays centred either way.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            text = title,
            fontWeight = FontWeight.Bold,
            style = FirefoxTheme.typography.headline5,
            textAlign = TextAlign.Center,
            color = FirefoxTheme.colors.textPrimary,
        )

        // This box takes the same share as the spacer; inside it, Arrangement.End pushes the
        // button to the right edge.
        if (showCloseButton) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // Tests find this button by its literal test tag, so renaming the tag breaks them.
                FxTextButton(
                    text = stringResource(id = R.string.translations_dialog_close_action_text),
                    contentPadding = PaddingValues(vertical = 4.dp, horizontal = 4.dp),
                    onClick = onClose,
                    modifier = Modifier
                        .testTag("translations_dialog_close_action_button"),
                )
            }
        }
    }
}
