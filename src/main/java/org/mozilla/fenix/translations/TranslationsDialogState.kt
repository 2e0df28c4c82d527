/*
 * Holds the data and steps of the page translations dialog, together with its layout constants.
 * Every step of TranslationsDialogState reads its languages and model through the companion's
 * single Content, which is a Compose state. A step therefore carries no data of its own, and
 * replacing content recomposes whatever reads it, whichever step is shown. LanguageState lists the
 * languages offered and the chosen pair, and TranslationsDialogModel holds the error, the button
 * kind and the progress flag. supportedLanguagesFrom narrows a target list: for [en, fr, de] and
 * code fr it yields [en, de], or all three when isAutomatic returns true.
 */
package org.mozilla.fenix.translations

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import mozilla.components.concept.engine.translate.Language
import mozilla.components.concept.engine.translate.TranslationError

/** Start and end padding of the dialog's content, in dp. */
internal const val HORIZONTAL_PADDING = 16

/** Spacing between the sheet's items in dark and in light theme, in dp. */
internal const val DARK_PADDING = 16
internal const val LIGHT_PADDING = 8

/** Opacity of the scrim behind the sheet, in percent. */
internal const val PERCENTAGE = 40

/** Whether the dialog is drawn in dark theme. */
@Composable
internal fun isDarkTheme(): Boolean = isSystemInDarkTheme()

/**
 * The step the translations dialog is at. The languages and the model are those of the one
 * dialog on screen, kept in [content] by whoever drives it, and read by every step.
 */
sealed class TranslationsDialogState {
    // Both getters read the companion content at each call. Two NotTranslated values therefore
    // compare equal whatever languages are loaded, and a step never holds stale data.
    val languageState: LanguageState get() = content.languageState
    val model: TranslationsDialogModel get() = content.model

    /** The steps of a page translation. */
    sealed class MainState : TranslationsDialogState() {
        /**
         * Data objects are singletons, so moving from NotTranslated to Translating swaps only the
         * step and leaves content as it was.
         */
        data object NotTranslated : MainState()
        data object Translating : MainState()
        data object Translated : MainState()
        data object TranslatedError : MainState()
        data object DownloadError : MainState()
    }

    /** Steps shown in the expanded sheet. */
    sealed class ExpandedState : TranslationsDialogState() {
        /** A language file is being downloaded; [progress] runs from 0 to 1. */
        data class DownloadLanguageFile(val progress: Float) : ExpandedState()
    }

    /** The languages and model of the dialog. */
    data class Content(
        val languageState: LanguageState = LanguageState(),
        val model: TranslationsDialogModel = TranslationsDialogModel(),
    )

    // There is one content for the whole process, and writers replace it whole. To change one
    // half, use copy, for example content = content.copy(model = newModel), so the other half is
    // kept.
    companion object {
        /** What the dialog shows; a change recomposes it. */
        var content by mutableStateOf(Content())
    }
}

/**
 * The languages offered in the dialog and the pair chosen for the page.
 */
data class LanguageState(
    val supportedFromLanguages: List<Language> = emptyList(),
    val availableFromLanguages: List<Language> = emptyList(),
    val availableTranslatedLanguages: List<Language> = emptyList(),
    val supportedTranslatedLanguages: List<Language> = emptyList(),
    val currentTranslationFromLanguage: Language? = null,
    val currentTranslationToLanguage: Language? = null,
)

/**
 * @property settingsWithLanguage The entry that stands for the settings in the language menus.
 * @property error The error shown; [TranslationError.CouldNotLoadLanguagesError] shows none.
 * @property positiveButtonType The kind of the translated state's positive button.
 * @property isTranslateProgressBarVisible Whether a translation is running.
 */
data class TranslationsDialogModel(
    val settingsWithLanguage: Language = Language(SETTINGS_CODE),
    val error: TranslationError = TranslationError.CouldNotLoadLanguagesError,
    val positiveButtonType: PositiveButtonType = PositiveButtonType.DEFAULT,
    val isTranslateProgressBarVisible: Boolean = false,
) {
    private companion object {
        const val SETTINGS_CODE = "settings"
    }
}

/** The kind of the positive button: [NOT_WORKING] offers to report a translation that failed. */
enum class PositiveButtonType { DEFAULT, NOT_WORKING }

/** Entries that stand for no fixed language. */
enum class SupportedLanguages(val code: String, val localizedName: String) {
    /**
     * code is the value kept in a Language; localizedName is fixed English text, not a resource.
     */
    AUTO("auto", "Detect language"),
    CURRENT("current", "Current language"),
}

/**
 * The languages a page in [code] can be translated into: all of them if [isAutomatic], else
 * all but [code] itself.
 */
internal fun List<Language>.supportedLanguagesFrom(code: String, isAutomatic: () -> Boolean): List<Language> =
    if (isAutomatic()) this else filter { it.code != code }

/** Test tags of the dialog's parts. */
object TranslationsDialogTestTag {
    /**
     * Lookups by tag match the exact string, so renaming a value changes which node a lookup
     * finds.
     */
    const val DIALOG_CONTENT_TRANSLATED = "translations_dialog_content_translated"
    const val ICON_CONTAINER_ERROR = "translations_dialog_icon_container_error"
    const val ERROR = "translations_dialog_error"
    const val ACTION_POSITIVE = "translations_dialog_action_positive"
    const val ACTION_NEGATIVE = "translations_dialog_action_negative"
    const val LANDSCAPE_MODE = "translations_dialog_landscape_mode"
    const val PORTRAIT_MODE = "translations_dialog_portrait_mode"
    const val INFO_MESSAGE = "translations_dialog_info_message"
}
