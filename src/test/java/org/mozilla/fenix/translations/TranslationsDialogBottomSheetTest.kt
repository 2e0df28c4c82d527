/*
 * Renders TranslationsDialogBottomSheet under Robolectric and drives it through its states by
 * assigning a Compose-observed state field. Language data and the error come from the shared
 * TranslationsDialogState.content, which show sets before composing. Every callback appends a
 * marker to events, and each test compares the full list in order.
 */
package org.mozilla.fenix.translations

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import mozilla.components.concept.engine.translate.Language
import mozilla.components.concept.engine.translate.TranslationError
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class TranslationsDialogBottomSheetTest {
    @get:Rule
    val rule = createComposeRule()

    private val german = Language("de", "Deutsch")
    private val french = Language("fr", "Français")
    private val events = mutableListOf<Any>()
    /**
     * A snapshot state, so assigning a new dialog state recomposes the sheet already on screen.
     */
    private var state: TranslationsDialogState by mutableStateOf(TranslationsDialogState.MainState.NotTranslated)

    /**
     * The default error is CouldNotLoadLanguagesError, the only error that makes the language
     * spinners clickable; content is shared state, so it is set before composition.
     */
    private fun show(error: TranslationError = TranslationError.CouldNotLoadLanguagesError) {
        TranslationsDialogState.content = TranslationsDialogState.Content(
            LanguageState(
                availableFromLanguages = listOf(german, french),
                availableTranslatedLanguages = listOf(german, french),
                currentTranslationFromLanguage = german,
                currentTranslationToLanguage = french,
            ),
            TranslationsDialogModel(error = error),
        )
        rule.setContent {
            TranslationsDialogBottomSheet(
                state = state,
                title = "Translate this page?",
                showCloseButton = true,
                showDivider = true,
                onDismiss = { events += "dismiss" },
                onTranslate = { events += "translate" },
                onSettings = { events += "settings" },
                onDone = { events += "done" },
                onFromLanguageSelected = { events += "from" to it },
                onToLanguageSelected = { events += "to" to it },
            )
        }
    }

    @Test
    fun `each state shows its content and a language pick reaches its callback`() {
        show()
        rule.onNodeWithText("Translate this page?").assertIsDisplayed()
        // Translate and Not now record "translate" and "dismiss".
        rule.onNodeWithText("Translate").performClick()
        rule.onNodeWithText("Not now").performClick()

        state = TranslationsDialogState.ExpandedState.DownloadLanguageFile(0.25f)
        // DownloadLanguageFile(0.25f) must appear as a progress bar at 0.25 within 0 to 1.
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo(0.25f, 0f..1f)))
            .assertExists()

        state = TranslationsDialogState.MainState.Translated
        rule.onNodeWithTag(TranslationsDialogTestTag.DIALOG_CONTENT_TRANSLATED).assertIsDisplayed()
        // Opens the from menu. Français then matches both the to label and the menu item, so the
        // last node is the menu item, which records ("from", french).
        rule.onNodeWithText("Deutsch").performClick()
        rule.onAllNodesWithText("Français").onLast().performClick()
        // The recorder does not change the shown languages, so the labels still read Deutsch and
        // Français and this opens the to menu, whose last Français records ("to", french).
        rule.onNodeWithText("Français").performClick()
        rule.onAllNodesWithText("Français").onLast().performClick()
        rule.onNodeWithText("Translation settings").performClick()
        rule.onNodeWithText("Done").performClick()
        rule.onNodeWithText("Close").performClick()

        assertEquals(
            listOf("translate", "dismiss", "from" to french, "to" to french, "settings", "done", "dismiss"),
            events,
        )
    }

    @Test
    fun `an error shows its warning and retries the translation`() {
        // Set before show so the first composition is already the error state.
        state = TranslationsDialogState.MainState.TranslatedError
        show(TranslationError.CouldNotTranslateError(null))
        rule.onNodeWithTag(TranslationsDialogTestTag.ERROR).assertIsDisplayed()
        // Try again calls onTranslate, which records "translate" and nothing else.
        rule.onNodeWithText("Try again").performClick()
        assertEquals(listOf("translate"), events)
    }
}
