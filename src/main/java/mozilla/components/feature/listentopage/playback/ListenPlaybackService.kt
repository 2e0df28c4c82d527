/*
 * Runs the media session for listen-to-page. onCreate wraps an ExoPlayer in
 * LoadingConsistentPlayer and then SessionPlayer. SessionPlayer's seek callback broadcasts an
 * article-seek command carrying the position to connected controllers. onDestroy releases the
 * player and the session.
 */
package mozilla.components.feature.listentopage.playback

import android.os.Bundle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand

/**
 * Hosts the listen session: an [ExoPlayer] shown as one article-long track by [SessionPlayer],
 * whose article seeks are handed to the feature's controllers.
 */
class ListenPlaybackService : MediaSessionService() {
    private var session: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        val player = LoadingConsistentPlayer(ExoPlayer.Builder(this).build())
        // session is still null when this lambda is created and is set right after. The safe call
        // skips any broadcast before then.
        val sessionPlayer = SessionPlayer(player) { positionMs ->
            session?.broadcastCustomCommand(
                SessionCommand(PlaybackController.ACTION_ARTICLE_SEEK, Bundle.EMPTY),
                Bundle().apply { putLong(PlaybackController.KEY_POSITION_MS, positionMs) },
            )
        }
        session = MediaSession.Builder(this, sessionPlayer)
            .setCallback(ListenSessionCallback(sessionPlayer, packageName))
            .build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    override fun onDestroy() {
        // The player is released first, then the session. session is cleared so that onGetSession
        // returns null afterwards.
        session?.run {
            player.release()
            release()
        }
        session = null
        super.onDestroy()
    }
}

/**
 * Reports no loading while idle or ended: ExoPlayer may still report loading right after an error
 * or the end, a state that [SessionPlayer]'s base refuses to build.
 */
private class LoadingConsistentPlayer(private val player: ExoPlayer) : ExoPlayer by player {
    /**
     * Example: an ExoPlayer that reports loading while ENDED is shown as not loading.
     */
    override fun isLoading(): Boolean =
        player.isLoading && player.playbackState != Player.STATE_IDLE && player.playbackState != Player.STATE_ENDED
}
