/*
 * Turns chunk texts into WAV files on demand and measures them. audioFor reuses a file that audio
 * already holds. Otherwise it synthesizes under a mutex, stores the file, reads its length from
 * the header and updates the speech rate. chunkDurationsMs then gives ProgressMapper measured
 * lengths where they are known and rate-based estimates elsewhere.
 */
package mozilla.components.feature.listentopage

import java.io.File
import java.io.RandomAccessFile
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mozilla.components.feature.listentopage.playback.ChunkAudio
import mozilla.components.feature.listentopage.playback.ProgressMapper

/**
 * The article's chunks and their audio: synthesizes a chunk when its file is first asked for,
 * measures the WAV it gets, and estimates the chunks not yet made from the measured speech rate.
 */
internal class SynthesisQueue(
    var chunks: List<String>,
    private val synthesizer: Synthesizer,
    val audio: ChunkAudio,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /** Measured lengths of the synthesized chunks, by index. */
    val measured = mutableMapOf<Int, Long>()

    /** Milliseconds of speech per character, once a chunk was measured. */
    var speechRate: Float? = null

    /**
     * A random prefix for this queue's cache file names, which keeps the names of different queues
     * apart.
     */
    private val key = UUID.randomUUID().toString()
    /**
     * Serializes audioFor, so only one synthesis runs at a time. A second request for the same
     * chunk waits until the first finishes and then checks audio again.
     */
    private val engine = Mutex()

    /** The audio of chunk [i], synthesized first if it has none; null if the engine failed. */
    suspend fun audioFor(i: Int): File? = engine.withLock {
        // Returns from audioFor itself, because withLock is inline.
        audio.fileFor(i)?.let { return it }
        val text = chunks.getOrNull(i) ?: return null
        val file = audio.cache.create("$key-$i")
        val written = withContext(ioDispatcher) { synthesizer.synthesizeToFile(text, file) }
        if (!written) return null
        audio.add(i, file)
        // Reads the file back through audio instead of using file directly, and gives up if audio
        // holds none.
        val file1 = audio.fileFor(i) ?: return null
        withContext(ioDispatcher) { wavDurationMs(file1) }?.let { durationMs ->
            measured[i] = durationMs
            val measuredChars = measured.keys.sumOf { chunks[it].length }
            // The rate is the total measured time over the total measured characters. Example: 200
            // characters measured at 12000 ms give 60 ms per character, so a 100-character chunk
            // not yet made is estimated at 6000 ms.
            if (measuredChars > 0) speechRate = measured.values.sum().toFloat() / measuredChars
        }
        file1
    }

    /** The measured length of chunk [i], or null before it was synthesized. */
    fun durationMs(i: Int): Long? = measured[i]

    /** One length per chunk: measured, else estimated from the speech rate. */
    fun chunkDurationsMs(): List<Long> = ProgressMapper(
        chunkCount = chunks.size,
        measuredDurationOf = { measured[it]?.milliseconds },
        estimatedDurationMsOf = { index -> speechRate?.let { (it * chunks[index].length).toLong() } },
    ).chunkDurationsMs()

    /** The length of a PCM WAV file: its data bytes over the byte rate of its header. */
    private fun wavDurationMs(file: File): Long? = RandomAccessFile(file, "r").use { wav ->
        if (wav.length() < WAV_HEADER_BYTES) return null
        wav.seek(BYTE_RATE_OFFSET)
        // The header stores the byte rate little-endian, while readInt reads big-endian, hence
        // reverseBytes. Example: a file of 88244 bytes at 44100 bytes per second holds 88200 data
        // bytes, or 2000 ms.
        val byteRate = Integer.reverseBytes(wav.readInt())
        if (byteRate <= 0) return null
        (wav.length() - WAV_HEADER_BYTES) * 1000 / byteRate
    }

    private companion object {
        const val WAV_HEADER_BYTES = 44L
        const val BYTE_RATE_OFFSET = 28L
    }
}
