/*
 * Checks two playback helpers directly. The first part covers how `ProgressMapper` picks each
 * chunk's duration and how `chunkPositionAt` turns an article position into a chunk and an offset
 * within it. The second part covers how `ChunkAudio`, on top of `DirectoryAudioFileCache`, keeps
 * one usable file per chunk index and deletes the files it drops.
 */
package mozilla.components.feature.listentopage.playback

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class ProgressAndCacheTest {

    @Test
    fun `chunk durations take playlist order, then measured, then estimate, and map positions to chunks`() {
        // Chunk 0 takes 700 from the playlist list even though it also has a measured 2 s. Chunk 1
        // is measured at 2 s, giving 2 000. Chunk 2 has only the 500 estimate. Chunk 3 has nothing
        // and gets 0.
        val durations = ProgressMapper(
            chunkCount = 4,
            measuredDurationOf = { if (it <= 1) 2.seconds else null },
            estimatedDurationMsOf = { if (it == 2) 500L else null },
            chunkDurationsBeforePlaylistMs = listOf(700L),
        ).chunkDurationsMs()
        assertEquals(listOf(700L, 2_000L, 500L, 0L), durations)
        // When no source knows any duration, the result is an empty list, not a list of zeros.
        assertEquals(emptyList<Long>(), ProgressMapper(2, { null }, { null }).chunkDurationsMs())

        // 1 500 is past the first chunk's 1 000, which leaves 500 into chunk 1.
        assertEquals(ChunkPosition(1, 500), chunkPositionAt(1_500, listOf(1_000, 2_000)))
        // Past the end clamps to the last chunk's end; a negative position is the start.
        assertEquals(ChunkPosition(1, 2_000), chunkPositionAt(5_000, listOf(1_000, 2_000)))
        assertEquals(ChunkPosition(0, 0), chunkPositionAt(-5, listOf(1_000, 2_000)))
        // A zero-length chunk is skipped.
        assertEquals(ChunkPosition(1, 0), chunkPositionAt(0, listOf(0, 1_000)))
        assertNull(chunkPositionAt(100, emptyList()))
    }

    @Test
    fun `the audio cache keeps a file per chunk and drops missing, empty, replaced and unkept ones`() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cache = DirectoryAudioFileCache(context)
        val audio = ChunkAudio(cache)
        // `create` only names the file, `<key>.wav` under the cache's `listen-to-page` directory;
        // the bytes are written here.
        val first = cache.create("a").apply { writeBytes(ByteArray(8)) }
        assertEquals(File(File(context.cacheDir, "listen-to-page"), "a.wav"), first)

        audio.add(0, first)
        assertEquals(first, audio.fileFor(0))
        val empty = cache.create("b").apply { writeBytes(ByteArray(0)) }
        audio.add(1, empty)
        // A file with no bytes is never returned for its chunk.
        assertNull(audio.fileFor(1))
        // The file is created but never written, so it does not exist and the chunk has no audio.
        audio.add(2, cache.create("missing"))
        assertNull(audio.fileFor(2))

        val second = cache.create("c").apply { writeBytes(ByteArray(8)) }
        // Replacing chunk 0's file deletes the earlier one.
        audio.add(0, second)
        assertFalse(first.exists())
        val third = cache.create("d").apply { writeBytes(ByteArray(8)) }
        audio.add(3, third)
        // Keeping only chunk 3 deletes the files of every other chunk.
        audio.keepOnly(3..3)
        assertFalse(second.exists())
        assertTrue(third.exists())
        assertEquals(third, audio.fileFor(3))
    }
}
