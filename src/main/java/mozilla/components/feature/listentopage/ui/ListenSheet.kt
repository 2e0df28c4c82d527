/*
 * Draws the listen-to-page sheet from plain state and sends the user's intents back as
 * ListenActions. ListenSheet lays out a header row with the title, play/pause and expand or close,
 * then any error. When expanded, ExpandedControls adds the site, a progress slider, back and
 * forward skips, and speed and voice choices. Progress arrives as a Compose State and is read only
 * inside the expanded branch.
 */
package mozilla.components.feature.listentopage.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mozilla.components.feature.listentopage.Article
import mozilla.components.feature.listentopage.ArticleProgress
import mozilla.components.feature.listentopage.ListenAction
import mozilla.components.feature.listentopage.ListenError
import mozilla.components.feature.listentopage.PlaybackPhase
import mozilla.components.feature.listentopage.PlaybackSpeed
import mozilla.components.feature.listentopage.PlayerMode
import mozilla.components.feature.listentopage.VoiceState
import mozilla.components.feature.listentopage.`R$string` as Strings

/** What the Listen sheet shows. */
data class ListenSheetUiState(
    val mode: PlayerMode,
    val article: Article?,
    val playbackPhase: PlaybackPhase,
    val speed: PlaybackSpeed,
    val voiceState: VoiceState,
    val error: ListenError?,
)

/**
 * The Listen sheet: the article and a play/pause control, and when [isExpanded] also the progress
 * bar, skips, speeds and voices. Every control sends its action through [dispatch].
 */
@Composable
fun ListenSheet(
    article: Article?,
    progressState: State<ArticleProgress>,
    playbackPhase: PlaybackPhase,
    speed: PlaybackSpeed,
    voiceState: VoiceState,
    dispatch: (ListenAction) -> Unit,
    onMinimize: () -> Unit,
    modifier: Modifier = Modifier,
    error: ListenError? = null,
    isExpanded: Boolean = false,
) {
    Surface(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = if (article?.isPrivate == true) {
                        stringResource(Strings.mozac_feature_listentopage_private_tab_title)
                    } else {
                        article?.title.orEmpty()
                    },
                    modifier = Modifier.weight(1f),
                )
                PlayPauseButton(playbackPhase, dispatch)
                // The expanded sheet shows close, which calls onMinimize. The compact sheet shows
                // expand, which dispatches ModeChanged to Expanded.
                if (isExpanded) {
                    TextButton(onClick = onMinimize) {
                        Text(stringResource(Strings.mozac_feature_listentopage_close))
                    }
                } else {
                    TextButton(onClick = { dispatch(ListenAction.ModeChanged(PlayerMode.Expanded)) }) {
                        Text(stringResource(Strings.mozac_feature_listentopage_expand_player))
                    }
                }
            }
            // Each ListenError maps to one message through message(). With no error, nothing is
            // drawn.
            error?.let { Text(stringResource(it.message())) }
            if (isExpanded) {
                // progressState.value is read only here, so progress changes recompose this sheet
                // only while it is expanded.
                ExpandedControls(article, progressState.value, speed, voiceState, dispatch)
            }
        }
    }
}

@Composable
private fun PlayPauseButton(playbackPhase: PlaybackPhase, dispatch: (ListenAction) -> Unit) {
    // Buffering counts as playing, so while audio is being prepared the button offers Pause.
    val playing = playbackPhase == PlaybackPhase.Playing || playbackPhase == PlaybackPhase.Buffering
    TextButton(
        onClick = { dispatch(if (playing) ListenAction.Controls.Pause else ListenAction.Controls.Play) },
    ) {
        Text(
            stringResource(
                if (playing) Strings.mozac_feature_listentopage_pause else Strings.mozac_feature_listentopage_play,
            ),
        )
    }
}

