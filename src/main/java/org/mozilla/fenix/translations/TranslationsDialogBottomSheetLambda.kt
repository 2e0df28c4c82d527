package org.mozilla.fenix.translations

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mozilla.components.concept.engine.translate.Language
import org.mozilla.fenix.theme.FirefoxTheme

/**
 * A helper function to show the appropriate state of the translations dialog.
 *
 * @param state The current state of the [TranslationsDialogState].
 * @param title The title of the dialog.
 * @param showCloseButton If true, shows a close button on the header of the dialog.
 * @param showDivider If true, shows a divider on top of the dialog's complete and retry button.
 * @param onDismiss Invoked when the dialog is closed.
 * @param onTranslate Invoked when the user clicks on the translate button.
 * @param onSettings Invoked when the user clicks on the settings option from the translated state options menu.
 * @param onDone Invoked when the user clicks on the done button from the translated state.
 * @param onFromLanguageSelected Invoked when the user selects a language from the translated state drop down.
 * @param onToLanguageSelected Invoked when the user selects a language from the translated state drop down.
 */

@Suppress("LongParameterList", "LongMethod")
@Composable
fun TranslationsDialogBottomSheet(
    state: TranslationsDialogState,
    title: String,
    showCloseButton: Boolean,
    showDivider: Boolean,
    onDismiss: () -> Unit,
    onTranslate: () -> Unit,
    onSettings: () -> Unit,
    onDone: () -> Unit,
    onFromLanguageSelected: (Language) -> Unit,
    onToLanguageSelected: (Language) -> Unit,
) {
    // Dismissing the sheet from outside calls the same onDismiss as the header's close button.
    // PERCENTAGE is a whole percentage, and dividing by 100f gives the 0..1 alpha that copy()
    // takes.
    BottomSheetDialogWrapper(
        onDismissRequest = onDismiss,
        contentColor = FirefoxTheme.colors.layerSurface,
        scrimColor = FirefoxTheme.colors.scrim.copy(PERCENTAGE / 100f),
    ) {
        // The 48dp bottom padding is larger than the other sides. Item spacing depends on whether
        // the system is in dark theme.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 48.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(if (isSystemInDarkTheme()) DARK_PADDING.dp else LIGHT_PADDING.dp),
        ) {
            // The header and divider stay outside the LazyColumn, so they are always shown and are
            // not part of the state-driven content.
            TranslationsDialogHeader(
                title = title,
                showCloseButton = showCloseButton,
                onClose = onDismiss,
            )
            // The divider is drawn only when showDivider is true.
            TranslationsDialogHorizontalDivider(showDivider = showDivider)
            // The list holds exactly one item, whose content depends on state.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(FirefoxTheme.space.static300),
            ) {
                // A single item keeps one state's content in the list at a time.
                item {
                    // While a language file downloads, only a progress bar is shown. It is driven
                    // by state.progress.
                    when (state) {
                        is TranslationsDialogState.ExpandedState.DownloadLanguageFile -> {
                            // The bar fills the width, with small top spacing from the header.
                            PdfLinearProgressIndicator(
                                progress = state.progress,
                                progressColor = FirefoxTheme.colors.iconAccentBlue,
                                trackColor = FirefoxTheme.colors.borderPrimary,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = FirefoxTheme.space.small),
                            )
                        }

                        else -> {
                            // Retry translates again. The settings entry of the language menus
                            // opens the settings; any other pick reaches its language callback.
                            DialogContentBaseOnTranslationState(
                                onDismiss = { onDismiss() },
                                onRetry = { onTranslate() },
                                onLanguageSelected = {
                                    if (it == state.model.settingsWithLanguage) onSettings() else onToLanguageSelected(it)
                                },
                                onTranslate = { onTranslate() },
                                translationsDialogState = state,
                                onFromLanguageSelected = { onFromLanguageSelected(it) },
                                onDone = { onDone() },
                            )
                        }
                    }
                }
            }
        }
    }
}
