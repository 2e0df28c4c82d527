/*
 * Declares the storage operations for sponsored stories and their impressions. The two default
 * methods are built only from the abstract ones. The replace operation reads the stored stories
 * once, then deletes and inserts against that snapshot.
 */
package mozilla.components.service.pocket.mars.db

/**
 * Reads and writes sponsored stories and the times they were shown.
 */
interface SponsoredContentsDao {
    suspend fun insertSponsoredContents(sponsoredContents: List<SponsoredContentEntity>)

    suspend fun deleteSponsoredContents(sponsoredContents: ArrayList<SponsoredContentEntity>)

    /** Records an impression, only for a story that is stored. */
    suspend fun recordImpression(url: String, impressionDateInSeconds: Long)

    /**
     * Keeps just the stories of [sponsoredContents]: drops the others and adds the ones not yet
     * stored. Stored ones are not replaced, since replacing would delete their impressions.
     */
    suspend fun cleanOldAndInsertNewSponsoredContents(sponsoredContents: ArrayList<SponsoredContentEntity>) {
        // For example, with A and B stored and a new list of B and C: A is deleted, C is inserted,
        // and B stays with its impressions.
        val newUrls = sponsoredContents.map { it.url }.toSet()
        val stored = getSponsoredContents()
        deleteSponsoredContents(ArrayList(stored.filter { it.url !in newUrls }))
        val storedUrls = stored.map { it.url }.toSet()
        // storedUrls comes from the snapshot taken before the delete. That delete removed only
        // urls absent from the new list, so the snapshot still tells which new stories already
        // exist.
        insertSponsoredContents(sponsoredContents.filter { it.url !in storedUrls })
    }

    suspend fun recordImpressions(impressions: ArrayList<SponsoredContentImpressionEntity>) {
        // Makes one call per impression, in list order; an empty list makes no call.
        impressions.forEach { recordImpression(it.url, it.impressionDateInSeconds) }
    }

    suspend fun getSponsoredContents(): List<SponsoredContentEntity>

    suspend fun getSponsoredContentImpressions(): List<SponsoredContentImpressionEntity>

    suspend fun deleteAllSponsoredContents()
}