@Composable
private fun ExpandedControls(
    article: Article?,
    progress: ArticleProgress,
    speed: PlaybackSpeed,
    voiceState: VoiceState,
    dispatch: (ListenAction) -> Unit,
) {
    Text(
        if (article?.isPrivate == true) {
            stringResource(Strings.mozac_feature_listentopage_private_tab_site)
        } else {
            article?.site.orEmpty()
        },
    )
    // The bar shows 0 while the fraction is unknown. Dragging to fraction f seeks to f times the
    // length; for example, 0.25 of 120000 ms is 30000 ms. The slider is disabled while the length
    // is 0.
    Slider(
        value = progress.barPosition ?: 0f,
        onValueChange = { dispatch(ListenAction.Controls.SeekTo((it * progress.durationMs).toLong())) },
        enabled = progress.durationMs > 0,
    )
    Row {
        // Back seeks 10 s earlier, with a floor of 0, so from 4000 ms it goes to 0.
        TextButton(onClick = { dispatch(ListenAction.Controls.SeekTo((progress.positionMs - BACK_MS).coerceAtLeast(0))) }) {
            Text(stringResource(Strings.mozac_feature_listentopage_back_10_sec))
        }
        // Forward adds 30 s with no upper limit. The reducer clamps only the bar fraction, to 1.
        TextButton(onClick = { dispatch(ListenAction.Controls.SeekTo(progress.positionMs + FORWARD_MS)) }) {
            Text(stringResource(Strings.mozac_feature_listentopage_forward_30_sec))
        }
    }
    Text(stringResource(Strings.mozac_feature_listentopage_playback_speed))
    FlowRow {
        // There is one button per speed, and the current speed's button is disabled, so only a
        // change can be dispatched.
        PlaybackSpeed.entries.forEach { option ->
            TextButton(
                onClick = { dispatch(ListenAction.Controls.PlaybackSpeedSelected(option)) },
                enabled = option != speed,
            ) {
                // Labels are looked up by ordinal, so SPEED_LABELS must list one string per
                // constant, in PlaybackSpeed's order.
                Text(stringResource(SPEED_LABELS[option.ordinal]))
            }
        }
    }
    Text(stringResource(Strings.mozac_feature_listentopage_voice_options))
    FlowRow {
        // The voices come from voiceState, and the selected voice's button is disabled. An empty
        // list shows no buttons.
        voiceState.voices.forEach { voice ->
            TextButton(
                onClick = { dispatch(ListenAction.Voices.VoiceSelected(voice)) },
                enabled = voice != voiceState.selected,
            ) {
                Text(voice.name)
            }
        }
    }
}

/**
 * The when is exhaustive over ListenError, so a new error needs a message added here.
 */
private fun ListenError.message(): Int = when (this) {
    ListenError.AudioNotAvailable -> Strings.mozac_feature_listentopage_error_audio_not_available
    ListenError.CouldNotFinishPlaying -> Strings.mozac_feature_listentopage_error_could_not_finish_playing_audio
    ListenError.VoiceOptionsNotAvailable -> Strings.mozac_feature_listentopage_error_voice_options_not_available
}

/**
 * Skip lengths in milliseconds, matching the 10 s and 30 s button labels.
 */
private const val BACK_MS = 10_000L
private const val FORWARD_MS = 30_000L

/** The speeds' labels, in the order of [PlaybackSpeed.entries]. */
private val SPEED_LABELS = listOf(
    Strings.mozac_feature_listentopage_notification_playback_speed_0_25,
    Strings.mozac_feature_listentopage_notification_playback_speed_0_5,
    Strings.mozac_feature_listentopage_notification_playback_speed_0_75,
    Strings.mozac_feature_listentopage_notification_playback_speed_1,
    Strings.mozac_feature_listentopage_notification_playback_speed_1_25,
    Strings.mozac_feature_listentopage_notification_playback_speed_1_5,
    Strings.mozac_feature_listentopage_notification_playback_speed_1_75,
    Strings.mozac_feature_listentopage_notification_playback_speed_2,
)
