package mozilla.components.feature.listentopage.playback

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import mozilla.components.feature.listentopage.ArticleProgress

/**
 * Where the player's playlist lies in the article: it starts at [playlistStartMs] of an article
 * [durationMs] long; [bufferingAtMs] holds the position while new audio is being made.
 */
internal data class ArticleTimeline(
    val playlistStartMs: Long = 0L,
    val durationMs: Long = 0L,
    val bufferingAtMs: Long? = null,
) {
    /** The article-wide start of [player]'s item [itemIndex]: the playlist start plus the items before it. */
    fun chunkStartMs(player: Player, itemIndex: Int): Long =
        playlistStartMs + (0 until itemIndex.coerceAtMost(player.mediaItemCount))
            .sumOf { player.getMediaItemAt(it).measuredDurationMs() ?: 0L }
}

/** The chunk's length measured from its audio, kept in the item's metadata. */
internal fun MediaItem.measuredDurationMs(): Long? = mediaMetadata.durationMs

/** The article length to show for [progress]. */
internal fun shownDurationMs(progress: ArticleProgress): Long = progress.durationMs

/**
 * Why a synthesis job restarts playback; a claim of a lower intent yields to a higher one's.
 */
internal enum class PlaybackIntent { Recovery, Seek }
