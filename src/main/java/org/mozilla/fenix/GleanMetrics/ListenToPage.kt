/*
 * Defines the listen-to-page telemetry as Glean metric objects collected in one singleton. Callers
 * record through these properties, and each metric is built the first time its property is read.
 * Events go to the "events" ping. Counters, memory and timing distributions, the labeled counter
 * and the string go to the "metrics" ping. The nested Extra classes turn typed event details into
 * string maps, and their keys match the allowed-key list passed to the matching event metric.
 * Every metric except ttsEngine uses PING lifetime.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.MemoryUnit
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.MemoryDistributionMetricType
import mozilla.telemetry.glean.private.NoExtras
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.TimingDistributionMetricType

/**
 * The object keeps no mutable state of its own. Each lazy property builds its metric once, on
 * first access, under Kotlin's default synchronized lazy mode. Metrics that are never read are
 * never built. sessionMaxThermalStatusLabel is the exception: it is built eagerly when the object
 * initializes.
 */
object ListenToPage {
  /**
   * Typed extras for contentReady. Both fields default to null, so a caller can supply either one
   * alone, both, or neither.
   */
  data class ContentReadyExtra(
    val language: String? = null,
    val languageSource: String? = null
  ) : EventExtras {
    /**
     * Builds a key-to-value map with the snake_case keys the event declares, then drops every
     * entry whose value is null. For example, language="en" and languageSource=null gives
     * {"language": "en"}, and two nulls give an empty map. The let blocks only return the field
     * itself.
     */
    override fun toExtraRecord(): MutableMap<String, String> = mutableMapOf(
        "language" to language?.let { language },
        "language_source" to languageSource?.let { languageSource }
    ).mapNotNull { (k, v) ->
        v?.let { k to it }
      }.toMap().toMutableMap()
  }

  /**
   * Extras for noOfflineVoice. It carries a single optional language.
   */
  data class NoOfflineVoiceExtra(
    val language: String? = null
  ) : EventExtras {
    /**
     * Returns {"language": value} when language is set, and an empty map when it is null.
     */
    override fun toExtraRecord(): MutableMap<String, String> = mutableMapOf(
        "language" to language?.let { language }
    ).mapNotNull { (k, v) ->
        v?.let { k to it }
      }.toMap().toMutableMap()
  }

  /**
   * Extras for seekPerformed. The direction is passed through as free text, with no check against
   * a fixed set here.
   */
  data class SeekPerformedExtra(
    val direction: String? = null
  ) : EventExtras {
    /**
     * Same null-dropping conversion as the other extras. A null direction leaves the event with no
     * extras.
     */
    override fun toExtraRecord(): MutableMap<String, String> = mutableMapOf(
        "direction" to direction?.let { direction }
    ).mapNotNull { (k, v) ->
        v?.let { k to it }
      }.toMap().toMutableMap()
  }

  /**
   * Extras for speedSelected. The speed is carried as a String, so the caller decides how it is
   * formatted.
   */
  data class SpeedSelectedExtra(
    val speed: String? = null
  ) : EventExtras {
    /**
     * Emits the "speed" key only when speed is non-null.
     */
    override fun toExtraRecord(): MutableMap<String, String> = mutableMapOf(
        "speed" to speed?.let { speed }
    ).mapNotNull { (k, v) ->
        v?.let { k to it }
      }.toMap().toMutableMap()
  }

  /**
   * Extras for stopped. It records what triggered the stop as an optional string.
   */
  data class StoppedExtra(
    val source: String? = null
  ) : EventExtras {
    /**
     * Maps source to the "source" key, or to nothing when it is null.
     */
    override fun toExtraRecord(): MutableMap<String, String> = mutableMapOf(
        "source" to source?.let { source }
    ).mapNotNull { (k, v) ->
        v?.let { k to it }
      }.toMap().toMutableMap()
  }

