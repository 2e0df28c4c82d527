/*
 * Connects to the playback session as a media controller, turns chunk files into playlist items,
 * and reports playback as a stream of states. Every operation goes through controller(). It
 * creates the single connection on the main thread on first use and suspends until the connection
 * is ready; release drops it, so the next call reconnects. start replaces the playlist, and
 * enqueue appends to it or restarts it after the player has ended. The send methods issue the
 * custom actions that ListenSessionCallback matches by the same strings. status and seekRequests
 * carry information back from the player and the session, and toPlaybackState condenses the player
 * into a PlaybackState.
 */
package mozilla.components.feature.listentopage.playback

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import mozilla.components.feature.listentopage.ChunkState
import mozilla.components.feature.listentopage.PlaybackPhase
import mozilla.components.feature.listentopage.PlaybackSpeed
import mozilla.components.feature.listentopage.PlaybackState

/** This player's current state as a [PlaybackState]. */
internal fun Player.toPlaybackState() = PlaybackState(
    phase =
        when {
            // The order of these cases matters: an error wins over every player state, and idle or
            // ended wins over buffering or playing.
            playerError != null -> PlaybackPhase.Failed
            playbackState == Player.STATE_IDLE -> PlaybackPhase.Idle // nothing to play yet
            playbackState == Player.STATE_ENDED -> PlaybackPhase.Ended
            // Buffering while playWhenReady is false is not isPlaying either, so that case falls
            // through to Paused.
            playbackState == Player.STATE_BUFFERING && playWhenReady -> PlaybackPhase.Buffering
            isPlaying -> PlaybackPhase.Playing
            else -> PlaybackPhase.Paused
        },
    chunk = ChunkState(
        // The chunk index stored in the item's extras, else the playlist index.
        index = currentMediaItem?.mediaMetadata?.extras
            ?.takeIf { it.containsKey("mozilla.components.feature.listentopage.CHUNK_INDEX") }
            ?.getInt("mozilla.components.feature.listentopage.CHUNK_INDEX")
            ?: currentMediaItemIndex,
        totalMs = currentMediaItem?.measuredDurationMs(),
    ),
    positionMs = currentPosition,
    speed = PlaybackSpeed.nearest(playbackParameters.speed),
)

/**
 * Drives the listen session's player through a [MediaController]: starts and extends the chunk
 * playlist, sends the session's custom commands, and reports the player's state as [status].
 */
