/*
 * Shows the from and to language pickers for portrait orientation by passing every argument to
 * LanguagePairSpinnerLabel, with the translation icon turned on. TranslationsDialogContent uses it
 * only outside inspection mode and when the orientation is not landscape.
 */
package org.mozilla.fenix.translations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import mozilla.components.concept.engine.translate.Language
import mozilla.components.concept.engine.translate.TranslationError

/**
 * A composable function that displays the content of the translations dialog in portrait mode.
 * The Pair Language is displayed in two rows.
 */
@Suppress("LongParameterList")
@Composable
internal fun TranslationsDialogContentInPortraitMode(
    languages: List<Language>,
    supportedLanguages: List<Language>,
    fromLanguage: Language,
    toLanguage: Language,
    error: TranslationError,
    onFromLanguageSelected: (Language) -> Unit,
    onToLanguageSelected: (Language) -> Unit,
) {
    // Uses the same 16 dp and 12 dp padding as the landscape row. IntrinsicSize.Min keeps the
    // column's height to what the picker pair needs.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .height(IntrinsicSize.Min)
            .testTag(TranslationsDialogTestTag.PORTRAIT_MODE),
    ) {
        // Unlike the landscape view, the error is passed through, so LanguagePairSpinnerLabel
        // decides how the pickers react to it.
        LanguagePairSpinnerLabel(
            languages = languages,
            supportedLanguages = supportedLanguages,
            fromLanguage = fromLanguage,
            toLanguage = toLanguage,
            error = error,
            onFromLanguageSelected = onFromLanguageSelected,
            onToLanguageSelected = onToLanguageSelected,
            showTranslationIcon = true,
        )
    }
}
