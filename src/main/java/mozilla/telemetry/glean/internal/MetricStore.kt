/*
 * Keeps every metric value in memory, per ping name and metric id, together with error counts and
 * the list of submitted pings. Metric types write through update or set and read through get, and
 * recordError counts failures under the id plus the error type. submit snapshots a ping's values
 * into the submitted list, then drops the ping-lifetime ones. Every method that touches the maps
 * is synchronized on the object; set goes through update.
 */
package mozilla.telemetry.glean.internal

/**
 * A ping as submitted: its name, the reason given, and the values it carried, keyed by metric id
 * (`category.name`, plus `/label` for a labeled sub-metric). Pings are not uploaded; they are
 * kept in [MetricStore.submittedPings].
 */
data class SubmittedPing(
    val name: String,
    val reason: String?,
    val metrics: Map<String, Any>,
)

/**
 * The one in-memory store every metric writes to and reads from: values per ping, keyed by
 * metric id. A metric is found through its [CommonMetricData], not through the object that
 * recorded it, so two objects declared alike share their value.
 */
object MetricStore {
    /**
     * The lifetime is stored with the value so that submit can tell which entries to clear.
     */
    private class Entry(val lifetime: Lifetime, val value: Any)

    /**
     * Maps a ping name to its metric ids and entries. LinkedHashMap keeps metrics in
     * first-recorded order, and the submitted snapshot keeps that order.
     */
    private val pings = HashMap<String, LinkedHashMap<String, Entry>>()
    /**
     * Keyed by metric id, "#" and the error type name, for example "app.clicks#INVALID_VALUE".
     */
    private val errors = HashMap<String, Int>()
    private val submitted = mutableListOf<SubmittedPing>()

    /** The id a metric's values are stored under. */
    fun id(meta: CommonMetricData): String =
        "${meta.category}.${meta.name}" + (meta.dynamicLabel?.let { "/$it" } ?: "")

    /**
     * Replaces the value of [meta] in each of its pings by what [transform] makes of the old one
     * (null when there is none); a null result removes it. A disabled metric records nothing.
     */
    @Synchronized
    fun update(meta: CommonMetricData, transform: (Any?) -> Any?) {
        // Checked once, before any ping is touched.
        if (meta.disabled) return
        val id = id(meta)
        // transform runs once per ping, on that ping's own old value, so a counter kept in two
        // pings is counted separately in each. After one ping is submitted and cleared, the
        // counter restarts from 0 there while the other ping keeps its total.
        for (ping in meta.sendInPings) {
            // getOrPut creates the ping's map on first write, so a null result on a new ping still
            // leaves an empty map behind.
            val values = pings.getOrPut(ping) { LinkedHashMap() }
            val value = transform(values[id]?.value)
            // Each write replaces the entry and takes the metric's current lifetime.
            if (value == null) values.remove(id) else values[id] = Entry(meta.lifetime, value)
        }
    }

    /** Sets the value of [meta] in each of its pings. */
    fun set(meta: CommonMetricData, value: Any) = update(meta) { value }

    /** The value of [meta] in [ping], by default the first ping it is sent in. */
    @Synchronized
    fun get(meta: CommonMetricData, ping: String? = null): Any? =
        pings[ping ?: meta.sendInPings.first()]?.get(id(meta))?.value

    /** Counts an error of [type] against [meta] instead of recording a value. */
    @Synchronized
    fun recordError(meta: CommonMetricData, type: ErrorType) {
        // Disabled metrics count no errors either.
        if (meta.disabled) return
        val key = "${id(meta)}#$type"
        errors[key] = (errors[key] ?: 0) + 1
    }

    /** How many errors of [type] were counted against [meta]. */
    @Synchronized
    fun numErrors(meta: CommonMetricData, type: ErrorType): Int = errors["${id(meta)}#$type"] ?: 0

    /**
     * Submits the ping [name]: keeps what it carries in [submittedPings] and clears its values of
     * ping lifetime; application and user lifetime values stay. A ping with no values is only
     * kept when [sendIfEmpty]. Returns whether the ping was kept.
     */
    @Synchronized
    fun submit(name: String, reason: String?, sendIfEmpty: Boolean): Boolean {
        // A ping never written to is treated as empty; the fresh map is not stored.
        val values = pings[name] ?: LinkedHashMap()
        // For example, with no values and sendIfEmpty false, nothing is added and false is
        // returned.
        val kept = values.isNotEmpty() || sendIfEmpty
        if (kept) {
            // mapValues copies into a new map, so the clearing below leaves the snapshot as it is.
            submitted.add(SubmittedPing(name, reason, values.mapValues { it.value.value }))
        }
        // Runs whether or not the ping was kept. Application and user values stay and are carried
        // by the next submit as well.
        values.values.removeAll { it.lifetime == Lifetime.PING }
        return kept
    }

    /** The pings submitted so far, oldest first. */
    @Synchronized
    fun submittedPings(): List<SubmittedPing> = submitted.toList()

    /** Clears every value, error and submitted ping. */
    @Synchronized
    fun testReset() {
        // Clearing errors and submitted too means no state carries from one test to the next.
        pings.clear()
        errors.clear()
        submitted.clear()
    }
}
