/*
 * Declares the ads client's operations: recording clicks and impressions, reporting ads, clearing
 * the cache, shutting down, and four request methods that return string-keyed maps and may throw
 * InternalException.
 */
package mozilla.appservices.adsclient

interface MozAdsClientInterface {
    
    fun clearCache()

    /**
     * options defaults to null, so callers may pass only the url.
     */
    fun recordClick(url: kotlin.String, options: MozAdsCallbackOptions? = null) 
    
    fun recordImpression(url: kotlin.String,  options: MozAdsCallbackOptions? = null)
    
    
    fun reportAd(url: kotlin.String, reason: MozAdsReportReason,  options: MozAdsCallbackOptions? = null)
    
    
    @Throws(InternalException::class)
    fun requestImageAds(placements: List<MozAdsPlacementRequest>, options: MozAdsRequestOptions? = null): Map<kotlin.String, MozAdsImage>
    /**
     * Spoc requests take placements with counts and return a list for each key, while image and
     * tile requests return one item per key.
     */
    @Throws(InternalException::class)
    fun requestSpocAds(placements: List<MozAdsPlacementRequestWithCount>, options: MozAdsRequestOptions? = null): Map<kotlin.String, List<MozAdsSpoc>>
    @Throws(InternalException::class)
    fun requestSpocOrImageAds(placements: List<MozAdsPlacementRequestWithCount>, options: MozAdsRequestOptions? = null): Map<kotlin.String, List<MozAdsImageOrSpoc>>
    @Throws(InternalException::class)
    fun requestTileAds(placements: List<MozAdsPlacementRequest>, options: MozAdsRequestOptions? = null): Map<kotlin.String, MozAdsTile>
    
    fun shutdown()
    
    companion object
}
