package org.mozilla.fenix.translations

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mozilla.components.concept.engine.translate.Language
import mozilla.components.concept.engine.translate.TranslationError
import org.mozilla.fenix.theme.FirefoxTheme
import mozilla.components.ui.icons.R as iconsR

/**
 * A composable function that displays the content of the translations dialog in landscape mode.
 * In addition to the HTML language tag, it also displays the name of the language in the dialog.
 * It is necessary because the landscape mode dialog is small and the language tag is not enough to identify the language
 * on the drop-down menu.
 */
@Suppress("LongParameterList")
@Composable
internal fun TranslationsDialogContentInLandscapeMode(
    languages: List<Language>,
    supportedLanguages: List<Language>,
    fromLanguage: Language,
    toLanguage: Language,
    error: TranslationError,
    onFromLanguageSelected: (Language) -> Unit,
    onToLanguageSelected: (Language) -> Unit,
) {
    // A minimum intrinsic height lets both spinners and the icon share the row's height. The test
    // tag tells tests that this layout was picked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .height(IntrinsicSize.Min)
            .testTag(TranslationsDialogTestTag.LANDSCAPE_MODE),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both spinners take weight 1f, so they split the width left beside the icon equally. The
        // -12dp offset raises each one above the row's vertical centre.
        SpinnerLabel(
            modifier = Modifier
                .offset(y = (-12).dp)
                .weight(1f),
            languages = languages,
            supportedLanguages = supportedLanguages,
            defaultLanguage = fromLanguage,
            isSpinnerEnabled = error == TranslationError.CouldNotLoadLanguagesError,
            onLanguageSelected = onFromLanguageSelected,
        )

        // This icon only marks the direction between the two spinners. With a null content
        // description, accessibility services skip it.
        Icon(
            modifier = Modifier
                .padding(16.dp, vertical = 6.dp),
            painter = painterResource(iconsR.drawable.mozac_ic_back_16),
            contentDescription = null,
            tint = FirefoxTheme.colors.iconSecondary,
        )

        // This is the to-side spinner. It uses the same list and enabling rule as the from side,
        // but a different default and callback.
        SpinnerLabel(
            modifier = Modifier
                .offset(y = (-12).dp)
                .weight(1f),
            languages = languages,
            supportedLanguages = supportedLanguages,
            defaultLanguage = toLanguage,
            isSpinnerEnabled = error == TranslationError.CouldNotLoadLanguagesError,
            onLanguageSelected = onToLanguageSelected,
        )
    }
}
