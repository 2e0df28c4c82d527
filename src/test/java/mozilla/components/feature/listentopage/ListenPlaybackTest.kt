/*
 * Runs the listen-to-page feature end to end under Robolectric through ListenHarness: actions go
 * into a listen store, and the harness steps work until a store condition holds. Tests then check
 * the store's chunking, progress and error state and the media session controller that mirrors
 * playback. One test swaps in a synthesizer that corrupts chunk audio to drive the retry path.
 * Each test leaves its harness to be closed in tearDown.
 */
package mozilla.components.feature.listentopage

import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.session.SessionCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.FenixApplication
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class ListenPlaybackTest {
    /**
     * Kept as a var so a test can swap in a fresh harness, which tearDown then closes.
     */
    private var harness = ListenHarness()
    private val article = ListenHarness.ARTICLE

    @After
    fun tearDown() = harness.close()

    @Test
    fun `starting cuts the article into chunks, synthesizes and plays them with article-wide progress`() {
        // Uses the listen store of the app's own components rather than one from harness.store().
        val store = (harness.context as FenixApplication).components.listenStore
        store.dispatch(ListenAction.Start("tab", article))
        // Waiting for a position above 0 ensures progress has really advanced, not just that the
        // phase changed.
        harness.runUntil { store.state.playbackPhase == PlaybackPhase.Playing && store.state.articleProgress.positionMs > 0 }

        val state = store.state
        // The test article splits into 4 chunks, the default voice is en-0, and the article
        // duration is the sum of the 4 chunk durations.
        assertEquals(4, state.articleMeasurements!!.chunkCount)
        assertEquals("en-0", state.voiceState.selected!!.id)
        assertEquals(4, state.articleProgress.chunkDurationsMs.size)
        assertEquals(state.articleProgress.chunkDurationsMs.sum(), state.articleProgress.durationMs)
        // Synthesized chunk audio lands under the listen-to-page folder in the cache directory.
        assertTrue(File(harness.context.cacheDir, "listen-to-page").listFiles()!!.isNotEmpty())

        // A new article with no voices stops the one playing and stays failed.
        store.dispatch(ListenAction.Start("tab", article.copy(languageTag = "ja")))
        // The controller is fetched while the old article is still loaded, so it observes the
        // queue being cleared.
        val controller = harness.sessionController()
        harness.runUntil { store.state.error != null && controller.mediaItemCount == 0 }
        // The condition is false for the first 50 checks, so the harness keeps stepping; the
        // asserts then show the failure persisted instead of recovering.
        var steps = 0
        harness.runUntil { ++steps > 50 }
        assertEquals(Player.STATE_IDLE, controller.playbackState)
        assertEquals(0, controller.mediaItemCount)
        assertEquals(PlaybackPhase.Failed, store.state.playbackPhase)
        assertEquals(ListenError.VoiceOptionsNotAvailable, store.state.error)
    }

    @Test
    fun `playback goes on chunk after chunk and ends at the article's end`() {
        val store = harness.store()
        store.dispatch(ListenAction.Start("tab", article))
        harness.runUntil { store.state.playbackPhase == PlaybackPhase.Ended }

        // The chunks are indexed 0 to 3, so 3 means every chunk was queued, and at the end the
        // position equals the article duration.
        assertEquals(3, store.state.playlist.lastQueuedChunkIndex)
        assertEquals(store.state.articleProgress.durationMs, store.state.articleProgress.positionMs)
    }

    @Test
    fun `a chunk whose audio fails is made again and restarted, and fails playback after three tries`() {
        // One corruption: the first audio of chunk 0 fails, it is made again, and playback
        // finishes after 2 writes of that chunk.
        val once = CorruptingSynthesizer(corruptions = 1)
        val recovered = harness.store(once)
        recovered.dispatch(ListenAction.Start("tab", article))
        harness.runUntil { recovered.state.playbackPhase == PlaybackPhase.Ended }
        assertEquals(2, once.firstChunkWrites)

        // The first harness is closed before being replaced, since tearDown only closes the
        // current one.
        harness.close()
        val always = CorruptingSynthesizer(corruptions = Int.MAX_VALUE)
        val failed = ListenHarness().also { harness = it }.store(always)
        failed.dispatch(ListenAction.Start("tab", article))
        harness.runUntil { failed.state.playbackPhase == PlaybackPhase.Failed }
        // With every write corrupt, 4 writes means the first attempt plus three retries before
        // playback fails with CouldNotFinishPlaying.
        assertEquals(4, always.firstChunkWrites)
        assertEquals(ListenError.CouldNotFinishPlaying, failed.state.error)
    }

    @Test
    fun `the session player pauses, resumes, seeks in the article and restarts after the end`() {
        val store = harness.store()
        store.dispatch(ListenAction.Start("tab", article))
        harness.runUntil { store.state.playbackPhase == PlaybackPhase.Playing }
        val controller = harness.sessionController()

        controller.pause()
        harness.runUntil { store.state.playbackPhase == PlaybackPhase.Paused }
        controller.play()
        harness.runUntil { store.state.playbackPhase == PlaybackPhase.Playing }

        // Seek positions are article-wide, so the two first chunk durations plus 1000 ms land 1 s
        // into chunk index 2.
        val target = store.state.articleProgress.chunkDurationsMs.take(2).sum() + 1_000
        controller.seekTo(target)
        harness.runUntil { store.state.playlist.playingChunkIndex == 2 }
        assertTrue(controller.currentPosition >= target)
        // The controller reports the whole article's duration, not the current chunk's.
        assertEquals(store.state.articleProgress.durationMs, controller.duration)

        harness.runUntil { store.state.playbackPhase == PlaybackPhase.Ended }
        // After the end the player stops wanting to play; play then starts again from chunk 0.
        harness.runUntil { !controller.playWhenReady }
        controller.play()
        harness.runUntil { store.state.playlist.playingChunkIndex == 0 }
    }

    @Test
    fun `speed and voice changes reach the player, and the voice is remembered per language`() {
        val store = harness.store()
        store.dispatch(ListenAction.Start("tab", article))
        harness.runUntil { store.state.playbackPhase == PlaybackPhase.Playing }
        val controller = harness.sessionController()

        store.dispatch(ListenAction.Controls.PlaybackSpeedSelected(PlaybackSpeed.X1_5))
        // PlaybackSpeed.X1_5 reaches the player as speed 1.5f, and the session's cycle-speed
        // command then moves the store from 1.5 to X1_75.
        harness.runUntil { controller.playbackParameters.speed == 1.5f }
        controller.sendCustomCommand(
            SessionCommand("mozilla.components.feature.listentopage.CYCLE_SPEED", Bundle.EMPTY),
            Bundle.EMPTY,
        )
        harness.runUntil { store.state.speed == PlaybackSpeed.X1_75 }

        val voices = store.state.voiceState.voices
        val durationBefore = store.state.articleProgress.durationMs
        // Selecting voices[1] resynthesizes the article, and the test waits until playback resumes
        // with a longer duration.
        store.dispatch(ListenAction.Voices.VoiceSelected(voices[1]))
        // The slower voice makes the article longer.
        harness.runUntil {
            store.state.playbackPhase == PlaybackPhase.Playing && store.state.articleProgress.durationMs > durationBefore
        }
        assertEquals(voices[1], store.state.voiceState.selected)

        // An en-GB article gets en-1, the voice picked above, instead of the en-0 default seen in
        // the first test.
        store.dispatch(ListenAction.Start("tab", article.copy(languageTag = "en-GB")))
        harness.runUntil { store.state.voiceState.selected != null }
        assertEquals("en-1", store.state.voiceState.selected!!.id)
    }

    /** The stand-in engine, writing an unplayable format code into its first [corruptions] WAVs of chunk 0. */
    private class CorruptingSynthesizer(private val corruptions: Int) : Synthesizer by TextToSpeechSynthesizer() {
        /**
         * Counts every synthesis of chunk 0, corrupted or not.
         */
        var firstChunkWrites = 0
        /**
         * Calls that are overridden here go to this separate engine, while the rest go to the
         * delegate instance.
         */
        private val engine = TextToSpeechSynthesizer()

        /**
         * Forwarded so the voice used by the overridden synthesis matches the selected one.
         */
        override fun setVoice(voice: Voice) = engine.setVoice(voice)

        override suspend fun synthesizeToFile(text: String, file: File): Boolean {
            val written = engine.synthesizeToFile(text, file)
            // The post-increment corrupts while the count before it is below corruptions: with 1,
            // write one corrupts (0 < 1) and write two does not (1 < 1), leaving the count at 2.
            if (text.startsWith("Part 1") && firstChunkWrites++ < corruptions) {
                RandomAccessFile(file, "rw").use {
                    // Offset 20 is the format field in a WAV header.
                    it.seek(20)
                    it.writeShort(0x0999)
                }
            }
            // The engine's result is returned even for a corrupted file, so the failure shows up
            // only when the audio is played.
            return written
        }
    }
}
