package mozilla.components.feature.listentopage.playback

import androidx.media3.common.Player

import mozilla.components.feature.listentopage.ChunkState
import mozilla.components.feature.listentopage.PlaybackPhase
import mozilla.components.feature.listentopage.PlaybackSpeed
import mozilla.components.feature.listentopage.PlaybackState

/** This player's current state as a [PlaybackState]. */
internal fun Player.toPlaybackState() = PlaybackState(
    phase =
        when {
            // The error check comes first, so an error wins over every player state.
            playerError != null -> PlaybackPhase.Failed
            playbackState == Player.STATE_IDLE -> PlaybackPhase.Idle // nothing to play yet
            playbackState == Player.STATE_ENDED -> PlaybackPhase.Ended
            // Buffering while playWhenReady is false falls through and is reported as Paused.
            playbackState == Player.STATE_BUFFERING && playWhenReady -> PlaybackPhase.Buffering
            isPlaying -> PlaybackPhase.Playing
            else -> PlaybackPhase.Paused
        },
    current = ChunkState(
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
