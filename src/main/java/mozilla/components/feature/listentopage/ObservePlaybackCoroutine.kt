package mozilla.components.feature.listentopage

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import mozilla.components.feature.listentopage.playback.ChunkFile
import mozilla.components.feature.listentopage.playback.PlaybackIntent
import mozilla.components.feature.listentopage.playback.chunkPositionAt
import mozilla.components.feature.listentopage.playback.shownDurationMs
import mozilla.components.lib.state.Store

/**
 * Observes the player's status and turns each of its reports into Listen actions, next to the
 * other observers started here.
 */
internal suspend fun ListenMiddleware.observePlayback(store: Store<ListenState, ListenAction>) = coroutineScope {
    // coroutineScope returns only once these observers and the collection below finish, and a
    // failure in one cancels the rest.
    launch { observePlaybackPart1(store) }
    launch { observePlaybackPart2(store) }
    launch { observePlaybackPart3(store) }

    playbackController.status.collect { playbackState ->
        val scope = this@observePlayback.scope
        // Read before dispatching so the comparison below shows whether this report moved the
        // shown duration.
        val positionBefore = shownDurationMs(store.state.articleProgress)
        store.dispatch(PlayerReportReceived(playbackState))
        // The report is read back from state after the dispatch; without one there is nothing to
        // act on.
        val report = store.state.playlist.lastReadReport ?: return@collect
        val settled = report.chunk

        // Report the shown duration again whenever this report changed it.
        val positionAfter = shownDurationMs(store.state.articleProgress)
        if (positionAfter != positionBefore) {
            scope.launch { reportPlayback(positionAfter) }
        }
        when (report.phase) {
            // A playing index that differs from the recorded one means the player moved to a new
            // chunk.
            PlaybackPhase.Playing -> if (settled.index != store.state.playlist.playingChunkIndex) {
                store.dispatch(ListenAction.Playback.PlaybackStarted(settled, report.positionMs))
                synthesizing(store::dispatch) {
                    val queue = synthesisQueue ?: return@synthesizing
                    workAheadOf(store, queue, store.state.playlist.playingChunkIndex)
                }
            } else {
                // The same chunk is still playing: only record the report.
                store.dispatch(ListenAction.Playback.StateChangeObserved(report))
            }
            PlaybackPhase.Failed -> {
                // The player stalled on the chunk's audio: restart at the current chunk from newly
                // synthesized audio, at most three times per chunk.
                val queue = synthesisQueue
                val progress = store.state.articleProgress
                val position = chunkPositionAt(progress.positionMs, progress.chunkDurationsMs)
                if (queue == null || position == null) {
                    store.dispatch(ListenAction.Playback.PlaybackFailed)
                    return@collect
                }
                // Attempts are counted per chunk.
                if (position.chunkIndex != recoveringChunk) {
                    recoveringChunk = position.chunkIndex
                    recoveryAttempts = 0
                }
                // If the lock cannot be claimed, this stall is ignored and no attempt is counted.
                val slot = synthesisJobPriorityLock.tryClaim(PlaybackIntent.Recovery) ?: return@collect
                // Attempts 0, 1 and 2 restart; the fourth stall on one chunk fails.
                if (recoveryAttempts >= 3) {
                    // Out of attempts: free the lock and fail.
                    slot.release()
                    store.dispatch(ListenAction.Playback.PlaybackFailed)
                    return@collect
                }
                // Counted before the restart runs, so a stall during it still uses up an attempt.
                recoveryAttempts++
                scope.launch {
                    // Drop the cached audio of the stalled chunk so it is synthesized anew.
                    val recovery = position.chunkIndex
                    // Deletes from the cache only when a file was held for that chunk.
                    queue.audio.files.remove(recovery)?.let { queue.audio.cache.delete(it) }
                    remakeAndRestartAt(store, position, slot, queue) { }
                }
            }
            PlaybackPhase.Ended -> {
                val queue = synthesisQueue ?: return@collect
                // The player used up its queue: end, or queue the next chunk.
                val journey = store.state.articleMeasurements ?: return@collect
                val total = journey.chunkCount
                // For example, with chunk 4 last queued and 5 chunks, next is 5 and playback ends.
                val next = store.state.playlist.lastQueuedChunkIndex + 1
                if (next >= total) {
                    store.dispatch(ListenAction.Playback.PlaybackEnded)
                } else {
                    store.dispatch(ListenAction.Playback.PlaybackWaiting)
                    synthesizing(store::dispatch) {
                        // Checked again inside the job, which skips the chunk if it was queued
                        // meanwhile.
                        if (store.state.playlist.lastQueuedChunkIndex >= next) return@synthesizing
                        val file = queue.audioFor(next) ?: return@synthesizing
                        playbackController.enqueue(ChunkFile(next, file, queue.durationMs(next)))
                        store.dispatch(PlaylistAction.ChunkQueued(next))
                        workAheadOf(store, queue, next)
                    }
                }
            }
            else -> store.dispatch(ListenAction.Playback.StateChangeObserved(report))
        }
    }
}
