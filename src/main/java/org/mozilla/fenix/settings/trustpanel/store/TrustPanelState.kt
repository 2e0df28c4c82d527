/*
 * Models the trust panel as one immutable value: the site, its tracker counts and buckets, the
 * protection and IP protection status, and the permissions for each feature. Every field has a
 * default, so TrustPanelState() is an empty panel with no tab, zero blocked trackers and the
 * protection status still unknown. Updates are made by copying, and the permission map holds at
 * most one WebsitePermission per PhoneFeature key.
 */
package org.mozilla.fenix.settings.trustpanel.store

import mozilla.components.browser.state.state.SessionState
import org.mozilla.fenix.components.menu.store.IPProtectionMenuState
import org.mozilla.fenix.settings.PhoneFeature
import org.mozilla.fenix.trackingprotection.TrackerBuckets
import org.mozilla.fenix.trackingprotection.TrackingProtectionCategory

/**
 * What the trust panel shows for the current site.
 *
 * @property baseDomain The site's base domain.
 * @property detailedTrackerCategory The tracker category opened in detail.
 * @property ipProtectionMenuState The IP protection item, null where it does not show.
 * @property sessionState The tab the panel was opened for.
 * @property numberOfTrackersBlocked How many trackers were blocked on the page.
 * @property isTrackingProtectionEnabled Whether tracking protection is on for the site, null until known.
 * @property websitePermissionsState The site's permissions by feature.
 * @property bucketedTrackers The page's trackers by category.
 */
data class TrustPanelState(
    val baseDomain: String = "",
    val detailedTrackerCategory: TrackingProtectionCategory = TrackingProtectionCategory.CROSS_SITE_TRACKING_COOKIES,
    val ipProtectionMenuState: IPProtectionMenuState? = null,
    val sessionState: SessionState? = null,
    val numberOfTrackersBlocked: Int = 0,
    val isTrackingProtectionEnabled: Boolean? = null,
    val websitePermissionsState: Map<PhoneFeature, WebsitePermission> = emptyMap(),
    val bucketedTrackers: TrackerBuckets = TrackerBuckets(),
)

/**
 * A site permission as the trust panel shows it.
 */
sealed interface WebsitePermission {
    /**
     * Each kind carries its own visibility, true unless set; Toggleable ties a device feature to
     * an on or off value, while Autoplay holds a string value.
     */
    val isVisible: Boolean

    /** The autoplay setting, one of several values. */
    data class Autoplay(val autoplayValue: String, override val isVisible: Boolean = true) : WebsitePermission

    /** A permission that is on or off. */
    data class Toggleable(
        val deviceFeature: PhoneFeature,
        val isEnabled: Boolean,
        override val isVisible: Boolean = true,
    ) : WebsitePermission
}
