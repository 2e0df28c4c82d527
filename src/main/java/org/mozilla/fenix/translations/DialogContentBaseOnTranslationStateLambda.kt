/*
 * Picks the dialog body for the current translations dialog state and routes the user's actions to
 * the callbacks passed in. Both error states show AnErrorOccurred. NotTranslated and Translating
 * show Translate, Translated shows Translated, and any other state shows Loading. Every menu's
 * settings entry goes to onLanguageSelected as model.settingsWithLanguage, so a caller can tell
 * settings apart from a real language by comparing with that value. onFromLanguageSelected and
 * onDone default to onLanguageSelected and onDismiss, so callers that don't split them get one
 * shared handler.
 */
package org.mozilla.fenix.translations

import androidx.compose.runtime.Composable
import mozilla.components.concept.engine.translate.Language

/**
 * A helper function to show the appropriate dialog based on the current [TranslationsDialogState].
 */
@Composable
internal fun DialogContentBaseOnTranslationState(
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onLanguageSelected: (Language) -> Unit,
    onTranslate: (Language) -> Unit,
    translationsDialogState: TranslationsDialogState,
    onFromLanguageSelected: (Language) -> Unit = onLanguageSelected,
    onDone: () -> Unit = onDismiss,
) {
    // Each branch compares the state with the listed entries by equality, and a state matching
    // none of them ends in the else branch.
    when (translationsDialogState) {
        // In both error states the translate button calls onRetry rather than onTranslate, and the
        // list offered is availableFromLanguages.
        TranslationsDialogState.MainState.TranslatedError,
        TranslationsDialogState.MainState.DownloadError,
        -> AnErrorOccurred(
            languages = translationsDialogState.languageState.availableFromLanguages,
            onDismiss = { onDismiss() },
            onSettings = { onLanguageSelected(translationsDialogState.model.settingsWithLanguage) },
            onTranslate = { onRetry() },
            fromLanguage = translationsDialogState.languageState.currentTranslationFromLanguage,
            toLanguage = translationsDialogState.languageState.currentTranslationToLanguage,
            isDarkTheme = isDarkTheme(),
            error = translationsDialogState.model.error,
        )

        // Translating reuses the Translate view; whether it shows progress depends only on
        // model.isTranslateProgressBarVisible. onTranslate is passed as is, so it receives the
        // chosen language.
        TranslationsDialogState.MainState.NotTranslated,
        TranslationsDialogState.MainState.Translating,
        -> Translate(
            languages = translationsDialogState.languageState.availableTranslatedLanguages,
            supportedLanguages = translationsDialogState.languageState.supportedTranslatedLanguages,
            initialFromLanguage = translationsDialogState.languageState.currentTranslationFromLanguage,
            initialToLanguage = translationsDialogState.languageState.currentTranslationToLanguage,
            onDismiss = { onDismiss() },
            onSettings = { onLanguageSelected(translationsDialogState.model.settingsWithLanguage) },
            onTranslate = onTranslate,
            isTranslateProcessing = translationsDialogState.model.isTranslateProgressBarVisible,
            isDarkTheme = isDarkTheme(),
            error = translationsDialogState.model.error,
        )

        // A from language goes to onFromLanguageSelected, a to language to onLanguageSelected.
        TranslationsDialogState.MainState.Translated,
        -> Translated(
            languages = translationsDialogState.languageState.availableFromLanguages,
            onFromLanguageSelected = { onFromLanguageSelected(it) },
            onToLanguageSelected = { onLanguageSelected(it) },
            onSettings = { onLanguageSelected(translationsDialogState.model.settingsWithLanguage) },
            onRestore = { onTranslate(it) },
            onDismiss = { onDone() },
            positiveButtonType = translationsDialogState.model.positiveButtonType,
            language = translationsDialogState.languageState.currentTranslationToLanguage,
            fromTranslatedLanguage = translationsDialogState.languageState.currentTranslationFromLanguage,
            toTranslatedLanguage = translationsDialogState.languageState.currentTranslationToLanguage,
        )

        else -> {
            // Shown for every state not named above, so a new state falls back to a spinner until
            // it gets its own branch.
            Loading(isDarkTheme = isDarkTheme())
        }
    }
}
