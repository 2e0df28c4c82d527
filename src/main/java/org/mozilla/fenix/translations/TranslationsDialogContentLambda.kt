package org.mozilla.fenix.translations

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import mozilla.components.concept.engine.translate.Language
import mozilla.components.concept.engine.translate.TranslationError

/**
 * A composable function that displays the content of the translations dialog depending on the orientation.
 * If the orientation is landscape, it displays a landscape mode dialog content.
 * If the orientation is portrait, it displays a portrait mode dialog content.
 */
@Composable
internal fun TranslationsDialogContent(
    languages: List<Language>,
    supportedLanguages: List<Language>,
    fromLanguage: Language,
    toLanguage: Language,
    error: TranslationError,
    onFromLanguageSelected: (Language) -> Unit,
    onToLanguageSelected: (Language) -> Unit,
) {
    // The same parameters are forwarded unchanged to whichever orientation layout is chosen.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Inspection mode, as in previews, always uses the landscape layout whatever the
        // configuration says. Any other orientation, including undefined, uses the portrait
        // layout.
        if (LocalInspectionMode.current || LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            TranslationsDialogContentInLandscapeMode(
                languages = languages,
                supportedLanguages = supportedLanguages,
                fromLanguage = fromLanguage,
                toLanguage = toLanguage,
                error = error,
                onFromLanguageSelected = onFromLanguageSelected,
                onToLanguageSelected = onToLanguageSelected,
            )
        } else {
            // The portrait branch takes every non-landscape configuration.
            TranslationsDialogContentInPortraitMode(
                languages = languages,
                supportedLanguages = supportedLanguages,
                fromLanguage = fromLanguage,
                toLanguage = toLanguage,
                error = error,
                onFromLanguageSelected = onFromLanguageSelected,
                onToLanguageSelected = onToLanguageSelected,
            )
        }
    }
}
