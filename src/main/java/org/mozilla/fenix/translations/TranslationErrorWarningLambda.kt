/*
 * Shows a warning icon and the caller's message, both in the warning colour, unless the error is
 * CouldNotLoadLanguagesError; in that case it draws nothing.
 */
package org.mozilla.fenix.translations

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mozilla.components.concept.engine.translate.TranslationError
import org.mozilla.fenix.theme.FirefoxTheme
import mozilla.components.ui.icons.R as drawableR

/**
 * A composable function to display a warning message when the translations dialog is in error state.
 */
@Composable
internal fun TranslationErrorWarning(
    error: TranslationError,
    message: String,
) {
    // For CouldNotLoadLanguagesError the message is ignored. The landscape pickers are enabled
    // only for this same value, and DialogContentTranslated passes it in its normal translated
    // view.
    if (error != TranslationError.CouldNotLoadLanguagesError) {
        // The icon's tint matches the text colour below, so the two read as one warning.
        IconContainer(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .testTag(TranslationsDialogTestTag.ICON_CONTAINER_ERROR),
            imageRes = drawableR.drawable.mozac_ic_warning_fill_24,
            tintColor = FirefoxTheme.colors.textWarning,
        )

        // Centred, with HORIZONTAL_PADDING on each side to line up with the rest of the dialog
        // content.
        Text(
            text = message,
            style = FirefoxTheme.typography.headline8,
            color = FirefoxTheme.colors.textWarning,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = HORIZONTAL_PADDING.dp)
                .testTag(TranslationsDialogTestTag.ERROR),
        )
    }
}
