/*
 * Builds the Compose parts of the page translation dialog: a bottom sheet wrapper, small styled
 * widgets, the language spinners, and the Translate, AnErrorOccurred and Translated screens built
 * from them. Language lists and current picks flow down as parameters, and picks flow back up only
 * through the selection callbacks. SpinnerLabel keeps only whether its menu is open. Translate
 * alone keeps the chosen pair in local state until its translate button hands out the target
 * language. The current TranslationError decides whether the spinners can be opened at all.
 */
package org.mozilla.fenix.translations

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import mozilla.components.concept.engine.translate.Language
import mozilla.components.concept.engine.translate.TranslationError
import org.mozilla.fenix.R
import org.mozilla.fenix.theme.FirefoxTheme
import mozilla.components.ui.icons.R as iconsR

/** Shows [content] in a bottom sheet over a scrim; dismissing it calls [onDismissRequest]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheetDialogWrapper(
    onDismissRequest: () -> Unit,
    contentColor: Color,
    scrimColor: Color,
    content: @Composable ColumnScope.() -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height with no half-open
    // stop; the sheet state is remembered, so it survives recomposition of the caller.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = contentColor,
        scrimColor = scrimColor,
        content = content,
    )
}

/** A divider, drawn only if [showDivider]. */
@Composable
internal fun TranslationsDialogHorizontalDivider(showDivider: Boolean) {
    // With showDivider false nothing is emitted, so no empty space is left where the divider would
    // be.
    if (showDivider) {
        HorizontalDivider(color = FirefoxTheme.colors.borderPrimary)
    }
}

/** The progress of a download, [progress] from 0 to 1. */
@Composable
internal fun PdfLinearProgressIndicator(
    progress: Float,
    progressColor: Color,
    trackColor: Color,
    modifier: Modifier = Modifier,
) {
    // Progress is passed as a lambda, so the indicator reads the current value when it draws; the
    // value is shown against a 0 to 1 range, so 0.25f fills a quarter of the track.
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = progressColor,
        trackColor = trackColor,
    )
}

/** A text button of the dialog. */
@Composable
internal fun FxTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
) {
    // The label is the button's only content, and the default text button padding applies unless
    // contentPadding is given.
    TextButton(onClick = onClick, modifier = modifier, contentPadding = contentPadding) {
        Text(text = text)
    }
}

/** The icon [imageRes] tinted with [tintColor]. */
@Composable
internal fun IconContainer(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    tintColor: Color,
) {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(painter = painterResource(imageRes), contentDescription = null, modifier = modifier, tint = tintColor)
}

/** A spinner shown while the dialog waits for the engine. */
@Composable
internal fun Loading(isDarkTheme: Boolean) {
    // The full-width box centres the 24 dp spinner horizontally in the dialog.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // White in the dark theme, the theme's accent blue otherwise.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = if (isDarkTheme) Color.White else FirefoxTheme.colors.iconAccentBlue,
        )
    }
}

/** [text] made clickable as a whole; a click calls [termsClicked]. */
internal fun getClickableText(text: String, termsClicked: () -> Unit): AnnotatedString = buildAnnotatedString {
    // The whole of text becomes a single link tagged "terms", so a click anywhere in it calls
    // termsClicked; this builds a string, not a composable, so it can be used outside composition.
    withLink(LinkAnnotation.Clickable(tag = "terms") { termsClicked() }) { append(text) }
}

/** [text] followed by the link [link]; a click on the link calls [onLinkClick]. */
@Composable
internal fun TextWithLink(text: AnnotatedString, link: String, onLinkClick: () -> Unit) {
    // The body and the link are two separate Text nodes; only the second responds to clicks, and
    // how they line up depends on the caller's layout.
    Text(text = text, style = FirefoxTheme.typography.caption, color = FirefoxTheme.colors.textSecondary)
    // The link text gets an underline and the primary text colour so it stands apart from the
    // secondary-coloured body.
    Text(
        text = AnnotatedString(link, SpanStyle(textDecoration = TextDecoration.Underline)),
        style = FirefoxTheme.typography.caption,
        color = FirefoxTheme.colors.textPrimary,
        modifier = Modifier.clickable(onClick = onLinkClick),
    )
}