  /**
   * Extras for voiceSelected. This is the only extra class with a non-String field.
   */
  data class VoiceSelectedExtra(
    val isDefault: Boolean? = null,
    val source: String? = null
  ) : EventExtras {
    /**
     * isDefault is turned into text with toString, so true becomes "true" and false becomes
     * "false". A null isDefault or null source is left out of the map entirely.
     */
    override fun toExtraRecord(): MutableMap<String, String> = mutableMapOf(
        "is_default" to isDefault?.let { it.toString() },
        "source" to source?.let { source }
    ).mapNotNull { (k, v) ->
        v?.let { k to it }
      }.toMap().toMutableMap()
  }

  /**
   * JvmName keeps the Java getter as audioRanOut() instead of getAudioRanOut(). Every annotated
   * property here follows the same pattern.
   */
  @get:JvmName("audioRanOut")
  val audioRanOut: CounterMetricType by lazy {
    // A plain counter in the metrics ping. PING lifetime means its value is cleared once that ping
    // is sent, so each ping carries only the count since the previous one.
    CounterMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "audio_ran_out",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        )
    )
  }

  /**
   * Distribution of per-chunk audio sizes.
   */
  @get:JvmName("chunkAudioSize")
  val chunkAudioSize: MemoryDistributionMetricType by lazy {
    // KILOBYTE is the unit that recorded samples are taken in. A caller holding a byte count has
    // to convert it before accumulating, or the buckets will be off by a factor of 1024.
    MemoryDistributionMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "chunk_audio_size",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        ),
        memoryUnit = MemoryUnit.KILOBYTE,
        )
  }

  /**
   * Timing distribution in the metrics ping.
   */
  @get:JvmName("chunkGapDuration")
  val chunkGapDuration: TimingDistributionMetricType by lazy {
    // Declared in milliseconds. The positional null and false arguments match every other
    // non-event metric in this object.
    TimingDistributionMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "chunk_gap_duration",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        ),
        timeUnit = TimeUnit.MILLISECOND,
        )
  }

  /**
   * Per-chunk synthesis timing. It is kept separate from openingSynthesisDuration.
   */
  @get:JvmName("chunkSynthesisDuration")
  val chunkSynthesisDuration: TimingDistributionMetricType by lazy {
    // Same construction as chunkGapDuration, differing only in name.
    TimingDistributionMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "chunk_synthesis_duration",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        ),
        timeUnit = TimeUnit.MILLISECOND,
        )
  }

  /**
   * Event whose extras come from ContentReadyExtra.
   */
  @get:JvmName("contentReady")
  val contentReady: EventMetricType<ContentReadyExtra> by lazy {
    // The key list passed last names the extras this event accepts. It must stay in step with the
    // keys that ContentReadyExtra.toExtraRecord emits. Event metrics pass true as the final
    // positional argument, where non-event metrics pass false.
    EventMetricType<ContentReadyExtra>(
        CommonMetricData(
            category = "listen_to_page",
            name = "content_ready",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        listOf("language", "language_source"),
        )
  }

  /**
   * Event with NoExtras. It is recorded without any detail.
   */
  @get:JvmName("contentUnavailable")
  val contentUnavailable: EventMetricType<NoExtras> by lazy {
    // An empty key list pairs with NoExtras, so no extra keys are declared for this event.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "content_unavailable",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Millisecond timing distribution in the metrics ping.
   */
  @get:JvmName("extractionDuration")
  val extractionDuration: TimingDistributionMetricType by lazy {
    // Same shape as the other timing distributions. Only the name differs.
    TimingDistributionMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "extraction_duration",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        ),
        timeUnit = TimeUnit.MILLISECOND,
        )
  }

  /**
   * Event typed to NoOfflineVoiceExtra.
   */
  @get:JvmName("noOfflineVoice")
  val noOfflineVoice: EventMetricType<NoOfflineVoiceExtra> by lazy {
    // Declares the single "language" key, which is the only key NoOfflineVoiceExtra can produce.
    EventMetricType<NoOfflineVoiceExtra>(
        CommonMetricData(
            category = "listen_to_page",
            name = "no_offline_voice",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        listOf("language"),
        )
  }

  /**
   * Opening-chunk audio size, recorded separately from chunkAudioSize.
   */
  @get:JvmName("openingChunkAudioSize")
  val openingChunkAudioSize: MemoryDistributionMetricType by lazy {
    // Also uses the kilobyte unit, so samples from the two size metrics are on the same scale.
    MemoryDistributionMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "opening_chunk_audio_size",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        ),
        memoryUnit = MemoryUnit.KILOBYTE,
        )
  }

  /**
   * Millisecond timing for the opening synthesis step.
   */
  @get:JvmName("openingSynthesisDuration")
  val openingSynthesisDuration: TimingDistributionMetricType by lazy {
    // Built lazily and sent in the metrics ping like the other durations.
    TimingDistributionMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "opening_synthesis_duration",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        ),
        timeUnit = TimeUnit.MILLISECOND,
        )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("pausePressed")
  val pausePressed: EventMetricType<NoExtras> by lazy {
    // Sent in the events ping with PING lifetime.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "pause_pressed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("playPressed")
  val playPressed: EventMetricType<NoExtras> by lazy {
    // Same construction as pausePressed, differing only in name.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "play_pressed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("playbackEnded")
  val playbackEnded: EventMetricType<NoExtras> by lazy {
    // Events ping, with no declared extra keys.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "playback_ended",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("playbackFailed")
  val playbackFailed: EventMetricType<NoExtras> by lazy {
    // Same event construction as the other NoExtras events.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "playback_failed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Millisecond timing distribution.
   */
  @get:JvmName("playbackStartDuration")
  val playbackStartDuration: TimingDistributionMetricType by lazy {
    // Metrics-ping timing with PING lifetime, like the other durations.
    TimingDistributionMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "playback_start_duration",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        ),
        timeUnit = TimeUnit.MILLISECOND,
        )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("playbackStarted")
  val playbackStarted: EventMetricType<NoExtras> by lazy {
    // Same event construction pattern as the other NoExtras events.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "playback_started",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Millisecond timing distribution.
   */
  @get:JvmName("preparationDuration")
  val preparationDuration: TimingDistributionMetricType by lazy {
    // Metrics ping with PING lifetime.
    TimingDistributionMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "preparation_duration",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        ),
        timeUnit = TimeUnit.MILLISECOND,
        )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("requested")
  val requested: EventMetricType<NoExtras> by lazy {
    // The metric name matches the property name exactly.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "requested",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Millisecond timing distribution.
   */
  @get:JvmName("seekLatency")
  val seekLatency: TimingDistributionMetricType by lazy {
    // Kept apart from seekLatencyQueued, so the two timings fill separate distributions.
    TimingDistributionMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "seek_latency",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        ),
        timeUnit = TimeUnit.MILLISECOND,
        )
  }

  /**
   * Millisecond timing distribution.
   */
  @get:JvmName("seekLatencyQueued")
  val seekLatencyQueued: TimingDistributionMetricType by lazy {
    // Same construction as seekLatency, differing only in name.
    TimingDistributionMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "seek_latency_queued",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        ),
        timeUnit = TimeUnit.MILLISECOND,
        )
  }

  /**
   * Event typed to SeekPerformedExtra.
   */
  @get:JvmName("seekPerformed")
  val seekPerformed: EventMetricType<SeekPerformedExtra> by lazy {
    // Declares "direction" as the only accepted extra key.
    EventMetricType<SeekPerformedExtra>(
        CommonMetricData(
            category = "listen_to_page",
            name = "seek_performed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        listOf("direction"),
        )
  }

  // Counter used as the template for each label of sessionMaxThermalStatus
  private val sessionMaxThermalStatusLabel: CounterMetricType = CounterMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "session_max_thermal_status",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        )
  )

  /**
   *  ["critical", "emergency", "light", "moderate", "none", "severe", "shutdown"]
   */
  val sessionMaxThermalStatus: LabeledMetricType<CounterMetricType> by lazy {
    // Labeled counter built from the eagerly created template counter above, which carries the
    // same name and ping. Its CommonMetricData leaves the two trailing arguments at their
    // defaults, unlike the other metrics. Labels are fixed to the seven listed values, so each
    // value gets its own counter within one metric.
    LabeledMetricType<CounterMetricType>(
      LabeledMetricData.Common(
        CommonMetricData(
          category = "listen_to_page",
          name = "session_max_thermal_status",
          sendInPings = listOf("metrics"),
          lifetime = Lifetime.PING,
          disabled = false,
        )
      ),
      sessionMaxThermalStatusLabel,
      labels = setOf("critical", "emergency", "light", "moderate", "none", "severe", "shutdown")
    )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("skipBackPressed")
  val skipBackPressed: EventMetricType<NoExtras> by lazy {
    // Events ping, with an empty key list.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "skip_back_pressed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("skipForwardPressed")
  val skipForwardPressed: EventMetricType<NoExtras> by lazy {
    // Same construction as skipBackPressed.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "skip_forward_pressed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("speedListDismissed")
  val speedListDismissed: EventMetricType<NoExtras> by lazy {
    // Events ping, with no declared extra keys.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "speed_list_dismissed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("speedListOpened")
  val speedListOpened: EventMetricType<NoExtras> by lazy {
    // Same construction as speedListDismissed.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "speed_list_opened",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Event typed to SpeedSelectedExtra.
   */
  @get:JvmName("speedSelected")
  val speedSelected: EventMetricType<SpeedSelectedExtra> by lazy {
    // Declares "speed" as the only accepted extra key.
    EventMetricType<SpeedSelectedExtra>(
        CommonMetricData(
            category = "listen_to_page",
            name = "speed_selected",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        listOf("speed"),
        )
  }

  /**
   * Event typed to StoppedExtra.
   */
  @get:JvmName("stopped")
  val stopped: EventMetricType<StoppedExtra> by lazy {
    // Accepts only the "source" extra key.
    EventMetricType<StoppedExtra>(
        CommonMetricData(
            category = "listen_to_page",
            name = "stopped",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        listOf("source"),
        )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("synthesisFailed")
  val synthesisFailed: EventMetricType<NoExtras> by lazy {
    // Same events-ping construction as the other NoExtras events.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "synthesis_failed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Counter in the metrics ping.
   */
  @get:JvmName("thermalThrottlingEntered")
  val thermalThrottlingEntered: CounterMetricType by lazy {
    // PING lifetime, so the count is cleared after each metrics ping.
    CounterMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "thermal_throttling_entered",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        )
    )
  }

  /**
   * Millisecond timing distribution.
   */
  @get:JvmName("timeToFirstAudio")
  val timeToFirstAudio: TimingDistributionMetricType by lazy {
    // Metrics ping with PING lifetime.
    TimingDistributionMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "time_to_first_audio",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false,
        ),
        timeUnit = TimeUnit.MILLISECOND,
        )
  }

  /**
   * String metric in the metrics ping.
   */
  @get:JvmName("ttsEngine")
  val ttsEngine: StringMetricType by lazy {
    // This is the only metric with APPLICATION lifetime. Its value is kept across metrics pings
    // for the life of the app process instead of being cleared after each send.
    StringMetricType(
        CommonMetricData(
            category = "listen_to_page",
            name = "tts_engine",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.APPLICATION,
            disabled = false,
            null,
            false,
        )
    )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("voiceListDismissed")
  val voiceListDismissed: EventMetricType<NoExtras> by lazy {
    // Events ping, with an empty key list.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "voice_list_dismissed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Event with no extras.
   */
  @get:JvmName("voiceListOpened")
  val voiceListOpened: EventMetricType<NoExtras> by lazy {
    // Same construction as voiceListDismissed.
    EventMetricType<NoExtras>(
        CommonMetricData(
            category = "listen_to_page",
            name = "voice_list_opened",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        emptyList(),
        )
  }

  /**
   * Event typed to VoiceSelectedExtra.
   */
  @get:JvmName("voiceSelected")
  val voiceSelected: EventMetricType<VoiceSelectedExtra> by lazy {
    // Declares both "is_default" and "source", which are the two keys
    // VoiceSelectedExtra.toExtraRecord can emit.
    EventMetricType<VoiceSelectedExtra>(
        CommonMetricData(
            category = "listen_to_page",
            name = "voice_selected",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true,
        ),
        listOf("is_default", "source"),
        )
  }
}
