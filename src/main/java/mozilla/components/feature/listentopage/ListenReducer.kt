/*
 * Computes the next ListenState for each action as a pure function of the old state. Most branches
 * copy one part of the state. Start builds a fresh state that keeps only mode and speed, and
 * player reports fold measured chunk lengths into the progress. The helpers withDurations and at
 * keep durationMs equal to the sum of the chunk lengths and barPosition equal to position over
 * duration.
 */
package mozilla.components.feature.listentopage

/**
 * Reduces the listen-to-page actions.
 */
internal fun listenReducer(state: ListenState, action: ListenAction): ListenState = when (action) {
    is ListenAction.Start -> ListenState(
        tabId = action.tabId,
        article = action.article,
        mode = state.mode,
        speed = state.speed,
        playbackPhase = PlaybackPhase.Buffering,
    )
    is ListenAction.ModeChanged -> state.copy(mode = action.mode)
    is ListenAction.Playback.ArticleProgressReverted -> state.copy(
        articleProgress = ArticleProgress(
            positionMs = action.articleProgressMs,
            durationMs = action.totalDurationMs,
            chunkDurationsMs = action.chunkDurationsMs,
            barPosition = action.barPosition,
        ),
    )
    ListenAction.Playback.PlaybackWaiting -> state.copy(playbackPhase = PlaybackPhase.Buffering)
    is ListenAction.Playback.PlaybackStarted -> state.copy(
        playbackPhase = PlaybackPhase.Playing,
        error = null,
        playlist = state.playlist.copy(playingChunkIndex = action.chunk.index),
    )
    is ListenAction.Playback.StateChangeObserved -> state.copy(
        // The session holds a finished article paused at its end; it stays ended until played again.
        // A player emptied after a failed start stays failed.
        playbackPhase = when {
            // Example: after PlaybackEnded the phase is Ended. A later Paused report leaves it
            // Ended, while a Playing report replaces it.
            state.playbackPhase == PlaybackPhase.Ended && action.report.phase == PlaybackPhase.Paused -> PlaybackPhase.Ended
            state.playbackPhase == PlaybackPhase.Failed && action.report.phase == PlaybackPhase.Idle -> PlaybackPhase.Failed
            else -> action.report.phase
        },
    )
    ListenAction.Playback.PlaybackFailed -> state.copy(
        playbackPhase = PlaybackPhase.Failed,
        error = ListenError.CouldNotFinishPlaying,
    )
    // Moves the position to the article's length, so the bar reads 1 when the length is known and
    // stays null when the length is zero.
    ListenAction.Playback.PlaybackEnded -> state.copy(
        playbackPhase = PlaybackPhase.Ended,
        articleProgress = state.articleProgress.at(state.articleProgress.durationMs),
    )
    // Play and Pause change nothing in the state.
    ListenAction.Controls.Play, ListenAction.Controls.Pause -> state
    is ListenAction.Controls.SeekTo -> state.copy(articleProgress = state.articleProgress.at(action.positionMs))
    is ListenAction.Controls.PlaybackSpeedSelected -> state.copy(speed = action.playbackSpeed)
    // Replaces voiceState as a whole, so the voice list and the selection are dropped when the
    // flag is set.
    ListenAction.Voices.NoOfflineVoicesAvailable -> state.copy(
        voiceState = VoiceState(offlineVoicesMissing = true),
        playbackPhase = PlaybackPhase.Failed,
        error = ListenError.VoiceOptionsNotAvailable,
    )
    is ListenAction.Voices.AvailableVoicesLoaded -> state.copy(
        voiceState = VoiceState(voices = action.voices, selected = action.voice),
    )
    is ListenAction.Voices.VoiceSelected -> state.copy(voiceState = state.voiceState.copy(selected = action.voice))
    is MeasurementAction.Measured -> state.copy(
        articleMeasurements = action.measurements,
        playlist = Playlist(),
    )
    is MeasurementAction.DurationsMeasured -> state.copy(
        articleProgress = state.articleProgress.withDurations(action.chunkDurationsMs),
    )
    MeasurementAction.Cleared -> state.copy(articleMeasurements = null)
    is PlaylistAction.Started -> state.copy(
        playlist = Playlist(lastQueuedChunkIndex = action.index),
    )
    is PlaylistAction.ChunkQueued -> state.copy(
        playlist = state.playlist.copy(lastQueuedChunkIndex = action.index),
    )
    is PlayerReportReceived -> {
        val report = action.report
        // The player's measured length of its chunk replaces the estimate.
        val durations = state.articleProgress.chunkDurationsMs.let { durations ->
            val total = report.chunk.totalMs
            // Only a known length for an index inside the list replaces an entry; otherwise the
            // list stays as it is. Example: estimates [5000, 4000] and a report of chunk 1 at 4200
            // give [5000, 4200].
            if (total != null && report.chunk.index in durations.indices) {
                durations.toMutableList().also { it[report.chunk.index] = total }
            } else {
                durations
            }
        }
        // Continuing the example, durationMs becomes 9200, and a report position of 6000 gives a
        // bar of about 0.65.
        state.copy(
            speed = report.speed,
            articleProgress = state.articleProgress.withDurations(durations).at(report.positionMs),
            playlist = state.playlist.copy(lastReadReport = report),
        )
    }
}

/**
 * Recomputes durationMs as the sum of the new list and derives the bar again for the unchanged
 * position.
 */
private fun ArticleProgress.withDurations(chunkDurationsMs: List<Long>): ArticleProgress =
    copy(chunkDurationsMs = chunkDurationsMs, durationMs = chunkDurationsMs.sum()).at(positionMs)

/**
 * The fraction is clamped to 0..1, but positionMs is stored as given. A zero length gives a null
 * bar rather than a division by zero.
 */
private fun ArticleProgress.at(positionMs: Long): ArticleProgress = copy(
    positionMs = positionMs,
    barPosition = if (durationMs > 0) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else null,
)
