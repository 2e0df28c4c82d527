package mozilla.components.feature.listentopage

import kotlinx.coroutines.withContext
import mozilla.components.feature.listentopage.playback.chunkPositionAt
import mozilla.components.feature.listentopage.settings.ListenSettings
import mozilla.components.lib.state.Store

/**
 * Controls the synthesis pipeline: loading voices, synthesizing chunks,
 * measuring durations, and coordinating with PlaybackController.
 */
internal class ListenMiddleware(private val settings: ListenSettings) {

    /**
     * Applies a voice change. Captures the playhead and mark fraction, stops playback,
     * discards all chunks and their audio, then re-synthesizes from the mark.
     *
     * The new voice is set only after [teardownJob] has completed.
     */
    private suspend fun changeVoiceTo(
        store: Store<ListenState, ListenAction>,
        voice: Voice,
    ) {
        val capturedState = store.state.articleProgress

        // Fraction based on total characters, not chunk durations
        val markFraction: Float? = store.state.articleMeasurements?.let { m ->
            val chunkPos = chunkPositionAt(
                capturedState.positionMs, capturedState.chunkDurationsMs,
            )
            // Guards the division by totalCharacters and keeps chunkIndex inside the measurement
            // arrays; failing either check, or a zero total duration, leaves no mark.
            if (m.totalCharacters > 0 && chunkPos != null &&
                chunkPos.chunkIndex < m.chunkCount) {
                val chunkDurMs = capturedState.chunkDurationsMs[chunkPos.chunkIndex]
                // A zero-length chunk counts as its start, which avoids dividing by zero.
                val chunkFraction = if (chunkDurMs > 0) {
                    chunkPos.offsetMs.toFloat() / chunkDurMs
                } else 0f
                // Example: chunk 2 starts at character 1000 and holds 400 characters; 2000 ms into
                // its 8000 ms gives 0.25, so (1000 + 100) / 4000 total = 0.275.
                val charOffset = m.chunkBoundaries[chunkPos.chunkIndex].toFloat()
                val charsInChunk = m.chunkCharacters[chunkPos.chunkIndex].toFloat()
                ((charOffset + chunkFraction * charsInChunk) / m.totalCharacters).coerceIn(0f, 1f)
            } else null
        }?.takeIf { capturedState.durationMs > 0 }

        // 1. Stop playback at the current position and wait for the new voice.
        if (markFraction != null) {
            playbackController.stopAndBufferAt(capturedState.positionMs)
            store.dispatch(ListenAction.Playback.PlaybackWaiting)
        }

        // 2. Detach the queue, clear the measurements and drop the queue's chunks and audio.
        val emptying = synthesisQueue
        // The detached queue is emptied through the captured reference, not through
        // synthesisQueue.
        synthesisQueue = null
        store.dispatch(MeasurementAction.Cleared)
        stopSynthesizing(
            releaseQueue = {
                emptying?.let {
                    it.chunks = emptyList()
                    it.measured.clear()
                    it.speechRate = null
                    it.audio.keepOnly(IntRange.EMPTY)
                }
            },
            store = store,
        )
        // Waiting here keeps setVoice from running before the old queue's teardown finishes.
        teardownJob?.join()

        // 3. Switch the engine's voice, then re-synthesize from the mark.
        withContext(ioDispatcher) { synthesizer().setVoice(voice) }
        synthesizeAndPlay(store, tabId = store.state.tabId, markFraction = markFraction)
    }

    private suspend fun selectPlaybackSpeed(action: ListenAction) {
        // Throws ClassCastException for any action other than PlaybackSpeedSelected.
        val playbackSpeed = (action as ListenAction.Controls.PlaybackSpeedSelected).playbackSpeed
        playbackController.onController(PlaybackSpeedCallback(playbackSpeed))
    }

    private suspend fun loadVoices(langTag: String, store: Store<ListenState, ListenAction>): Boolean {
        val synth = synthesizer()
        // Clear saved voice IDs that belong to a different engine package.
        settings.clearSavedVoicesOnEngineChange(synth.enginePackageName)
        val allVoices = synth.loadAvailableVoices(langTag)
        // With no voices, no voice is set on the engine, and false tells the caller that loading
        // failed.
        if (allVoices.isEmpty()) {
            store.dispatch(ListenAction.Voices.NoOfflineVoicesAvailable)
            return false
        }
        val voice = loadSavedVoiceFor(langTag, allVoices)
        synth.setVoice(voice)
        store.dispatch(ListenAction.Voices.AvailableVoicesLoaded(allVoices, voice))
        return true
    }
}
