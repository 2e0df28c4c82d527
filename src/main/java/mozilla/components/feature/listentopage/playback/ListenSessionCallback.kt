/*
 * Decides which commands a connecting media controller may use, and applies the feature's custom
 * actions to the shared SessionPlayer. onConnect starts from the trusted or untrusted default
 * command sets and adds the custom actions. onCustomCommand reads arguments from the Bundle by
 * fixed keys and updates the player's article timeline, finish position and pending-play flag. It
 * calls invalidateState after these changes. STOP_AND_BUFFER_AT clears any finish position that
 * FINISH_AT set earlier, and both of them clear the pending seek before changing position state.
 */
package mozilla.components.feature.listentopage.playback

import android.app.PendingIntent
import android.os.Bundle

import androidx.core.os.BundleCompat
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import mozilla.components.feature.listentopage.PlaybackSpeed

/**
 * The [MediaSession.Callback] for the listen-to-page session: grants media-controller command
 * access and handles the custom actions the feature uses to keep the session in sync with
 * [sessionPlayer].
 */
internal class ListenSessionCallback(
    private val sessionPlayer: SessionPlayer,
    private val ownPackage: String,
) : MediaSession.Callback {
    /** Grants default player commands plus every feature-owned custom action in [onCustomCommand]. */
    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
    ): MediaSession.ConnectionResult {
        val connectionResult = MediaSession.ConnectionResult.accept(
            /* availableSessionCommands = */
            if (controller.isTrusted) {
                // Trusted controllers start from the full default session commands and untrusted
                // ones from the reduced set; the custom actions are added on top of either.
                MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
            } else {
                MediaSession.ConnectionResult.DEFAULT_UNTRUSTED_SESSION_COMMANDS.buildUpon()
            }.apply {
                // Speed cycling sits outside the package check, so every connected controller gets
                // it, untrusted ones included.
                add(SessionCommand("mozilla.components.feature.listentopage.CYCLE_SPEED", Bundle.EMPTY))
                // Feature-own custom actions are only granted to controllers from this app's own
                // package, which keeps other apps from driving pause/stop-at-X.
                if (controller.packageName == ownPackage) {
                    add(SessionCommand("mozilla.components.feature.listentopage.SET_SESSION_ACTIVITY", Bundle.EMPTY))
                    add(SessionCommand("mozilla.components.feature.listentopage.SET_ARTICLE_DURATION", Bundle.EMPTY))
                    add(SessionCommand("mozilla.components.feature.listentopage.STOP_AND_BUFFER_AT", Bundle.EMPTY))
                    add(SessionCommand("mozilla.components.feature.listentopage.FINISH_AT", Bundle.EMPTY))
                }
            }.build(),
            /* availablePlayerCommands = */
            if (controller.isTrusted) {
                // The player-command tier follows the same isTrusted test as the session-command
                // tier above.
                MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS
            } else {
                MediaSession.ConnectionResult.DEFAULT_UNTRUSTED_PLAYER_COMMANDS
            },
        )
        return connectionResult
    }

    /** Handles the feature's custom actions; everything else goes to the default handling. */
    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        // Each branch reads its argument with a fixed key string that must match what
        // PlaybackController puts in the Bundle.
        when (customCommand.customAction) {
            "mozilla.components.feature.listentopage.CYCLE_SPEED" -> {
                // The speed may have been set to a value outside PlaybackSpeed, so it is first
                // snapped to the nearest entry before stepping.
                val currentSpeed = session.player.playbackParameters.speed
                // Step to the next speed, wrapping around after the last one.
                val nextIndex = PlaybackSpeed.nearest(currentSpeed).ordinal + 1
                // With N entries, the last entry has ordinal N-1, so nextIndex is N and N % N
                // gives 0, which is the first entry.
                session.player.setPlaybackSpeed(
                    PlaybackSpeed.entries[nextIndex % PlaybackSpeed.entries.size].multiplier,
                )
            }

            "mozilla.components.feature.listentopage.SET_ARTICLE_DURATION" -> {
                // Bundle.getLong returns 0 when the key is absent, so a command without a duration
                // sets the duration to 0.
                val durationMs = args.getLong("mozilla.components.feature.listentopage.DURATION_MS")

                // copy replaces only durationMs; every other timeline field, such as
                // bufferingAtMs, is kept.
                sessionPlayer.articleTimeline = sessionPlayer.articleTimeline.copy(
                    durationMs = durationMs,
                )
                sessionPlayer.invalidateState()
            }

            "mozilla.components.feature.listentopage.SET_SESSION_ACTIVITY" -> {
                // The result is null when the key is missing or holds another type, and that null
                // is passed on unchanged.
                val sessionActivity = BundleCompat.getParcelable(
                    /* in = */
                    args,
                    /* key = */
                    "mozilla.components.feature.listentopage.SESSION_ACTIVITY",
                    /* clazz = */
                    PendingIntent::class.java,
                )

                session.setSessionActivity(sessionActivity)
            }

            "mozilla.components.feature.listentopage.STOP_AND_BUFFER_AT" -> {
                val positionMs = args.getLong("mozilla.components.feature.listentopage.POSITION_MS")

                sessionPlayer.showPendingSeek(null)

                // The player state is invalidated here only when a finish position was actually
                // cleared.
                if (sessionPlayer.finishedAtMs != null) {
                    sessionPlayer.finishedAtMs = null
                    sessionPlayer.invalidateState()
                }

                // Only stop the player when it isn't already buffering.
                if (sessionPlayer.articleTimeline.bufferingAtMs == null) {
                    // This flag is reset only when a new buffering stretch begins. A repeated
                    // STOP_AND_BUFFER_AT during buffering leaves the flag alone and only moves
                    // bufferingAtMs.
                    sessionPlayer.hasNewPlaylistSinceBuffering = false
                    sessionPlayer.player.stop()
                }
                // Resume playback that was held back by an earlier finish.
                if (sessionPlayer.isPlayPendingAfterFinish) {
                    // The flag is cleared before playWhenReady is set, so one held play request
                    // resumes playback at most once.
                    sessionPlayer.isPlayPendingAfterFinish = false
                    sessionPlayer.player.playWhenReady = true
                }

                // Setting bufferingAtMs to a non-null value makes the next STOP_AND_BUFFER_AT skip
                // the stop above.
                sessionPlayer.articleTimeline = sessionPlayer.articleTimeline.copy(
                    bufferingAtMs = positionMs,
                )
                sessionPlayer.invalidateState()
            }

            "mozilla.components.feature.listentopage.FINISH_AT" -> {
                val positionMs = args.getLong("mozilla.components.feature.listentopage.POSITION_MS")

                sessionPlayer.showPendingSeek(null)

                // Finishing discards any held play request and pauses through playWhenReady,
                // without stopping the player.
                sessionPlayer.isPlayPendingAfterFinish = false
                sessionPlayer.player.playWhenReady = false

                // A missing position key reads as 0.
                sessionPlayer.finishedAtMs = positionMs
                sessionPlayer.invalidateState()
            }

            else -> return super<MediaSession.Callback>.onCustomCommand(
                session,
                controller,
                customCommand,
                args,
            )
        }

        // Every handled action completes at once with success, and no failure result is ever sent
        // for one.
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }
}
