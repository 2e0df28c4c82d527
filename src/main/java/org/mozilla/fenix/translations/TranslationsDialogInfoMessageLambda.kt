/*
 * Shows an informational message in a rounded layer2 box, with a privacy text link below it. The
 * clickable span from getClickableText and the link's onLinkClick both call onDismiss, so
 * following the privacy link also closes the dialog.
 */
package org.mozilla.fenix.translations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.mozilla.fenix.R
import org.mozilla.fenix.theme.FirefoxTheme

/**
 * A composable function that displays an informed message to the user in the translations dialog.
 */
@Composable
internal fun TranslationsDialogInfoMessage(
    message: String,
    onDismiss: () -> Unit,
) {
    // The background comes before the padding in the chain, so the 16 dp inset falls inside the
    // coloured small-shape area.
    Box(
        modifier = Modifier
            .background(
                color = FirefoxTheme.colors.layer2,
                shape = MaterialTheme.shapes.small,
            )
            .padding(16.dp)
            .fillMaxWidth()
            .testTag(TranslationsDialogTestTag.INFO_MESSAGE),
    ) {
        // Centres the message and the link inside the full-width box.
        Column(
            modifier = Modifier
                .align(Alignment.Center),
        ) {
            // Text of the privacy sentence that holds the link.
            val privacyDataText = stringResource(
                id = R.string.mozac_translations_dialog_text_from_translation_privacy,
            )
            // Builds the value passed to TextWithLink; its termsClicked callback dismisses the
            // dialog.
            val privacyAnnotatedString = getClickableText(
                text = privacyDataText,
                termsClicked = {
                    onDismiss()
                },
            )

            // The 16 dp bottom padding separates the message from the privacy link.
            Text(
                text = message,
                style = FirefoxTheme.typography.caption,
                color = FirefoxTheme.colors.textSecondary,
                modifier = Modifier.padding(bottom = 16.dp),
            )

            // The link target comes from a string resource, and onLinkClick dismisses just as
            // termsClicked does.
            TextWithLink(
                text = privacyAnnotatedString,
                link = stringResource(id = R.string.mozac_translations_dialog_text_from_translation_privacy_link),
                onLinkClick = {
                    onDismiss()
                },
            )
        }
    }
}
