package mozilla.components.feature.listentopage.playback

import kotlin.time.Duration

/**
 * Maps player positions to article-wide progress.
 *
 * Playlist items lie head-to-tail, so the position within chunk `i` is the sum of the preceding
 * durations plus the player's position within the current item.
 */
internal class ProgressMapper(
    private val chunkCount: Int,
    /** The player-measured duration of chunk [index], or null while unknown. */
    private val measuredDurationOf: (index: Int) -> Duration?,
    /** The engine's duration estimate for chunk [index], or null while unknown. */
    private val estimatedDurationMsOf: (index: Int) -> Long?,
    dataDurationEstimator: ((index: Int) -> Long?)? = null,
    /**
     * Measured durations in head-to-tail playlist order, consumed positionally before the
     * measured/estimate lookups.
     */
    private val chunkDurationsBeforePlaylistMs: List<Long> = emptyList(),
) {
    /**
     * One duration per chunk: the playlist-order duration where known, else measured, else the
     * engine's estimate, else zero. Empty while all of them add up to zero.
     */
    fun chunkDurationsMs(): List<Long> {
        val durations = (0 until chunkCount).map { durationMsOf(it) }
        // An all-zero list means no duration is known yet. It returns empty, so chunkPositionAt
        // yields null instead of mapping everything to chunk 0.
        return durations.takeIf { it.sum() > 0 } ?: emptyList()
    }

    /** Playlist-order duration, else measured, else estimated, else zero. */
    private fun durationMsOf(index: Int): Long =
        chunkDurationsBeforePlaylistMs.getOrNull(index)
            ?: measuredDurationOf(index)?.inWholeMilliseconds
            ?: estimatedDurationMsOf(index)
            ?: 0L
}

/** The playlist position of an article-wide [positionMs], given per-chunk [durationsMs]. */
internal fun chunkPositionAt(positionMs: Long, durationsMs: List<Long>): ChunkPosition? {
    if (durationsMs.isEmpty()) return null

    // A negative position is treated as the start of the article.
    val target = positionMs.coerceAtLeast(0)
    var start = 0L

    // A zero-length chunk before the last is skipped, because target < end fails when start ==
    // end.
    durationsMs.forEachIndexed { index, duration ->
        val end = start + duration

        // The last chunk also absorbs a target past the summed durations, so a seek to the very
        // end of the article still lands on a real chunk instead of falling through the loop.
        if (target < end || index == durationsMs.lastIndex) {
            // With durations [1000, 2000], position 1500 gives index 1 and offset 500. Position
            // 5000 gives index 1 and offset 2000, since the offset is clamped to the chunk's
            // length.
            return ChunkPosition(
                chunkIndex = index,
                offsetMs = (target - start).coerceIn(0, duration),
            )
        }

        start = end
    }

    return null
}
