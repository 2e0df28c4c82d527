package mozilla.appservices.adsclient

/**
 * IAB content categories and their taxonomy version.
 */
data class MozAdsContentCategory (
    var categories: List<kotlin.String>, 
    var taxonomy: MozAdsIabContentTaxonomy
) {
    /**
     * The empty companion lets other files declare extension functions on it.
     */
    companion object
}