internal class PlaybackController(
    private val connect: (MediaController.Listener) -> ListenableFuture<MediaController>,
) {
    /** Connects to the [ListenPlaybackService] of [context]. */
    constructor(context: Context) : this({ listener ->
        MediaController.Builder(
            context,
            SessionToken(context, ComponentName(context, ListenPlaybackService::class.java)),
        ).setListener(listener).buildAsync()
    })

    /** The one connection, made on first use. */
    private var connection: ListenableFuture<MediaController>? = null
    // With no replay, seek positions emitted while nothing collects are lost. With collectors
    // attached, up to 16 can wait, and tryEmit drops any more instead of blocking the callback.
    private val seeks = MutableSharedFlow<Long>(extraBufferCapacity = 16)

    private val listener = object : MediaController.Listener {
        override fun onCustomCommand(
            controller: MediaController,
            command: SessionCommand,
            args: Bundle,
        ): ListenableFuture<SessionResult> {
            // Any other action is answered with success and ignored; a missing position key reads
            // as 0.
            if (command.customAction == ACTION_ARTICLE_SEEK) seeks.tryEmit(args.getLong(KEY_POSITION_MS))
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        }
    }

    /** The article-wide positions the session asks to seek to. */
    val seekRequests: Flow<Long> = seeks

    /** The player's state after each of its changes, and every [TICK_MS] while it plays. */
    val status: Flow<PlaybackState> = callbackFlow {
        // flowOn(Dispatchers.Main) runs this block on the main thread, so the connection, the
        // listener registration and the state reads all happen there.
        val player = controller()
        val events = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                trySend(player.toPlaybackState())
            }
        }
        player.addListener(events)
        // The current state is sent once at the start, so a collector gets a value before the
        // player reports any event.
        trySend(player.toPlaybackState())
        // Position moves without player events during playback, so this ticker fills the gap. At a
        // TICK_MS of 250 it emits about four states a second, and only while playing. It runs in
        // the flow's scope.
        val ticker = launch {
            while (true) {
                delay(TICK_MS)
                if (player.isPlaying) trySend(player.toPlaybackState())
            }
        }
        // Stopping collection removes the listener and the ticker but keeps the connection, which
        // only release() drops.
        awaitClose {
            ticker.cancel()
            player.removeListener(events)
        }
    }.flowOn(Dispatchers.Main).distinctUntilChanged()

    /** Runs [block] with the connected controller on the main thread. */
    suspend fun onController(block: (MediaController) -> Unit) = withContext(Dispatchers.Main) {
        // All controller access happens on the main thread, which matches the thread status and
        // controller() use.
        block(controller())
    }

    /** Plays [chunk] as a new playlist that starts [playlistStartMs] into an article [articleDurationMs] long. */
    suspend fun start(chunk: ChunkFile, playlistStartMs: Long, articleDurationMs: Long, offsetMs: Long) =
        onController { controller ->
            val item = chunk.toMediaItem {
                // The playlist start and the article length go into the first item's extras, next
                // to the chunk index.
                putLong(EXTRA_PLAYLIST_START_MS, playlistStartMs)
                putLong(EXTRA_ARTICLE_DURATION_MS, articleDurationMs)
            }
            // The start position lies within item 0. For example, playlistStartMs 30000 and
            // offsetMs 1500 start playback at 31500 ms.
            controller.setMediaItems(listOf(item), 0, playlistStartMs + offsetMs)
            // After setMediaItems the player stays idle until prepare() is called.
            controller.prepare()
            controller.play()
        }

    /**
     * Appends [chunk] to the playlist. If the player had run out, [chunk] starts a new playlist
     * where the played one ended.
     */
    suspend fun enqueue(chunk: ChunkFile) = onController { controller ->
        if (controller.playbackState == Player.STATE_ENDED) {
            // The ended player's currentPosition becomes both the recorded playlist start and the
            // position passed to setMediaItems.
            val startMs = controller.currentPosition
            val item = chunk.toMediaItem {
                putLong(EXTRA_PLAYLIST_START_MS, startMs)
                // The duration is negative while the player does not know it, and coerceAtLeast
                // turns that into 0.
                putLong(EXTRA_ARTICLE_DURATION_MS, controller.duration.coerceAtLeast(0L))
            }
            controller.setMediaItems(listOf(item), 0, startMs)
            controller.prepare()
            controller.play()
        } else {
            // Appended items carry only the chunk index extra, with no playlist start or article
            // duration.
            controller.addMediaItem(chunk.toMediaItem {})
        }
    }

    /** Stops the player and holds the session at [positionMs] until new audio is queued. */
    suspend fun stopAndBufferAt(positionMs: Long) = send(ACTION_STOP_AND_BUFFER_AT, KEY_POSITION_MS, positionMs)

    /** Holds the session at the article's end, [positionMs]. */
    suspend fun finishAt(positionMs: Long) = send(ACTION_FINISH_AT, KEY_POSITION_MS, positionMs)

    // ListenSessionCallback copies this value into the article timeline's durationMs.
    suspend fun setArticleDuration(durationMs: Long) = send(ACTION_SET_ARTICLE_DURATION, KEY_DURATION_MS, durationMs)

    // The session grants this action only to controllers from its own package, and
    // ListenSessionCallback reads the value back with BundleCompat.getParcelable.
    suspend fun setSessionActivity(activity: PendingIntent) = onController { controller ->
        controller.sendCustomCommand(
            SessionCommand(ACTION_SET_SESSION_ACTIVITY, Bundle.EMPTY),
            Bundle().apply { putParcelable(KEY_SESSION_ACTIVITY, activity) },
        )
    }

    /** Disconnects from the session. */
    fun release() {
        // The release works through the future, so it also covers a connection that is still being
        // made.
        connection?.let(MediaController::releaseFuture)
        connection = null
    }

    // The future returned by sendCustomCommand is not awaited, so this returns once the command is
    // sent, without the session's result.
    private suspend fun send(action: String, key: String, value: Long) = onController { controller ->
        controller.sendCustomCommand(SessionCommand(action, Bundle.EMPTY), Bundle().apply { putLong(key, value) })
    }

    // The check of connection and its assignment run on the main thread with no suspension between
    // them, so concurrent callers share one future instead of connecting twice.
    private suspend fun controller(): MediaController = withContext(Dispatchers.Main) {
        (connection ?: connect(listener).also { connection = it }).await()
    }

    // The chunk index extra is always written first; the caller's extras block then adds to the
    // same Bundle.
    private fun ChunkFile.toMediaItem(extras: Bundle.() -> Unit): MediaItem = MediaItem.Builder()
        .setMediaId("chunk-$index")
        .setUri(Uri.fromFile(file))
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setDurationMs(durationMs)
                .setExtras(Bundle().apply { putInt(EXTRA_CHUNK_INDEX, index) }.apply(extras))
                .build(),
        )
        .build()

    // Runnable::run makes the listener run on whichever thread completes the future. get() does
    // not block there, because the future is already done.
    private suspend fun <T> ListenableFuture<T>.await(): T = suspendCancellableCoroutine { continuation ->
        addListener({
            try {
                continuation.resume(get())
            } catch (e: ExecutionException) {
                // The ExecutionException wrapper is removed, so callers see the connection's own
                // failure.
                continuation.resumeWithException(e.cause ?: e)
            }
        }, Runnable::run)
    }

    // The action strings here are the same literals that ListenSessionCallback matches.
    internal companion object {
        const val TICK_MS = 250L
        private const val PREFIX = "mozilla.components.feature.listentopage."
        const val ACTION_ARTICLE_SEEK = PREFIX + "ARTICLE_SEEK"
        const val ACTION_SET_SESSION_ACTIVITY = PREFIX + "SET_SESSION_ACTIVITY"
        const val ACTION_SET_ARTICLE_DURATION = PREFIX + "SET_ARTICLE_DURATION"
        const val ACTION_STOP_AND_BUFFER_AT = PREFIX + "STOP_AND_BUFFER_AT"
        const val ACTION_FINISH_AT = PREFIX + "FINISH_AT"
        const val KEY_POSITION_MS = PREFIX + "POSITION_MS"
        const val KEY_DURATION_MS = PREFIX + "DURATION_MS"
        const val KEY_SESSION_ACTIVITY = PREFIX + "SESSION_ACTIVITY"
        const val EXTRA_CHUNK_INDEX = PREFIX + "CHUNK_INDEX"
        const val EXTRA_PLAYLIST_START_MS = PREFIX + "PLAYLIST_START_MS"
        const val EXTRA_ARTICLE_DURATION_MS = PREFIX + "ARTICLE_DURATION_MS"
    }
}
