/*
 * Two row types: a stored sponsored story with its flight cap and priority, and one impression of
 * a story, linked back to it by url.
 */
package mozilla.components.service.pocket.mars.db

/**
 * A row of `sponsored_content`: one sponsored story, keyed by its [url].
 *
 * @property flightCapCount How many times it may be shown within [flightCapPeriod] seconds.
 */
data class SponsoredContentEntity(
    val url: String,
    val title: String,
    val clickUrl: String,
    val impressionUrl: String,
    val imageUrl: String,
    val domain: String,
    val excerpt: String,
    val sponsor: String,
    val blockKey: String,
    val flightCapCount: Long,
    val flightCapPeriod: Long,
    val priority: Int,
)

/**
 * A row of `sponsored_content_impressions`: the story [url] was shown at [impressionDateInSeconds].
 * Deleting the story deletes its impressions.
 */
data class SponsoredContentImpressionEntity(
    val url: String,
    val impressionDateInSeconds: Long,
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy. It holds 0
     * until it is assigned.
     */
    var impressionId: Long = 0
}
