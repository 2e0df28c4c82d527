/*
 * Defines the immutable state of the listen-to-page feature and the values it is built from.
 * listenReducer builds each new ListenState by copying these classes, and ListenSheet reads them.
 * The Playlist indexes use -1 to mean no chunk. The sheet labels speeds by ordinal, so the order
 * of the PlaybackSpeed constants matters.
 */
package mozilla.components.feature.listentopage

import mozilla.components.lib.state.State

/**
 * The listen-to-page feature's state: the article being read, the sheet's mode, the voices, and
 * the progress of synthesis and playback over the whole article.
 */
data class ListenState(
    val tabId: String? = null,
    val article: Article? = null,
    val mode: PlayerMode = PlayerMode.Compact,
    val playbackPhase: PlaybackPhase = PlaybackPhase.Idle,
    val speed: PlaybackSpeed = PlaybackSpeed.X1,
    val voiceState: VoiceState = VoiceState(),
    val error: ListenError? = null,
    val articleMeasurements: ArticleMeasurements? = null,
    val articleProgress: ArticleProgress = ArticleProgress(),
    val playlist: Playlist = Playlist(),
) : State

/** The text to read aloud, with what the sheet shows of its page. */
data class Article(
    val title: String,
    val site: String,
    val text: String,
    val languageTag: String,
    val isPrivate: Boolean = false,
)

/** Progress over the whole article; [barPosition] is the fraction the progress bar shows. */
data class ArticleProgress(
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val chunkDurationsMs: List<Long> = emptyList(),
    val barPosition: Float? = null,
)

/** Where the chunks lie in the article's text: chunk i starts at character chunkBoundaries[i]. */
data class ArticleMeasurements(
    val totalCharacters: Int,
    val chunkBoundaries: List<Int>,
    val chunkCharacters: List<Int>,
) {
    /**
     * There is one boundary per chunk, so the count follows chunkBoundaries. TextChunker.measure
     * builds chunkCharacters in parallel, with the same length.
     */
    val chunkCount: Int get() = chunkBoundaries.size
}

/**
 * The chunks handed to the player: the one playing, the last queued, and the player's last
 * report.
 */
data class Playlist(
    val lastReadReport: PlaybackState? = null,
    val playingChunkIndex: Int = -1,
    val lastQueuedChunkIndex: Int = -1,
)

/** A snapshot of the player. */
data class PlaybackState(
    val phase: PlaybackPhase,
    val chunk: ChunkState,
    val positionMs: Long,
    val speed: PlaybackSpeed,
)

/** The chunk the player is on, and its measured length when known. */
data class ChunkState(
    val index: Int,
    val totalMs: Long?,
)

/**
 * Playing and Buffering make the sheet show Pause. In the reducer, Ended and Failed resist some
 * player reports.
 */
enum class PlaybackPhase { Idle, Buffering, Playing, Paused, Ended, Failed }

/**
 * Stays Compact until ModeChanged asks for Expanded. Start keeps the current mode.
 */
enum class PlayerMode { Compact, Expanded }

/**
 * The constants run from slowest to fastest, and SPEED_LABELS in the sheet follows this order.
 */
enum class PlaybackSpeed(val multiplier: Float) {
    X0_25(0.25f), X0_5(0.5f), X0_75(0.75f), X1(1f), X1_25(1.25f), X1_5(1.5f), X1_75(1.75f), X2(2f);

    /**
     * minBy returns the first constant on a tie. Example: 1.1 is 0.1 from X1 and 0.15 from X1_25,
     * so it gives X1.
     */
    companion object {
        /** The speed whose multiplier lies closest to [speed]. */
        fun nearest(speed: Float): PlaybackSpeed = entries.minBy { kotlin.math.abs(it.multiplier - speed) }
    }
}

/** A voice of the speech engine. */
data class Voice(
    val id: String,
    val name: String,
    val languageTag: String,
)

/** The voices offered for the article's language and the one in use. */
data class VoiceState(
    val voices: List<Voice> = emptyList(),
    val selected: Voice? = null,
    val offlineVoicesMissing: Boolean = false,
)

/** What went wrong, as the sheet tells it. */
enum class ListenError { AudioNotAvailable, CouldNotFinishPlaying, VoiceOptionsNotAvailable }
