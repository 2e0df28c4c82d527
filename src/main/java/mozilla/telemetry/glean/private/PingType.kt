/*
 * Submits pings by name to MetricStore. PingType resolves the optional reason to its string
 * through reasonCodes and passes sendIfEmpty along, and ReasonCode implementations supply the
 * index into that list.
 */
package mozilla.telemetry.glean.private

import mozilla.telemetry.glean.internal.MetricStore

/**
 * A reason a ping is submitted for: [code] is the index of its name in the ping's reason codes.
 */
interface ReasonCode {
    fun code(): Int
}

/** The reasons of a ping that takes none. */
enum class NoReasonCodes : ReasonCode {
    ;

    /**
     * The constant's index; with no constants, this is never called.
     */
    override fun code(): Int = ordinal
}

/**
 * A ping. [submit] keeps what the ping carries (see [MetricStore.submittedPings]) and clears its
 * ping-lifetime values. A ping that is not [enabled] is not submitted; an empty one only when
 * [sendIfEmpty]. Pings are not uploaded.
 */
@Suppress("LongParameterList", "UnusedPrivateProperty")
class PingType<R : ReasonCode>(
    val name: String,
    private val includeClientId: Boolean,
    private val sendIfEmpty: Boolean,
    private val preciseTimestamps: Boolean,
    private val includeInfoSections: Boolean,
    private val enabled: Boolean,
    private val schedulesPings: List<String>,
    private val reasonCodes: List<String>,
    private val followsCollectionEnabled: Boolean,
    private val uploaderCapabilities: List<String>,
) {
    fun submit(reason: R? = null) {
        // A disabled ping neither records anything nor clears any values.
        if (!enabled) return
        // code() indexes reasonCodes. For example, with reasonCodes ["startup", "dirty"], a reason
        // with code 1 is sent as "dirty". No reason sends null.
        MetricStore.submit(name, reason?.let { reasonCodes[it.code()] }, sendIfEmpty)
    }
}
