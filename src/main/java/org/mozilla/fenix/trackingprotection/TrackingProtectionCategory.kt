/*
 * Names six tracker categories, used as keys when bucketing trackers.
 */
package org.mozilla.fenix.trackingprotection

/**
 * The kinds of trackers that tracking protection blocks.
 */
enum class TrackingProtectionCategory {
    SOCIAL_MEDIA_TRACKERS,
    CROSS_SITE_TRACKING_COOKIES,
    CRYPTOMINERS,
    FINGERPRINTERS,
    TRACKING_CONTENT,
    REDIRECT_TRACKERS,
}
