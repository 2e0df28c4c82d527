package mozilla.components.feature.listentopage.playback

import android.os.Handler
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.ForwardingSimpleBasePlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ForwardingTimeline
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * Presents the wrapped player's playlist of synthesized chunks as one article-wide track: positions
 * are offset by the current chunk's start, the window duration is the whole article's, and the
 * state is held at Buffering while [ArticleTimeline.bufferingAtMs] is set.
 *
 * @property onArticleSeek called with the target position of an in-item, back or forward seek, and
 * with 0 when Play arrives after the article has finished.
 */
@OptIn(UnstableApi::class)
internal class SessionPlayer(
    internal val exoPlayer: ExoPlayer,
    private val onArticleSeek: (Long) -> Unit,
) : ForwardingSimpleBasePlayer(exoPlayer) {
    /**
     * Posting on the player's application looper runs the seek timeout on the thread that owns the
     * player state.
     */
    private val handler = Handler(exoPlayer.applicationLooper)

    /** The pending seek's target while a seek resolves; null when none. Drives getState. */
    private var pendingSeekMs: Long? = null

    /** Clears `pendingSeekMs` once the seek takes too long. */
    private val forgetPendingSeek = Runnable { showPendingSeek(null) }

    /** The article-wide timeline mapping. */
    internal var articleTimeline = ArticleTimeline()

    /**
     * The position to hold at once the article has finished; null otherwise. Cleared by seeks and
     * by new media items.
     */
    internal var finishedAtMs: Long? = null

    /**
     * A Play arrived while finished; playback starts with the next seek or the next set of media
     * items.
     */
    internal var isPlayPendingAfterFinish: Boolean = false

    /** True once a playlist was submitted after the current buffering state began. */
    internal var hasNewPlaylistSinceBuffering: Boolean = false

    override fun getState(): State {
        val base = super.getState()
        val builder = base.buildUpon()

        val bufferingAtMs = articleTimeline.bufferingAtMs
        val delegateTimeline = base.timeline
        // A Buffering claim must not hide a forwarded error.
        if (bufferingAtMs != null && base.playerError == null && !delegateTimeline.isEmpty) {
            builder.setPlaybackState(Player.STATE_BUFFERING)
        }
        // Held at the finish, the article reads as paused at its end rather than ended, so that
        // the session's Play reaches handleSetPlayWhenReady and restarts it from 0.
        if (finishedAtMs != null && base.playbackState == Player.STATE_ENDED) {
            builder.setPlaybackState(Player.STATE_READY)
        }

        // While buffering, finished or awaiting a seek, the position is held at that spot.
        val anchorMs = bufferingAtMs ?: finishedAtMs ?: pendingSeekMs
        if (anchorMs != null) {
            val hold = PositionSupplier.getConstant(anchorMs)
            builder.setContentPositionMs(hold)
            builder.setContentBufferedPositionMs(hold)
        } else {
            // Shift the delegate's chunk-local positions to article-wide ones.
            val chunkStart = articleTimeline.chunkStartMs(player, player.currentMediaItemIndex)
            builder.setContentPositionMs {
                base.contentPositionMsSupplier.get() + chunkStart
            }
            builder.setContentBufferedPositionMs {
                base.contentBufferedPositionMsSupplier.get() + chunkStart
            }
        }

        // Discontinuity positions are shifted by the same chunk start so they match the reported
        // content position.
        if (base.hasPositionDiscontinuity) {
            builder.setPositionDiscontinuity(
                base.positionDiscontinuityReason,
                articleTimeline.chunkStartMs(player, player.currentMediaItemIndex) + base
                    .discontinuityPositionMs,
            )
        }

        // The window spans the whole article rather than the current chunk.
        val durationUs =
            articleTimeline.durationMs.takeIf { it > 0 }?.let(Util::msToUs) ?: C.TIME_UNSET
        builder.setPlaylist(
            object : ForwardingTimeline(delegateTimeline) {
                override fun getWindow(
                    windowIndex: Int,
                    window: Timeline.Window,
                    defaultPositionProjectionUs: Long,
                ): Timeline.Window = super.getWindow(windowIndex, window, defaultPositionProjectionUs).apply {
                    this.durationUs = durationUs
                }
            },
            base.currentTracks,
            base.currentMetadata,
        )
        return builder.build()
    }

    override fun handlePrepare(): ListenableFuture<*> {
        // While buffering, a prepare is ignored until a new playlist has been submitted.
        if (articleTimeline.bufferingAtMs != null && !hasNewPlaylistSinceBuffering) {
            return Futures.immediateVoidFuture()
        }
        player.prepare()
        // A prepare with a new playlist ends the buffering hold, so positions follow the delegate
        // again.
        if (articleTimeline.bufferingAtMs != null) {
            articleTimeline = articleTimeline.copy(bufferingAtMs = null)
            invalidateState()
        }
        return Futures.immediateVoidFuture()
    }

    override fun handleRemoveMediaItems(fromIndex: Int, toIndex: Int): ListenableFuture<*> {
        // Computed before removal, because removing items changes the window count.
        val removesAll = fromIndex == 0 && toIndex >= player.currentTimeline.windowCount
        if (toIndex == fromIndex + 1) {
            player.removeMediaItem(fromIndex)
        } else {
            player.removeMediaItems(fromIndex, toIndex)
        }
        if (removesAll) {
            showPendingSeek(null)
            if (finishedAtMs != null) {
                finishedAtMs = null
                invalidateState()
            }
            isPlayPendingAfterFinish = false
            // Reset the chunk mapping with the playlist it described. Otherwise the next delegate
            // refill would be mistaken for playback continuing within the old article and would
            // be offset by the removed article's tail.
            articleTimeline = ArticleTimeline()
            invalidateState()
        }
        return Futures.immediateVoidFuture()
    }

    override fun handleSeek(
        mediaItemIndex: Int,
        positionMs: Long,
        @Player.Command seekCommand: Int,
    ): ListenableFuture<*> {
        // These commands never reach the delegate; the position is held at the target until the
        // service responds or the timeout passes.
        when (seekCommand) {
            // These carry a target derived from the article-wide state; the service resolves it.
            Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
            Player.COMMAND_SEEK_BACK,
            Player.COMMAND_SEEK_FORWARD,
            -> {
                onArticleSeek(positionMs)
                showPendingSeek(positionMs)
                return Futures.immediateVoidFuture()
            }
        }
        showPendingSeek(null)
        if (finishedAtMs != null) {
            finishedAtMs = null
            invalidateState()
        }
        // Convert the article-wide position to one within the target chunk.
        val position = if (positionMs == C.TIME_UNSET) {
            C.TIME_UNSET
        } else {
            (positionMs - articleTimeline.chunkStartMs(player, mediaItemIndex)).coerceAtLeast(0)
        }
        when (seekCommand) {
            Player.COMMAND_SEEK_TO_DEFAULT_POSITION -> player.seekToDefaultPosition()
            Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM -> player.seekTo(position)
            Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM -> player.seekToPreviousMediaItem()
            Player.COMMAND_SEEK_TO_PREVIOUS -> player.seekToPrevious()
            Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM -> player.seekToNextMediaItem()
            Player.COMMAND_SEEK_TO_NEXT -> player.seekToNext()
            Player.COMMAND_SEEK_TO_MEDIA_ITEM -> {
                if (mediaItemIndex != C.INDEX_UNSET) {
                    player.seekTo(mediaItemIndex, position)
                }
            }
            Player.COMMAND_SEEK_BACK -> player.seekBack()
            Player.COMMAND_SEEK_FORWARD -> player.seekForward()
            else -> throw IllegalStateException()
        }
        // A Play deferred by a finished article resumes once the restart seek lands.
        if (isPlayPendingAfterFinish) {
            isPlayPendingAfterFinish = false
            player.playWhenReady = true
        }
        return Futures.immediateVoidFuture()
    }

    override fun handleSetMediaItems(
        mediaItems: List<MediaItem>,
        mediaItemIndex: Int,
        positionMs: Long,
    ): ListenableFuture<*> {
        val isBuffering = articleTimeline.bufferingAtMs != null
        if (isBuffering) hasNewPlaylistSinceBuffering = true
        if (finishedAtMs != null) {
            // The refill ends any finished hold.
            finishedAtMs = null
            invalidateState()
        }
        // Only the first item's extras mark a new article. Without the start key the previous
        // mapping is kept. A missing duration key reads as 0, which leaves the window duration
        // unset.
        val markedArticle = mediaItems.firstOrNull()?.mediaMetadata?.extras?.let { extras ->
            if (!extras.containsKey(EXTRA_PLAYLIST_START_MS)) return@let null
            ArticleTimeline(
                extras.getLong(EXTRA_PLAYLIST_START_MS),
                extras.getLong(EXTRA_ARTICLE_DURATION_MS),
            )
        }
        showPendingSeek(null)
        if (markedArticle != null) {
            articleTimeline = articleTimeline.copy(
                playlistStartMs = markedArticle.playlistStartMs,
                durationMs = markedArticle.durationMs,
            )
            invalidateState()
        }
        // For example, a 30_000 start with playlistStartMs 20_000 and 4_000 of preceding items
        // gives 6_000. Items without a measured duration count as zero.
        var item = positionMs
        if (item != C.TIME_UNSET) {
            // Convert the article-wide start position to one within the start item.
            val precedingMs = mediaItems
                .take(mediaItemIndex)
                .sumOf { it.measuredDurationMs() ?: 0L }
            item -= articleTimeline.playlistStartMs + precedingMs
        }
        // A single item uses setMediaItem only when the delegate allows that command.
        if (mediaItems.size == 1 && player.isCommandAvailable(Player.COMMAND_SET_MEDIA_ITEM)) {
            when (mediaItemIndex) {
                C.INDEX_UNSET -> player.setMediaItem(mediaItems[0])
                else -> player.setMediaItem(mediaItems[0], item)
            }
        } else {
            when (mediaItemIndex) {
                C.INDEX_UNSET -> player.setMediaItems(mediaItems)
                else -> player.setMediaItems(mediaItems, mediaItemIndex, item)
            }
        }

        if (isPlayPendingAfterFinish) {
            isPlayPendingAfterFinish = false
            player.playWhenReady = true
        }
        return Futures.immediateVoidFuture()
    }

    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
        // Play after the article has finished restarts from 0. Actual playback waits for the
        // resulting seek or refill, so the old finished playlist does not play.
        if (playWhenReady && finishedAtMs != null) {
            isPlayPendingAfterFinish = true
            onArticleSeek(0L)
            return Futures.immediateVoidFuture()
        }
        player.playWhenReady = playWhenReady
        return Futures.immediateVoidFuture()
    }

    /**
     * Holds the reported position at [positionMs] until it is cleared or the timeout passes.
     */
    internal fun showPendingSeek(positionMs: Long?) {
        // Repeating the same value neither restarts the timeout nor invalidates state.
        if (positionMs == pendingSeekMs) return
        pendingSeekMs = positionMs
        // Only one timeout is ever pending, and each new target restarts the 1-second window.
        handler.removeCallbacks(forgetPendingSeek)
        if (positionMs != null) handler.postDelayed(forgetPendingSeek, GENERATION_FEEDBACK_TIMEOUT_MS)
        invalidateState()
    }

    /** Publishes the changed state to the session's controllers. */
    internal fun publishState() = invalidateState()

    private companion object {
        const val GENERATION_FEEDBACK_TIMEOUT_MS = 1_000L
        const val EXTRA_PLAYLIST_START_MS = "mozilla.components.feature.listentopage.PLAYLIST_START_MS"
        const val EXTRA_ARTICLE_DURATION_MS = "mozilla.components.feature.listentopage.ARTICLE_DURATION_MS"
    }
}

/** The wrapped player, for the session's callback. */
internal val SessionPlayer.player: ExoPlayer get() = exoPlayer

/** Publishes [SessionPlayer]'s changed state, for the session's callback. */
internal fun SessionPlayer.invalidateState() = publishState()
