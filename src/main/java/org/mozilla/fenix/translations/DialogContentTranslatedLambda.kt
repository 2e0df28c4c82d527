package org.mozilla.fenix.translations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mozilla.components.concept.engine.translate.Language
import mozilla.components.concept.engine.translate.TranslationError
import org.mozilla.fenix.R

/**
 * A helper function to dispatch the [TranslationsDialogContent.Translated] state.
 *
 * @param languages The list of available languages to select from.
 * @param onFromLanguageSelected Invoked when the user selects a language to translate from the dropdown.
 * @param onToLanguageSelected Invoked when the user selects a language to translate to the dropdown.
 * @param onSettings Invoked when the user clicks on the settings option from the translations options menu.
 * @param onDone Invoked when the user clicks on the done button.
 * @param positiveButtonType The type of the positive button to be displayed.
 * @param language The language to be displayed in the dialog.
 * @param fromLanguage The language the page was translated from.
 * @param toLanguage The language the page was translated to.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun DialogContentTranslated(
    languages: List<Language>,
    onFromLanguageSelected: (Language) -> Unit,
    onToLanguageSelected: (Language) -> Unit,
    onSettings: () -> Unit,
    onDone: () -> Unit,
    positiveButtonType: PositiveButtonType,
    language: Language?,
    fromLanguage: Language?,
    toLanguage: Language?,
) {
    // The pickers show the page's translation languages; an unknown side shows AUTO or CURRENT.
    val fromLanguageSelected = fromLanguage ?: Language(SupportedLanguages.AUTO.code, SupportedLanguages.AUTO.localizedName)
    val toLanguageSelected = toLanguage ?: Language(SupportedLanguages.CURRENT.code, SupportedLanguages.CURRENT.localizedName)

    // The list is filtered against the from language's code, unless that language is AUTO.
    val supportedLanguages = languages.supportedLanguagesFrom(fromLanguageSelected.code) {
        fromLanguageSelected == Language(SupportedLanguages.AUTO.code, SupportedLanguages.AUTO.localizedName)
    }

    // The minimum intrinsic height keeps the column as short as its content. The test tag marks
    // this state for tests.
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .testTag(TranslationsDialogTestTag.DIALOG_CONTENT_TRANSLATED),
    ) {
        // The inner column holds the language pickers and the done button, spaced 8dp apart.
        Column(
            modifier = Modifier
                .padding(horizontal = HORIZONTAL_PADDING.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The error is always CouldNotLoadLanguagesError here, whatever happened earlier.
            WebTranslations(
                languages = languages,
                supportedLanguages = supportedLanguages,
                fromLanguage = fromLanguageSelected,
                toLanguage = toLanguageSelected,
                error = TranslationError.CouldNotLoadLanguagesError,
                onFromLanguageSelected = { onFromLanguageSelected(it) },
                onToLanguageSelected = { onToLanguageSelected(it) },
                onSettings = { onSettings() },
                showTranslationIcon = true,
                isTopDivider = true,
            )

            // The done button sits at the end of the row with 16dp of end padding.
            Row(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // This button and Description's positive action both call onDone.
                FxTextButton(
                    modifier = Modifier.testTag("translations_dialog_done_action_button"),
                    text = stringResource(id = R.string.translations_dialog_done_action_text),
                    onClick = onDone,
                )
            }
        }

        // Description's negative action does nothing. The not-working text appears only for
        // PositiveButtonType.NOT_WORKING.
        Description(
            language = language,
            positiveButtonType = positiveButtonType,
            displayNotWorkingText = positiveButtonType == PositiveButtonType.NOT_WORKING,
            onPositiveClick = { onDone() },
            onNegativeClick = { /* Do nothing */ },
        )
    }
}