/**
 * Shows [defaultLanguage]; a click opens the menu of the languages to pick from, if enabled.
 */
@Composable
internal fun SpinnerLabel(
    modifier: Modifier = Modifier,
    languages: List<Language>,
    supportedLanguages: List<Language>,
    defaultLanguage: Language?,
    isSpinnerEnabled: Boolean,
    onLanguageSelected: (Language) -> Unit,
) {
    // Menu open state lives only in this composable; a label click sets it true, and dismissal or
    // a pick sets it false.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // Shows the localized name, falls back to the language code, and shows empty text when
        // defaultLanguage is null; with isSpinnerEnabled false the click is ignored and the menu
        // never opens.
        Text(
            text = defaultLanguage?.let { it.localizedName ?: it.code }.orEmpty(),
            style = FirefoxTheme.typography.caption,
            color = FirefoxTheme.colors.textPrimary,
            modifier = Modifier
                .clickable(enabled = isSpinnerEnabled) { expanded = true }
                .padding(vertical = 8.dp),
        )
        // The menu is anchored to the enclosing Box, so it opens at the label.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // An empty supportedLanguages falls back to languages: with supported [] and languages
            // [de, fr] the menu lists de and fr. A pick closes the menu before the callback runs,
            // and the shown label changes only if the caller passes a new defaultLanguage.
            supportedLanguages.ifEmpty { languages }.forEach { language ->
                DropdownMenuItem(
                    text = { Text(language.localizedName ?: language.code) },
                    onClick = {
                        expanded = false
                        onLanguageSelected(language)
                    },
                )
            }
        }
    }
}

/** The from and to spinners one above the other. */
@Suppress("LongParameterList")
@Composable
internal fun LanguagePairSpinnerLabel(
    languages: List<Language>,
    supportedLanguages: List<Language>,
    fromLanguage: Language?,
    toLanguage: Language?,
    error: TranslationError,
    onFromLanguageSelected: (Language) -> Unit,
    onToLanguageSelected: (Language) -> Unit,
    showTranslationIcon: Boolean,
) {
    // Both spinners can be opened only when error equals CouldNotLoadLanguagesError; any other
    // error leaves both disabled.
    val enabled = error == TranslationError.CouldNotLoadLanguagesError
    // The from and to spinners share the same lists and enabled flag and differ only in the shown
    // language and the callback.
    SpinnerLabel(Modifier, languages, supportedLanguages, fromLanguage, enabled, onFromLanguageSelected)
    // The translate icon sits between the two spinners only when showTranslationIcon is true.
    if (showTranslationIcon) {
        IconContainer(imageRes = iconsR.drawable.mozac_ic_translate_24, tintColor = FirefoxTheme.colors.iconSecondary)
    }
    SpinnerLabel(Modifier, languages, supportedLanguages, toLanguage, enabled, onToLanguageSelected)
}

/** The language pickers with a link to the settings. */
@Suppress("LongParameterList")
@Composable
internal fun WebTranslations(
    languages: List<Language>,
    supportedLanguages: List<Language>,
    fromLanguage: Language,
    toLanguage: Language,
    error: TranslationError,
    onFromLanguageSelected: (Language) -> Unit,
    onToLanguageSelected: (Language) -> Unit,
    onSettings: () -> Unit,
    showTranslationIcon: Boolean,
    isTopDivider: Boolean,
) {
    // The top divider is optional, so this block can follow other content without doubling a
    // divider.
    TranslationsDialogHorizontalDivider(showDivider = isTopDivider)
    if (showTranslationIcon) {
        IconContainer(imageRes = iconsR.drawable.mozac_ic_translate_24, tintColor = FirefoxTheme.colors.iconSecondary)
    }
    // The language pair, error and both callbacks are passed through unchanged.
    TranslationsDialogContent(
        languages = languages,
        supportedLanguages = supportedLanguages,
        fromLanguage = fromLanguage,
        toLanguage = toLanguage,
        error = error,
        onFromLanguageSelected = onFromLanguageSelected,
        onToLanguageSelected = onToLanguageSelected,
    )
    // The settings action sits last, below the language content.
    FxTextButton(text = stringResource(R.string.translations_dialog_settings_action_text), onClick = onSettings)
}

