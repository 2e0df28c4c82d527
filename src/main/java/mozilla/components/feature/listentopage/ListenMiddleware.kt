package mozilla.components.feature.listentopage

import android.app.PendingIntent
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mozilla.components.feature.listentopage.playback.ChunkAudio
import mozilla.components.feature.listentopage.playback.ChunkFile
import mozilla.components.feature.listentopage.playback.ChunkPosition
import mozilla.components.feature.listentopage.playback.DirectoryAudioFileCache
import mozilla.components.feature.listentopage.playback.PlaybackController
import mozilla.components.feature.listentopage.playback.PlaybackIntent
import mozilla.components.feature.listentopage.playback.PlaybackSpeedCallback
import mozilla.components.feature.listentopage.playback.SynthesisJobPriorityLock
import mozilla.components.feature.listentopage.playback.chunkPositionAt
import mozilla.components.feature.listentopage.settings.ListenSettings
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.Store

/**
 * Controls the synthesis pipeline: loading voices, synthesizing chunks,
 * measuring durations, and coordinating with PlaybackController.
 */
internal class ListenMiddleware(
    internal val settings: ListenSettings,
    internal val playbackController: PlaybackController,
    private val audioCache: DirectoryAudioFileCache,
    private val createSynthesizer: () -> Synthesizer,
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val sessionActivity: PendingIntent? = null,
) : Middleware<ListenState, ListenAction> {
    /** The chunks of the article being read and their audio; null while none is. */
    internal var synthesisQueue: SynthesisQueue? = null

    /** The job that stops the previous synthesis and empties its queue. */
    internal var teardownJob: Job? = null

    /** The chunk that stall recovery works on, and how often it restarted it. */
    internal var recoveringChunk: Int = -1
    internal var recoveryAttempts: Int = 0

    internal val synthesisJobPriorityLock = SynthesisJobPriorityLock()

    private var synthesizer: Synthesizer? = null
    private var observer: Job? = null
    private var synthesisJobs = SupervisorJob(scope.coroutineContext[Job])
    private val synthesisOrder = Mutex()

    /** Reduces [action], then starts what it asks for. */
    override fun invoke(
        store: Store<ListenState, ListenAction>,
        next: (ListenAction) -> Unit,
        action: ListenAction,
    ) {
        val progressBefore = store.state.articleProgress
        next(action)
        when (action) {
            is ListenAction.Start -> start(store)
            ListenAction.Controls.Play -> scope.launch { playbackController.onController { it.play() } }
            ListenAction.Controls.Pause -> scope.launch { playbackController.onController { it.pause() } }
            is ListenAction.Controls.SeekTo -> seekTo(store, action.positionMs, progressBefore)
            is ListenAction.Controls.PlaybackSpeedSelected -> scope.launch { selectPlaybackSpeed(action) }
            is ListenAction.Voices.VoiceSelected -> {
                store.state.article?.let { persistChoiceFor(it.languageTag, action.voice) }
                scope.launch { changeVoiceTo(store, action.voice) }
            }
            else -> Unit
        }
    }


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

    /** Stops what is read now, loads the voices of the new article, and reads it from its start. */
    private fun start(store: Store<ListenState, ListenAction>) {
        val article = store.state.article ?: return
        if (observer == null) observer = scope.launch { observePlayback(store) }
        val previous = synthesisQueue
        synthesisQueue = null
        stopSynthesizing(releaseQueue = { previous?.audio?.keepOnly(IntRange.EMPTY) }, store = store)
        scope.launch {
            teardownJob?.join()
            playbackController.onController {
                it.stop()
                it.clearMediaItems()
            }
            if (loadVoices(article.languageTag, store)) {
                synthesizeAndPlay(store, tabId = store.state.tabId, markFraction = null)
            }
        }
    }

    private fun seekTo(store: Store<ListenState, ListenAction>, positionMs: Long, before: ArticleProgress) {
        val queue = synthesisQueue ?: return
        val position = chunkPositionAt(positionMs, before.chunkDurationsMs) ?: return
        val slot = synthesisJobPriorityLock.tryClaim(PlaybackIntent.Seek) ?: return
        remakeAndRestartAt(store, position, slot, queue, ArticleProgressRevertCallback(before, this, store))
    }

    /** The engine, created when first needed. */
    internal fun synthesizer(): Synthesizer = synthesizer ?: createSynthesizer().also { synthesizer = it }

    /** The voice saved for the language of [langTag] if it is among [voices], else the first. */
    internal fun loadSavedVoiceFor(langTag: String, voices: List<Voice>): Voice {
        val key = Locale.forLanguageTag(langTag).language.ifEmpty { langTag }
        return settings.selectedVoiceId(key)?.let { id -> voices.find { it.id == id } } ?: voices.first()
    }

    /**
     * Cuts the article of [tabId] into chunks and plays it from [markFraction] of its characters,
     * or from its start.
     */
    internal suspend fun synthesizeAndPlay(
        store: Store<ListenState, ListenAction>,
        tabId: String?,
        markFraction: Float?,
    ) {
        val article = store.state.article?.takeIf { tabId == store.state.tabId } ?: return
        val chunker = TextChunker()
        val chunks = chunker.chunk(article.text)
        if (chunks.isEmpty()) {
            store.dispatch(ListenAction.Playback.PlaybackFailed)
            return
        }
        val measurements = chunker.measure(chunks, article.text.length)
        val queue = SynthesisQueue(chunks.map { it.text }, synthesizer(), ChunkAudio(audioCache), ioDispatcher)
        synthesisQueue = queue
        store.dispatch(MeasurementAction.Measured(measurements))

        // The chunk that holds the mark, and how far into its characters the mark lies.
        val markCharacter = (markFraction ?: 0f) * measurements.totalCharacters
        val start = measurements.chunkBoundaries.indexOfLast { it <= markCharacter }.coerceAtLeast(0)
        val withinChunk = ((markCharacter - measurements.chunkBoundaries[start]) /
            measurements.chunkCharacters[start]).coerceIn(0f, 1f)
        synthesizing(store::dispatch) {
            val file = queue.audioFor(start)
            if (file == null) {
                store.dispatch(ListenAction.Playback.PlaybackFailed)
                return@synthesizing
            }
            store.dispatch(MeasurementAction.DurationsMeasured(queue.chunkDurationsMs()))
            val offsetMs = ((queue.durationMs(start) ?: 0L) * withinChunk).toLong()
            restartAt(store, queue, ChunkPosition(start, offsetMs), file)
            workAheadOf(store, queue, start)
        }
    }

    /**
     * Runs [block] after the synthesis jobs before it; a failure in it fails playback.
     */
    internal fun synthesizing(dispatch: (ListenAction) -> Unit, block: suspend () -> Unit): Job =
        scope.launch(synthesisJobs) {
            synthesisOrder.withLock {
                try {
                    block()
                } catch (e: CancellationException) {
                    throw e
                } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
                    dispatch(ListenAction.Playback.PlaybackFailed)
                }
            }
        }

    /**
     * Cancels the running synthesis jobs; [teardownJob] then runs [releaseQueue] once they have
     * stopped.
     */
    internal fun stopSynthesizing(
        releaseQueue: suspend () -> Unit,
        @Suppress("UNUSED_PARAMETER") store: Store<ListenState, ListenAction>,
    ) {
        val stopping = synthesisJobs
        synthesisJobs = SupervisorJob(scope.coroutineContext[Job])
        val previousTeardown = teardownJob
        teardownJob = scope.launch {
            previousTeardown?.join()
            stopping.cancelAndJoin()
            releaseQueue()
        }
    }

    /** Synthesizes and queues the chunks after the last queued one, up to [WORK_AHEAD] past [index]. */
    internal suspend fun workAheadOf(store: Store<ListenState, ListenAction>, queue: SynthesisQueue, index: Int) {
        while (synthesisQueue === queue) {
            val next = store.state.playlist.lastQueuedChunkIndex + 1
            if (next >= queue.chunks.size || next > index + WORK_AHEAD) return
            val file = queue.audioFor(next) ?: return
            if (synthesisQueue !== queue) return
            playbackController.enqueue(ChunkFile(next, file, queue.durationMs(next)))
            store.dispatch(PlaylistAction.ChunkQueued(next))
            store.dispatch(MeasurementAction.DurationsMeasured(queue.chunkDurationsMs()))
        }
    }

    /**
     * Makes the audio of [position]'s chunk (anew if its file was dropped) and restarts playback
     * there while [handle] holds the lock; else calls [onDone], as playback did not move.
     */
    internal fun remakeAndRestartAt(
        store: Store<ListenState, ListenAction>,
        position: ChunkPosition,
        handle: SynthesisJobPriorityLock.Handle,
        queue: SynthesisQueue,
        onDone: () -> Unit,
    ) {
        synthesizing(store::dispatch) {
            try {
                val file = queue.audioFor(position.chunkIndex)
                if (file == null || !handle.isHeld() || synthesisQueue !== queue) {
                    onDone()
                    return@synthesizing
                }
                store.dispatch(MeasurementAction.DurationsMeasured(queue.chunkDurationsMs()))
                restartAt(store, queue, position, file)
                workAheadOf(store, queue, position.chunkIndex)
            } finally {
                handle.release()
            }
        }
    }

    /** Plays [file] of [position]'s chunk as a new playlist, from [position]'s offset. */
    private suspend fun restartAt(
        store: Store<ListenState, ListenAction>,
        queue: SynthesisQueue,
        position: ChunkPosition,
        file: File,
    ) {
        val durations = store.state.articleProgress.chunkDurationsMs
        store.dispatch(PlaylistAction.Started(position.chunkIndex))
        playbackController.start(
            ChunkFile(position.chunkIndex, file, queue.durationMs(position.chunkIndex)),
            playlistStartMs = durations.take(position.chunkIndex).sum(),
            articleDurationMs = durations.sum(),
            offsetMs = position.offsetMs,
        )
    }

    /** Turns the session's seeks (back, forward, restart after the end) into the article's. */
    internal suspend fun observePlaybackPart1(store: Store<ListenState, ListenAction>) {
        playbackController.seekRequests.collect { store.dispatch(ListenAction.Controls.SeekTo(it)) }
    }

    /** Lets the session's notification open the app. */
    internal suspend fun observePlaybackPart2(@Suppress("UNUSED_PARAMETER") store: Store<ListenState, ListenAction>) {
        sessionActivity?.let { playbackController.setSessionActivity(it) }
    }

    /** Holds the session at the article's end once it ended, so that Play restarts it. */
    internal suspend fun observePlaybackPart3(store: Store<ListenState, ListenAction>) {
        store.stateFlow.map { it.playbackPhase == PlaybackPhase.Ended }.distinctUntilChanged().collect { ended ->
            if (ended) playbackController.finishAt(store.state.articleProgress.durationMs)
        }
    }

    /** Shows the article's length [ms] on the session. */
    internal suspend fun reportPlayback(ms: Long) = playbackController.setArticleDuration(ms)

    private companion object {
        /** How many chunks are made ahead of the one playing. */
        const val WORK_AHEAD = 2
    }
}
