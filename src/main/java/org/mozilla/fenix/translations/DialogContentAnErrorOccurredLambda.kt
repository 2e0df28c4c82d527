package org.mozilla.fenix.translations

import androidx.compose.runtime.Composable
import mozilla.components.concept.engine.translate.Language

/**
 * A helper function to dispatch the [TranslationsDialogContent.AnErrorOccurred] state.
 *
 * @param onDismiss A callback to be triggered when the dialog is dismissed.
 * @param onRetry A callback to be triggered when the translation fails.
 * @param onFromLanguageSelected A callback to be triggered when the user selects a language for translation.
 * @param onToLanguageSelected A callback to be triggered when the user selects a language for translation.
 * @param state The current state of the [TranslationsDialogState].
 *
 */
@Composable
private fun DialogContentAnErrorOccurred(
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onFromLanguageSelected: (Language) -> Unit,
    onToLanguageSelected: (Language) -> Unit,
    state: TranslationsDialogState,
) {
    // Only DownloadError differs here. It lists supportedFromLanguages and sends settings through
    // onFromLanguageSelected.
    when (state) {
        is TranslationsDialogState.MainState.DownloadError -> {
            // Retrying calls onRetry, and dismissing calls onDismiss, the same as in the other
            // branch.
            AnErrorOccurred(
                languages = state.languageState.supportedFromLanguages,
                onDismiss = { onDismiss() },
                onSettings = { onFromLanguageSelected(state.model.settingsWithLanguage) },
                onTranslate = { onRetry() },
                fromLanguage = state.languageState.currentTranslationFromLanguage,
                toLanguage = state.languageState.currentTranslationToLanguage,
                isDarkTheme = isDarkTheme(),
                error = state.model.error,
            )
        }
        else -> {
            // Every other state lists availableFromLanguages and sends settingsWithLanguage
            // through onToLanguageSelected instead.
            AnErrorOccurred(
                languages = state.languageState.availableFromLanguages,
                onDismiss = { onDismiss() },
                onSettings = { onToLanguageSelected(state.model.settingsWithLanguage) },
                onTranslate = { onRetry() },
                fromLanguage = state.languageState.currentTranslationFromLanguage,
                toLanguage = state.languageState.currentTranslationToLanguage,
                isDarkTheme = isDarkTheme(),
                error = state.model.error,
            )
        }
    }
}