/** Which language the page is in; offers to report a failed translation if [displayNotWorkingText]. */
@Composable
internal fun Description(
    language: Language?,
    positiveButtonType: PositiveButtonType,
    displayNotWorkingText: Boolean,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    // Both lines share the dialog's horizontal padding.
    Column(modifier = Modifier.padding(horizontal = HORIZONTAL_PADDING.dp)) {
        // The translated-to line appears only when a language is known, using its localized name
        // or else its code.
        if (language != null) {
            Text(
                text = stringResource(R.string.translations_dialog_translated_to, language.localizedName ?: language.code),
                style = FirefoxTheme.typography.caption,
                color = FirefoxTheme.colors.textSecondary,
            )
        }
        // The report action is shown only when displayNotWorkingText is set; it uses the
        // not-working text as the positive label and no negative label text.
        if (displayNotWorkingText) {
            TranslationsDialogActionButtons(
                positiveText = stringResource(R.string.translations_dialog_not_working_text),
                negativeText = "",
                positiveButtonType = positiveButtonType,
                onPositiveClick = onPositiveClick,
                onNegativeClick = onNegativeClick,
            )
        }
    }
}

/** The page is not translated yet: pick the languages and translate. */
@Suppress("LongParameterList")
@Composable
internal fun Translate(
    languages: List<Language>,
    supportedLanguages: List<Language>,
    initialFromLanguage: Language?,
    initialToLanguage: Language?,
    onDismiss: () -> Unit,
    onSettings: () -> Unit,
    onTranslate: (Language) -> Unit,
    isTranslateProcessing: Boolean,
    isDarkTheme: Boolean,
    error: TranslationError,
) {
    // Keyed on the initial value, so a new initial language from the caller replaces the user's
    // pick, while picks in between persist across recompositions.
    var fromLanguage by remember(initialFromLanguage) { mutableStateOf(initialFromLanguage) }
    var toLanguage by remember(initialToLanguage) { mutableStateOf(initialToLanguage) }
    // The dark theme uses DARK_PADDING between rows and the light theme uses LIGHT_PADDING.
    Column(verticalArrangement = Arrangement.spacedBy(if (isDarkTheme) DARK_PADDING.dp else LIGHT_PADDING.dp)) {
        // The warning receives the current error and the dialog's generic error message.
        TranslationErrorWarning(error = error, message = stringResource(R.string.translations_dialog_error_message))
        // Spinner picks update only the local state here; nothing is reported outward until the
        // translate button is pressed.
        LanguagePairSpinnerLabel(
            languages = languages,
            supportedLanguages = supportedLanguages,
            fromLanguage = fromLanguage,
            toLanguage = toLanguage,
            error = error,
            onFromLanguageSelected = { fromLanguage = it },
            onToLanguageSelected = { toLanguage = it },
            showTranslationIcon = false,
        )
        // The info message can dismiss the dialog through the same onDismiss as the not-now
        // button.
        TranslationsDialogInfoMessage(message = stringResource(R.string.translations_dialog_info_message), onDismiss = onDismiss)
        FxTextButton(text = stringResource(R.string.translations_dialog_settings_action_text), onClick = onSettings)
        // The spinner is added above the buttons only while isTranslateProcessing is true; the
        // buttons stay shown.
        if (isTranslateProcessing) {
            Loading(isDarkTheme = isDarkTheme)
        }
        // Translate calls onTranslate with the chosen target language only. If toLanguage is null
        // the click does nothing, and the source language is never passed on.
        TranslationsDialogActionButtons(
            positiveText = stringResource(R.string.translations_dialog_translate_action_text),
            negativeText = stringResource(R.string.translations_dialog_not_now_action_text),
            positiveButtonType = PositiveButtonType.DEFAULT,
            onPositiveClick = { toLanguage?.let(onTranslate) },
            onNegativeClick = onDismiss,
        )
    }
}

