/*
 * Renders the listen-to-page sheet in Compose and checks data in both directions. UI state and
 * progress go in, and the user's actions come out through dispatch. dispatch records every action
 * and applies ModeChanged back onto the state, so the sheet recomposes in the new mode. A
 * scroll-offset flow drives the switch from compact to expanded.
 */
package org.mozilla.fenix.listentopage

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.MutableStateFlow
import mozilla.components.feature.listentopage.Article
import mozilla.components.feature.listentopage.ArticleProgress
import mozilla.components.feature.listentopage.ListenAction
import mozilla.components.feature.listentopage.PlaybackPhase
import mozilla.components.feature.listentopage.PlaybackSpeed
import mozilla.components.feature.listentopage.PlayerMode
import mozilla.components.feature.listentopage.Voice
import mozilla.components.feature.listentopage.VoiceState
import mozilla.components.feature.listentopage.ui.ListenSheetUiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListenSheetTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun `the sheet shows the state, sends the user's actions, and scrolling switches its mode`() {
        val actions = mutableListOf<ListenAction>()
        val voices = listOf(Voice("en-0", "Ada", "en"), Voice("en-1", "Ben", "en"))
        // Kept in snapshot state, so writes from dispatch trigger recomposition.
        var state by mutableStateOf(
            ListenSheetUiState(
                mode = PlayerMode.Compact,
                article = Article("Rivers", "example.org", "Text.", "en"),
                playbackPhase = PlaybackPhase.Playing,
                speed = PlaybackSpeed.X1,
                voiceState = VoiceState(voices, voices[0]),
                error = null,
            ),
        )
        // 20,000 of 60,000 ms puts the bar at one third; the seek below starts from this position.
        val progress = mutableStateOf(ArticleProgress(positionMs = 20_000, durationMs = 60_000, barPosition = 1 / 3f))
        val scroll = MutableStateFlow(0f)
        rule.setContent {
            ListenFeatureContent(
                listenEnabled = true,
                readerModeEnabled = false,
                listenState = state,
                progress = progress,
                scrollOffset = scroll,
                dispatch = { action ->
                    actions += action
                    if (action is ListenAction.ModeChanged) state = state.copy(mode = action.mode)
                },
                onReaderAction = {},
                onReaderDismiss = {},
            )
        }

        rule.onNodeWithText("Rivers").assertExists()
        rule.onNodeWithText("Pause").performClick()
        assertEquals(ListenAction.Controls.Pause, actions.last())

        // The first scroll past the touch slop expands the sheet.
        scroll.value = 200f
        // Expansion only reaches the UI through the dispatched ModeChanged being written to state,
        // so wait for that before looking for the site name.
        rule.waitUntil { state.mode == PlayerMode.Expanded }
        rule.onNodeWithText("example.org").assertExists()
        rule.onNodeWithText("Forward 30 seconds").performClick()
        // 20,000 ms plus 30 s gives 50,000 ms, still within the 60,000 ms duration.
        assertEquals(ListenAction.Controls.SeekTo(50_000), actions.last())
        rule.onNodeWithText("1.5x").performClick()
        assertEquals(ListenAction.Controls.PlaybackSpeedSelected(PlaybackSpeed.X1_5), actions.last())
        rule.onNodeWithText("Ben").performClick()
        assertEquals(ListenAction.Voices.VoiceSelected(voices[1]), actions.last())

        // Minimizing returns to compact.
        rule.onNodeWithText("Close").performClick()
        assertEquals(ListenAction.ModeChanged(PlayerMode.Compact), actions.last())
        // The site name was found only while expanded, so its absence confirms the sheet
        // recomposed as compact.
        rule.onNodeWithText("example.org").assertDoesNotExist()
    }
}
