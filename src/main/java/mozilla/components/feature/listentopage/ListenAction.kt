/*
 * Lists every action that listenReducer accepts, grouped by source: playback reports, the user's
 * controls, voice loading, chunk measurements and the playlist. The reducer's when covers each
 * case exhaustively, so a new subtype needs a branch there.
 */
package mozilla.components.feature.listentopage

import mozilla.components.lib.state.Action

/**
 * The actions of the listen-to-page store.
 */
sealed interface ListenAction : Action {
    /** Start reading [article], shown in tab [tabId], aloud. */
    data class Start(val tabId: String?, val article: Article) : ListenAction

    /**
     * Switches the sheet between compact and expanded. The reducer replaces only mode.
     */
    data class ModeChanged(val mode: PlayerMode) : ListenAction

    sealed interface Playback : ListenAction {
        /**
         * Overwrites the whole article progress, including the bar position, with the given
         * values.
         */
        data class ArticleProgressReverted(
            val articleProgressMs: Long,
            val totalDurationMs: Long,
            val chunkDurationsMs: List<Long>,
            val barPosition: Float?,
        ) : Playback

        data object PlaybackWaiting : Playback
        data class PlaybackStarted(val chunk: ChunkState, val positionMs: Long) : Playback
        /**
         * The reducer takes the report's phase, except that Ended survives a Paused report and
         * Failed survives an Idle one.
         */
        data class StateChangeObserved(val report: PlaybackState) : Playback
        data object PlaybackFailed : Playback
        data object PlaybackEnded : Playback
    }

    /** The user's controls on the sheet. */
    sealed interface Controls : ListenAction {
        data object Play : Controls
        data object Pause : Controls
        /**
         * The reducer stores positionMs and recomputes the bar fraction. It does not clamp the
         * position itself.
         */
        data class SeekTo(val positionMs: Long) : Controls
        data class PlaybackSpeedSelected(val playbackSpeed: PlaybackSpeed) : Controls
    }

    sealed interface Voices : ListenAction {
        data object NoOfflineVoicesAvailable : Voices
        data class AvailableVoicesLoaded(val voices: List<Voice>, val voice: Voice) : Voices
        data class VoiceSelected(val voice: Voice) : Voices
    }
}

/** Changes to where the chunks lie and how long they play. */
sealed interface MeasurementAction : ListenAction {
    data class Measured(val measurements: ArticleMeasurements) : MeasurementAction
    data class DurationsMeasured(val chunkDurationsMs: List<Long>) : MeasurementAction
    /**
     * Drops the measurements but keeps the playlist and the progress.
     */
    data object Cleared : MeasurementAction
}

/** Changes to the chunks handed to the player. */
sealed interface PlaylistAction : ListenAction {
    /** A new playlist starts with chunk [index]. */
    data class Started(val index: Int) : PlaylistAction
    data class ChunkQueued(val index: Int) : PlaylistAction
}

/** The player reported [report]. */
data class PlayerReportReceived(val report: PlaybackState) : ListenAction
