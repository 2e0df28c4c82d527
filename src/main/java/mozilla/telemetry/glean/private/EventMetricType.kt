/*
 * Records events into MetricStore as a growing list per ping. record turns the extras object into
 * a string map, checks its keys against the allowed list, and appends a RecordedEvent. NoExtras
 * supplies an empty map for events without extras.
 */
package mozilla.telemetry.glean.private

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.ErrorType
import mozilla.telemetry.glean.internal.MetricStore
import mozilla.telemetry.glean.internal.RecordedEvent

/**
 * The extras of an event, as the map of extra keys to values that gets recorded.
 */
interface EventExtras {
    fun toExtraRecord(): Map<String, String>
}

/**
 * The extras of an event that takes none.
 */
class NoExtras : EventExtras {
    override fun toExtraRecord(): Map<String, String> = emptyMap()
}

/**
 * An event: each [record] adds a timestamped entry with its extras to the event's pings. An extra
 * key outside [allowedExtraKeys] refuses the whole event and counts an error.
 */
class EventMetricType<E : EventExtras>(
    private val meta: CommonMetricData,
    private val allowedExtraKeys: List<String> = emptyList(),
) {
    fun record(extra: E? = null) {
        // A null extra and NoExtras both give an empty map.
        val extras = extra?.toExtraRecord().orEmpty()
        // containsAll on an empty key set is true, so an event without extras always passes. With
        // allowed keys ["a"] and extras {a, b}, the whole event is dropped.
        if (!allowedExtraKeys.containsAll(extras.keys)) {
            return MetricStore.recordError(meta, ErrorType.INVALID_VALUE)
        }
        // Empty extras are stored as null, not as an empty map.
        val event = RecordedEvent(
            System.currentTimeMillis(),
            meta.category,
            meta.name,
            extras.takeIf { it.isNotEmpty() },
        )
        // Each ping in sendInPings gets the event appended to its own list. The list is replaced
        // by a new one and is not changed in place.
        MetricStore.update(meta) { old -> (old as List<*>?).orEmpty() + event }
    }

    /** The events recorded in [ping] (by default the first of the event's pings), oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun testGetValue(ping: String? = null): List<RecordedEvent>? =
        MetricStore.get(meta, ping) as List<RecordedEvent>?

    fun testGetNumRecordedErrors(errorType: ErrorType): Int = MetricStore.numErrors(meta, errorType)
}
