/*
 * Places a bottom-end panel that shows either the Listen player sheet or the reader mode panel,
 * depending on whether listening is enabled. ListenSheetContent draws the player from the UI state
 * and watches the scroll offset flow. It dispatches a ModeChanged action when scrolling crosses
 * the touch-slop threshold for the current mode. Each mode change restarts that watcher, so the
 * sheet switches between compact and expanded as new state comes back.
 */
package org.mozilla.fenix.listentopage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import mozilla.components.compose.base.theme.localLayout
import mozilla.components.feature.listentopage.ArticleProgress
import mozilla.components.feature.listentopage.ListenAction
import mozilla.components.feature.listentopage.PlayerMode
import mozilla.components.feature.listentopage.ui.ListenSheet
import mozilla.components.feature.listentopage.ui.ListenSheetUiState
import org.mozilla.fenix.R
import kotlin.math.abs

/**
 * Picks the panel by listenEnabled alone; readerModeEnabled only matters when listening is off,
 * where it marks the reader panel as active.
 */
@Composable
internal fun ListenFeatureContent(
    listenEnabled: Boolean,
    readerModeEnabled: Boolean,
    listenState: ListenSheetUiState,
    progress: State<ArticleProgress>,
    scrollOffset: Flow<Float>,
    dispatch: (ListenAction) -> Unit,
    onReaderAction: () -> Unit,
    onReaderDismiss: () -> Unit,
) {
    // The Listen sheet uses an even inset; the reader mode panel uses a narrower horizontal one.
    val padding = if (listenEnabled) {
        Modifier.padding(localLayout.current.space.static300)
    } else {
        Modifier.padding(horizontal = localLayout.current.space.static200, vertical = localLayout.current.space.static300)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(padding),
        contentAlignment = Alignment.BottomEnd,
    ) {
        if (listenEnabled) {
            ListenSheetContent(
                state = listenState,
                progressState = progress,
                scrollPosition = scrollOffset,
                onAction = dispatch,
            )
        } else {
            // The reader panel gets no tab here, and its two callbacks are passed straight
            // through.
            ReaderModePanel(
                tab = null,
                onReaderAction = onReaderAction,
                onButtonDismiss = onReaderDismiss,
                isActive = readerModeEnabled,
            )
        }
    }
}

/**
 * Renders the Listen bottom sheet for [state], forwarding user actions to [onAction].
 *
 * In compact mode, scrolling further than the touch slop away from the initial position
 * expands the sheet; in expanded mode, scrolling back near the top restores compact.
 */
@Composable
internal fun ListenSheetContent(
    state: ListenSheetUiState,
    progressState: State<ArticleProgress>,
    scrollPosition: Flow<Float>,
    onAction: (ListenAction) -> Unit,
) {
    // Pixel threshold that both scroll rules below use.
    val touchSlop = LocalViewConfiguration.current.touchSlop
    val mode = state.mode

    // Keyed on mode, so each ModeChanged that updates state cancels this watcher and starts a new
    // one with a fresh anchor.
    LaunchedEffect(scrollPosition, touchSlop, mode) {
        // The initial position serves as the baseline for detecting scrolls.
        val anchor = scrollPosition.first()

        // Suspends until a value meets the mode's rule. With touchSlop 8 and anchor 100, a value
        // of 105 is ignored in compact mode but 120 expands the sheet, while in expanded mode any
        // value at or below 8 collapses it.
        scrollPosition.first { value ->
            when (mode) {
                PlayerMode.Compact -> value > touchSlop && abs(value - anchor) > touchSlop
                // Return to compact once scrolled back near the top.
                PlayerMode.Expanded -> value <= touchSlop
            }
        }

        // Fires at most once per effect run, switching to the opposite of the mode the watcher
        // started with.
        val newMode = if (mode == PlayerMode.Expanded) PlayerMode.Compact else PlayerMode.Expanded

        onAction(ListenAction.ModeChanged(newMode))
    }

    val playerLabel = stringResource(R.string.reader_mode_panel_media_player_content_description)

    ListenSheet(
        article = state.article,
        progressState = progressState,
        playbackPhase = state.playbackPhase,
        speed = state.speed,
        voiceState = state.voiceState,
        dispatch = onAction,
        onMinimize = {
            onAction(ListenAction.ModeChanged(PlayerMode.Compact))
        },
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                // Gives the player one accessibility label without merging its children's
                // semantics.
                contentDescription = playerLabel
            },
        error = state.error,
        isExpanded = mode == PlayerMode.Expanded,
    )
}