/** The translation failed: try again, or go to the settings. */
@Suppress("LongParameterList")
@Composable
internal fun AnErrorOccurred(
    languages: List<Language>,
    onDismiss: () -> Unit,
    onSettings: () -> Unit,
    onTranslate: () -> Unit,
    fromLanguage: Language?,
    toLanguage: Language?,
    isDarkTheme: Boolean,
    error: TranslationError,
) {
    // Uses the same theme-dependent row spacing as Translate.
    Column(verticalArrangement = Arrangement.spacedBy(if (isDarkTheme) DARK_PADDING.dp else LIGHT_PADDING.dp)) {
        TranslationErrorWarning(error = error, message = stringResource(R.string.translations_dialog_error_message))
        // The full language list doubles as the supported list, and picks go to empty callbacks,
        // so a selection here changes nothing; the icon is shown between the spinners.
        LanguagePairSpinnerLabel(
            languages = languages,
            supportedLanguages = languages,
            fromLanguage = fromLanguage,
            toLanguage = toLanguage,
            error = error,
            onFromLanguageSelected = {},
            onToLanguageSelected = {},
            showTranslationIcon = true,
        )
        // The settings action offers a way out other than retrying.
        FxTextButton(text = stringResource(R.string.translations_dialog_settings_action_text), onClick = onSettings)
        // Try again calls onTranslate with no argument, so the caller retries with languages it
        // already holds.
        TranslationsDialogActionButtons(
            positiveText = stringResource(R.string.translations_dialog_try_again_action_text),
            negativeText = stringResource(R.string.translations_dialog_not_now_action_text),
            positiveButtonType = PositiveButtonType.DEFAULT,
            onPositiveClick = onTranslate,
            onNegativeClick = onDismiss,
        )
    }
}

/**
 * The page is translated: change the languages, show the original, or close with done.
 * [onRestore] is called with the page's own language, once both languages are known.
 */
@Suppress("LongParameterList")
@Composable
internal fun Translated(
    languages: List<Language>,
    onFromLanguageSelected: (Language) -> Unit,
    onToLanguageSelected: (Language) -> Unit,
    onSettings: () -> Unit,
    onRestore: (Language) -> Unit,
    onDismiss: () -> Unit,
    positiveButtonType: PositiveButtonType,
    language: Language?,
    fromTranslatedLanguage: Language?,
    toTranslatedLanguage: Language?,
) {
    // The done action of the translated content is wired to onDismiss.
    DialogContentTranslated(
        languages = languages,
        onFromLanguageSelected = onFromLanguageSelected,
        onToLanguageSelected = onToLanguageSelected,
        onSettings = onSettings,
        onDone = onDismiss,
        positiveButtonType = positiveButtonType,
        language = language,
        fromLanguage = fromTranslatedLanguage,
        toLanguage = toTranslatedLanguage,
    )
    // Show original appears only once both languages are known; it restores to the source
    // language, so a de to fr translation calls onRestore(de).
    if (fromTranslatedLanguage != null && toTranslatedLanguage != null) {
        FxTextButton(
            text = stringResource(R.string.translations_dialog_show_original_action_text),
            onClick = { onRestore(fromTranslatedLanguage) },
        )
    }
}
