package org.mozilla.fenix.trackingprotection

/**
 * The trackers a page tried to load, sorted by [TrackingProtectionCategory].
 *
 * @property blocked The blocked trackers' urls by category.
 * @property loaded The loaded trackers' urls by category.
 */
data class TrackerBuckets(
    val blocked: Map<TrackingProtectionCategory, List<String>> = emptyMap(),
    val loaded: Map<TrackingProtectionCategory, List<String>> = emptyMap(),
)
