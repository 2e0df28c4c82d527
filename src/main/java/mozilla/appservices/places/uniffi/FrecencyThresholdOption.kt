/*
 * Passed as thresholdOption to getTopFrecentSiteInfos to filter the sites it returns.
 */
package mozilla.appservices.places.uniffi

/** Which pages may count as top sites. */
enum class FrecencyThresholdOption {
    NONE,
    SKIP_ONE_TIME_PAGES,
}
